/*
 * Holds a result for a waiter behind a CountDownLatch, with a counter that makes a number of
 * upcoming complete calls be ignored.
 */
package media.camera;

import java.util.concurrent.CountDownLatch;

public class ResultLatch {
    private CountDownLatch latch;
    private Object result;
    private int skipCount;

    private boolean hasLatch() {
        return this.latch != null;
    }

    public void complete(Object result) {
        int skips = this.skipCount;
        if (skips > 0) {
            this.skipCount = skips - 1;
        } else if (hasLatch()) {
            this.result = result;
            this.latch.countDown();
        }
    }

    /**
     * Skips are counted only while no latch is set.
     */
    public void skipNext() {
        if (!hasLatch()) {
            this.skipCount++;
        }
    }
}
