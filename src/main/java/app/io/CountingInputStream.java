package app.io;

import java.io.InputStream;

public abstract class CountingInputStream extends InputStream {

    private long count;


    /**
     * Goes through addBytes, so a count of -1 is skipped here too
     */
    protected void onByteRead(int count) {
        addBytes(count);
    }

    // -1 marks the end of the stream and is not counted
    protected void addBytes(long count) {
        if (count != -1) this.count += count;
    }

}
