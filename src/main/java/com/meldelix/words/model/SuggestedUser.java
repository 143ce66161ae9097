/*
 * Immutable value set once in the constructor. StatsAdapter shows its display name and source on a
 * find-someone row, and hides the source line when the source is null.
 */
package com.meldelix.words.model;

/**
 * A player suggested to start a game with: the player's game user id and display name, and why
 * the player is suggested (the source, a trait the server gives; its type 1 means the player is
 * a friend of the user's friends).
 */
public class SuggestedUser {

    private final long userId;
    private final String displayName;
    private final int sourceType;
    private final String source;

    public SuggestedUser(long userId, String displayName, int sourceType, String source) {
        this.userId = userId;
        this.displayName = displayName;
        this.sourceType = sourceType;
        this.source = source;
    }

    public long getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getSource() {
        return source;
    }
}
