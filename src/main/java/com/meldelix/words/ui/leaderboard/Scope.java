package com.meldelix.words.ui.leaderboard;

// Whose scores a leaderboard holds, with its name as tracked.
public enum Scope {
    Friends("friends"),
    Local("local"),
    Global("global");

    private final String trackingName;

    Scope(String trackingName) {
        this.trackingName = trackingName;
    }

    public String getTrackingName() {
        return trackingName;
    }
}
