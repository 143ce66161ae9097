/*
 * Holds a process-wide map from screen name to activity class, which the game fills and the
 * framework reads when it needs to start a screen. Registration and lookup are both synchronized
 * on the single instance, so the map can be filled and read from different threads. Looking up a
 * screen that was never registered gives null, so a screen must be registered before it is opened,
 * or the caller must handle null. The many getters are shortcuts with fixed keys, and several
 * pairs of them read the same key.
 */
package com.meldelix.wfframework;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity of each of the game's screens, which the game registers at start, so that the
 * framework's screens can open the game's own versions of them.
 */
public final class ActivityRouter {

    /**
     * Keys for setActivityClass and getActivityClass; these methods accept any string, so a caller
     * can also register a screen under a key of its own.
     */
    public static final String SCREEN_MAIN = "main";
    public static final String SCREEN_GAME = "game";
    public static final String SCREEN_STORE = "store";
    public static final String SCREEN_LEADERBOARD = "leaderboard";
    public static final String SCREEN_ACCOUNT = "account";
    public static final String SCREEN_SEARCH_USER = "search_user";
    public static final String SCREEN_CHALLENGE = "challenge";
    public static final String SCREEN_CONTACT_PICKER = "contact_picker";
    public static final String SCREEN_FACEBOOK_CONTACTS = "facebook_contacts";
    public static final String SCREEN_LOGIN = "login";
    public static final String SCREEN_FACEBOOK_INVITES = "facebook_invites";
    public static final String SCREEN_SETTINGS = "settings";

    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final ActivityRouter INSTANCE = new ActivityRouter();

    /**
     * Guarded by this instance's monitor through the two synchronized methods; every shortcut
     * below reads it through getActivityClass.
     */
    private final Map<String, Class<? extends Activity>> activities = new HashMap<String, Class<? extends Activity>>();

    private ActivityRouter() {
    }

    public static ActivityRouter getInstance() {
        return INSTANCE;
    }

    /**
     * A second registration for the same screen replaces the first one; registering a null class
     * stores null, which then reads the same as no registration.
     */
    public synchronized void setActivityClass(String screen, Class<? extends Activity> activityClass) {
        activities.put(screen, activityClass);
    }

    /**
     * The activity registered for the screen; null if the game has none.
     */
    public synchronized Class<? extends Activity> getActivityClass(String screen) {
        return activities.get(screen);
    }

    /** The lobby (game list) */
    public Class<? extends Activity> getMainActivityClass() {
        return getActivityClass(SCREEN_MAIN);
    }

    /**
     * Reads the same key as getMainActivityClass.
     */
    public Class<? extends Activity> getHomeActivity() {
        return getMainActivityClass();
    }

    public Class<? extends Activity> getGameActivityClass() {
        return getActivityClass(SCREEN_GAME);
    }

    /**
     * Reads the same key as getGameActivityClass.
     */
    public Class<? extends Activity> getGameActivity() {
        return getGameActivityClass();
    }

    public Class<? extends Activity> getStoreActivityClass() {
        return getActivityClass(SCREEN_STORE);
    }

    /**
     * This method and getShopActivity both read the store key.
     */
    public Class<? extends Activity> getStoreActivity() {
        return getStoreActivityClass();
    }

    public Class<? extends Activity> getShopActivity() {
        return getStoreActivityClass();
    }

    public Class<? extends Activity> getLeaderboardActivityClass() {
        return getActivityClass(SCREEN_LEADERBOARD);
    }

    public Class<? extends Activity> getAccountActivity() {
        return getActivityClass(SCREEN_ACCOUNT);
    }

    public Class<? extends Activity> getSearchUserActivity() {
        return getActivityClass(SCREEN_SEARCH_USER);
    }

    public Class<? extends Activity> getChallengeActivityClass() {
        return getActivityClass(SCREEN_CHALLENGE);
    }

    public Class<? extends Activity> getContactPickerActivityClass() {
        return getActivityClass(SCREEN_CONTACT_PICKER);
    }

    public Class<? extends Activity> getFacebookContactsActivity() {
        return getActivityClass(SCREEN_FACEBOOK_CONTACTS);
    }

    public Class<? extends Activity> getLoginActivity() {
        return getActivityClass(SCREEN_LOGIN);
    }

    /** The Facebook friends and invites screen that the invite popups open */
    public Class<? extends Activity> getFacebookInvitesActivityClass() {
        return getActivityClass(SCREEN_FACEBOOK_INVITES);
    }

    public Class<? extends Activity> getSettingsActivity() {
        return getActivityClass(SCREEN_SETTINGS);
    }
}
