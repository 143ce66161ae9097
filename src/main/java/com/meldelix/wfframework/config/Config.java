/*
 * Holds the app's remote settings and experiment variants as static state, reading and writing
 * each one through Toybox's config manager under "config" plus the value's field name. Each
 * Config$ConfigValue pairs a field name with a typed default. The static block registers those
 * values in configValuesByKey, and saveConfig uses that registry to type-check or parse a server
 * map, store each entry and announce CONFIG_REFRESHED. Typed getters fall back to the default when
 * nothing is stored, and getInt first checks in-memory manual overrides. Experiments live in
 * experimentsByName: updateExperimentsDAPI, or its anonymous form, asks the experiment manager for
 * every known name, and the wrapped callback stores the returned variants and dispatches
 * EXPERIMENTS_REFRESHED. Flags reset by onLogOut and onAppForegrounded make the next config check
 * and experiment update run again.
 */
package com.meldelix.wfframework.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.sdk.zlmc.experiment.Experiment;
import com.meldelix.sdk.zlmc.experiment.ZLMCExperimentManager;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.exception.UserNotFoundException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Config {
    
    /**
     * Helper method to get the list of experiments that may be overridden (manually) by 
     * the current app.
     */
    public static String[] getOverridableExperiments() {
        // The array is sized from the map, so the loop below fills every slot. An empty registry
        // yields an empty array, and the order follows HashMap iteration, so callers must not rely
        // on it.
        String[] keys = new String[experimentsByName.size()];
        int i = 0;
        
        for (String key : experimentsByName.keySet()) {
            keys[i] = key;
            i++;
        }
        
        return keys;
    }

    /**
     * Helper method to set a specific experiment variant. 
     * Use this to manually override server behavior for a particular
     * app flow.
     */
    public static void overrideExperiment(String experiment, int variant) {
        // The override is kept only in this in-memory map and lasts until the process ends. getInt
        // checks it before storage, and because it is keyed by bare field name, it applies to any
        // Integer value with that name, whether or not an experiment is registered under it.
        overriddenExperimentVariants.put(experiment, variant);

        // Fires the same event as a server refresh, so listeners re-read variants and pick up the
        // override at once.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.EXPERIMENTS_REFRESHED));
    }

    public static void putConfigValue(Config$ConfigValue<?> configValue) {
        // Keyed by field name, so registering a second value with the same name replaces the
        // first. Only registered keys are accepted by saveConfig and getValue.
        configValuesByKey.put(configValue.getFieldName(), configValue);
    }

    public static void putExperiment(Config$Experiment experiment) {
        // Replaces any experiment already registered under the name; updateExperiments relies on
        // this to refresh the default variant.
        experimentsByName.put(experiment.getFieldName(), experiment);
    }

    private static final String logTag                            = Config.class.getSimpleName();

    /**
     * Starts true, so the first shouldFetchConfig call after launch reports a fetch. That call
     * clears it, and onLogOut or onAppForegrounded sets it again.
     */
    private static boolean fetchPending = true;
    /**
     * Guards the user-based experiment fetch. updateExperimentsDAPI takes it with compareAndSet,
     * and the wrapped callback releases it on completion, error or cancel.
     */
    static AtomicBoolean experimentsFetching = new AtomicBoolean();
    /**
     * Cleared only after a successful user-based experiment fetch, so an error or cancel leaves it
     * true and the next update tries again.
     */
    static boolean shouldRefreshExperiments = true;
    
    /**
     * saveConfig writes this and the version below after each server update. Neither is registered
     * in the static block, so a server map cannot set them directly.
     */
    private static final Config$ConfigValue<Long>                    lastCheckedTime                             = new Config$ConfigValue<Long>("LastCheckedTime", 0L);
    private static final Config$ConfigValue<Integer>                 lastCheckedVersion                          = new Config$ConfigValue<Integer>("LastCheckedVersion", 0);
    private static final Config$ConfigValue<String>                  serverAddress                               = new Config$ConfigValue<String>("ServerAddress", "");
    private static final Config$ConfigValue<Integer>                 maxActiveGamesForCreate                     = new Config$ConfigValue<Integer>("MaxActiveGamesForCreate", 50);
    private static final Config$ConfigValue<Integer>                 maxRandomGameSearches                       = new Config$ConfigValue<Integer>("MaxRandomGameSearches", 5);
    private static final Config$ConfigValue<String>                  withFriendsUrls                             = new Config$ConfigValue<String>("WithFriendsUrls", "");
    private static final Config$ConfigValue<Integer>                 ztrackQueueLength                           = new Config$ConfigValue<Integer>("ZtrackQueueLength", 15);
    private static final Config$ConfigValue<Integer>                 ztrackCacheLength                           = new Config$ConfigValue<Integer>("ZtrackCacheLength", 1000);
    private static final Config$ConfigValue<Integer>                 ztrackQueueLengthOffline                    = new Config$ConfigValue<Integer>("ZtrackQueueLengthOffline", 75);
    private static final Config$ConfigValue<Integer>                 ztrackCacheLengthOffline                    = new Config$ConfigValue<Integer>("ZtrackCacheLengthOffline", 2000);
    private static final Config$ConfigValue<Boolean>                 ztrackTimestampOverride                     = new Config$ConfigValue<Boolean>("ZTrackTimestampOverride", false);
    private static final Config$ConfigValue<Boolean>                 ztrackLogEvents                             = new Config$ConfigValue<Boolean>("ZtrackLogEvents", false);
    private static final Config$ConfigValue<Integer>                 ztrackSessionTimeoutSecs                    = new Config$ConfigValue<Integer>("ZtrackSessionTimeoutSecs", 30);
    private static final Config$ConfigValue<String>                  defaultFeatures                             = new Config$ConfigValue<String>("DefaultFeatures", "");
    private static final Config$ConfigValue<String>                  addFeatures                                 = new Config$ConfigValue<String>("AddFeatures", "");
    private static final Config$ConfigValue<String>                  removeFeatures                              = new Config$ConfigValue<String>("RemoveFeatures", "");
    private static final Config$ConfigValue<String>                  startupPingUrls                             = new Config$ConfigValue<String>("StartupPingUrls", "");
    private static final Config$ConfigValue<String>                  facebookAppId                               = new Config$ConfigValue<String>("FacebookAppId", "");
    private static final Config$ConfigValue<Boolean>                 requireInternet                             = new Config$ConfigValue<Boolean>("RequireInternet", true);
    private static final Config$ConfigValue<String>                  localizationOverrides                       = new Config$ConfigValue<String>("LocalizationOverrides", "");
    /**
     * The default works out to 60 × 60 × 6 = 21,600.
     */
    private static final Config$ConfigValue<Integer>                 facebookFriendRefreshTime                   = new Config$ConfigValue<Integer>("FacebookFriendRefreshTime", 60 * 60 * 6);
    private static final Config$ConfigValue<Boolean>                 facebookFriendIsNewNoGamePlayed             = new Config$ConfigValue<Boolean>("FacebookFriendIsNewNoGamePlayed", true);
    private static final Config$ConfigValue<Integer>                 facebookFriendIsNewMaximumDisplayCount      = new Config$ConfigValue<Integer>("FacebookFriendIsNewMaximumDisplayCount", 10);
    /**
     * The default works out to 60 × 60 × 24 × 90 = 7,776,000.
     */
    private static final Config$ConfigValue<Integer>                 facebookFriendIsNewMaximumDisplayTime       = new Config$ConfigValue<Integer>("FacebookFriendIsNewMaximumDisplayTime", 60 * 60 * 24 * 90);
    private static final Config$ConfigValue<Integer>                 checkForFacebookReloginTime                 = new Config$ConfigValue<Integer>("CheckForFacebookReloginTime", 60 * 60 * 24 * 3); /* 3 days */
    private static final Config$ConfigValue<Integer>                 gameListCellCacheSize                       = new Config$ConfigValue<Integer>("GameListCellCacheSize", 7);
    private static final Config$ConfigValue<Integer>                 imageLoadMaxConcurrentGameList              = new Config$ConfigValue<Integer>("ImageLoadMaxConcurrentGameList", 2);
    private static final Config$ConfigValue<Integer>                 imageLoadMaxConcurrentFacebookFriends       = new Config$ConfigValue<Integer>("ImageLoadMaxConcurrentFacebookFriends", 7);
    private static final Config$ConfigValue<String>                  patchServer                                 = new Config$ConfigValue<String>("PatchServer", "http://patch.example/patcher/xwf/android/patchable_2012_11_16-14_17");
    private static final Config$ConfigValue<Boolean>                 enableCoinStore                             = new Config$ConfigValue<Boolean>("EnableCoinStore", true);
    private static final Config$ConfigValue<Long>                    pttl                                        = new Config$ConfigValue<Long>("PTTL", 604800000l);
    private static final Config$ConfigValue<Integer>                 nudgeMinimumTime                            = new Config$ConfigValue<Integer>("NudgeMinimumTime", 480);
    private static final Config$ConfigValue<Boolean>                 nudgeEnableReminders                        = new Config$ConfigValue<Boolean>("NudgeEnableReminders", true);
    private static final Config$ConfigValue<String>                  nudgeString                                 = new Config$ConfigValue<String>("NudgeString", "(Nudge!)");
    private static final Config$ConfigValue<Integer>                 firstNudgeTime                              = new Config$ConfigValue<Integer>("FirstNudgeTime", 24);
    private static final Config$ConfigValue<Integer>                 secondNudgeTime                             = new Config$ConfigValue<Integer>("SecondNudgeTime", 48);

    /**
     * These are public, unlike most values here, so other classes can pass them straight to
     * getBoolean or saveValue.
     */
    public static final Config$ConfigValue<Boolean>                 gameListFeatureButtonVisible = new Config$ConfigValue<Boolean>("GameListFeatureButtonVisible", true);
    public static final Config$ConfigValue<Boolean>                 gameListFeatureButtonDropdownItemGameCreateVisible = new Config$ConfigValue<Boolean>("GameListFeatureButtonDropdownItemGameCreateVisible", true);
    public static final Config$ConfigValue<Boolean>                 gameListFeatureButtonDropdownItemLeaderboardVisible = new Config$ConfigValue<Boolean>("GameListFeatureButtonDropdownItemLeaderboardVisible", false);
    public static final Config$ConfigValue<Boolean>                 gameListFeatureButtonDropdownItemAchievementsVisible = new Config$ConfigValue<Boolean>("GameListFeatureButtonDropdownItemAchievementsVisible", false);
    public static final Config$ConfigValue<Boolean>                 gameListFeatureButtonDropdownItemProfileVisible = new Config$ConfigValue<Boolean>("GameListFeatureButtonDropdownItemProfileVisible", false);
    public static final Config$ConfigValue<Boolean>                 gameListFeatureButtonDropdownItemStoreVisible = new Config$ConfigValue<Boolean>("GameListFeatureButtonDropdownItemStoreVisible", true);
    public static final Config$ConfigValue<Boolean>                 gameListFeatureButtonDropdownItemUserAccountSettingsVisible = new Config$ConfigValue<Boolean>("GameListFeatureButtonDropdownItemUserAccountSettingsVisible", true);
    public static final Config$ConfigValue<Boolean>                 gameListFeatureButtonDropdownItemOptionsVisible = new Config$ConfigValue<Boolean>("GameListFeatureButtonDropdownItemOptionsVisible", true);
    public static final Config$ConfigValue<Boolean>                 gameListFeatureButtonDropdownItemHelpVisible = new Config$ConfigValue<Boolean>("GameListFeatureButtonDropdownItemHelpVisible", true);

    //New-install notification: shown to a player with no game yet (off unless the server turns it on)
    private static final Config$ConfigValue<Boolean>                newInstallUxNotificationEnabled           = new Config$ConfigValue<Boolean>("NewInstallUxNotificationEnabled", false);

    //Suggested friends - feature and configs
    private static final Config$ConfigValue<Boolean>                enableSuggestedFriends                    = new Config$ConfigValue<Boolean>("EnableSuggestedFriends", false);
    /**
     * These bounds and counts are only read through the getUserLow/HighEngagement getters; Config
     * itself does not relate the min and max values to each other.
     */
    private static final Config$ConfigValue<Boolean>                enableSuggestedFriendsForHighUsers        = new Config$ConfigValue<Boolean>("EnableSuggestedFriendsForHighUsers", true);
    private static final Config$ConfigValue<Integer>                suggestedFriendsActivityLowMin            = new Config$ConfigValue<Integer>("SuggestedFriendsActivityLowMin", 0);
    private static final Config$ConfigValue<Integer>                suggestedFriendsActivityLowMax            = new Config$ConfigValue<Integer>("SuggestedFriendsActivityLowMax", 2);
    private static final Config$ConfigValue<Integer>                suggestedFriendsActivityHighMin           = new Config$ConfigValue<Integer>("SuggestedFriendsActivityHighMin", 3);
    private static final Config$ConfigValue<Integer>                suggestedFriendsActivityHighMax           = new Config$ConfigValue<Integer>("SuggestedFriendsActivityHighMax", 10);
    private static final Config$ConfigValue<Integer>                suggestedFriendsHighNoGames               = new Config$ConfigValue<Integer>("SuggestedFriendsHighNoGames", 2);
    private static final Config$ConfigValue<Integer>                suggestedFriendsHighOneGame               = new Config$ConfigValue<Integer>("SuggestedFriendsHighOneGame", 2);
    private static final Config$ConfigValue<Integer>                suggestedFriendsHighManyGames             = new Config$ConfigValue<Integer>("SuggestedFriendsHighManyGames", 1);
    private static final Config$ConfigValue<Integer>                suggestedFriendsLowNoGames                = new Config$ConfigValue<Integer>("SuggestedFriendsLowNoGames", 2);
    private static final Config$ConfigValue<Integer>                suggestedFriendsLowOneGame                = new Config$ConfigValue<Integer>("SuggestedFriendsLowOneGame", 2);
    private static final Config$ConfigValue<Integer>                suggestedFriendsLowManyGames              = new Config$ConfigValue<Integer>("SuggestedFriendsLowManyGames", 1);

    // map of field names to known config Values
    private final static Map<String, Config$ConfigValue<?>> configValuesByKey = new HashMap<String, Config$ConfigValue<?>>();

    // map of experiment names to known Experiment objects
    public final static Map<String, Config$Experiment> experimentsByName = new HashMap<String, Config$Experiment>();

    private static final Config$ConfigValue<Boolean> googleAnalyticsEnabled              = new Config$ConfigValue<Boolean>("GoogleAnalyticsEnabled", true);
    private static final Config$ConfigValue<Boolean> conversationKillSwitch            = new Config$ConfigValue<Boolean>("ConversationKillSwitch", false);
    /**
     * TimeUnit converts 60 days to 5,184,000 seconds, which fits in an int without loss.
     */
    private static final Config$ConfigValue<Integer> conversationTimeToLive             = new Config$ConfigValue<Integer>("ConversationTimeToLive", (int)TimeUnit.SECONDS.convert(60, TimeUnit.DAYS));
    private static final Config$ConfigValue<Integer> conversationMessageTimeToLive     = new Config$ConfigValue<Integer>("ConversationMessageTimeToLive", (int)TimeUnit.SECONDS.convert(60, TimeUnit.DAYS));
    private static final Config$ConfigValue<Integer> conversationUnreadMessagesPollInterval    = new Config$ConfigValue<Integer>("ConversationUnreadMessagesPollInterval", 60000);
    private static final Config$ConfigValue<Integer> conversationNewMessagesPollInterval    = new Config$ConfigValue<Integer>("ConversationNewMessagesPollInterval", 15000);
    private static final Config$ConfigValue<Integer> conversationOldMessagesHydrationPageSize     = new Config$ConfigValue<Integer>("ConversationOldMessagesHydrationPageSize", 50);
    private static final Config$ConfigValue<Integer> conversationMaxConvs             = new Config$ConfigValue<Integer>("ConversationMaxConvs", 100);
    private static final Config$ConfigValue<Integer> conversationMaxMsgsPerConv             = new Config$ConfigValue<Integer>("ConversationMaxMsgsPerConv", 50);
    private static final Config$ConfigValue<Boolean> conversationDisableAccessType            = new Config$ConfigValue<Boolean>("ConversationDisableAccessType", false);
    private static final Config$ConfigValue<String> brandedSoloPlayImageAssetHostPath  = new Config$ConfigValue<String>("BrandedSoloPlayImageAssetHostPath", "");
    private static final Config$ConfigValue<String> brandedSoloPlayIntroCopy           = new Config$ConfigValue<String>("BrandedSoloPlayIntroCopy", "");
    private static final Config$ConfigValue<String> brandedSoloPlayIntroTimingCopy     = new Config$ConfigValue<String>("BrandedSoloPlayIntroTimingCopy", "");

    // Map<ZLMC Experiment, ZLMCExperimentVariant>
    private static final HashMap<String, Integer> overriddenExperimentVariants = new HashMap<String, Integer>();

    private static final Config$ConfigValue<String> nukeToken                    = new Config$ConfigValue<String>("NukeToken", "");
    /**
     * The default is a String, so a server value for this key is stored as the text sent, with no
     * numeric parsing.
     */
    private static final Config$ConfigValue<String> minNukeVersion             = new Config$ConfigValue<String>("MinNukeVersion", "3.2");
    
    // Fraction of memory that the image cache is allowed to use
    private static final Config$ConfigValue<Float>  imageCacheMemorySize         = new Config$ConfigValue<Float>("ImageCacheMemorySize", 0.14f);
    // The max allowed number of entries in the image cache on a phone sized device.
    private static final Config$ConfigValue<Integer> imageCacheMaximumSizePhones = new Config$ConfigValue<Integer>("ImageCacheMaximumSizePhones", 20);
    
    // The max allowed number of entries in the image cache on a tablet sized device.
    private static final Config$ConfigValue<Integer> imageCacheMaximumSizeTablets    = new Config$ConfigValue<Integer>("ImageCacheMaximumSizeTablets", 5);
    
    // ----------- Statics Access Functions  ----------- // 


    static {
        // Registering a value here is what lets saveConfig accept its server key and getValue find
        // it. A value declared above but left out of this list can still be read through its
        // getter, but it is never updated from the server.
        putConfigValue(serverAddress);

        putConfigValue(maxActiveGamesForCreate);
        putConfigValue(maxRandomGameSearches);
        putConfigValue(withFriendsUrls);
        putConfigValue(ztrackQueueLength);
        putConfigValue(ztrackCacheLength);
        putConfigValue(ztrackQueueLengthOffline);
        putConfigValue(ztrackCacheLengthOffline);
        putConfigValue(ztrackTimestampOverride);
        putConfigValue(ztrackLogEvents);
        putConfigValue(ztrackSessionTimeoutSecs);
        putConfigValue(defaultFeatures);
        putConfigValue(addFeatures);
        putConfigValue(removeFeatures);
        putConfigValue(startupPingUrls);
        putConfigValue(facebookAppId);
        putConfigValue(requireInternet);
        putConfigValue(localizationOverrides);
        putConfigValue(facebookFriendRefreshTime);
        putConfigValue(checkForFacebookReloginTime);
        putConfigValue(gameListCellCacheSize);
        putConfigValue(imageLoadMaxConcurrentGameList);
        putConfigValue(imageLoadMaxConcurrentFacebookFriends);
        putConfigValue(patchServer);
        putConfigValue(enableCoinStore);
        putConfigValue(pttl);
        putConfigValue(newInstallUxNotificationEnabled);
        putConfigValue(enableSuggestedFriends);
        putConfigValue(enableSuggestedFriendsForHighUsers);
        putConfigValue(suggestedFriendsActivityLowMin);
        putConfigValue(suggestedFriendsActivityLowMax);
        putConfigValue(suggestedFriendsActivityHighMin);
        putConfigValue(suggestedFriendsActivityHighMax);
        putConfigValue(suggestedFriendsHighNoGames);
        putConfigValue(suggestedFriendsHighOneGame);
        putConfigValue(suggestedFriendsHighManyGames);
        putConfigValue(suggestedFriendsLowNoGames);
        putConfigValue(suggestedFriendsLowOneGame);
        putConfigValue(suggestedFriendsLowManyGames);
        putConfigValue(nudgeMinimumTime);
        putConfigValue(nudgeEnableReminders);
        putConfigValue(nudgeString);
        putConfigValue(firstNudgeTime);
        putConfigValue(secondNudgeTime);
        putConfigValue(gameListFeatureButtonVisible);
        putConfigValue(gameListFeatureButtonDropdownItemGameCreateVisible);
        putConfigValue(gameListFeatureButtonDropdownItemLeaderboardVisible);
        putConfigValue(gameListFeatureButtonDropdownItemAchievementsVisible);
        putConfigValue(gameListFeatureButtonDropdownItemProfileVisible);
        putConfigValue(gameListFeatureButtonDropdownItemStoreVisible);
        putConfigValue(gameListFeatureButtonDropdownItemUserAccountSettingsVisible);
        putConfigValue(gameListFeatureButtonDropdownItemOptionsVisible);
        putConfigValue(gameListFeatureButtonDropdownItemHelpVisible);
        putConfigValue(googleAnalyticsEnabled);
        putConfigValue(brandedSoloPlayImageAssetHostPath);
        putConfigValue(brandedSoloPlayIntroCopy);
        putConfigValue(brandedSoloPlayIntroTimingCopy);
        putConfigValue(conversationKillSwitch);
        putConfigValue(conversationTimeToLive);
        putConfigValue(conversationMessageTimeToLive);
        putConfigValue(conversationUnreadMessagesPollInterval);
        putConfigValue(conversationOldMessagesHydrationPageSize);
        putConfigValue(conversationNewMessagesPollInterval);
        putConfigValue(conversationMaxConvs);
        putConfigValue(conversationMaxMsgsPerConv);
        putConfigValue(conversationDisableAccessType);
        putConfigValue(minNukeVersion);
        putConfigValue(nukeToken);
        putConfigValue(imageCacheMemorySize);
        putConfigValue(imageCacheMaximumSizePhones);
        putConfigValue(imageCacheMaximumSizeTablets);
    }

    /**
     * Works as a test-and-clear. It returns true once after launch or after
     * onLogOut/onAppForegrounded, then false until the flag is set again.
     */
    public static boolean shouldFetchConfig() {
        boolean shouldFetch = false;
        
        if (fetchPending) {
            fetchPending = false;
            shouldFetch = true;
        }
        
        return shouldFetch;
    }

    /**
     * Resetting both flags makes the next shouldFetchConfig return true and allows the next
     * updateExperimentsDAPI call to fetch.
     */
    public static void onLogOut(){
        // reset flag so that experiments are refreshed on the next update.
        Config.shouldRefreshExperiments = true;
        // fetch config again on the next check.
        Config.fetchPending = true;
    }

    /**
     * Performs the same resets as onLogOut, so coming back to the foreground re-fetches config and
     * experiments on the next check.
     */
    public static void onAppForegrounded(){
        // reset flag so that experiments are refreshed on the next update.
        Config.shouldRefreshExperiments = true;
        // fetch config again on the next check.
        Config.fetchPending = true;
    }
    
    /**
     * Each accessor below reads its value through the generic getters. It returns the stored
     * server value if one exists and the declared default otherwise.
     */
    public static int getMaxGameCreates() {
        return getInt(maxActiveGamesForCreate);
    }

    public static int getZTrackQueueLength() {
        return getInt(ztrackQueueLength);
    }

    public static int getZTrackCacheLength() {
        return getInt(ztrackCacheLength);
    }

    public static boolean getZTrackOverrideTimestamp() {
        return getBoolean(ztrackTimestampOverride);
    }

    public static int getZTrackQueueLengthOffline() {
        return getInt(ztrackQueueLengthOffline);
    }

    public static int getZTrackCacheLengthOffline() {
        return getInt(ztrackCacheLengthOffline);
    }

    public static int getZTrackSessionTimeoutSecs() {
        return getInt(ztrackSessionTimeoutSecs);
    }
    
    public static boolean isFacebookFriendIsNewNoGamePlayed() {
        return getBoolean(facebookFriendIsNewNoGamePlayed);
    }
    
    public static int getFacebookFriendIsNewMaximumDisplayCount() {
        return getInt(facebookFriendIsNewMaximumDisplayCount);
    }
    
    public static int getFacebookFriendIsNewMaximumDisplayTime() {
        return getInt(facebookFriendIsNewMaximumDisplayTime);
    }
    
    public static boolean isNewInstallUxNotificationEnabled() {
        return getBoolean(newInstallUxNotificationEnabled);
    }

    public static boolean isSuggestedFriendsEnabled() {
        return getBoolean(enableSuggestedFriends);
    }
    
    public static boolean isSuggestedFriendsForHighUsersEnabled() {
        return getBoolean(enableSuggestedFriendsForHighUsers);
    }
    
    public static int getUserLowEngagementMin() {
        return getInt(suggestedFriendsActivityLowMin);
    }
    
    public static int getUserLowEngagementMax() {
        return getInt(suggestedFriendsActivityLowMax);
    }
    
    public static int getUserHighEngagementMin() {
        return getInt(suggestedFriendsActivityHighMin);
    }
    
    public static int getUserHighEngagementMax() {
        return getInt(suggestedFriendsActivityHighMax);
    }
    
    public static int getUserHighEngagementNoGames() {
        return getInt(suggestedFriendsHighNoGames);
    }
    
    public static int getUserHighEngagementOneGame() {
        return getInt(suggestedFriendsHighOneGame);
    }
    
    public static int getUserHighEngagementManyGames() {
        return getInt(suggestedFriendsHighManyGames);
    }
    
    public static int getUserLowEngagementNoGames() {
        return getInt(suggestedFriendsLowNoGames);
    }
    
    public static int getUserLowEngagementOneGame() {
        return getInt(suggestedFriendsLowOneGame);
    }
    
    public static int getUserLowEngagementManyGames() {
        return getInt(suggestedFriendsLowManyGames);
    }
    public static int getNudgeMinimumTime() {
        return getInt(nudgeMinimumTime);
    }

    public static boolean getNudgeRemindersEnabled() {
        return getBoolean(nudgeEnableReminders);
    }

    public static boolean getGoogleAnalyticsEnabled() {
        return getBoolean(googleAnalyticsEnabled);
    }

    /**
     * Helper function to check if the "kill-switch" for in game chat got turned on.
     * NOTE: This just fetches the value of the config "toggle".
     */
    public static boolean getConversationKillSwitchEnabled() {
        return getBoolean(conversationKillSwitch);
    }

    /**
     * Helper function to fetch the time to live (seconds) for a conversation object.
     */
    public static int getConversationTTL() {
        return getInt(conversationTimeToLive);
    }

    /**
     * Helper function to fetch the time to live (seconds) for messages within a conversation.
     */
    public static int getConversationMessageTTL() {
        return getInt(conversationMessageTimeToLive);
    }

    /**
     * Helper function that specifies how many old messages can be fetched from the server for a given
     * conversation.
     */
    public static int getConversationHydrationPageSize() {
        return getInt(conversationOldMessagesHydrationPageSize);
    }

    /**
     * Helper function to fetch the max number of conversations that can be fetched at once from the
     * server
     */
    public static int getMaxConversationsPerCall() {
        return getInt(conversationMaxConvs);
    }

    /**
     * The amount of time (in milliseconds) that we will try to check for unread messages
     */
    public static int getConversationPollingInterval() {
        return getInt(conversationUnreadMessagesPollInterval);
    }
    /**
     * The amount of time (in milliseconds) that we will try to check for new messages
     */
    public static int getConversationMessagePollingInterval() {
        return getInt(conversationNewMessagesPollInterval);
    }

    /**
     * Helper function that returns the maximum number of messages per conversation.
     */
    public static int getMaxConversationMessagesPerConversation() {
        return getInt(conversationMaxMsgsPerConv);
    }
    
    /**
     * Returns the remotely set value of the conversation disable-access-type switch.
     */
    public static boolean getConversationDisableAccessTypeEnabled() {
        return getBoolean(conversationDisableAccessType);
    }
    
    /**
     * The fraction of memory reserved for the image cache.
     */
    public static float getImageCacheMemorySize() {
        // Read from storage as a float; saveConfig turns a server String such as "0.2" into 0.2f
        // before storing it.
        return getFloat(imageCacheMemorySize);
    }
    
    /**
     * The max allowed number of entries in the image cache on a phone sized device.
     */
    public static int getImageCacheMaximumSizePhones() {
        return getInt(imageCacheMaximumSizePhones);
    }
    
    /**
     * The max allowed number of entries in the image cache on a tablet sized device.
     */
    public static float getImageCacheMaximumSizeTablets() {
        return getInt(imageCacheMaximumSizeTablets);
    }

    /**
     * Returns the stored nuke token.
     */
    public static String getNukeToken() {
        return getString(nukeToken);
    }

    /**
     * Returns the minimum nuke version.
     */
    public static String getMinNukeVersion() {
        return getString(minNukeVersion);
    }

    
    // ----------- Generic Access Functions  ----------- //

    public static int getInt(Config$ConfigValue<Integer> config) {

        // This zero is never returned, because both branches below assign variantValue.
        int variantValue = 0;

        // First check if the variant has been overridden "manually" within this app instance.
        if (overriddenExperimentVariants.containsKey(config.getFieldName())) {
            // An override wins over stored and default values. For example, after
            // overrideExperiment("X", 2), getInt for a value named X returns 2 even if the server
            // stored 1.
            variantValue = overriddenExperimentVariants.get(config.getFieldName());
        } else {
            // The value's default is passed as the fallback for a missing entry and is unboxed on
            // the way in.
            variantValue = Toybox.getConfigManager().getEncryptedInt(getStorageKey(config), config.getDefaultValue());
        }

        return variantValue;
    }

    public static float getFloat(Config$ConfigValue<Float> config) {
        // Unlike getInt, float and the other typed reads ignore overrides and go straight to
        // storage.
        return Toybox.getConfigManager().getEncryptedFloat(getStorageKey(config), config.getDefaultValue());
    }

    public static long getLong(Config$ConfigValue<Long> config) {
        return Toybox.getConfigManager().getEncryptedLong(getStorageKey(config), config.getDefaultValue());
    }

    public static String getString(Config$ConfigValue<String> config) {
        // Strings are returned as stored. With an empty default, as for ServerAddress, a stored
        // empty string cannot be told apart from nothing stored.
        return Toybox.getConfigManager().getEncryptedString(getStorageKey(config), config.getDefaultValue());
    }

    public static JSONArray getJSONArray(Config$ConfigValue<JSONArray> config){
        JSONArray json = null;
        try{
            // Stored as text. The empty-string fallback marks nothing stored, and a stored empty
            // string is treated the same way.
            String value = Toybox.getConfigManager().getEncryptedString(getStorageKey(config), "");

            if(!TextUtils.isEmpty(value)) {
                // The text is parsed again on every call; nothing here caches the result.
                json = new JSONArray(value);
            } else {
                json = config.getDefaultValue();
            }
        }
        catch(JSONException exception){
            // Malformed stored text is reported and the default is returned, so callers never see
            // the exception.
            WFApplication.getInstance().caughtException(exception);
            json = config.getDefaultValue();
        }
        return json;
    }

    /**
     * Follows the same flow as getJSONArray: an empty string falls back to the default, and
     * malformed text is reported and replaced by the default.
     */
    public static JSONObject getJSONObject(Config$ConfigValue<JSONObject> config){
        JSONObject json = null;
        try{
            String value = Toybox.getConfigManager().getEncryptedString(getStorageKey(config), "");

            if(!TextUtils.isEmpty(value)) {
                json = new JSONObject(value);
            } else {
                json = config.getDefaultValue();
            }
        }
        catch(JSONException exception){
            WFApplication.getInstance().caughtException(exception);
            json = config.getDefaultValue();
        }
        return json;
    }

    public static boolean getBoolean(Config$ConfigValue<Boolean> config) {
        // There is no override check here, so overrideExperiment has no effect on Boolean values
        // even when the name matches.
        return Toybox.getConfigManager().getEncryptedBoolean(getStorageKey(config), config.getDefaultValue());
    }

    /**
     * The type checks happen in saveTypedValue; these helpers only write raw values under the
     * prefixed key.
     */
    private static void saveIntValue(Config$ConfigValue<?> config, int value) {
        Toybox.getConfigManager().setEncryptedInt(getStorageKey(config), value);
    }

    private static void saveLongValue(Config$ConfigValue<?> config, long value) {
        Toybox.getConfigManager().setEncryptedLong(getStorageKey(config), value);
    }

    /**
     * This public boolean writer bypasses the registry, so it works for any Config$ConfigValue,
     * registered or not.
     */
    public static void saveValue(Config$ConfigValue<?> config, boolean value) {
        Toybox.getConfigManager().setEncryptedBoolean(getStorageKey(config), value);
    }

    private static String getStorageKey(Config$ConfigValue<?> config) {
        // For example, MaxActiveGamesForCreate is stored as configMaxActiveGamesForCreate.
        // Changing the prefix would leave every value already stored unreadable, and overrides use
        // the bare name instead.
        return "config" + config.getFieldName();
    }

    /**
     * Entries whose runtime type matches the default's class are stored as they are, and Strings
     * are parsed into the expected type. Anything else is logged and skipped, so one bad entry
     * never stops the rest.
     */
    public static void saveConfig(Map<String, Object> managementData) {
        for (Map.Entry<String, Object> entry : managementData.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            new StringBuilder("key = ").append(key);
            new StringBuilder("value = ").append(value);
            if (configValuesByKey.containsKey(key)) {
                // The default's runtime class is the type contract, so every registered value
                // needs a non-null default or this call throws.
                Class expected = configValuesByKey.get(key).getDefaultValue().getClass();
                // For example, Integer 50 for MaxActiveGamesForCreate passes and is saved
                // directly. A Long 50 for the same key fails here and, not being a String, is
                // logged as an unexpected type.
                if (expected.isInstance(value)) {
                    saveValueForKey(key, value);
                } else if (value instanceof String) {
                    String originalValue = (String) value;
                    try {
                        Object toSave = null;
                        if (expected.equals(Boolean.class)) {
                            // parseBoolean never throws. "true" in any case gives true, and every
                            // other string, including "1", gives false.
                            toSave = Boolean.parseBoolean(originalValue);
                        } else if (expected.equals(Float.class)) {
                            toSave = Float.parseFloat(originalValue);
                        } else if (expected.equals(Integer.class)) {
                            // For example, "75" for ZtrackQueueLengthOffline becomes 75. "7.5"
                            // throws NumberFormatException, which is caught below, and the old
                            // stored value stays.
                            toSave = Integer.parseInt(originalValue);
                        } else if (expected.equals(Long.class)) {
                            toSave = Long.parseLong(originalValue);
                        } else if (expected.equals(JSONObject.class)){ 
                            // Only a JSONObject default reaches this branch; malformed text throws
                            // JSONException, which is caught below.
                            toSave = new JSONObject(originalValue);
                        } else {
                            // Reached for expected types without a parser branch, such as
                            // JSONArray. toSave stays null, so nothing is written. A String-typed
                            // value never gets here, because isInstance already matched.
                            Log.w(logTag, "Received a value in the config from the server that has an unhandled type. Key = "
                                    + key + ", value = " + value + ", expected = " + expected.getName());
                        }

                        if (toSave != null) {
                            saveValueForKey(key, toSave);
                        }
                    } catch (NumberFormatException e) {
                        // The failed entry is skipped and the loop goes on to the next key.
                        Log.w(logTag, "NumberFormatException trying to parse originalValue " + e.toString());
                    } catch (JSONException e) {
                        Log.w(logTag, "JSONObject parse failed or didnt yield a JSONObject. " + e.toString());
                    }
                } else {
                    Log.w(logTag, "Received a value in the config from the server that has an unexpected type. Key = "
                            + key + ", value = " + value + ", expected = " + expected.getName());
                }
            } else {
                // Unknown keys are not stored, so a new server setting needs a registered value
                // before it takes effect.
                Log.w(logTag, "Received a key in the config from the server that we don't recognize. Key = " + key
                        + ", value = " + value);
            }
        }

        // Written after the loop even when every entry was rejected, so these values record the
        // last update attempt rather than the last change.
        saveLongValue(lastCheckedTime, Calendar.getInstance().getTimeInMillis());
        saveIntValue(lastCheckedVersion, Toybox.getConfigManager().getSoftwareCode());

        // Dispatched once per call after all writes, so listeners see the complete new set.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.CONFIG_REFRESHED));
    }
    
    /**
     * Returns the map of known config values by field name.
     */
    public static Map<String, Config$ConfigValue<?>> getValues() {
        // Returns the live registry rather than a copy, so changes made by callers affect
        // saveConfig and getValue.
        return configValuesByKey;
    }
    
    private static void saveValueForKey(String key, Object valueObject) {
        
        // Only called after saveConfig has confirmed the key is registered, so configValue is
        // non-null here.
        Config$ConfigValue<?> configValue = configValuesByKey.get(key);
        saveTypedValue(configValue, valueObject);
        
    }

    private static void saveTypedValue(Config$ConfigValue<?> configValue,
            Object valueObject) {
        // The default's class picks the writer, and valueObject must already be that type or the
        // casts below throw ClassCastException.
        Class type = configValue.getDefaultValue().getClass();

        if (type.equals(Boolean.class)) {
            // Unboxes to the boolean overload of saveValue.
            saveValue(configValue, (Boolean)valueObject);
        } else if (type.equals(Float.class)) {
            float value = ((Float)valueObject).floatValue();
            
            Toybox.getConfigManager().setEncryptedFloat(getStorageKey(configValue), value);
        } else if (type.equals(Integer.class)) {
            saveIntValue(configValue, ((Integer)valueObject).intValue());
        } else if (type.equals(Long.class)) {
            saveLongValue(configValue, ((Long) valueObject).longValue());
        } else if (type.equals(String.class)) {
            String strValue = (String) valueObject;
            Toybox.getConfigManager().setEncryptedString(getStorageKey(configValue), strValue);
        } else if (type.equals(JSONObject.class)){
            JSONObject object = (JSONObject) valueObject;
            Toybox.getConfigManager().setEncryptedString(getStorageKey(configValue), object.toString());
        } else if (type.equals(JSONArray.class)){
            JSONArray array = (JSONArray) valueObject;
            Toybox.getConfigManager().setEncryptedString(getStorageKey(configValue), array.toString());
        } else {
            // Reached only for a default type that has no storage branch here.
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * Dispatches on the default's class, as saveTypedValue does, and returns the boxed result.
     * Callers must pass a registered key, since the lookup result is used directly.
     */
    @SuppressWarnings("unchecked")
    public static Object getValue(String key) {
        
        Config$ConfigValue<?> configValue = configValuesByKey.get(key);
        
        Object getValue = null;
        Class type = configValue.getDefaultValue().getClass();
        
        if (type.equals(Boolean.class)) {
            getValue = getBoolean((Config$ConfigValue<Boolean>) configValue);
        } else if (type.equals(Float.class)) {
            getValue = getFloat((Config$ConfigValue<Float>) configValue);
        } else if (type.equals(Integer.class)) {
            getValue = getInt((Config$ConfigValue<Integer>) configValue);
        } else if (type.equals(Long.class)) {
            getValue = getLong((Config$ConfigValue<Long>) configValue);
        } else if (type.equals(String.class)) {
            getValue = getString((Config$ConfigValue<String>) configValue);
        } else if (type.equals(JSONObject.class)){
            getValue = getJSONObject((Config$ConfigValue<JSONObject>) configValue);
        } else if (type.equals(JSONArray.class)){
            getValue = getJSONArray((Config$ConfigValue<JSONArray>) configValue);
        } else {
            throw new IllegalArgumentException();
        }
        return getValue;
    }
    
    /**
     * Get the variant of an experiment by experiment name. If an experiment name
     * does not exist, it will use the default variant, 0
     *
     * @param experiment the name of an experiment
     * @return the variant of that experiment
     */
    public static int getVariantForExperiment(String experiment) {
        // Returns 0 for a name that was never registered, even if overrideExperiment set a value
        // for it, because overrides are only consulted inside getInt.
        int variant = 0;
        if (experimentsByName.containsKey(experiment)) {
            // Goes through getInt, so the variant is resolved in this order: manual override, then
            // stored variant, then the experiment's default variant.
            variant = getInt(experimentsByName.get(experiment));
        }
        
        return variant;
    }

    /**
     * For a known experiment, the variant is written to storage first. Every entry, known or new,
     * is then registered afresh with the received variant as its default, so a new name becomes
     * readable and is included in the next fetch.
     */
    private static void updateExperiments(Map<String, Integer> managementData) {
        // store the received variants and register the experiments.
        for (Map.Entry<String, Integer> entry : managementData.entrySet()) {
            String key = entry.getKey();
            // The variant as sent by the server; it is used both for storage and as the new
            // default.
            Integer variantForKey = entry.getValue();
            Config$ConfigValue<Integer> configValue = null;

            if (experimentsByName.containsKey(key)) {
                configValue = experimentsByName.get(key);
                // Experiments are Integer values, so saveTypedValue stores this through
                // saveIntValue under "config" plus the name.
                saveTypedValue(configValue, variantForKey);
            }

            Config$Experiment experiment = new Config$Experiment(key, variantForKey);
            putExperiment(experiment);
        }
    }

    /**
     * Decorates the caller's callback: each event goes to the original first, and then Config does
     * its own work. dapiAnonymous separates the device-based fetch, which never took
     * experimentsFetching, from the user-based fetch, which must release it.
     */
    private static ZLMCExperimentManager.GetExperimentsCallback wrapExperimentsCallback(final ZLMCExperimentManager.GetExperimentsCallback originalCallback, final boolean dapiAnonymous) {
        return new ZLMCExperimentManager.GetExperimentsCallback() {

            @Override
            public void onError(int errorCode, String error) {
                if (originalCallback != null) {
                    originalCallback.onError(errorCode, error);
                }

                //Only unlock experiments in case of DAPI
                if(!dapiAnonymous) {
                    // Releases the lock but leaves shouldRefreshExperiments true, so a later
                    // updateExperimentsDAPI call retries.
                    Config.experimentsFetching.set(false);
                }
            }

            @Override
            public void onCancelled() {
                if (originalCallback != null) {
                    originalCallback.onCancelled();
                }

                //Only unlock experiments in case of DAPI
                if(!dapiAnonymous) {
                    Config.experimentsFetching.set(false);
                }
            }

            @Override
            public void onComplete(List<Experiment> managementData) {
                if (originalCallback != null) {
                    originalCallback.onComplete(managementData);
                }

                // When ListUtils reports the list empty, nothing is stored, but the event and the
                // lock release below still run.
                if (!ListUtils.isEmpty(managementData)) {
                    Map<String, Integer> accumulatedData = new HashMap<String, Integer>();
                    for (Experiment experiment : managementData) {
                        // Duplicate experiment names collapse, and the last one in the list wins.
                        accumulatedData.put(experiment.getExperimentName(), experiment.getExperimentVariant());
                    }
                    updateExperiments(accumulatedData);
                }

                // Notify listeners that the experiments were refreshed.
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.EXPERIMENTS_REFRESHED));

                //Only unlock experiments in case of DAPI
                if(!dapiAnonymous) {
                    //We are fetching experiments using DAPI - done with it
                    Config.shouldRefreshExperiments = false;
                    // Released only after shouldRefreshExperiments is cleared, so a caller that
                    // takes the lock next already sees that no refresh is needed.
                    Config.experimentsFetching.set(false);
                }
            }

            @Override
            public void onPostExecute(List<Experiment> managementData) {
                // Only forwarded; storing and unlocking happen in onComplete.
                if (originalCallback != null) {
                    originalCallback.onPostExecute(managementData);
                }
            }
        };
    }


    /**
     * Fetches the experiment variants for the current user.
     *
     * @param context
     */
    public static void updateExperimentsDAPI(Context context) {
        try {
            // Looked up before the lock is taken, so a missing user throws before
            // experimentsFetching changes, and this path never leaves the lock held.
            long userId = WFApplication.getInstance().getUserCenter().getUserId();

            // The refresh flag is checked first, and compareAndSet then lets only one fetch run at
            // a time. A call made while a fetch is in flight, or after a successful fetch with no
            // reset since, does nothing.
            if (shouldRefreshExperiments && experimentsFetching.compareAndSet(false, true)) {

                List<String> experimentNames = new ArrayList<String>();
                // Requests every registered experiment name, including names added from earlier
                // responses.
                for (Map.Entry<String, Config$Experiment> entry : experimentsByName.entrySet()) {
                    experimentNames.add(entry.getKey());
                }
                // No caller callback is wrapped, and false marks this as the user-based fetch that
                // must release the lock.
                ZLMCExperimentManager.getExperiments(context, SocialUtil.SNID.GamesWithFriends, experimentNames, userId, true, wrapExperimentsCallback(null, false));
                
            }
        } catch (UserNotFoundException userNotFound) {
            // Reported rather than rethrown; no fetch happens until a later call finds a user.
            WFApplication.getInstance().caughtException(userNotFound);
        }
    }

    /**
     * Fetches the experiment variants anonymously for a device.
     *
     * @param context
     *
     * @param deviceId
     * @param deviceTimestamp
     * @param callback
     */
    public static void updateExperimentsDAPIAnonymous(Context context, String deviceId, long deviceTimestamp, ZLMCExperimentManager.GetExperimentsCallback callback) {
        // Unlike the user-based path, this checks neither shouldRefreshExperiments nor the lock,
        // so every call issues a request.
        List<String> experimentNames = new ArrayList<String>();
        for (Map.Entry<String, Config$Experiment> entry : experimentsByName.entrySet()) {
            experimentNames.add(entry.getKey());
        }

        // The caller's callback runs first inside each wrapped event, and true keeps completion
        // from touching the lock or the refresh flag.
        ZLMCExperimentManager.getExperimentsAnonymous(context, experimentNames, wrapExperimentsCallback(callback, true), deviceId, deviceTimestamp);
    }
}
