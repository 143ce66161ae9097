/*
 * Maps each ActivityIdentifier to the Activity class that callers start for that screen, looked up
 * through getActivityClass. The Words2 defaults go in first, and entries from the overridable hook
 * overwrite them.
 */
package com.meldelix.words2;

import android.app.Activity;

import com.meldelix.words2.auth.ui.Words2AuthActivity;
import com.meldelix.words2.creategame.ui.CreateActivity;
import com.meldelix.words2.dictionary.ui.Words2UXDictionaryActivity;
import com.meldelix.words2.eastereggs.AdminPreferencesActivity;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListActivity;
import com.meldelix.words2.launch.ui.Words2LaunchActivity;

import java.util.EnumMap;
import java.util.Map;

/**
 * Which Activity class opens each screen of the app. The Words2 screens are registered first;
 * onRegisterActivities() then lets a subclass put its own activities in their place.
 */
public class ActivityManager {

    public enum ActivityIdentifier {
        GameList,
        Login,
        Launch,
        DICTIONARY,
        FTUE,
        FTUE_FRIENDS_LIST,
        POST_WELCOME_FTUE,
        WOTD,
        ADMIN_PREFERENCES,
        /** The settings screen. */
        SETTINGS,
        /** The screen a started game is shown from (the game list activity, which opens the board). */
        GAME
    }

    /**
     * One entry per identifier; a later setActivityClass for the same identifier replaces the
     * earlier class.
     */
    private final Map<ActivityIdentifier, Class<? extends Activity>> activityClasses = new EnumMap<>(ActivityIdentifier.class);

    public ActivityManager() {
        // Defaults come first, so whatever onRegisterActivities sets wins. The hook runs inside
        // this constructor, before a subclass's own field initialisers, so an override must not
        // rely on the subclass's fields.
        registerWords2Activities();
        onRegisterActivities();
    }

    private void registerWords2Activities() {
        // GameList, POST_WELCOME_FTUE and GAME all open Words2UXActivity. WOTD gets no class here,
        // so getActivityClass(WOTD) returns null unless a subclass registers one.
        setActivityClass(ActivityIdentifier.GameList, Words2UXActivity.class);
        setActivityClass(ActivityIdentifier.Login, Words2AuthActivity.class);
        setActivityClass(ActivityIdentifier.Launch, Words2LaunchActivity.class);
        setActivityClass(ActivityIdentifier.DICTIONARY, Words2UXDictionaryActivity.class);
        setActivityClass(ActivityIdentifier.FTUE, CreateActivity.class);
        setActivityClass(ActivityIdentifier.FTUE_FRIENDS_LIST, FTUEV3FriendsListActivity.class);
        // after the welcome screens the player lands on the game list
        setActivityClass(ActivityIdentifier.POST_WELCOME_FTUE, Words2UXActivity.class);
        setActivityClass(ActivityIdentifier.ADMIN_PREFERENCES, AdminPreferencesActivity.class);
        setActivityClass(ActivityIdentifier.SETTINGS, com.meldelix.words2.settings.ui.Words2UXSettingsActivity.class);
        setActivityClass(ActivityIdentifier.GAME, Words2UXActivity.class);
    }

    /**
     * Called once from the constructor, after the Words2 screens are registered. Subclasses set
     * their own activity classes here.
     */
    public void onRegisterActivities() {
    }

    public void setActivityClass(ActivityIdentifier identifier, Class<? extends Activity> activityClass) {
        activityClasses.put(identifier, activityClass);
    }

    /**
     * @return the class that opens the screen, or null for a screen no activity is registered for
     */
    public Class<? extends Activity> getActivityClass(ActivityIdentifier identifier) {
        return activityClasses.get(identifier);
    }
}
