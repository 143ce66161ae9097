/*
 * Keeps a fixed snapshot of one rivalry, set once by the constructor. The game count is not
 * stored; it is summed from the three outcomes on each call.
 */
package com.meldelix.wfframework.datamodel;

/**
 * The current user's record against one opponent: ties, wins and losses, both sides' average game
 * scores, and the opponent's name.
 */
public class WFRivalryStats {

    private final int ties;
    private final int wins;
    private final int losses;
    private final int averageOpponentScore;
    private final int averageUserScore;
    private final String name;

    public WFRivalryStats(int ties, int wins, int losses, int averageOpponentScore, int averageUserScore, String name) {
        this.ties = ties;
        this.wins = wins;
        this.losses = losses;
        this.averageOpponentScore = averageOpponentScore;
        this.averageUserScore = averageUserScore;
        this.name = name;
    }

    /**
     * Every finished game between the two is a tie, a win or a loss.
     */
    public int getPlayedGames() {
        // For example, 2 ties, 5 wins and 3 losses give 10 played games.
        return ties + wins + losses;
    }
}
