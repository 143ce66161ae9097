package com.meldelix.wfframework;

import com.meldelix.wfframework.appmodel.WFChatCenter;
import com.meldelix.wfframework.appmodel.C2dmManager;
import com.meldelix.wfframework.appmodel.FriendsManager;
import com.meldelix.wfframework.appmodel.GameManager;
import com.meldelix.wfframework.appmodel.UserManager;

/**
 * The older screens' way to reach the framework's services: the centers that WFFramework holds.
 */
public final class AppServices {

    private AppServices() {
    }

    public static boolean isTablet() {
        return WFFramework.isTablet();
    }

    public static void setTablet(boolean tablet) {
        WFFramework.setTablet(tablet);
    }

    /**
     * Whether this build is the one for the Amazon Appstore (its application's SKU says so).
     */
    public static boolean isAmazonBuild() {
        WFApplication application = WFApplication.getInstance();
        return application != null && application.getAppSku().getInstallationSource() == WFApplication.InstallationSource.AmazonAppstore;
    }

    /**
     * The older screens' user service (the players of the framework's user center).
     */
    public static UserManager getUserCenter() {
        return UserManager.getInstance();
    }

    /**
     * The players of the user center, as the older screens' profiles.
     */
    public static UserManager getUserManager() {
        return UserManager.getInstance();
    }

    /**
     * The device's push-notification state.
     */
    public static C2dmManager getC2dmManager() {
        return C2dmManager.getInstance();
    }

    /**
     * The settings the older screens keep (the push-notification state among them).
     */
    public static C2dmManager getSettingsCenter() {
        return C2dmManager.getInstance();
    }

    /**
     * The games of the game center, as the older screens' games.
     */
    public static GameManager getGameManager() {
        return GameManager.getInstance();
    }

    /**
     * The older screens' game service (the games of the framework's game center).
     */
    public static GameManager getGameCenter() {
        return GameManager.getInstance();
    }

    public static WFChatCenter getChatCenter() {
        return WFFramework.getChatCenter();
    }

    /**
     * The user's Facebook friends who play the game.
     */
    public static FriendsManager getFriendsManager() {
        return FriendsManager.getInstance();
    }
}
