/*
 * Immutable start and end pair for the do-not-disturb window. Whoever builds it decides its
 * meaning, including the -1 value for none.
 */
package app.sync;

/**
 * The do-not-disturb window of the trigger campaigns, as start and end times; -1 means none is
 * stored.
 */
public class DndTime {
    private final long start;
    private final long end;

    /**
     * No check ties start to end, so a window whose end comes before its start is stored as it is.
     */
    public DndTime(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    @Override
    public String toString() {
        return "DndTime(start=" + start + ", end=" + end + ")";
    }
}
