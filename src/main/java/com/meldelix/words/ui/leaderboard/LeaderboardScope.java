package com.meldelix.words.ui.leaderboard;

// The pages of the weekly leaderboard pager, in page order, each with the scope it shows.
public enum LeaderboardScope {
    Local(Scope.Local),
    Friends(Scope.Friends),
    Global(Scope.Global);

    private final Scope scopeType;

    LeaderboardScope(Scope scopeType) {
        this.scopeType = scopeType;
    }

    public Scope getScopeType() {
        return scopeType;
    }

    public String getTrackingName() {
        return scopeType.getTrackingName();
    }

    // The scope's value is its page index.
    public int getValue() {
        return ordinal();
    }
}
