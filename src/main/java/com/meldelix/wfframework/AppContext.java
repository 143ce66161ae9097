/*
 * Static pass-throughs for older screens: the tablet flag and the user and game centers come from
 * WFFramework, and the rest come from each manager's own getInstance. It holds no state, so every
 * call returns whatever those sources hold at that moment.
 */
package com.meldelix.wfframework;

import com.meldelix.wfframework.appmodel.AccountCenter;
import com.meldelix.wfframework.appmodel.GameManager;
import com.meldelix.wfframework.appmodel.UserDatabase;
import com.meldelix.wfframework.appmodel.UserManager;
import com.meldelix.wfframework.appmodel.UserStore;
import com.meldelix.wfframework.appmodel.WFGameCenter;
import com.meldelix.wfframework.appmodel.WFUserCenter;

/**
 * The older block and contact screens' way to reach the framework's services: the centers that
 * WFFramework holds.
 */
public final class AppContext {

    private AppContext() {
    }

    public static boolean isTablet() {
        return WFFramework.isTablet();
    }

    /**
     * Returns WFFramework's WFUserCenter, while AppServices.getUserCenter, with the same name,
     * returns the UserManager instance.
     */
    public static WFUserCenter getUserCenter() {
        return WFFramework.getUserCenter();
    }

    /**
     * The players of the user center, as the older screens' profiles.
     */
    public static UserManager getUserManager() {
        return UserManager.getInstance();
    }

    /**
     * The games of the game center, as the older screens' game summaries.
     */
    public static GameManager getGameManager() {
        return GameManager.getInstance();
    }

    /**
     * Returns WFFramework's game center, while AppServices.getGameCenter, with the same name,
     * returns the GameManager instance.
     */
    public static WFGameCenter getGameCenter() {
        return WFFramework.getGameCenter();
    }

    /**
     * The Meldelix account linked to the player.
     */
    public static AccountCenter getAccountCenter() {
        return AccountCenter.getInstance();
    }

    public static UserStore getUserStore() {
        return UserStore.getInstance();
    }

    /**
     * The players stored on the device.
     */
    public static UserDatabase getDatabase() {
        return UserDatabase.getInstance();
    }
}
