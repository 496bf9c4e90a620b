package app.bytes;

import arrays.ByteArrays;
import params.BaseParameters;

public class CopiedBytes extends BaseParameters {

    private final byte [] bytes;

    public CopiedBytes(byte[] bytes) {
        // The flag given to BaseParameters is the only difference from WrappedBytes
        super(true);
        this.bytes = ByteArrays.copyOf(bytes);
    }

    public byte[] getBytes() {
        return ByteArrays.copyOf(bytes);
    }
}
