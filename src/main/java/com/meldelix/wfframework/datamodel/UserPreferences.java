/*
 * Keeps the player's settings in a private SharedPreferences file. Each setting has a string key,
 * a getter that supplies a default when the key is absent, and a setter that writes with apply.
 * The constructor opens the file and then migrates an older index-based notification interval to
 * the millisecond value read by getBackgroundNotificationInterval. The vibration and sound setters
 * also push the new value into Toybox managers. The ringtone getter stores the system default the
 * first time it is read.
 */
package com.meldelix.wfframework.datamodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPreferences {
    /**
     * The file is named by the class's simple name, so renaming the class points at a new file and
     * leaves earlier values unread.
     */
    private static final String USER_PREFERENCES_FILE = UserPreferences.class.getSimpleName();

    /**
     * Public, so other code can read and write keys in this same file directly.
     */
    public final SharedPreferences mSharedPreferences;

    public UserPreferences(Context context) {
        mSharedPreferences = context.getSharedPreferences(USER_PREFERENCES_FILE, Context.MODE_PRIVATE);
        // Runs on every construction but acts only when the new interval key is absent and the old
        // index key is present.
        upgradeNotificationInterval();
    }

    /**
     * Removes every key in the file, including the migrated interval and the nuke token.
     * Afterwards each getter returns its default.
     */
    public void clear() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Defaults to 100 when unset. No setter for this key exists in this class.
     */
    public int getSoundEffectsVolume() {
        return mSharedPreferences.getInt("SoundEffectsVolume", 100);
    }

    protected static final String VIBRATION_ENABLED = "VibrationEnabled";
    public boolean isVibrationEnabled() {
        return mSharedPreferences.getBoolean(VIBRATION_ENABLED, true);
    }
    /**
     * The value is forwarded to the vibration manager right away, so the running session follows
     * the new setting without reading the file again.
     */
    public void setVibrationEnabled(boolean enabled) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(VIBRATION_ENABLED, enabled);
        editor.apply();
        Toybox.getVibrationManager().setUserPrefVibrationEnabled(enabled);
    }

    protected static final String SOUNDS_ENABLED = "SoundsEnabled";
    public boolean isSoundsEnabled() {
        return mSharedPreferences.getBoolean(SOUNDS_ENABLED, true);
    }
    /**
     * setAllSounds switches every sound in the audio manager, not only sound effects.
     */
    public void setSoundsEnabled(boolean enabled) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(SOUNDS_ENABLED, enabled);
        editor.apply();
        Toybox.getAudioManager().setAllSounds(enabled);
    }

    protected static final String NOTIFICATION_SOUNDS_ENABLED = "NotificationSoundsEnabled";
    public boolean areNotificationSoundsEnabled() {
        return mSharedPreferences.getBoolean(NOTIFICATION_SOUNDS_ENABLED, true);
    }
    public void setNotificationSoundsEnabled(boolean enabled) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(NOTIFICATION_SOUNDS_ENABLED, enabled);
        editor.apply();
    }

    protected static final String NOTIFICATIONS_ENABLED = "NotificationsEnabled";
    public boolean areNotificationsEnabled() {
        return mSharedPreferences.getBoolean(NOTIFICATIONS_ENABLED, true);
    }
    /**
     * Private, so within this class it is reached only from the interval migration.
     */
    private void setNotificationsEnabled(boolean enabled) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(NOTIFICATIONS_ENABLED, enabled);
        editor.apply();
    }

    protected static final String BACKGROUND_NOTIFICATION_INTERVAL = "BackgroundNotificationInterval";
    /**
     * Get the amount of time between the user receiving background notifications.
     * @return The background notification interval in milliseconds.
     */
    public long getBackgroundNotificationInterval() {
        // The interval is kept as a string, with a default of "300000". Long.parseLong throws
        // NumberFormatException if the stored text is not a whole number.
        final String backgroundNotificationInterval = mSharedPreferences.getString(BACKGROUND_NOTIFICATION_INTERVAL, "300000");

        return Long.parseLong(backgroundNotificationInterval);
    }

    /**
     * Upgrades notification interval from interval index to interval integer.
     */
    private void upgradeNotificationInterval() {

        // Once the new key is written, later constructions skip this block. The
        // disable-notifications path does not write the new key, so that path runs again on each
        // construction while the old index remains.
        if (!mSharedPreferences.contains(BACKGROUND_NOTIFICATION_INTERVAL) && mSharedPreferences.contains("BackgroundNotificationIntervalIndex")) {

            // The default 0 is never used here, because contains has already confirmed the key.
            final int notificationIntervalIndex = mSharedPreferences.getInt("BackgroundNotificationIntervalIndex", 0);

            // The old stored index selects an entry from this resource array; for example, index 1
            // picks the second value.
            final int[] notificationTimeIntervalArray = WFApplication.getInstance().getResources().getIntArray(R.array.notification_option_values);

            final int notificationIntervalCount = notificationTimeIntervalArray.length;

            // A valid index copies that array entry as the new millisecond interval.
            if (notificationIntervalIndex >= 0 && notificationIntervalIndex < notificationIntervalCount) {
                final long timeInterval = notificationTimeIntervalArray[notificationIntervalIndex];
                setBackgroundNotificationInterval(timeInterval);
            } else if (notificationIntervalIndex == notificationIntervalCount) {
                setNotificationsEnabled(false);
            }
        }
    }

    private void setBackgroundNotificationInterval(long milliseconds) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Stored as a string to match the getString read in the getter. SharedPreferences throws
        // ClassCastException when getString meets a stored long.
        editor.putString(BACKGROUND_NOTIFICATION_INTERVAL, String.valueOf(milliseconds));
        editor.apply();
    }

    protected static final String NOTIFICATION_RINGTONE_URI = "NotificationRingtoneUri";
    public String getNotificationRingetoneUri() {
        // null as the default marks the setting as never chosen.
        String notificationRingtoneUri = mSharedPreferences.getString(NOTIFICATION_RINGTONE_URI, null);

        if (null == notificationRingtoneUri) {
            // The system default notification URI is written back, so later reads return the
            // stored value instead of recomputing it.
            notificationRingtoneUri = Settings.System.DEFAULT_NOTIFICATION_URI.toString();

            setNotificationRingtoneUri(notificationRingtoneUri);
        }

        return notificationRingtoneUri;
    }
    private void setNotificationRingtoneUri(String uri) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(NOTIFICATION_RINGTONE_URI, uri);
        editor.apply();
    }

    protected static final String NOTIFICATION_VIBRATION_ENABLED = "NotificationVibrationEnabled";
    public boolean isNotificationVibrationEnabled() {
        return mSharedPreferences.getBoolean(NOTIFICATION_VIBRATION_ENABLED, true);
    }
    public void setNotificationVibrationEnabled(boolean enabled) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(NOTIFICATION_VIBRATION_ENABLED, enabled);
        editor.apply();
    }

    /**
     * The caller supplies the key, and it shares this file with every other setting. A key equal
     * to one of the constants here would overwrite that setting.
     */
    public void setGameBoardFTUESeen(String keyValue, boolean seen) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(keyValue, seen);
        editor.apply();
    }

    public boolean getGameBoardFTUESeen(String keyValue, boolean defaultValue) {
        return mSharedPreferences.getBoolean(keyValue, defaultValue);
    }

    protected static final String IS_UNEXPECTED_GLVIEW_DETACH = "UnexpectedGLViewDetach";
    public void setUnexpectedGLViewDetach(boolean unexpectedDetach){
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(IS_UNEXPECTED_GLVIEW_DETACH, unexpectedDetach);
        editor.apply();
    }

    /**
     * false until setUnexpectedGLViewDetach stores otherwise.
     */
    public boolean getUnexpectedGLViewDetach(){
        return mSharedPreferences.getBoolean(IS_UNEXPECTED_GLVIEW_DETACH, false);
    }

    protected static final String IS_FIRST_TIME_USER_EXPERIENCE_COMPLETED = "FirstTimeUserExperienceCompleted";
    public void setFirstTimeUserExperienceCompleted(boolean firstTimeUserExperienceCompleted) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(IS_FIRST_TIME_USER_EXPERIENCE_COMPLETED, firstTimeUserExperienceCompleted);
        editor.apply();
    }

    /**
     * false until the first-time experience is marked completed.
     */
    public boolean isFirstTimeUserExperienceCompleted() {
        return mSharedPreferences.getBoolean(IS_FIRST_TIME_USER_EXPERIENCE_COMPLETED, false);
    }

    protected static final String IS_FRESH_INSTALL_COMPLETED = "FreshInstallCompleted"; //to determine if the App has firstSync. and also if the App is freshly installed.
    public boolean isFreshInstallCompleted() {
        return mSharedPreferences.getBoolean(IS_FRESH_INSTALL_COMPLETED, false);
    }
    /**
     * Writes the same key that isFreshInstallCompleted reads.
     */
    public void setFirstTimeSyncCompleted(boolean firstTimeSyncCompleted) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(IS_FRESH_INSTALL_COMPLETED, firstTimeSyncCompleted);
        editor.apply();
    }

    protected static final String LAST_OFFLINE_GAME_ID = "last_offline_game";
    public long getLastOfflineGameId() {
        // Returns -100 when no offline game id has been stored.
        return mSharedPreferences.getLong(LAST_OFFLINE_GAME_ID, -100);
    }
    public void setLastOfflineGameId(long gameId) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(LAST_OFFLINE_GAME_ID, gameId);
        editor.apply();
    }

    /**
     * Set the players personality preference
     * @param personality The player's personality.
     */
    public void setPersonality(final String personality) {
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("Personality", personality);
        editor.apply();
    }

    /**
     * Get the players personality preference
     * @return The player's personality, or null if not set.
     */
    public String getPersonality() {
        return mSharedPreferences.getString("Personality", null);
    }

    /**
     * Set when the user opts out of the personality FTUE
     * @param optout If the player opted out.
     */
    public void setPersonalityFTUEOptOut(final boolean optout) {
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("PersonalityFTUEOptOut", optout);
        editor.apply();
    }

    /**
     * Get the status of the players opt out preference for the personality FTUE
     * @return Whether the player has opted out of the personality FTUE or not
     */
    public boolean getPersonalityFTUEOptedOut() {
        return mSharedPreferences.getBoolean("PersonalityFTUEOptOut", false);
    }

	/**
	 * Return the deleted message ids
	 * @param isChatMessage If true, for Chat Messages; otherwise for Conversation Messages.
	 * @return The deleted message ids, or an empty object if none could be read.
	 */
	public JSONObject getDeletedChatMessageIDs(boolean isChatMessage) {
        // Chat and conversation deletions live under separate keys. saveDeletedChatMessageIDs
        // picks the key the same way, so the two methods must use the same strings.
        final String messageKey = isChatMessage ? "DeletedChatMessageIds" : "DeletedConversationMessageIds";

        // The default is the text of an empty JSON object. Together with the catch below, the
        // caller always gets a JSONObject and never null.
        final String messageIds = mSharedPreferences.getString(messageKey, new JSONObject().toString());

        JSONObject messageIdsJSONObject;
        try {
            messageIdsJSONObject = new JSONObject(messageIds);
        } catch (JSONException e) {
            messageIdsJSONObject = new JSONObject();
        }

        return messageIdsJSONObject;
	}

	/**
	 * Save the deleted message ids
	 * @param messageIds The deleted message ids.
	 * @param isChatMessage If true, the list of deleted message IDs will be for ChatMessages. Otherwise it will be for
	 *         Conversation Messages
	 */
	public void saveDeletedChatMessageIDs(JSONObject messageIds, boolean isChatMessage) {
        // messageIds must not be null, since its toString output becomes the stored text.
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        final String messageKey = isChatMessage ? "DeletedChatMessageIds" : "DeletedConversationMessageIds";

        editor.putString(messageKey, messageIds.toString());
        editor.apply();
	}

    /**
     * Get the geo region.
     * @return The geo region.
     */
    public String getGeoRegion() {
        // null until setGeoRegion has stored a region.
        return mSharedPreferences.getString("UserGeoRegion", null);
    }

    /**
     * Set the geo region.
     * @param geoRegion The geo region to set.
     */
    public void setGeoRegion(String geoRegion) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("UserGeoRegion", geoRegion);
        editor.apply();
    }

    protected static final String CURRENT_NUKE_TOKEN = "DBNukeCurrentTokenKey";
    public String getCurrentDbNukeToken() {
        // Before any token is marked, this returns the literal "WFDefaultNukeToken".
        return mSharedPreferences.getString(CURRENT_NUKE_TOKEN, "WFDefaultNukeToken");
    }

    /**
     * Overwrites the previous token. The value lasts until the next mark or a clear.
     */
    public void markAndSetNukeToken(String nukeToken) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(CURRENT_NUKE_TOKEN, nukeToken);
        editor.apply();
    }

}
