/*
 * Wraps the SharedPreferences that the UserPreferences base holds as preferences, with a getter
 * and a setter per key in Keys. Every write goes through edit().apply(), which updates the
 * in-memory values at once and writes to disk later without blocking; no method commits
 * synchronously. A missing key yields each getter's default, and these defaults set the
 * fresh-install state: most notification and display toggles are on, seen flags and tracking are
 * off, counters and times are 0, and strings are null. JSON entries are stored as text and parsed
 * again on every read.
 */
package com.meldelix.words2.userpreferences.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.meldelix.words2.user.data.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The preferences of this game, kept in the same file as the shared user preferences: settings
 * toggles, what the user has seen, and counters and times that features use to decide when to
 * show themselves.
 */
public class Words2UserPreferences extends UserPreferences {

    /**
     * The application context is kept rather than the one passed in, so holding this object does
     * not keep an activity alive; only isGoogleAvailable uses it.
     */
    private final Context context;

    public Words2UserPreferences(Context context) {
        super(context);
        this.context = context.getApplicationContext();
    }

    /**
     * Exposes the raw store, so callers can read or write any key, including keys outside Keys,
     * without these defaults.
     */
    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public boolean areChatNotificationsEnabled() {
        // The notification toggles default to true, so with no stored value the user gets chat
        // notifications and only an explicit false turns them off.
        return preferences.getBoolean(Keys.ChatNotificationsEnabled, true);
    }

    public void setChatNotificationsEnabled(boolean value) {
        preferences.edit().putBoolean(Keys.ChatNotificationsEnabled, value).apply();
    }

    public boolean areMiscNotificationsEnabled() {
        return preferences.getBoolean(Keys.MiscNotificationsEnabled, true);
    }

    public void setMiscNotificationsEnabled(boolean value) {
        preferences.edit().putBoolean(Keys.MiscNotificationsEnabled, value).apply();
    }

    public boolean areMoveNotificationsEnabled() {
        return preferences.getBoolean(Keys.MoveNotificationsEnabled, true);
    }

    public void setMoveNotificationsEnabled(boolean value) {
        preferences.edit().putBoolean(Keys.MoveNotificationsEnabled, value).apply();
    }

    public boolean areWordOfTheDayNotificationsEnabled() {
        return preferences.getBoolean(Keys.WordOfTheDayNotificationsEnabled, true);
    }

    public void setWordOfTheDayNotificationsEnabled(boolean value) {
        preferences.edit().putBoolean(Keys.WordOfTheDayNotificationsEnabled, value).apply();
    }

    /**
     * Tracking defaults to off until it is set, unlike the notification toggles.
     */
    public boolean getAppTrackingOption() {
        return preferences.getBoolean(Keys.AppTrackingOption, false);
    }

    public void setAppTrackingOption(boolean value) {
        preferences.edit().putBoolean(Keys.AppTrackingOption, value).apply();
    }

    /**
     * Ads count as shown when the key is missing.
     */
    public boolean getShouldShowAds() {
        return preferences.getBoolean(Keys.ShouldShowAds, true);
    }

    public boolean getShouldShowWordStrength() {
        return preferences.getBoolean(Keys.ShouldShowWordStrength, true);
    }

    public void setShouldShowWordStrength(boolean value) {
        preferences.edit().putBoolean(Keys.ShouldShowWordStrength, value).apply();
    }

    public boolean hasSeenForcedTosDialog() {
        // A missing key reads as not seen, so clearing app data resets this flag along with every
        // other seen mark.
        return preferences.getBoolean(Keys.SeenForcedTosDialog, false);
    }

    public void setSeenForcedTosDialog(boolean value) {
        preferences.edit().putBoolean(Keys.SeenForcedTosDialog, value).apply();
    }

    public boolean isAutoStartEnabled() {
        return preferences.getBoolean(Keys.SoloChallengeAutoStartEnabled, false);
    }

    public void setAutoStartEnabled(boolean value) {
        preferences.edit().putBoolean(Keys.SoloChallengeAutoStartEnabled, value).apply();
    }

    public boolean isLeaderboardShowMeEnabled() {
        return preferences.getBoolean(Keys.LeaderboardShowMeEnabled, true);
    }

    public void setLeaderboardShowMeEnabled(boolean value) {
        preferences.edit().putBoolean(Keys.LeaderboardShowMeEnabled, value).apply();
    }

    public boolean isMemoriesEnabled() {
        return preferences.getBoolean(Keys.MemoriesEnabled, true);
    }

    public void setMemoriesEnabled(boolean value) {
        preferences.edit().putBoolean(Keys.MemoriesEnabled, value).apply();
    }

    public boolean areSoloSeriesNotificationsEnabled() {
        return preferences.getBoolean(Keys.SoloSeriesNotificationsEnabled, true);
    }

    public void setSoloSeriesNotificationsEnabled(boolean value) {
        preferences.edit().putBoolean(Keys.SoloSeriesNotificationsEnabled, value).apply();
    }

    /**
     * The sound and vibration flags use ConfigurablePreferenceKeys rather than Keys, and this
     * class has no getters for them.
     */
    public void setSoundsEnabled(boolean enabled) {
        preferences.edit().putBoolean(ConfigurablePreferenceKeys.SOUNDS_ENABLED_BOOLEAN, enabled).apply();
    }

    public void setNotificationSoundsEnabled(boolean enabled) {
        preferences.edit().putBoolean(ConfigurablePreferenceKeys.NOTIFICATION_SOUNDS_ENABLED_BOOLEAN, enabled).apply();
    }

    public void setNotificationVibrationEnabled(boolean enabled) {
        preferences.edit().putBoolean(ConfigurablePreferenceKeys.NOTIFICATION_VIBRATION_ENABLED_BOOLEAN, enabled).apply();
    }

    public void setIsLocalUserHelpAndTipsEnabled(boolean enabled) {
        preferences.edit().putBoolean(Keys.LocalUserHelpAndTipsEnabled, enabled).apply();
    }

    /**
     * Whether Google Play services can be used on this device.
     */
    public boolean isGoogleAvailable() {
        // Asks Play services on every call instead of storing the answer, so it reflects changes
        // made while the app runs; any result other than SUCCESS, including an update being
        // required, counts as unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public boolean hasSeenSmsInvite() {
        return preferences.getBoolean(Keys.SeenSmsInvite, false);
    }

    public boolean hasSeenStickersFTUE() {
        return preferences.getBoolean(Keys.SeenStickersFTUE, false);
    }

    public void markStickersFTUESeen() {
        // Only ever writes true; nothing in this class sets the mark back to false.
        preferences.edit().putBoolean(Keys.SeenStickersFTUE, true).apply();
    }

    public boolean hasSeenZChatBanner() {
        return preferences.getBoolean(Keys.SeenZChatBanner, false);
    }

    public void markZChatBannerSeen() {
        preferences.edit().putBoolean(Keys.SeenZChatBanner, true).apply();
    }

    /**
     * True once the package was seen installed; stays true after it is removed.
     */
    public boolean hasEverInstalled(String packageName) {
        // The key is the prefix plus the package name, so a package named p is stored under
        // HasEverInstalled_p and each package has its own flag.
        return preferences.getBoolean(Keys.HasEverInstalledPrefix + packageName, false);
    }

    /**
     * Records the package as installed when it is; a package seen before is never cleared.
     */
    public void setHasEverInstalled(String packageName, boolean installed) {
        // A false argument does nothing, which keeps the flag sticky: true and then false leaves
        // it true.
        if (installed) {
            preferences.edit().putBoolean(Keys.HasEverInstalledPrefix + packageName, true).apply();
        }
    }

    public int getAppTrackingSeenCount() {
        return preferences.getInt(Keys.AppTrackingSeenCount, 0);
    }

    public void incrementAppTrackingSeenCount() {
        // Adds one to the value read just before, so on a missing key the first call stores 1.
        preferences.edit().putInt(Keys.AppTrackingSeenCount, getAppTrackingSeenCount() + 1).apply();
    }

    public int getRateMeMoveCount() {
        return preferences.getInt(Keys.RateMeMoveCount, 0);
    }

    public void incrementRateMeMoveCount() {
        // Counts up by one per call from the stored value, so 4 becomes 5, until
        // resetRateMeMoveCount writes 0 again.
        preferences.edit().putInt(Keys.RateMeMoveCount, getRateMeMoveCount() + 1).apply();
    }

    public void resetRateMeMoveCount() {
        preferences.edit().putInt(Keys.RateMeMoveCount, 0).apply();
    }

    public String getLastVersionSeen() {
        return preferences.getString(Keys.LastVersionSeen, null);
    }

    public void setLastVersionSeen(String version) {
        preferences.edit().putString(Keys.LastVersionSeen, version).apply();
    }

    /**
     * Whether the player's purchases of the older app have been carried over (grandfathered).
     */
    public boolean isGrandfatheringDone() {
        // Defaults to false, so a device with no stored flag counts as not yet carried over.
        return preferences.getBoolean(Keys.GrandfatheringDone, false);
    }

    public void setGrandfatheringDone(boolean done) {
        preferences.edit().putBoolean(Keys.GrandfatheringDone, done).apply();
    }

    /**
     * The app version in which the language selector's first-time screen was last shown.
     */
    public void setLastVersionLocFTUESeen(String version) {
        preferences.edit().putString(Keys.LastVersionLocFTUESeen, version).apply();
    }

    public int getMFSSeenCount() {
        return preferences.getInt(Keys.MFSSeenCount, 0);
    }

    public void incrementMFSSeenCount() {
        // Shares MFSSeenCount with decrementMFSSeenCount, and a decrement at 0 is lost: a
        // decrement and then an increment starting from 0 gives 1.
        preferences.edit().putInt(Keys.MFSSeenCount, getMFSSeenCount() + 1).apply();
    }

    /**
     * Never goes below 0.
     */
    public void decrementMFSSeenCount() {
        // For example, 3 becomes 2 and 0 stays 0.
        preferences.edit().putInt(Keys.MFSSeenCount, Math.max(getMFSSeenCount() - 1, 0)).apply();
    }

    /**
     * The ids that the multi friend selector leaves out, as stored; an empty array when none are
     * or the stored text cannot be read.
     */
    public JSONArray getMFSExcludedIDs() {
        // The null default gives an absent key the same empty-array path as unreadable text.
        String stored = preferences.getString(Keys.MFSExcludedIds, null);
        if (stored != null) {
            try {
                // A new array is built on each read, so changes to the returned array are not
                // saved until it is passed to saveMFSExcludedIDs.
                return new JSONArray(stored);
            } catch (JSONException e) {
                // unreadable, start over
            }
        }
        return new JSONArray();
    }

    public void saveMFSExcludedIDs(JSONArray ids) {
        // Storing null removes the key in SharedPreferences, so the next read returns an empty
        // array.
        preferences.edit().putString(Keys.MFSExcludedIds, ids != null ? ids.toString() : null).apply();
    }

    /**
     * The entry notifications record, as stored; an empty object when none is or the stored text
     * cannot be read.
     */
    public JSONObject getEntryNotificationList() {
        String stored = preferences.getString(Keys.EntryNotificationList, null);
        if (stored != null) {
            try {
                return new JSONObject(stored);
            } catch (JSONException e) {
                // unreadable, start over
            }
        }
        return new JSONObject();
    }

    public void setEntryNotificationList(JSONObject record) {
        // A null record removes the key in the same way, and the next read gives an empty object.
        preferences.edit().putString(Keys.EntryNotificationList, record != null ? record.toString() : null).apply();
    }

    /**
     * The ids of the Facebook friends that play the game, read from the JSON array that
     * setFBAppFriendsList stored; null when none is stored or it does not read as one.
     */
    public List<Long> getFBAppFriendsList() {
        // Unlike getMFSExcludedIDs, both failure cases return null rather than an empty list; only
        // a stored "[]" gives an empty list.
        String friendsJson = preferences.getString(Keys.FBAppFriendsList, null);
        if (friendsJson == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(friendsJson);
            List<Long> friendIds = new ArrayList<Long>(array.length());
            for (int i = 0; i < array.length(); i++) {
                // getLong accepts numbers or numeric strings, and a single element that is neither
                // makes the whole read return null instead of skipping that element.
                friendIds.add(array.getLong(i));
            }
            return friendIds;
        } catch (JSONException e) {
            return null;
        }
    }

    public void setFBAppFriendsList(String friendsJson) {
        // The text is stored as given without checking that it parses, so a bad value shows up
        // only as null on the next read.
        preferences.edit().putString(Keys.FBAppFriendsList, friendsJson).apply();
    }

    public long getFirstSessionTimestamp() {
        return preferences.getLong(Keys.FirstSessionTimestamp, 0L);
    }

    public void setFirstSessionTimestamp(long timestamp) {
        preferences.edit().putLong(Keys.FirstSessionTimestamp, timestamp).apply();
    }

    public long getFirstSessionTimestampForUser(long userId) {
        // The per-user key appends an underscore and the id, so user 42 uses
        // FirstSessionTimestamp_42, separate from the global FirstSessionTimestamp entry.
        return preferences.getLong(Keys.FirstSessionTimestamp + "_" + userId, 0L);
    }

    public void setFirstSessionTimestampForUser(long userId, long timestamp) {
        preferences.edit().putLong(Keys.FirstSessionTimestamp + "_" + userId, timestamp).apply();
    }

    public long getLastTimeSawAdPrestitial() {
        // Returns 0 when never stored, so subtracting it from a current time gives that whole time
        // as the gap.
        return preferences.getLong(Keys.LastTimeSawAdPrestitial, 0L);
    }

    public void setLastTimeSawAdPrestitial(long time) {
        preferences.edit().putLong(Keys.LastTimeSawAdPrestitial, time).apply();
    }

    public long getMultiLanguageFTUEViewedTimeStamp() {
        return preferences.getLong(Keys.MultiLanguageFTUEViewedTimeStamp, 0L);
    }

    public void logMultiLanguageFTUEViewedTimeStamp(long time) {
        // Stores the time the caller gives, unlike the AppOpened, AppClosed and Facebook reconnect
        // writers, which read the clock themselves.
        preferences.edit().putLong(Keys.MultiLanguageFTUEViewedTimeStamp, time).apply();
    }

    /**
     * The day on which the word of the day was suppressed, as marked, or null.
     */
    public String getDayWOTDWasSuppressed() {
        return preferences.getString(Keys.DayWOTDWasSuppressed, null);
    }

    /**
     * Marks the day the word of the day was suppressed; null clears the mark.
     */
    public void markDayWOTDSuppressed(String day) {
        preferences.edit().putString(Keys.DayWOTDWasSuppressed, day).apply();
    }

    public long getFacebookReconnectDialogDisplayedTime() {
        return preferences.getLong(Keys.FacebookReconnectDialogDisplayedTime, 0L);
    }

    /**
     * Records now as the time the Facebook reconnect dialog was last shown.
     */
    public void onFacebookReconnectDialogDisplayed() {
        // Takes the device clock in milliseconds since the epoch, so changing the device clock
        // shifts the stored time.
        preferences.edit().putLong(Keys.FacebookReconnectDialogDisplayedTime, System.currentTimeMillis()).apply();
    }

    public void setHasSeenSmsInvite() {
        // Can only set SeenSmsInvite to true; there is no argument to clear it.
        preferences.edit().putBoolean(Keys.SeenSmsInvite, true).apply();
    }

    /**
     * When the app last came to the foreground and last left it; a later open than close means the
     * previous session did not close cleanly.
     */
    public long getAppOpened() {
        return preferences.getLong(Keys.AppOpened, 0L);
    }

    public void setAppOpened() {
        // Each call overwrites the last value, so only the latest open is kept.
        preferences.edit().putLong(Keys.AppOpened, System.currentTimeMillis()).apply();
    }

    public long getAppClosed() {
        return preferences.getLong(Keys.AppClosed, 0L);
    }

    public void setAppClosed() {
        // Uses the same clock as setAppOpened, so the two can be compared; if the process dies
        // before this runs, AppOpened stays the later of the two.
        preferences.edit().putLong(Keys.AppClosed, System.currentTimeMillis()).apply();
    }

    public boolean isFirstTimeUserExperienceCompleted() {
        return preferences.getBoolean(Keys.FirstTimeUserExperienceCompleted, false);
    }

    public void setFirstTimeUserExperienceCompleted(boolean completed) {
        preferences.edit().putBoolean(Keys.FirstTimeUserExperienceCompleted, completed).apply();
    }

    /**
     * Sessions counted by the multi friend selector, and when it was last shown.
     */
    public int getMFSSessionCount() {
        return preferences.getInt(Keys.MFSSessionCount, 0);
    }

    public void incrementMFSSessionCount() {
        // Counted separately from MFSSeenCount, which has both an increment and a decrement.
        preferences.edit().putInt(Keys.MFSSessionCount, getMFSSessionCount() + 1).apply();
    }

    public long getMFSLastSeen() {
        return preferences.getLong(Keys.MFSLastSeen, 0L);
    }

    /**
     * Each string is the key name stored on disk, so changing a value rather than just the field
     * name loses the setting already stored under the old name.
     */
    public interface Keys {
        String AppTrackingOption = "AppTrackingOption";
        String AppTrackingSeenCount = "AppTrackingSeenCount";
        String ChatNotificationsEnabled = "ChatNotificationsEnabled";
        String DayWOTDWasSuppressed = "DayWOTDWasSuppressed";
        String EntryNotificationList = "EntryNotificationList";
        String FBAppFriendsList = "FBAppFriendsList";
        String FacebookReconnectDialogDisplayedTime = "FacebookReconnectDialogDisplayedTime";
        /**
         * Also the prefix of the per-user keys, which have the form FirstSessionTimestamp_ plus
         * the user id.
         */
        String FirstSessionTimestamp = "FirstSessionTimestamp";
        String LastTimeSawAdPrestitial = "LastTimeSawAdPrestitial";
        String LastVersionSeen = "LastVersionSeen";
        String LastVersionLocFTUESeen = "LastVersionLocFTUESeen";
        String GrandfatheringDone = "GrandfatheringDone";
        String LeaderboardShowMeEnabled = "LeaderboardShowMeEnabled";
        String LocalUserHelpAndTipsEnabled = "LocalUserHelpAndTipsEnabled";
        String MFSExcludedIds = "MFSExcludedIds";
        String MFSSeenCount = "MFSSeenCount";
        String MemoriesEnabled = "MemoriesEnabled";
        String MiscNotificationsEnabled = "MiscNotificationsEnabled";
        String MoveNotificationsEnabled = "MoveNotificationsEnabled";
        String MultiLanguageFTUEViewedTimeStamp = "MultiLanguageFTUEViewedTimeStamp";
        String RateMeMoveCount = "RateMeMoveCount";
        String SeenForcedTosDialog = "SeenForcedTosDialog";
        String SeenSmsInvite = "SeenSmsInvite";
        String SeenStickersFTUE = "SeenStickersFTUE";
        String SeenZChatBanner = "SeenZChatBanner";
        String ShouldShowAds = "ShouldShowAds";
        String ShouldShowWordStrength = "ShouldShowWordStrength";
        /**
         * The stored name differs from the field name, and renaming the string would reset every
         * saved value to the default false.
         */
        String SoloChallengeAutoStartEnabled = "AutoStartEnabled";
        String SoloSeriesNotificationsEnabled = "SoloSeriesNotificationsEnabled";
        /**
         * Stored as WordOfTheDayEnabled; changing the string would leave saved values behind and
         * turn these notifications back on by default.
         */
        String WordOfTheDayNotificationsEnabled = "WordOfTheDayEnabled";
        /**
         * A prefix rather than a full key; hasEverInstalled and setHasEverInstalled append the
         * package name to it.
         */
        String HasEverInstalledPrefix = "HasEverInstalled_";
        String AppOpened = "AppOpened";
        String AppClosed = "AppClosed";
        String FirstTimeUserExperienceCompleted = "FirstTimeUserExperienceCompleted";
        String MFSSessionCount = "MFSSessionCount";
        String MFSLastSeen = "MFSLastSeen";
    }
}
