/*
 * Immutable apart from the likeable flag: every value is fixed in the constructor and read through
 * getters. The first description doubles as the framework record's own text, handed to
 * LeaderboardRecord along with the user and social ids.
 */
package com.meldelix.words.model;

import com.meldelix.wfframework.model.LeaderboardRecord;

import java.util.List;

/**
 * A leaderboard row of the word game: the player's best move (the words it made and its score, in
 * the game and move it was played), with the row's title and descriptions. Other players can
 * like the move once.
 */
public class LeaderboardEntry extends LeaderboardRecord {

    private final String title;
    private final List<String> descriptions;
    private final List<String> words;
    private final int score;
    private final long gameId;
    private final long moveId;
    private boolean likeable;

    public LeaderboardEntry(long userId, long socialId, String title, List<String> descriptions,
                            List<String> words, int score, long gameId, long moveId, boolean likeable) {
        // An empty description list gives the parent null, and a null list throws before any field
        // is set.
        super(userId, socialId, descriptions.isEmpty() ? null : descriptions.get(0));
        this.title = title;
        // The lists are kept as passed, not copied, so later changes by the caller show through
        // the getters.
        this.descriptions = descriptions;
        this.words = words;
        this.score = score;
        this.gameId = gameId;
        this.moveId = moveId;
        this.likeable = likeable;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getDescriptions() {
        return descriptions;
    }

    public int getScore() {
        return score;
    }

    public long getGameId() {
        return gameId;
    }

    public long getMoveId() {
        return moveId;
    }

    /**
     * Whether the move can still be liked: a move that was liked can't be liked again.
     */
    public boolean isLikeable() {
        return likeable;
    }
}
