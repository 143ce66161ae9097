/*
 * The same three periods and tracking names as LeaderboardTimeline, but immutable and without a
 * background; the two types are not interchangeable.
 */
package com.meldelix.words.ui.leaderboard;

// The period a leaderboard covers, with its name as shown and as tracked.
public enum TimeRange {
    ThisWeek("This Week", "this_week"),
    LastWeek("Last Week", "last_week"),
    AllTime("All Time", "all_time");

    private final String displayName;
    private final String trackingName;

    /**
     * The display name is the text that is shown; the tracking name is the lower-case form with
     * underscores.
     */
    TimeRange(String displayName, String trackingName) {
        this.displayName = displayName;
        this.trackingName = trackingName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getTrackingName() {
        return trackingName;
    }
}
