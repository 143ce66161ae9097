/*
 * Each period pairs a label that is shown with a tracking name and carries one mutable background
 * resource. Enum constants are single instances, so a background set for one dialog stays set for
 * every later reader until it is changed.
 */
package com.meldelix.words.ui.leaderboard;

// The periods of the leaderboard time selector; each row keeps the background the dialog gives it
// (first, middle or last row).
public enum LeaderboardTimeline {
    ThisWeek("This Week", "this_week"),
    LastWeek("Last Week", "last_week"),
    AllTime("All Time", "all_time");

    private final String label;
    private final String trackingName;
    /**
     * Zero until setBackgroundRes is called, and while it is zero TimelineAdapter leaves the row's
     * background untouched.
     */
    private int backgroundRes;

    LeaderboardTimeline(String label, String trackingName) {
        this.label = label;
        this.trackingName = trackingName;
    }

    public String getLabel() {
        return label;
    }

    public String getTrackingName() {
        return trackingName;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }
}
