/*
 * Immutable value pair recording a campaign's last show time and its show count. Both are set once
 * in the constructor, and toString prints them for logs.
 */
package app.sync;

/**
 * How often and when a trigger campaign was last shown; kept across campaign updates.
 */
public class CampaignState {
    private final long lastShowTime;
    private final long showCount;

    public CampaignState(long lastShowTime, long showCount) {
        this.lastShowTime = lastShowTime;
        this.showCount = showCount;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public long getShowCount() {
        return showCount;
    }

    @Override
    public String toString() {
        // Prints both raw numbers as they are, with no formatting of the time.
        return "CampaignState(lastShowTime=" + lastShowTime + ", showCount=" + showCount + ")";
    }
}
