package app.bytes;

import arrays.ByteArrays;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class CopiedBytes extends AsymmetricKeyParameter {

    private final byte [] bytes;

    public CopiedBytes(byte[] bytes) {
        // The flag given to AsymmetricKeyParameter (private key) is the only difference from WrappedBytes
        super(true);
        this.bytes = ByteArrays.copyOf(bytes);
    }

    public byte[] getBytes() {
        return ByteArrays.copyOf(bytes);
    }
}
