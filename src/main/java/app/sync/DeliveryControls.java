/*
 * Immutable holder for a trigger campaign's delivery limits: the show cap, sync delay, priority,
 * offline and do-not-disturb flags, and two delays. The constructor takes all seven values in a
 * fixed order, and each getter returns its value unchanged. The class itself neither checks nor
 * applies any of them.
 */
package app.sync;

/**
 * The delivery rules of a trigger campaign: how many times, how soon and with what priority it may
 * be shown, and whether it may show offline or during the do-not-disturb window.
 */
public class DeliveryControls {
    private final long maxCount;
    private final long maxSyncDelayTime;
    private final long priority;
    private final boolean showOffline;
    private final long minimumDelay;
    private final long delayBeforeShowing;
    private final boolean ignoreDnd;

    /**
     * Values are stored exactly as given, with no range checks. A zero or negative count or delay
     * is kept as it is, so any limit must be enforced by whoever reads these values.
     */
    public DeliveryControls(long maxCount, long maxSyncDelayTime, long priority, boolean showOffline,
                            long minimumDelay, long delayBeforeShowing, boolean ignoreDnd) {
        this.maxCount = maxCount;
        this.maxSyncDelayTime = maxSyncDelayTime;
        this.priority = priority;
        this.showOffline = showOffline;
        this.minimumDelay = minimumDelay;
        this.delayBeforeShowing = delayBeforeShowing;
        this.ignoreDnd = ignoreDnd;
    }

    public long getMaxCount() {
        return maxCount;
    }

    public long getMaxSyncDelayTime() {
        return maxSyncDelayTime;
    }

    public long getPriority() {
        return priority;
    }

    public boolean shouldShowOffline() {
        return showOffline;
    }

    public long getMinimumDelay() {
        return minimumDelay;
    }

    public long getDelayBeforeShowing() {
        return delayBeforeShowing;
    }

    public boolean shouldIgnoreDnd() {
        return ignoreDnd;
    }

    @Override
    public String toString() {
        // The two flags are labelled with their getter names rather than their field names, so the
        // text reads shouldShowOffline and shouldIgnoreDnd.
        return "DeliveryControls(maxCount=" + maxCount + ", maxSyncDelayTime=" + maxSyncDelayTime
                + ", priority=" + priority + ", shouldShowOffline=" + showOffline
                + ", minimumDelay=" + minimumDelay + ", delayBeforeShowing=" + delayBeforeShowing
                + ", shouldIgnoreDnd=" + ignoreDnd + ")";
    }
}
