package com.meldelix.words.ui.leaderboard;

// What a leaderboard ranks players by, with its name as shown and as tracked.
public enum Metric {
    TotalPoints("Total Points", "total_points"),
    Challenge("Challenge", "challenge"),
    TotalWords("Words Played", "total_words"),
    AverageWord("Average Word", "average_word");

    private final String displayName;
    private final String trackingName;

    Metric(String displayName, String trackingName) {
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
