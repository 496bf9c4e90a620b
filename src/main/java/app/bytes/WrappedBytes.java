/*
 * Wraps a byte array as a Bouncy Castle key parameter marked non-private by super(false); both
 * constructor and getter pass through ByteArrays.copyOf.
 */
package app.bytes;

import arrays.ByteArrays;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class WrappedBytes extends AsymmetricKeyParameter {

    private final byte [] bytes;

    public WrappedBytes(byte[] bytes) {
        super(false);
        this.bytes = ByteArrays.copyOf(bytes);
    }

    public byte[] getBytes() {
        return ByteArrays.copyOf(bytes);
    }
}
