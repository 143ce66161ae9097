package com.meldelix.words.ui.leaderboard;

// The metrics of the weekly leaderboard's buttons: button label, description and tracked name.
public enum GameThemeKey {
    TotalPoints("Points", "total points scored this week", "total_points"),
    TotalWords("Words", "words played this week", "total_words"),
    AverageWord("Average", "average points per word this week", "average_word"),
    Challenge("Challenge", "points in this week's challenge", "challenge");

    private final String buttonLabel;
    private final String description;
    private final String trackingName;

    GameThemeKey(String buttonLabel, String description, String trackingName) {
        this.buttonLabel = buttonLabel;
        this.description = description;
        this.trackingName = trackingName;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public String getDescription() {
        return description;
    }

    public String getTrackingName() {
        return trackingName;
    }
}
