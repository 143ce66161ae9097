/*
 * Immutable value holder for one leaderboard row. All three fields are set once in the
 * constructor, only the user id and the description have getters, and no argument is checked for
 * null.
 */
package com.meldelix.wfframework.model;

/**
 * One row of a friends' leaderboard: the player (game user id and the social network's id, which
 * fetches the avatar) and the line that describes the player's standing.
 */
public class LeaderboardRecord {

    private final long userId;
    private final long socialId;
    private final String description;

    public LeaderboardRecord(long userId, long socialId, String description) {
        this.userId = userId;
        this.socialId = socialId;
        this.description = description;
    }

    public long getUserId() {
        return userId;
    }

    public String getDescription() {
        return description;
    }
}
