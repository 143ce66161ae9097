/*
 * Holds the one LeaderboardCenter, which is created when the class loads; because the constructor
 * is private, getInstance is the only way to reach it.
 */
package com.meldelix.wfframework.appmodel;

/**
 * The older screens' leaderboard service (AppServices.getLeaderboardCenter(),
 * Managers.getLeaderboardManager()). One per process.
 */
public final class LeaderboardCenter {

    private static final LeaderboardCenter INSTANCE = new LeaderboardCenter();

    private LeaderboardCenter() {
    }

    public static LeaderboardCenter getInstance() {
        return INSTANCE;
    }
}
