/*
 * Stores per-device user settings in one private SharedPreferences file. Typed getters fall back
 * to fixed defaults when a key is absent, and setters write through an editor with apply(), so
 * later reads see the value at once while the disk write happens in the background. Keys live in
 * ConfigurablePreferenceKeys. The constructor also migrates the old index-based notification
 * interval to the value-based key before any accessor runs.
 */
package com.meldelix.words2.user.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.meldelix.words2.WFApplication;
import com.meldelix.wwf2.free.R;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPreferences {
    /**
     * The file name is the class's simple name, so renaming the class would switch to a new, empty
     * file and existing values would no longer be read.
     */
    private static final String preferencesFileName = UserPreferences.class.getSimpleName();
    /**
     * Every accessor, including any in subclasses, reads and writes this single file.
     */
    protected final SharedPreferences preferences;

    public UserPreferences(Context context) {
        // MODE_PRIVATE keeps the file accessible only to this app.
        preferences = context.getSharedPreferences(preferencesFileName, Context.MODE_PRIVATE);

        // Legacy notification preference migration:
        // The notifications frequency used to be stored as an index position in an array of
        // notification polling frequencies. The legacy "BackgroundNotificationIntervalIndex"
        // preference is migrated to the "BackgroundNotificationInterval" preference, which
        // stores the actual frequency value instead.

        if (!preferences.contains(ConfigurablePreferenceKeys.NOTIFICATIONS_BACKGROUND_INTERVAL_LONG) &&
                preferences.contains(useLegacyConfigurablePreferenceKeys.NOTIFICATION_BACKGROUND_INTERVAL_INDEX_INT)) {

            // Get the legacy notification polling frequency (represented by an array index integer).
            int index = preferences.getInt(useLegacyConfigurablePreferenceKeys.NOTIFICATION_BACKGROUND_INTERVAL_INDEX_INT, 0);

            // Get the notification polling frequencies from R.array.notification_option_values and use for the polling frequency values.
            int values[] = WFApplication.getInstance().getResources().getIntArray(R.array.notification_option_values);

            // The migration runs only when no value-based interval exists yet and a legacy index
            // is stored.
            SharedPreferences.Editor editor;

            // Example with four values: index 2 stores values[2], index 4 (one past the end) turns
            // notifications off, and index 5 or -1 changes nothing.
            if (index >= 0 && index < values.length) { // array position of a valid polling frequency value.
                long accurateValue = values[index];
                editor = preferences.edit();
                // The interval is written as a decimal string, not a long, so readers of this key
                // must fetch and parse a string.
                editor.putString(ConfigurablePreferenceKeys.NOTIFICATIONS_BACKGROUND_INTERVAL_LONG, String.valueOf(accurateValue));
                editor.apply();
                // Once the new key exists, the guard above fails on later constructions, so this
                // branch runs at most once per stored index.
                return;
            } else if (index == values.length) { // the index one past the end of the values list means notifications were turned off
                // disable notifications.
                editor = preferences.edit();
                // Only the enabled flag is written here. The interval key stays absent and the
                // legacy index is kept.
                editor.putBoolean(ConfigurablePreferenceKeys.NOTIFICATIONS_ENABLED_BOOLEAN, false);
                editor.apply();
                return;

            }

        }
    }

    /**
     * Removes every key, including migrated values, coin cap and nuke token, so all getters fall
     * back to their defaults. For example, getCurrentDbNukeToken then returns
     * DB_NUKE_CURRENT_TOKEN_DEFAULT and areNotificationsEnabled returns true.
     */
    public void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    public void setShouldShowCoinCap(boolean showCoinCap) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(ConfigurablePreferenceKeys.SHOULD_SHOW_COIN_CAP, showCoinCap);
        editor.apply();
    }

    public boolean getShouldShowCoinCap() {
        // Defaults to true, so the coin cap shows until something stores false.
        return preferences.getBoolean(ConfigurablePreferenceKeys.SHOULD_SHOW_COIN_CAP, true);
    }

    public long getAdsSeenSinceLastNoAdsCount() {
        return preferences.getLong(ConfigurablePreferenceKeys.ADS_SEEN_SINCE_LAST_NO_ADS_COUNT_LONG, 0);
    }

    /**
     * Increments rather than sets: it reads the count and writes one more, so 3 becomes 4. An
     * absent count starts from 0, so the first call stores 1.
     */
    public void setAdsSeenSinceLastNoAdsCount() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(ConfigurablePreferenceKeys.ADS_SEEN_SINCE_LAST_NO_ADS_COUNT_LONG, getAdsSeenSinceLastNoAdsCount() + 1);
        editor.apply();
    }

    /**
     * Stores 0 explicitly instead of removing the key, though the getter would give 0 either way.
     */
    public void resetAdsSeenSinceLastNoAdsCount() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(ConfigurablePreferenceKeys.ADS_SEEN_SINCE_LAST_NO_ADS_COUNT_LONG, 0);
        editor.apply();
    }

    /**
     * Returns 100 when no volume was stored. This class has no setter for the key.
     */
    public int getSoundEffectsVolume() { return preferences.getInt(ConfigurablePreferenceKeys.SOUND_EFFECTS_VOLUME_INT, 100); }
    
    public boolean getPackageACoolDownExists() {
        // Both package cool-down flags default to false until set.
        return preferences.getBoolean(ConfigurablePreferenceKeys.PACKAGE_A_COOL_DOWN_EXISTS, false);
    }

    public void setPackageACoolDownExists(boolean packageACoolDownExists) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(ConfigurablePreferenceKeys.PACKAGE_A_COOL_DOWN_EXISTS, packageACoolDownExists);
        editor.apply();
    }

    public boolean getPackageBCoolDownExists() {
        return preferences.getBoolean(ConfigurablePreferenceKeys.PACKAGE_B_COOL_DOWN_EXISTS, false);
    }

    public void setPackageBCoolDownExists(boolean packageBCoolDownExists) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(ConfigurablePreferenceKeys.PACKAGE_B_COOL_DOWN_EXISTS, packageBCoolDownExists);
        editor.apply();
    }

    /**
     * False until setNoAdsTempExists stores true.
     */
    public boolean getNoAdsTempExists() { return preferences.getBoolean(ConfigurablePreferenceKeys.NO_ADS_TEMP_EXISTS, false); }
    
    public void setNoAdsTempExists(boolean noAdsTempExists) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(ConfigurablePreferenceKeys.NO_ADS_TEMP_EXISTS, noAdsTempExists);
        editor.apply();
    }

    @Deprecated
    public boolean isSoundsEnabled() {
        // Defaults to true when the key was never written.
        return preferences.getBoolean(ConfigurablePreferenceKeys.SOUNDS_ENABLED_BOOLEAN, true);
    }

    public boolean areNotificationSoundsEnabled() {
        // Notification sound, vibration and enabled flags all default to true when unset.
        return preferences.getBoolean(ConfigurablePreferenceKeys.NOTIFICATION_SOUNDS_ENABLED_BOOLEAN, true);
    }

    /**
     * Determines whether notifications are enabled for the user.
     * @return true if notifications are enabled
     */
    public boolean areNotificationsEnabled() {
        // Also returns false after the constructor migrated a legacy index equal to the length of
        // the options array.
        return preferences.getBoolean(ConfigurablePreferenceKeys.NOTIFICATIONS_ENABLED_BOOLEAN, true);
    }

    public String getNotificationRingetoneUri() {
        // A null here marks that no URI was stored yet.
        String notificationRingtoneUri = preferences.getString(ConfigurablePreferenceKeys.NOTIFICATION_RINGTONE_URI_STRING, null);

        if (notificationRingtoneUri != null) {
            return notificationRingtoneUri;
        } else {
            // On first read the system default notification URI is stored, so later calls return
            // this stored string instead of reaching this branch again.
            notificationRingtoneUri = Settings.System.DEFAULT_NOTIFICATION_URI.toString();

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(ConfigurablePreferenceKeys.NOTIFICATION_RINGTONE_URI_STRING, notificationRingtoneUri);
            editor.apply();

            return notificationRingtoneUri;
        }
    }

    public boolean isNotificationVibrationEnabled() {
        return preferences.getBoolean(ConfigurablePreferenceKeys.NOTIFICATION_VIBRATION_ENABLED_BOOLEAN, true);
    }

    public void setGameBoardFTUESeen(String boardStyle, boolean seen) {
        SharedPreferences.Editor ed = preferences.edit();
        // The board style string itself is the key, so it shares one namespace with
        // ConfigurablePreferenceKeys. A style equal to one of those keys would overwrite that
        // setting.
        ed.putBoolean(boardStyle, seen);
        ed.apply();
    }

    public boolean getGameBoardFTUESeen(String boardStyle, boolean defaultValue) {
        // The caller supplies the default, so different call sites may treat an unset style
        // differently.
        return preferences.getBoolean(boardStyle, defaultValue);
    }

    public void setUnexpectedGLViewDetach(boolean value) {
        SharedPreferences.Editor ed = preferences.edit();
        ed.putBoolean(ConfigurablePreferenceKeys.UNEXPECTED_GL_VIEW_DETACH, value);
        ed.apply();
    }


    public boolean getUnexpectedGLViewDetach() {
        // False unless setUnexpectedGLViewDetach stored true.
        return preferences.getBoolean(ConfigurablePreferenceKeys.UNEXPECTED_GL_VIEW_DETACH, false);
    }

    /**
     * Checks to see if the user has already finished a fresh install.
     */
    public boolean isFreshInstallCompleted() {
        // No setter exists in this class, so this reads false until the key is written to the
        // shared file.
        return preferences.getBoolean(ConfigurablePreferenceKeys.FRESH_INSTALL_COMPLETED, false);
    }

    /**
     * Marks whether the user has already done the first time sync.
     */
    public void setFirstTimeSyncCompleted(boolean value) {
        SharedPreferences.Editor ed = preferences.edit();
        ed.putBoolean(ConfigurablePreferenceKeys.FIRST_TIME_SYNC_COMPLETED, value);
        ed.apply();
    }

    /**
     * Sets the personality on the user
     */
    public void setPersonality(String personality) {
        SharedPreferences.Editor editor = preferences.edit();
        // Passing null removes the key, per SharedPreferences, so getPersonality then returns
        // null.
        editor.putString(ConfigurablePreferenceKeys.PERSONALITY, personality);
        editor.apply();
    }

    /**
     * Get the personality on the device
     */
    public String getPersonality() {
        // A null result means no personality was stored.
        return preferences.getString(ConfigurablePreferenceKeys.PERSONALITY, null);
    }

    /**
     * Sets whether the user opted out of the personality FTUE
     */
    public void setPersonalityFTUEOptOut(boolean bOptedOut) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(ConfigurablePreferenceKeys.PERSONALITY_FTUE_OPT_OUT, bOptedOut);
        editor.apply();
    }

    /**
     * Figures out whether the user opted out of the personality FTUE
     */
    public boolean getPersonalityFTUEOptedOut() {
        // Defaults to false, so the user counts as not opted out until set.
        return preferences.getBoolean(ConfigurablePreferenceKeys.PERSONALITY_FTUE_OPT_OUT, false);
    }

    /**
     * Get the deleted message ids for chat or conversation messages
     */
    public JSONObject getDeletedChatMessageIDs(boolean chat) {
        // The default is an empty JSON object string, so an unset key parses to an empty object.
        String defaultValue = new JSONObject().toString();
        // The flag picks the store: true reads deleted chat ids and false reads deleted
        // conversation ids. saveDeletedChatMessageIDs makes the same choice.
        String savedMessageList = preferences.getString(chat ? ConfigurablePreferenceKeys.DELETED_CHAT_MESSAGE_IDS : ConfigurablePreferenceKeys.DELETED_CONVERSATION_MESSAGE_IDS, defaultValue);

        JSONObject savedMessageListValue;
        try {
            savedMessageListValue = new JSONObject(savedMessageList);
        } catch (JSONException e) {
            // Unparseable stored text also yields an empty object, so callers never receive null.
            savedMessageListValue = new JSONObject();
        }
        return savedMessageListValue;
    }

    /**
     * Saves a list of deleted chat ids
     */
    public void saveDeletedChatMessageIDs(JSONObject messageIds, boolean chat) {
        SharedPreferences.Editor editor = preferences.edit();
        // The whole stored value is replaced with the object's JSON text, so callers pass the full
        // set they got from getDeletedChatMessageIDs plus any additions.
        editor.putString(chat ? ConfigurablePreferenceKeys.DELETED_CHAT_MESSAGE_IDS : ConfigurablePreferenceKeys.DELETED_CONVERSATION_MESSAGE_IDS, messageIds.toString());
        editor.apply();
    }

    /**
     * Return this users geo region
     */
    public String getGeoRegion() {
        // Returns null when no region was stored.
        return preferences.getString(ConfigurablePreferenceKeys.GEO_REGION, null);
    }

    /**
     * Set the geo region for this user
     */
    public void setGeoRegion(String geoRegion) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ConfigurablePreferenceKeys.GEO_REGION, geoRegion);
        editor.apply();
    }

    /////////////////////////////////////////
    ///         Nuke DB ::: Start          //
    ///////////////////////////////////////

    /**
     * This will fetch the current Nuke Token on device
     */
    public String getCurrentDbNukeToken() {
        // Returns DB_NUKE_CURRENT_TOKEN_DEFAULT when no token was stored, including after clear().
        return preferences.getString(ConfigurablePreferenceKeys.DB_NUKE_CURRENT_TOKEN, ConfigurablePreferenceKeys.DB_NUKE_CURRENT_TOKEN_DEFAULT);
    }

    /**
     * This will mark the new token
     */
    public void markAndSetNukeToken(String newNukeToken) {
        SharedPreferences.Editor editor = preferences.edit();
        // Overwrites the stored token, and getCurrentDbNukeToken returns it on the next read.
        editor.putString(ConfigurablePreferenceKeys.DB_NUKE_CURRENT_TOKEN, newNukeToken);
        editor.apply();
    }

    /////////////////////////////////////////
    ///         Nuke DB ::: End           //
    ///////////////////////////////////////

    public void setAppShortcutCreated() {
        String key = ConfigurablePreferenceKeys.FIRST_INSTALL_SHORTCUT_CREATED;
        SharedPreferences.Editor editor = preferences.edit();
        // Always stores true, and only clear() resets it to the false default.
        editor.putBoolean(key, true);
        editor.apply();
    }

    public boolean getAppShortcutCreated() {
        return preferences.getBoolean(ConfigurablePreferenceKeys.FIRST_INSTALL_SHORTCUT_CREATED, false);
    }

    /////////////////////////////////////////
    ///         Preference Keys           //
    ///////////////////////////////////////

    public interface ConfigurablePreferenceKeys {
        /**
         * These strings are the stored key names. Changing one leaves values saved under the old
         * name unread.
         */
        public static final String NOTIFICATIONS_BACKGROUND_INTERVAL_LONG = "BackgroundNotificationInterval";
        public static final String SOUND_EFFECTS_VOLUME_INT = "SoundEffectsVolume";
        public static final String SOUNDS_ENABLED_BOOLEAN = "SoundsEnabled";

        public static final String NOTIFICATIONS_ENABLED_BOOLEAN = "NotificationsEnabled";
        public static final String NOTIFICATION_SOUNDS_ENABLED_BOOLEAN = "NotificationSoundsEnabled";
        public static final String NOTIFICATION_VIBRATION_ENABLED_BOOLEAN = "NotificationVibrationEnabled";
        public static final String NOTIFICATION_RINGTONE_URI_STRING = "NotificationRingtoneUri";

        public static final String NO_ADS_TEMP_EXISTS = "NoAdsTempExists";

        public static final String PACKAGE_A_COOL_DOWN_EXISTS = "PackagACoolDownExists";
        public static final String PACKAGE_B_COOL_DOWN_EXISTS = "PackageBCoolDownExists";

        public static final String UNEXPECTED_GL_VIEW_DETACH = "UnexpectedGLViewDetach";

        public static final String FRESH_INSTALL_COMPLETED = "FreshInstallCompleted";
        public static final String FIRST_TIME_SYNC_COMPLETED = "FirstTimeSyncCompleted";

        public static final String PERSONALITY = "Personality";

        // Personality FTUE
        public static final String PERSONALITY_FTUE_OPT_OUT = "PersonalityFTUEOptOut";
        public static final String DELETED_CHAT_MESSAGE_IDS = "DeletedChatMessageIds";
        public static final String DELETED_CONVERSATION_MESSAGE_IDS = "DeletedConversationMessageIds";

        // Geo region
        public static final String GEO_REGION = "UserGeoRegion";

        // Db Nuke
        public static final String DB_NUKE_CURRENT_TOKEN = "DBNukeCurrentTokenKey";
        /**
         * A default value returned by getCurrentDbNukeToken, not a key.
         */
        public static final String DB_NUKE_CURRENT_TOKEN_DEFAULT = "WFDefaultNukeToken";

        public static final String ADS_SEEN_SINCE_LAST_NO_ADS_COUNT_LONG = "AdsSeenSinceLastNoAds";

        // App Shortcuts
        public static final String FIRST_INSTALL_SHORTCUT_CREATED = "FirstInstallShortcutCreated";

        public static final String SHOULD_SHOW_COIN_CAP = "ShouldShowCoinCap";
    }

    /**
     * Legacy preference keys that should NOT have new settings added to them and should be phased out over time -
     * some of these are used temporarily to migrate old settings to new ones.
     */
    public interface useLegacyConfigurablePreferenceKeys {
        /**
         * Read only by the constructor migration in this class and never written here.
         */
        public static final String NOTIFICATION_BACKGROUND_INTERVAL_INDEX_INT = "BackgroundNotificationIntervalIndex";
    }
    /////////////////////////////////////////
    ///        Preference Keys End        //
    ///////////////////////////////////////
}
