/*
 * Keeps the app's server-driven settings. Each ConfigValue pairs a server key with a typed
 * default, and the static block registers them by key in configValuesByName. Named getters hand an
 * entry to a typed helper, which reads from the config manager under "config" + key. saveConfig
 * takes the server's key-to-value map, skips unknown keys, coerces each value to the class of the
 * entry's default and stores it through storeByKey and storeUntyped; it then records the check
 * time and software code and posts CONFIG_REFRESHED. The configFetchPending flag is raised by
 * logout and foregrounding and cleared by shouldFetchConfig, so each such event allows one
 * unforced fetch.
 */
package com.meldelix.words2.config.domain;

import android.text.TextUtils;
import android.util.Log;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Config {
  /**
   * Tag for the warnings saveConfig logs about skipped server entries.
   */
  private static final String logTag = Config.class.getSimpleName();

  /**
   * Starts true, so the first shouldFetchConfig call after the class loads returns true;
   * shouldFetchConfig clears it, and onLogOut and onAppForegrounded raise it again.
   */
  private static boolean configFetchPending = true;

  /**
   * Not passed to putConfigValue, so a server key "LastCheckedTime" is logged as unrecognized, and
   * only saveConfig's own storeLong writes this entry. Its default 0L is a Long. The boxed class
   * of each default is what saveConfig, storeUntyped and getValue dispatch on, so a literal 0 here
   * would make this an Integer entry.
   */
  private static final ConfigValue<Long> lastCheckedTime = new ConfigValue("LastCheckedTime", 0L);
  /**
   * Also left out of the registry; saveConfig writes it with the config manager's software code
   * after each save.
   */
  private static final ConfigValue<Integer> lastCheckedVersion = new ConfigValue("LastCheckedVersion", 0);
  /**
   * An empty-string default still has class String, so a server value for this key is stored as-is
   * when it is a String and rejected otherwise.
   */
  private static final ConfigValue<String> serverAddress = new ConfigValue("ServerAddress", "");
  private static final ConfigValue<Integer> maxActiveGamesForCreate = new ConfigValue("MaxActiveGamesForCreate", 50);
  private static final ConfigValue<Integer> maxRandomGameSearches = new ConfigValue("MaxRandomGameSearches", 5);
  private static final ConfigValue<String> withFriendsUrls = new ConfigValue("WithFriendsUrls", "");

  private static final ConfigValue<Integer> zTrackQueueLength = new ConfigValue("ZtrackQueueLength", 15);
  private static final ConfigValue<Integer> zTrackCacheLength = new ConfigValue("ZtrackCacheLength", 1000);
  private static final ConfigValue<Integer> zTrackQueueLengthOffline = new ConfigValue("ZtrackQueueLengthOffline", 75);
  private static final ConfigValue<Integer> zTrackCacheLengthOffline = new ConfigValue("ZtrackCacheLengthOffline", 2000);
  private static final ConfigValue<Boolean> zTrackTimestampOverride = new ConfigValue("ZTrackTimestampOverride", false);
  private static final ConfigValue<Boolean> zTrackLogEvents = new ConfigValue("ZtrackLogEvents", false);
  private static final ConfigValue<Integer> zTrackSessionTimeoutSecs = new ConfigValue("ZtrackSessionTimeoutSecs", 30);

  private static final ConfigValue<String> defaultFeatures = new ConfigValue("DefaultFeatures", "");
  private static final ConfigValue<String> addFeatures = new ConfigValue("AddFeatures", "");
  private static final ConfigValue<String> removeFeatures = new ConfigValue("RemoveFeatures", "");
  private static final ConfigValue<String> startupPingUrls = new ConfigValue("StartupPingUrls", "");
  private static final ConfigValue<String> facebookAppId = new ConfigValue("FacebookAppId", "");
  private static final ConfigValue<Boolean> requireInternet = new ConfigValue("RequireInternet", true );
  private static final ConfigValue<String> localizationOverrides = new ConfigValue("LocalizationOverrides", "");
  private static final ConfigValue<Integer> facebookFriendRefreshTime = new ConfigValue("FacebookFriendRefreshTime", 21600);
  private static final ConfigValue<Integer> checkForFacebookReloginTime = new ConfigValue("CheckForFacebookReloginTime", 259200);
  private static final ConfigValue<Integer> gameListCellCacheSize = new ConfigValue("GameListCellCacheSize", 7);
  private static final ConfigValue<Integer> imageLoadMaxConcurrentGameList = new ConfigValue("ImageLoadMaxConcurrentGameList", 2);
  private static final ConfigValue<Integer> imageLoadMaxConcurrentFacebookFriends = new ConfigValue("ImageLoadMaxConcurrentFacebookFriends", 7);

  private static final ConfigValue<String> patchServer = new ConfigValue("PatchServer", "http://assets.example/patcher/xwf/android/patchable_2012_11_16-14_17");
  private static final ConfigValue<Boolean> enableCoinStore = new ConfigValue("EnableCoinStore", true);
  private static final ConfigValue<Long> pttl = new ConfigValue("PTTL", 604800000L);

  private static final ConfigValue<Integer> nudgeMinimumTime = new ConfigValue("NudgeMinimumTime", 480);
  private static final ConfigValue<Boolean> nudgeEnableReminders = new ConfigValue("NudgeEnableReminders", true);

  private static final ConfigValue<Integer> tileSwapPlusVersion = new ConfigValue("TileSwapPlusVersion", 1);

  private static final ConfigValue<String> nudgeString = new ConfigValue("NudgeString", "(Nudge!)");
  private static final ConfigValue<Integer> firstNudgeTime = new ConfigValue("FirstNudgeTime", 24);
  private static final ConfigValue<Integer> secondNudgeTime = new ConfigValue("SecondNudgeTime", 48);

  /**
   * These entries are public, so other code can pass them to saveValue to store a boolean under
   * the same prefixed key that server updates use.
   */
  public static final ConfigValue<Boolean> gameListFeatureButtonVisible = new ConfigValue<>("GameListFeatureButtonVisible", true);
  public static final ConfigValue<Boolean> gameListFeatureButtonDropdownItemGameCreateVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemGameCreateVisible", true);
  public static final ConfigValue<Boolean> gameListFeatureButtonDropdownItemLeaderboardVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemLeaderboardVisible", false);
  public static final ConfigValue<Boolean> gameListFeatureButtonDropdownItemAchievementsVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemAchievementsVisible", false);
  public static final ConfigValue<Boolean> gameListFeatureButtonDropdownItemProfileVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemProfileVisible", false);
  public static final ConfigValue<Boolean> gameListFeatureButtonDropdownItemStoreVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemStoreVisible", true);
  public static final ConfigValue<Boolean> gameListFeatureButtonDropdownItemUserAccountSettingsVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemUserAccountSettingsVisible", true);
  public static final ConfigValue<Boolean> gameListFeatureButtonDropdownItemOptionsVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemOptionsVisible", true);
  public static final ConfigValue<Boolean> gameListFeatureButtonDropdownItemHelpVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemHelpVisible", true);

  /**
   * Maps a server key to its entry and is filled by the static block. saveConfig accepts only keys
   * found here, and getValue assumes the key is present.
   */
  private static final Map<String, ConfigValue<?>> configValuesByName = new HashMap<>();

  /**
   * Prepended to every field name by prefixedKey.
   */
  private static final String CONFIG_KEY_PREFIX = "config";

  // Conversations
  private static final ConfigValue<Integer> conversationTimeToLive = new ConfigValue("ConversationTimeToLive", (int)TimeUnit.SECONDS.convert(60, TimeUnit.DAYS));
  /**
   * TimeUnit.SECONDS.convert(60, DAYS) gives 60 × 86,400 = 5,184,000, which fits in an int, so the
   * cast loses nothing; the same holds for the entry above.
   */
  private static final ConfigValue<Integer> conversationMessageTimeToLive = new ConfigValue("ConversationMessageTimeToLive", (int)TimeUnit.SECONDS.convert(60, TimeUnit.DAYS));
  /**
   * Written as 60 * 1000, so the default is the Integer 60000; the next entry's default works out
   * to 15000.
   */
  private static final ConfigValue<Integer> conversationUnreadMessagesPollInterval = new ConfigValue("ConversationUnreadMessagesPollInterval", 60 * 1000);
  private static final ConfigValue<Integer> conversationNewMessagesPollInterval = new ConfigValue("ConversationNewMessagesPollInterval", 15 * 1000);
  private static final ConfigValue<Integer> conversationOldMessagesHydrationPageSize = new ConfigValue("ConversationOldMessagesHydrationPageSize", 50);
  private static final ConfigValue<Integer> conversationMaxConvs = new ConfigValue("ConversationMaxConvs", 100);
  private static final ConfigValue<Integer> conversationMaxMsgsPerConv = new ConfigValue("ConversationMaxMsgsPerConv", 50);
  private static final ConfigValue<Boolean> conversationDisableAccessType  = new ConfigValue("ConversationDisableAccessType", false);

  // Branded Solo Play
  private static final ConfigValue<String> brandedSoloPlayImageAssetHostPath = new ConfigValue("BrandedSoloPlayImageAssetHostPath", "");
  private static final ConfigValue<String> brandedSoloPlayIntroCopy = new ConfigValue("BrandedSoloPlayIntroCopy", "");
  private static final ConfigValue<String> brandedSoloPlayIntroTimingCopy = new ConfigValue("BrandedSoloPlayIntroTimingCopy", "");

  // ImageCache
  private static final ConfigValue<Float> imageCacheMemorySize = new ConfigValue("ImageCacheMemorySize", 0.1f);
  /**
   * Integer default, unlike the Float entries around it, so a server string such as "20.5" fails
   * Integer.parseInt and is skipped with a warning.
   */
  private static final ConfigValue<Integer> imageCacheMaximumSizePhones = new ConfigValue("ImageCacheMaximumSizePhones", 20);
  private static final ConfigValue<Integer> imageCacheMaximumSizeTablets = new ConfigValue("ImageCacheMaximumSizeTablets", 5);
  private static final ConfigValue<Float> frescoBitmapCacheMemorySize = new ConfigValue("FrescoBitmapCacheMemorySize", 0.1f);
  private static final ConfigValue<Float> frescoBitmapCacheLowEndMemorySize = new ConfigValue("FrescoBitmapCacheLowEndMemorySize", 0.08f);
  private static final ConfigValue<Float> glideBitmapCacheMemorySize = new ConfigValue("GlideBitmapCacheMemorySize", 0.1f);
  private static final ConfigValue<Float> glideBitmapCacheLowEndMemorySize = new ConfigValue("GlideBitmapCacheLowEndMemorySize", 0.08f);

  // Facebook
  private static final ConfigValue<Long> facebookSdkInitTimeout = new ConfigValue("FacebookSdkInitTimeout", 1000L);

  // Terms of Service
  private static final ConfigValue<String> termsOfServiceUrl = new ConfigValue("TermsOfServiceURL", "https://m.example/legal/terms-of-service");
  /**
   * Each locale variant is a separate registered key, chosen by getTermsOfServiceURL from the
   * device's language code, so the server can change any one of them on its own.
   */
  private static final ConfigValue<String> termsOfServiceUrlEs = new ConfigValue("TermsOfServiceURL_es", "https://m.example/es/legal/terms-of-service");
  private static final ConfigValue<String> termsOfServiceUrlIt = new ConfigValue("TermsOfServiceURL_it", "https://m.example/it/legal/terms-of-service");
  private static final ConfigValue<String> termsOfServiceUrlPt = new ConfigValue("TermsOfServiceURL_pt", "https://m.example/pt/legal/terms-of-service");
  private static final ConfigValue<String> termsOfServiceUrlFr = new ConfigValue("TermsOfServiceURL_fr", "https://m.example/fr/legal/terms-of-service");
  private static final ConfigValue<String> termsOfServiceUrlDe = new ConfigValue("TermsOfServiceURL_de", "https://m.example/de/legal/terms-of-service");

  // Privacy Policy
  private static final ConfigValue<String> privacyPolicyUrl = new ConfigValue("PrivacyPolicyURL", "https://m.example/privacy/policy");
  private static final ConfigValue<String> privacyPolicyUrlEs = new ConfigValue("PrivacyPolicyURL_es", "https://m.example/es/privacy/policy");
  private static final ConfigValue<String> privacyPolicyUrlIt = new ConfigValue("PrivacyPolicyURL_it", "https://m.example/it/privacy/policy");
  private static final ConfigValue<String> privacyPolicyUrlPt = new ConfigValue("PrivacyPolicyURL_pt", "https://m.example/pt/privacy/policy");
  private static final ConfigValue<String> privacyPolicyUrlFr = new ConfigValue("PrivacyPolicyURL_fr", "https://m.example/fr/privacy/policy");
  private static final ConfigValue<String> privacyPolicyUrlDe = new ConfigValue("PrivacyPolicyURL_de", "https://m.example/de/privacy/policy");

  // Challenges
  private static final ConfigValue<Integer> fetchPersonalChallengesStalenessInterval = new ConfigValue("ChallengeGetPersonalChallengesStalenessInterval", 300);

  // Rich notifications
  private static final ConfigValue<String> richNotifBaseUrl = new ConfigValue("RichNotifBaseURL", "https://notifications.example/wwf/mercury_pn/");

  static {
    // Only entries registered here are accepted by saveConfig or readable through getValue;
    // registering the same field name twice would keep only the later entry.
    putConfigValue(serverAddress);
    putConfigValue(maxActiveGamesForCreate);
    putConfigValue(maxRandomGameSearches);
    putConfigValue(withFriendsUrls);
    putConfigValue(zTrackQueueLength);
    putConfigValue(zTrackCacheLength);
    putConfigValue(zTrackQueueLengthOffline);
    putConfigValue(zTrackCacheLengthOffline);
    putConfigValue(zTrackTimestampOverride);
    putConfigValue(zTrackLogEvents);
    putConfigValue(zTrackSessionTimeoutSecs);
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
    putConfigValue(nudgeMinimumTime);
    putConfigValue(nudgeEnableReminders);
    putConfigValue(tileSwapPlusVersion);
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
    putConfigValue(brandedSoloPlayImageAssetHostPath);
    putConfigValue(brandedSoloPlayIntroCopy);
    putConfigValue(brandedSoloPlayIntroTimingCopy);
    putConfigValue(conversationTimeToLive);
    putConfigValue(conversationMessageTimeToLive);
    putConfigValue(conversationUnreadMessagesPollInterval);
    putConfigValue(conversationOldMessagesHydrationPageSize);
    putConfigValue(conversationNewMessagesPollInterval);
    putConfigValue(conversationMaxConvs);
    putConfigValue(conversationMaxMsgsPerConv);
    putConfigValue(conversationDisableAccessType);
    putConfigValue(imageCacheMemorySize);
    putConfigValue(imageCacheMaximumSizePhones);
    putConfigValue(imageCacheMaximumSizeTablets);
    putConfigValue(frescoBitmapCacheMemorySize);
    putConfigValue(frescoBitmapCacheLowEndMemorySize);
    putConfigValue(glideBitmapCacheMemorySize);
    putConfigValue(glideBitmapCacheLowEndMemorySize);
    putConfigValue(facebookSdkInitTimeout);
    putConfigValue(termsOfServiceUrl);
    putConfigValue(termsOfServiceUrlEs);
    putConfigValue(termsOfServiceUrlIt);
    putConfigValue(termsOfServiceUrlPt);
    putConfigValue(termsOfServiceUrlFr);
    putConfigValue(termsOfServiceUrlDe);
    putConfigValue(privacyPolicyUrl);
    putConfigValue(privacyPolicyUrlEs);
    putConfigValue(privacyPolicyUrlIt);
    putConfigValue(privacyPolicyUrlPt);
    putConfigValue(privacyPolicyUrlFr);
    putConfigValue(privacyPolicyUrlDe);
    putConfigValue(fetchPersonalChallengesStalenessInterval);
    putConfigValue(richNotifBaseUrl);
  }

  /**
   * Keyed by getFieldName, so a second entry with an equal name replaces the first. Being
   * protected, it lets subclasses register entries of their own.
   */
  protected static void putConfigValue(ConfigValue<?> value) {
    configValuesByName.put(value.getFieldName(), value);
  }

  /**
   * Throttles the number of config fetches.
   * @param forceFetch If true, will always return true.
   * @return True if a config fetch should be done.
   */
  public static boolean shouldFetchConfig(boolean forceFetch) {
    // forceFetch short-circuits the check but still clears the pending flag, so a forced fetch
    // also uses up a pending one. For example, with pending true, shouldFetchConfig(true) returns
    // true and a following shouldFetchConfig(false) returns false. While pending, only the first
    // call returns true.
    if (forceFetch || configFetchPending){
      configFetchPending = false;
      return true;
    } else {
      return false;
    }
  }

  /**
   * LOGOUT: Guarantee a config fetch on the next check.
   */
  public static void onLogOut() {
    // Only raises the flag; the fetch itself waits for the caller's next shouldFetchConfig check.
    configFetchPending = true;
  }

  /**
   * APP FOREGROUND: Guarantee a config fetch on app resume.
   */
  public static void onAppForegrounded() {
    // Repeated foreground events before a check still yield a single true from shouldFetchConfig.
    configFetchPending = true;
  }

  /*********************************************************************************************************************************************************************************
   /////////////////////////////////    NAMED GETTERS
   ********************************************************************************************************************************************************************************/

  public static int getMaxGameCreates() { return getInt(maxActiveGamesForCreate); }
  /**
   * Each named getter forwards its entry to the typed helper that matches the entry's declared
   * type, and its return type follows that helper.
   */
  public static int getZTrackQueueLength() { return getInt(zTrackQueueLength); }
  public static int getZTrackCacheLength() { return getInt(zTrackCacheLength); }
  public static boolean getZTrackOverrideTimestamp() { return getBoolean(zTrackTimestampOverride); }
  public static int getZTrackQueueLengthOffline() { return getInt(zTrackQueueLengthOffline); }
  public static int getZTrackCacheLengthOffline() { return getInt(zTrackCacheLengthOffline); }
  public static int getZTrackSessionTimeoutSecs() { return getInt(zTrackSessionTimeoutSecs); }
  public static int getNudgeMinimumTime() { return getInt(nudgeMinimumTime); }
  public static boolean getNudgeRemindersEnabled() { return getBoolean(nudgeEnableReminders); }
  public static int getGameVersionTileSwapPlus() { return getInt(tileSwapPlusVersion); }
  public static int getConversationTTL() { return getInt(conversationTimeToLive); }
  public static int getConversationMessageTTL() { return getInt(conversationMessageTimeToLive); }
  public static int getConversationHydrationPageSize() { return getInt(conversationOldMessagesHydrationPageSize); }
  public static int getMaxConversationsPerCall() { return getInt(conversationMaxConvs); }
  public static int getConversationPollingInterval() { return getInt(conversationUnreadMessagesPollInterval); }
  public static int getMaxConversationMessagesPerConversation() { return getInt(conversationMaxMsgsPerConv); }
  public static boolean getConversationDisableAccessTypeEnabled() { return getBoolean(conversationDisableAccessType); }
  public static float getImageCacheMemorySize() { return getFloat(imageCacheMemorySize); }
  public static int getImageCacheMaximumSizePhones() { return getInt(imageCacheMaximumSizePhones); }
  public static float getImageCacheMaximumSizeTablets() { return getInt(imageCacheMaximumSizeTablets); }
  public static float getFrescoBitmapCacheMemorySize() { return getFloat(frescoBitmapCacheMemorySize); }
  public static float getFrescoBitmapCacheLowEndMemorySize() { return getFloat(frescoBitmapCacheLowEndMemorySize); }
  public static float getGlideBitmapCacheMemorySize() { return getFloat(glideBitmapCacheMemorySize); }
  public static float getGlideBitmapCacheLowEndMemorySize() { return getFloat(glideBitmapCacheLowEndMemorySize); }
  public static long getFacebookSdkInitTimeout() { return getLong(facebookSdkInitTimeout); }

  // gets the Terms Of Service URL for the user's system locale
  public static String getTermsOfServiceURL() {
    // getLanguage gives the lowercase language part of the default locale, so "es_MX" and "es_ES"
    // both map to the Spanish URL. Any language without a case, such as "en" or "ja", falls
    // through to the base URL.
    switch (Locale.getDefault().getLanguage()) {
      case "es":
        return getString(termsOfServiceUrlEs);
      case "it":
        return getString(termsOfServiceUrlIt);
      case "pt":
        return getString(termsOfServiceUrlPt);
      case "fr":
        return getString(termsOfServiceUrlFr);
      case "de":
        return getString(termsOfServiceUrlDe);
    }

    return getString(termsOfServiceUrl);
  }

  // gets the Privacy Policy URL for the user's system locale
  public static String getPrivacyPolicyURL() {
    // Uses the same language dispatch as getTermsOfServiceURL, applied to the privacy-policy
    // entries.
    switch (Locale.getDefault().getLanguage()) {
      case "es":
        return getString(privacyPolicyUrlEs);
      case "it":
        return getString(privacyPolicyUrlIt);
      case "pt":
        return getString(privacyPolicyUrlPt);
      case "fr":
        return getString(privacyPolicyUrlFr);
      case "de":
        return getString(privacyPolicyUrlDe);
    }

    return getString(privacyPolicyUrl);
  }

  /**
   * Reads the entry keyed "ChallengeGetPersonalChallengesStalenessInterval", and the int from
   * getInt is boxed to Integer for the return.
   */
  public static Integer getFetchPersonalChallengesFreshnessInterval() {
    return getInt(fetchPersonalChallengesStalenessInterval);
  }

  public static String getRichNotifBaseURL() {
    String url = getString(richNotifBaseUrl);
    if (!url.endsWith("/")) {
      url += "/";
    }
    return url;
  }

  /*********************************************************************************************************************************************************************************
   /////////////////////////////////    GETTERS
   ********************************************************************************************************************************************************************************/
  protected static int getInt(ConfigValue<Integer> configIntValue) {
    // Reads through the config manager from W2ComponentProvider under prefixedKey, e.g.
    // "configZtrackQueueLength", and passes the entry's declared default as the second argument.
    // The other scalar helpers follow the same pattern with their own manager call.
    return W2ComponentProvider.get().provideConfigManager().getEncryptedInt(prefixedKey(configIntValue), configIntValue.getDefaultValue());
  }

  protected static float getFloat(ConfigValue<Float> configFloatValue) {
    return W2ComponentProvider.get().provideConfigManager().getEncryptedFloat(prefixedKey(configFloatValue), configFloatValue.getDefaultValue());
  }

  protected static long getLong(ConfigValue<Long> configLongValue) {
    return W2ComponentProvider.get().provideConfigManager().getEncryptedLong(prefixedKey(configLongValue), configLongValue.getDefaultValue());
  }

  protected static String getString(ConfigValue<String> configStringValue) {
    return W2ComponentProvider.get().provideConfigManager().getEncryptedString(prefixedKey(configStringValue), configStringValue.getDefaultValue());
  }

  // May return null if ConfigValue default value is null.
  protected static JSONArray getJSONArray(ConfigValue<JSONArray> configJSONArrayValue) {
    try {
      // JSON values are kept in their string form, as storeJsonArray writes them. The empty-string
      // fallback stands for "nothing stored", and in that case the declared default is returned.
      String stored = W2ComponentProvider.get().provideConfigManager().getEncryptedString(prefixedKey(configJSONArrayValue), "");

      if (!TextUtils.isEmpty(stored)) {
        return new JSONArray(stored);
      }
    } catch(JSONException e) {
      // A malformed stored string is reported through the application's caughtException, and the
      // method then falls through to the default instead of throwing.
      WFApplication.getInstance().caughtException(e);
    }
    return configJSONArrayValue.getDefaultValue();
  }

  // May return null if ConfigValue default value is null.
  protected static JSONObject getJSONObject(ConfigValue<JSONObject> configJSONObjectValue) {
    try {
      // Mirrors getJSONArray: text written by storeJsonObject is parsed back, and empty or
      // unparsable text yields the declared default.
      String stored = W2ComponentProvider.get().provideConfigManager().getEncryptedString(prefixedKey(configJSONObjectValue), "");
      if (!TextUtils.isEmpty(stored)) {
        return new JSONObject(stored);
      }
    } catch (JSONException e) {
      WFApplication.getInstance().caughtException(e);
    }
    return configJSONObjectValue.getDefaultValue();
  }

  protected static boolean getBoolean(ConfigValue<Boolean> configBooleanValue) {
    return W2ComponentProvider.get().provideConfigManager().getEncryptedBoolean(prefixedKey(configBooleanValue), configBooleanValue.getDefaultValue());
  }

  /*********************************************************************************************************************************************************************************
  /////////////////////////////////    SETTERS
  ********************************************************************************************************************************************************************************/

  private static void storeInt(ConfigValue<?> configValueKey, int value) {
    // Writes under the same prefixed key that getInt reads.
    W2ComponentProvider.get().provideConfigManager().setEncryptedInt(prefixedKey(configValueKey), value);
  }

  private static void storeFloat(ConfigValue<?> configValueKey, float value) {
    W2ComponentProvider.get().provideConfigManager().setEncryptedFloat(prefixedKey(configValueKey), value);
  }

  private static void storeLong(ConfigValue<?> configValueKey, long value) {
    W2ComponentProvider.get().provideConfigManager().setEncryptedLong(prefixedKey(configValueKey), value);
  }

  private static void storeString(ConfigValue<?> configValueKey, String value) {
    W2ComponentProvider.get().provideConfigManager().setEncryptedString(prefixedKey(configValueKey), value);
  }

  private static void storeJsonObject(ConfigValue<?> configValueKey, JSONObject value) {
    // The object is written as its toString text, which getJSONObject parses back.
    W2ComponentProvider.get().provideConfigManager().setEncryptedString(prefixedKey(configValueKey), value.toString());
  }

  private static void storeJsonArray(ConfigValue<?> configValueKey, JSONArray value) {
    W2ComponentProvider.get().provideConfigManager().setEncryptedString(prefixedKey(configValueKey), value.toString());
  }

  /**
   * Public counterpart of the private store helpers, for booleans; storeUntyped also routes
   * Boolean entries here.
   */
  public static void saveValue(ConfigValue<?> configValueKey, boolean value) {
    W2ComponentProvider.get().provideConfigManager().setEncryptedBoolean(prefixedKey(configValueKey), value);
  }

  private static String prefixedKey(ConfigValue<?> configValue) {
    // For example, "ServerAddress" becomes "configServerAddress". The registry stays keyed by the
    // bare name, and only storage uses the prefix.
    return CONFIG_KEY_PREFIX + configValue.getFieldName();
  }

  /*********************************************************************************************************************************************************************************
  /////////////////////////////////    CONFIG STORE
  ********************************************************************************************************************************************************************************/

  /** Use config received from the server to update config values. */
  public static void saveConfig(Map<String, Object> config) {
    // Walks every server entry; each one is either stored or logged and skipped, so one rejected
    // entry doesn't stop the rest.
    for (Map.Entry<String, Object> entry : config.entrySet()) {
      String key = entry.getKey();
      Object originalValue = entry.getValue();

      if (configValuesByName.containsKey(key)) {
        // Convert value to expected type if necessary
        Object value = null;
        ConfigValue<?> validatedConfig = configValuesByName.get(key);
        // The entry's type is the runtime class of its default. A null default gives no type, so
        // such an entry can't be set from the server and is skipped at once.
        Class<?> expectedType = validatedConfig.getDefaultValue() != null ? validatedConfig.getDefaultValue().getClass() : null;
        if (expectedType == null) {
          Log.w(logTag, "Unable to determine default expected type. Key = " + key + ", value = " + originalValue);
          continue;
        } else if (expectedType.isInstance(originalValue)) {
          // Values already of the right class, such as a String for a String entry or a Boolean
          // for a Boolean entry, are stored unchanged. A Long or Double sent for an Integer entry
          // is not an Integer instance and lands in the final else branch.
          storeByKey(key, originalValue);
          continue;
        } else if (originalValue instanceof String) {
          // See if primitives fit into expected type
          String originalString = (String) originalValue;
          try {
            if (expectedType.equals(Boolean.class)) {
              // parseBoolean never throws. "true" in any letter case gives true, and any other
              // text, "1" included, gives false, which is then stored.
              value = Boolean.parseBoolean(originalString);
            } else if (expectedType.equals(Float.class)) {
              value = Float.parseFloat(originalString);
            } else if (expectedType.equals(Integer.class)) {
              // For example, key "MaxActiveGamesForCreate" with "60" has expected type Integer
              // from the default 50. "60" parses to 60, and storeByKey writes it under
              // "configMaxActiveGamesForCreate". "60.5" throws NumberFormatException, so nothing
              // is written for that key.
              value = Integer.parseInt(originalString);
            } else if (expectedType.equals(Long.class)) {
              value = Long.parseLong(originalString);
            } else if (expectedType.equals(JSONObject.class)) {
              value = new JSONObject(originalString);
            } else {
              // Reached when the entry's type is JSONArray or another class without a parse
              // branch. value stays null, so nothing is stored, yet the loop does not continue
              // here and reaches the null check below.
              Log.w(logTag, "Received a value in the config from the server that has an unhandled type. Key = " + key + ", value = " + originalValue + ", expected = " + expectedType.getName());
            }
          } catch (NumberFormatException e) {
            Log.w(logTag, "NumberFormatException trying to parse originalValue " + e.toString());
            continue;
          } catch (JSONException e) {
            // Unparsable text sent for a JSONObject entry lands here, and the entry is skipped.
            Log.w(logTag, "JSONObject parse failed or didnt yield a JSONObject. " + e.toString());
            continue;
          }

          // If we figured out the correct type, update config
          if (value != null) {
            storeByKey(key, value);
          }
        } else if (expectedType == JSONArray.class && originalValue instanceof ArrayList<?>) {
          // Deal w/ JSONArrays and Lists
          storeByKey(key, new JSONArray((ArrayList<?>) originalValue));
        } else if (expectedType == JSONObject.class && originalValue instanceof Map<?, ?>) {
          // Deal w/ JSONObjects and Hashmaps
          storeByKey(key, new JSONObject((Map<?, ?>) originalValue));
        } else {
          // Reached for every other mismatch, for example a Double sent for an Integer entry, a
          // number sent for a String entry, or a null value.
          Log.w(logTag, "Received a value in the config from the server that has an unexpected type. Key = " + key + ", value = " + originalValue + ", expected = " + expectedType.getName());
          continue;
        }
      } else {
        // Keys absent from configValuesByName, including LastCheckedTime and LastCheckedVersion,
        // are logged and ignored.
        Log.w(logTag, "Received a key in the config from the server that we don't recognize. Key = " + key + ", value = " + originalValue);
        continue;
      }
    }
    // Runs after the loop even when the map is empty or every entry was skipped, so the check time
    // and version are written on every call.
    storeLong(lastCheckedTime, Calendar.getInstance().getTimeInMillis());
    storeInt(lastCheckedVersion, W2ComponentProvider.get().provideConfigManager().getSoftwareCode());
    // Dispatched last, after every value has been written, so listeners that read Config on
    // CONFIG_REFRESHED are called after the new values are stored.
    EventBus.getInstance().dispatchEvent(new Event(Event.Type.CONFIG_REFRESHED));
  }

  public static Map<String, ConfigValue<?>> getValues() {
    // Returns the registry map itself rather than a copy, so a caller's put or remove changes
    // which keys saveConfig accepts.
    return configValuesByName;
  }

  /**
   * Store a value by its config key.
   */
  private static void storeByKey(String key, Object value) {
    // Called only with keys that saveConfig has already found in the registry, so this lookup
    // finds an entry.
    ConfigValue<?> validatedConfig = configValuesByName.get(key);
    storeUntyped(validatedConfig, value);
  }

  /**
   * For when we don't have a typed reference to the config.
   */
  private static void storeUntyped(ConfigValue configValueKey, Object value) {
    // Dispatches on the class of the default, so the default must be non-null. saveConfig passes
    // only a value of the matching class, either checked with isInstance or produced by the
    // matching parse or constructor, so the casts below line up with the branch taken.
    Class<?> expectedType = configValueKey.getDefaultValue().getClass();
    if (expectedType.equals(Boolean.class)) {
      saveValue(configValueKey, (boolean) value);
    } else if (expectedType.equals(Float.class)) {
      storeFloat(configValueKey, (float) value);
    } else if (expectedType.equals(Integer.class)) {
      storeInt(configValueKey, (int) value);
    } else if (expectedType.equals(Long.class)) {
      storeLong(configValueKey, (long) value);
    } else if (expectedType.equals(String.class)) {
      storeString(configValueKey, (String) value);
    } else if (expectedType.equals(JSONObject.class)) {
      storeJsonObject(configValueKey, (JSONObject) value);
    } else if (expectedType.equals(JSONArray.class)) {
      storeJsonArray(configValueKey, (JSONArray) value);
    } else {
      // Throws for an entry whose default has a class outside these seven.
      throw new IllegalArgumentException();
    }
  }

  /**
   * For when we don't have a typed reference to the config.
   */
  public static Object getValue(String key) {
    // An unregistered key gives null here, and the next line then throws NullPointerException. A
    // null default is treated as a JSONArray entry, so getJSONArray returns the parsed stored
    // array, or null when nothing usable is stored.
    ConfigValue<?> validatedConfig = configValuesByName.get(key);
    Class<?> expectedType = validatedConfig.getDefaultValue() != null ? validatedConfig.getDefaultValue().getClass() : JSONArray.class;
    if (expectedType.equals(Boolean.class)) {
      // Results come back boxed as Boolean, Float, Integer, Long, String, JSONObject or JSONArray,
      // and callers cast them themselves.
      return getBoolean((ConfigValue<Boolean>) validatedConfig);
    } else if (expectedType.equals(Float.class)) {
      return getFloat((ConfigValue<Float>) validatedConfig);
    } else if (expectedType.equals(Integer.class)) {
      return getInt((ConfigValue<Integer>) validatedConfig);
    } else if (expectedType.equals(Long.class)) {
      return getLong((ConfigValue<Long>) validatedConfig);
    } else if (expectedType.equals(String.class)) {
      return getString((ConfigValue<String>) validatedConfig);
    } else if (expectedType.equals(JSONObject.class)) {
      return getJSONObject((ConfigValue<JSONObject>) validatedConfig);
    } else if (expectedType.equals(JSONArray.class)) {
      return getJSONArray((ConfigValue<JSONArray>) validatedConfig);
    } else {
      throw new IllegalArgumentException();
    }
  }

  /**
   * Immutable pairing of a server key with its default. Most fields are built with the raw
   * constructor, so T is not checked, and the default's actual class is what decides the entry's
   * type everywhere.
   */
  public static class ConfigValue<T> {
    final String fieldName;
    final T defaultValue;

    public ConfigValue(String fieldName, T defaultValue) {
      this.fieldName = fieldName;
      this.defaultValue = defaultValue;
    }

    public String getFieldName() {
      return fieldName;
    }

    public T getDefaultValue() {
      return defaultValue;
    }
  }
}
