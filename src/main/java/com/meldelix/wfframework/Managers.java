/*
 * Static shortcuts to the SettingsManager, UserManager and LeaderboardCenter singletons. Each call
 * asks the singleton again, so nothing is cached here.
 */
package com.meldelix.wfframework;

import com.meldelix.wfframework.appmodel.LeaderboardCenter;
import com.meldelix.wfframework.appmodel.SettingsManager;
import com.meldelix.wfframework.appmodel.UserManager;

/**
 * The push receiver's way to reach the framework's services.
 */
public final class Managers {

    private Managers() {
    }

    public static SettingsManager getSettingsManager() {
        return SettingsManager.getInstance();
    }

    public static UserManager getUserManager() {
        return UserManager.getInstance();
    }

    /**
     * Named getLeaderboardManager, but it returns the LeaderboardCenter.
     */
    public static LeaderboardCenter getLeaderboardManager() {
        return LeaderboardCenter.getInstance();
    }
}
