/*
 * Another set of static accessors for older screens; most forward to singleton managers and
 * WFFramework, and a few are switches read from the feature flags and from the application's SKU.
 * Several names return the same object, and some share a name with an AppContext method but return
 * a different type, so the class a caller imports decides what it gets. The single instance holds
 * no state, and getCurrentUser is its only instance method.
 */
package com.meldelix.wfframework;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.appmodel.WFChatCenter;
import com.meldelix.wfframework.appmodel.ChatManager;
import com.meldelix.wfframework.appmodel.C2dmManager;
import com.meldelix.wfframework.appmodel.FriendsManager;
import com.meldelix.wfframework.appmodel.GameManager;
import com.meldelix.wfframework.appmodel.UserManager;
import com.meldelix.wfframework.model.FacebookFriend;

/**
 * The older screens' way to reach the framework's services: the centers that WFFramework holds.
 */
public final class AppServices {

    /**
     * Exists only for getCurrentUser; every other method is static.
     */
    private static final AppServices INSTANCE = new AppServices();

    private AppServices() {
    }

    /**
     * The services as one object, for the screens that reach them through an instance.
     */
    public static AppServices getInstance() {
        return INSTANCE;
    }

    /**
     * The signed-in player (the user manager's current user), or null.
     */
    public FacebookFriend getCurrentUser() {
        // Goes through the static UserManager getter, so it gives whichever user that manager
        // holds at the time of the call.
        return getUserManager().getCurrentUser();
    }

    /**
     * Whether the app runs as a store demo: no SKU of this app is a demo build (WFApplication.AppSku
     * has none), so never.
     */
    public static boolean isDemoMode() {
        // Always false; no build or device state is read.
        return false;
    }

    /**
     * The chat messages of the games, as the older chat screen reads and sends them.
     */
    public static ChatManager getChatManager() {
        return ChatManager.getInstance();
    }

    public static boolean isTablet() {
        return WFFramework.isTablet();
    }

    public static void setTablet(boolean tablet) {
        // Writes through to WFFramework, so isTablet here and in AppContext both see the change.
        WFFramework.setTablet(tablet);
    }

    /**
     * Whether the invite screens show their own friends/invite tab buttons: Toybox's
     * "tabbed_invites" feature switch.
     */
    public static boolean isTabbedInvitesEnabled() {
        // Asks the flags again on every call; nothing is cached here.
        return ToyboxServices.getFeatureFlags().isEnabled("tabbed_invites");
    }

    /**
     * Whether this build is the one for the Amazon Appstore (its application's SKU says so).
     */
    public static boolean isAmazonBuild() {
        WFApplication application = WFApplication.getInstance();
        // A missing application object gives false rather than an exception; otherwise the result
        // is true only for that one installation source.
        return application != null && application.getAppSku().getInstallationSource() == WFApplication.InstallationSource.AmazonAppstore;
    }

    /**
     * The older screens' user service (the players of the framework's user center).
     */
    public static UserManager getUserCenter() {
        // The same object as getUserManager; unlike AppContext.getUserCenter, this returns
        // UserManager, not WFUserCenter.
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
        // The same object as getC2dmManager, under the name the older settings screens use.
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
        // The same object as getGameManager; AppContext.getGameCenter returns WFFramework's
        // WFGameCenter instead.
        return GameManager.getInstance();
    }

    /**
     * The older screens' Facebook request service.
     */
    public static com.meldelix.wfframework.appmodel.RequestCenter getRequestCenter() {
        return com.meldelix.wfframework.appmodel.RequestCenter.getInstance();
    }

    public static WFChatCenter getChatCenter() {
        // The only chat accessor here that WFFramework backs; getChatManager returns the separate
        // ChatManager instance.
        return WFFramework.getChatCenter();
    }

    /**
     * The user's Facebook friends who play the game.
     */
    public static FriendsManager getFriendsManager() {
        return FriendsManager.getInstance();
    }

    /**
     * The older screens' leaderboard service.
     */
    public static com.meldelix.wfframework.appmodel.LeaderboardCenter getLeaderboardCenter() {
        return com.meldelix.wfframework.appmodel.LeaderboardCenter.getInstance();
    }
}
