/*
 * Adds the older layer's settings to the parent config. Each private ConfigValue pairs a key with
 * a default, init() registers them after the parent's own, and the static getters read them back
 * through the parent's typed helpers. Experiment variants go through getExperimentVariant instead,
 * which checks a process-wide map of admin overrides first. A few methods return fixed values
 * without reading any setting.
 */
package com.meldelix.words2.config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The config of the older words2 layer (appmodel, managers, ui, eastereggs), which reads these
 * settings statically from com.meldelix.words2.config.Words2Config. It is the current
 * config.domain.Words2Config plus the settings only that layer reads; the class itself is missing
 * from the tree, so the keys follow the getter names and the defaults are stand-ins (experiment
 * variants 1, the control group). init() registers the current settings and these.
 */
public class Words2Config extends com.meldelix.words2.config.domain.Words2Config {
  /**
   * Experiment variants, all defaulting to 1. Their getters reach them only through
   * getExperimentVariant(), so an admin override wins over them.
   */
  private static final ConfigValue<Integer> adBannerHeightExperimentValue = new ConfigValue<>("AdBannerHeightExperiment", 1);
  private static final ConfigValue<Integer> brandedSoloPlayExperimentValue = new ConfigValue<>("BrandedSoloPlayExperiment", 1);
  private static final ConfigValue<Integer> chatPNExperimentValue = new ConfigValue<>("ChatPNExperiment", 1);
  private static final ConfigValue<Integer> commChannelExperimentValue = new ConfigValue<>("CommChannelExperiment", 1);
  private static final ConfigValue<Integer> commChannelLocalizedExperimentValue = new ConfigValue<>("CommChannelLocalizedExperiment", 1);
  private static final ConfigValue<Integer> rateMeExperimentVariantValue = new ConfigValue<>("RateMeExperimentVariant", 1);
  /**
   * Comm channel cell settings. The image and redirect URLs below are JSON objects rather than
   * strings, and the channel list is a JSON array.
   */
  private static final ConfigValue<String> commChannelCellBehaviorValue = new ConfigValue<>("CommChannelCellBehavior", "");
  private static final ConfigValue<String> commChannelCellSchedulingValue = new ConfigValue<>("CommChannelCellScheduling", "");
  private static final ConfigValue<String> commChannelIdValue = new ConfigValue<>("CommChannelId", "");
  private static final ConfigValue<JSONObject> commChannelImageURLValue = new ConfigValue<>("CommChannelImageURL", new JSONObject());
  private static final ConfigValue<Integer> commChannelMinAppVersionValue = new ConfigValue<>("CommChannelMinAppVersion", 0);
  private static final ConfigValue<Integer> commChannelMinOSValue = new ConfigValue<>("CommChannelMinOS", 0);
  private static final ConfigValue<String> commChannelRedirectDisplayValue = new ConfigValue<>("CommChannelRedirectDisplay", "");
  private static final ConfigValue<JSONObject> commChannelRedirectURLValue = new ConfigValue<>("CommChannelRedirectURL", new JSONObject());
  private static final ConfigValue<Boolean> commChannelShowForPayerValue = new ConfigValue<>("CommChannelShowForPayer", true);
  private static final ConfigValue<JSONArray> commsChannelListValue = new ConfigValue<>("CommsChannelList", new JSONArray());
  /**
   * Seconds, not milliseconds; the default 604800 is seven days (7 × 86400).
   */
  private static final ConfigValue<Long> facebookReconnectCooldownSecondsValue = new ConfigValue<>("FacebookReconnectCooldownSeconds", 604800L);
  /**
   * Hindsight defaults: grant 1, cool-down 24 hours (the unit is in the key), 3 views, and
   * surfacing after 5 moves.
   */
  private static final ConfigValue<Integer> hindsightFreeTrialGrantAmountValue = new ConfigValue<>("HindsightFreeTrialGrantAmount", 1);
  private static final ConfigValue<Integer> hindsightRepromptCoolDownInHoursValue = new ConfigValue<>("HindsightRepromptCoolDownInHours", 24);
  private static final ConfigValue<Integer> hindsightRepromptMaxViewsAmountValue = new ConfigValue<>("HindsightRepromptMaxViewsAmount", 3);
  private static final ConfigValue<Integer> hindsightSurfaceAfterNumMovesValue = new ConfigValue<>("HindsightSurfaceAfterNumMoves", 5);
  /**
   * The key drops the is prefix that the field and its getter carry.
   */
  private static final ConfigValue<Boolean> isWTEHindsightFeatureEnabledValue = new ConfigValue<>("WTEHindsightFeatureEnabled", false);
  /**
   * MFS defaults: a 7-day cool-down, 3 sessions and 3 times.
   */
  private static final ConfigValue<Integer> mFSCooldownDaysValue = new ConfigValue<>("MFSCooldownDays", 7);
  private static final ConfigValue<Integer> mFSSurfaceAfterSessionsNoValue = new ConfigValue<>("MFSSurfaceAfterSessionsNo", 3);
  private static final ConfigValue<Integer> mFSSurfaceTimesValue = new ConfigValue<>("MFSSurfaceTimes", 3);
  private static final ConfigValue<String> movesListNativeAdSlotValue = new ConfigValue<>("MovesListNativeAdSlot", "");
  private static final ConfigValue<Integer> referralMaxDaysValue = new ConfigValue<>("ReferralMaxDays", 30);
  /**
   * Floats that rise with difficulty by default: easy 0.5, hard 0.9, pro 1.0.
   */
  private static final ConfigValue<Float> soloPlayBotFudgeFactorEasyValue = new ConfigValue<>("SoloPlayBotFudgeFactorEasy", 0.5f);
  private static final ConfigValue<Float> soloPlayBotFudgeFactorHardValue = new ConfigValue<>("SoloPlayBotFudgeFactorHard", 0.9f);
  private static final ConfigValue<Float> soloPlayBotFudgeFactorProValue = new ConfigValue<>("SoloPlayBotFudgeFactorPro", 1.0f);
  /**
   * The zoom settings are read as ints, except the start delay, which is a long and is read
   * through getLong.
   */
  private static final ConfigValue<Integer> zoomCommandMaxQueueSizeValue = new ConfigValue<>("ZoomCommandMaxQueueSize", 100);
  /**
   * The field and getter spell it Inerval, while the key reads ZoomCommandRetryInterval. The key
   * string, not the Java name, is what putConfigValue registers.
   */
  private static final ConfigValue<Integer> zoomCommandRetryInervalValue = new ConfigValue<>("ZoomCommandRetryInterval", 5000);
  private static final ConfigValue<Integer> zoomMaxSocketReconnectRetryAttemptsValue = new ConfigValue<>("ZoomMaxSocketReconnectRetryAttempts", 5);
  private static final ConfigValue<Integer> zoomSocketCheckIntervalValue = new ConfigValue<>("ZoomSocketCheckInterval", 30000);
  /**
   * An int, so only whole-number growth such as the default 2 can be set.
   */
  private static final ConfigValue<Integer> zoomSocketReconnectAttemptDelayMultiplierValue = new ConfigValue<>("ZoomSocketReconnectAttemptDelayMultiplier", 2);
  private static final ConfigValue<Long> zoomSocketReconnectAttemptStartDelayInMillisValue = new ConfigValue<>("ZoomSocketReconnectAttemptStartDelayInMillis", 1000L);
  /**
   * Feature flag defaults vary. App tracking, fast-mode native banner ads, both hindsight flags,
   * MFS and the persistent invite button start off; the rest start on.
   */
  private static final ConfigValue<Boolean> appTrackingEnabledValue = new ConfigValue<>("AppTrackingEnabled", false);
  private static final ConfigValue<Boolean> facebookReconnectDialogEnabledValue = new ConfigValue<>("FacebookReconnectDialogEnabled", true);
  private static final ConfigValue<Boolean> fastModeNativeBannerAdEnabledValue = new ConfigValue<>("FastModeNativeBannerAdEnabled", false);
  private static final ConfigValue<Boolean> friendsBadgingEnabledValue = new ConfigValue<>("FriendsBadgingEnabled", true);
  private static final ConfigValue<Boolean> friendsMainNavBadgeEnabledValue = new ConfigValue<>("FriendsMainNavBadgeEnabled", true);
  private static final ConfigValue<Boolean> hindsightFeatureEnabledValue = new ConfigValue<>("HindsightFeatureEnabled", false);
  private static final ConfigValue<Boolean> mFSEnabledValue = new ConfigValue<>("MFSEnabled", false);
  private static final ConfigValue<Boolean> newDialogSystemEnabledValue = new ConfigValue<>("NewDialogSystemEnabled", true);
  private static final ConfigValue<Boolean> offlineSoloModeEnabledValue = new ConfigValue<>("OfflineSoloModeEnabled", true);
  private static final ConfigValue<Boolean> persistentInviteCreateGameButtonEnabledValue = new ConfigValue<>("PersistentInviteCreateGameButtonEnabled", false);
  private static final ConfigValue<Boolean> resumeMusicAfterVideoAdActivatedValue = new ConfigValue<>("ResumeMusicAfterVideoAdActivated", true);
  private static final ConfigValue<Boolean> socialSharingMasterEnabledValue = new ConfigValue<>("SocialSharingMasterEnabled", true);
  /**
   * Its getter is shouldShowSoloModeRibbon(), not an is-getter like the flags around it.
   */
  private static final ConfigValue<Boolean> showSoloModeRibbonValue = new ConfigValue<>("ShowSoloModeRibbon", true);

  /**
   * Declared apart from the block above, but registered last in init() like the rest.
   */
  private static final ConfigValue<Boolean> entryNotifV2EnabledValue = new ConfigValue<>("EntryNotifV2Enabled", true);

  /** Experiment variants set on the admin screen, which win over the server's. */
  private static final Map<String, Integer> experimentOverrides = new HashMap<>();

  /** Registers the current settings and those of the older layer. */
  public static void init() {
    // Static methods are hidden, not overridden, so the parent's init() must be called by name
    // here. Without it, calling this init() would never register the parent's settings.
    com.meldelix.words2.config.domain.Words2Config.init();
    // One call per field declared above, in the same order; keep the fields and these calls in
    // step when adding a setting.
    putConfigValue(adBannerHeightExperimentValue);
    putConfigValue(brandedSoloPlayExperimentValue);
    putConfigValue(chatPNExperimentValue);
    putConfigValue(commChannelExperimentValue);
    putConfigValue(commChannelLocalizedExperimentValue);
    putConfigValue(rateMeExperimentVariantValue);
    putConfigValue(commChannelCellBehaviorValue);
    putConfigValue(commChannelCellSchedulingValue);
    putConfigValue(commChannelIdValue);
    putConfigValue(commChannelImageURLValue);
    putConfigValue(commChannelMinAppVersionValue);
    putConfigValue(commChannelMinOSValue);
    putConfigValue(commChannelRedirectDisplayValue);
    putConfigValue(commChannelRedirectURLValue);
    putConfigValue(commChannelShowForPayerValue);
    putConfigValue(commsChannelListValue);
    putConfigValue(facebookReconnectCooldownSecondsValue);
    putConfigValue(hindsightFreeTrialGrantAmountValue);
    putConfigValue(hindsightRepromptCoolDownInHoursValue);
    putConfigValue(hindsightRepromptMaxViewsAmountValue);
    putConfigValue(hindsightSurfaceAfterNumMovesValue);
    putConfigValue(isWTEHindsightFeatureEnabledValue);
    putConfigValue(mFSCooldownDaysValue);
    putConfigValue(mFSSurfaceAfterSessionsNoValue);
    putConfigValue(mFSSurfaceTimesValue);
    putConfigValue(movesListNativeAdSlotValue);
    putConfigValue(referralMaxDaysValue);
    putConfigValue(soloPlayBotFudgeFactorEasyValue);
    putConfigValue(soloPlayBotFudgeFactorHardValue);
    putConfigValue(soloPlayBotFudgeFactorProValue);
    putConfigValue(zoomCommandMaxQueueSizeValue);
    putConfigValue(zoomCommandRetryInervalValue);
    putConfigValue(zoomMaxSocketReconnectRetryAttemptsValue);
    putConfigValue(zoomSocketCheckIntervalValue);
    putConfigValue(zoomSocketReconnectAttemptDelayMultiplierValue);
    putConfigValue(zoomSocketReconnectAttemptStartDelayInMillisValue);
    putConfigValue(appTrackingEnabledValue);
    putConfigValue(facebookReconnectDialogEnabledValue);
    putConfigValue(fastModeNativeBannerAdEnabledValue);
    putConfigValue(friendsBadgingEnabledValue);
    putConfigValue(friendsMainNavBadgeEnabledValue);
    putConfigValue(hindsightFeatureEnabledValue);
    putConfigValue(mFSEnabledValue);
    putConfigValue(newDialogSystemEnabledValue);
    putConfigValue(offlineSoloModeEnabledValue);
    putConfigValue(persistentInviteCreateGameButtonEnabledValue);
    putConfigValue(resumeMusicAfterVideoAdActivatedValue);
    putConfigValue(socialSharingMasterEnabledValue);
    putConfigValue(showSoloModeRibbonValue);
    putConfigValue(entryNotifV2EnabledValue);
  }

  /**
   * These six pass a literal to getExperimentVariant. The literal must match a switch case there,
   * or the getter falls through to 1 whatever the server sends.
   */
  public static int getAdBannerHeightExperiment() { return getExperimentVariant("AdBannerHeightExperiment"); }
  public static int getBrandedSoloPlayExperiment() { return getExperimentVariant("BrandedSoloPlayExperiment"); }
  public static int getChatPNExperiment() { return getExperimentVariant("ChatPNExperiment"); }
  public static int getCommChannelExperiment() { return getExperimentVariant("CommChannelExperiment"); }
  public static int getCommChannelLocalizedExperiment() { return getExperimentVariant("CommChannelLocalizedExperiment"); }
  public static int getRateMeExperimentVariant() { return getExperimentVariant("RateMeExperimentVariant"); }
  /**
   * Plain settings read their ConfigValue through the parent's helper for the field's type, and
   * admin overrides never touch them.
   */
  public static String getCommChannelCellBehavior() { return getString(commChannelCellBehaviorValue); }
  public static String getCommChannelCellScheduling() { return getString(commChannelCellSchedulingValue); }
  public static String getCommChannelId() { return getString(commChannelIdValue); }
  /** Per-density or per-display values, keyed as the server sends them. */
  public static JSONObject getCommChannelImageURL() { return getJSONObject(commChannelImageURLValue); }
  public static int getCommChannelMinAppVersion() { return getInt(commChannelMinAppVersionValue); }
  public static int getCommChannelMinOS() { return getInt(commChannelMinOSValue); }
  public static String getCommChannelRedirectDisplay() { return getString(commChannelRedirectDisplayValue); }
  /** Per-density or per-display values, keyed as the server sends them. */
  public static JSONObject getCommChannelRedirectURL() { return getJSONObject(commChannelRedirectURLValue); }
  public static boolean getCommChannelShowForPayer() { return getBoolean(commChannelShowForPayerValue); }
  /**
   * Read through getJSONArray, so the list keeps its server order.
   */
  public static JSONArray getCommsChannelList() { return getJSONArray(commsChannelListValue); }
  /**
   * Read through getLong; the value is in seconds.
   */
  public static long getFacebookReconnectCooldownSeconds() { return getLong(facebookReconnectCooldownSecondsValue); }
  public static int getHindsightFreeTrialGrantAmount() { return getInt(hindsightFreeTrialGrantAmountValue); }
  public static int getHindsightRepromptCoolDownInHours() { return getInt(hindsightRepromptCoolDownInHoursValue); }
  public static int getHindsightRepromptMaxViewsAmount() { return getInt(hindsightRepromptMaxViewsAmountValue); }
  public static int getHindsightSurfaceAfterNumMoves() { return getInt(hindsightSurfaceAfterNumMovesValue); }
  public static boolean getIsWTEHindsightFeatureEnabled() { return getBoolean(isWTEHindsightFeatureEnabledValue); }
  public static int getMFSCooldownDays() { return getInt(mFSCooldownDaysValue); }
  public static int getMFSSurfaceAfterSessionsNo() { return getInt(mFSSurfaceAfterSessionsNoValue); }
  public static int getMFSSurfaceTimes() { return getInt(mFSSurfaceTimesValue); }
  public static String getMovesListNativeAdSlot() { return getString(movesListNativeAdSlotValue); }
  public static int getReferralMaxDays() { return getInt(referralMaxDaysValue); }
  public static float getSoloPlayBotFudgeFactorEasy() { return getFloat(soloPlayBotFudgeFactorEasyValue); }
  public static float getSoloPlayBotFudgeFactorHard() { return getFloat(soloPlayBotFudgeFactorHardValue); }
  public static float getSoloPlayBotFudgeFactorPro() { return getFloat(soloPlayBotFudgeFactorProValue); }
  public static int getZoomCommandMaxQueueSize() { return getInt(zoomCommandMaxQueueSizeValue); }
  /**
   * Keeps the field's spelling, while reading the ZoomCommandRetryInterval key.
   */
  public static int getZoomCommandRetryInerval() { return getInt(zoomCommandRetryInervalValue); }
  public static int getZoomMaxSocketReconnectRetryAttempts() { return getInt(zoomMaxSocketReconnectRetryAttemptsValue); }
  public static int getZoomSocketCheckInterval() { return getInt(zoomSocketCheckIntervalValue); }
  public static int getZoomSocketReconnectAttemptDelayMultiplier() { return getInt(zoomSocketReconnectAttemptDelayMultiplierValue); }
  /**
   * The one zoom getter that returns a long.
   */
  public static long getZoomSocketReconnectAttemptStartDelayInMillis() { return getLong(zoomSocketReconnectAttemptStartDelayInMillisValue); }
  public static boolean isAppTrackingEnabled() { return getBoolean(appTrackingEnabledValue); }
  public static boolean isFacebookReconnectDialogEnabled() { return getBoolean(facebookReconnectDialogEnabledValue); }
  public static boolean isFastModeNativeBannerAdEnabled() { return getBoolean(fastModeNativeBannerAdEnabledValue); }
  public static boolean isFriendsBadgingEnabled() { return getBoolean(friendsBadgingEnabledValue); }
  public static boolean isFriendsMainNavBadgeEnabled() { return getBoolean(friendsMainNavBadgeEnabledValue); }
  public static boolean isHindsightFeatureEnabled() { return getBoolean(hindsightFeatureEnabledValue); }
  public static boolean isMFSEnabled() { return getBoolean(mFSEnabledValue); }
  public static boolean isNewDialogSystemEnabled() { return getBoolean(newDialogSystemEnabledValue); }
  public static boolean isOfflineSoloModeEnabled() { return getBoolean(offlineSoloModeEnabledValue); }
  public static boolean isPersistentInviteCreateGameButtonEnabled() { return getBoolean(persistentInviteCreateGameButtonEnabledValue); }
  public static boolean isResumeMusicAfterVideoAdActivated() { return getBoolean(resumeMusicAfterVideoAdActivatedValue); }
  public static boolean isSocialSharingMasterEnabled() { return getBoolean(socialSharingMasterEnabledValue); }
  /** Whether the second version of entry notifications (EntryNotifManager) is on. */
  public static boolean isEntryNotifV2Enabled() { return getBoolean(entryNotifV2EnabledValue); }
  public static boolean shouldShowSoloModeRibbon() { return getBoolean(showSoloModeRibbonValue); }

  /** The country codes of phone makers whose SMS invites are allowed; the same list as the phone country codes. */
  public static Set<Integer> getSmsApprovedManufactorerCountryCodes() {
    // Delegates to the parent's phone-code getter, so both answers come from one setting and
    // change together.
    return getSmsApprovedPhoneCountryCodes();
  }

  /** Drawable of the words coach's picture, offline or online. */
  public static int getWordsCoachUserProfilePicture(boolean offline) {
    // The offline flag is not read; both cases return the same drawable from the app's R class.
    return com.meldelix.wwf2.free.R.drawable.icon_default_90;
  }

  /** The older layer's create types: the games against the words coach, on or off line. */
  public static boolean isSoloModeGame(com.meldelix.wfframework.datamodel.Game.CreateType createType) {
    // Enum constants compare exactly with ==. Any other create type, null included, gives false.
    return createType == com.meldelix.wfframework.datamodel.Game.CreateType.OfflineSoloMode
        || createType == com.meldelix.wfframework.datamodel.Game.CreateType.FastSoloMode
        || createType == com.meldelix.wfframework.datamodel.Game.CreateType.FastSoloGame;
  }

  /** Words the game always accepts; none unless the server sends some. */
  public static String[] getWhiteListedWords() {
    // Always a new empty array, and no setting is read.
    return new String[0];
  }

  /** Words the game never accepts; none unless the server sends some. */
  public static String[] getBlackListedWords() {
    // Like the white list, a new empty array each call.
    return new String[0];
  }

  /** Experiments the admin screen may override. */
  public static String[] getOverridableExperiments() {
    // A new array each call, and it names exactly the cases handled in getExperimentVariant's
    // switch.
    return new String[] {"AdBannerHeightExperiment", "BrandedSoloPlayExperiment", "ChatPNExperiment",
        "CommChannelExperiment", "CommChannelLocalizedExperiment", "RateMeExperimentVariant"};
  }

  /** The variant of an experiment: the override if one is set, else the server's, else 1. */
  public static int getExperimentVariant(String experiment) {
    // HashMap accepts a null key, so a null name reaches this lookup without throwing.
    Integer override = experimentOverrides.get(experiment);
    if (override != null) {
      return override;
    }
    // A switch on a null String throws NullPointerException, so null is mapped to the empty
    // literal first. It then lands on default and yields 1.
    switch (experiment == null ? "" : experiment) {
      case "AdBannerHeightExperiment": return getInt(adBannerHeightExperimentValue);
      case "BrandedSoloPlayExperiment": return getInt(brandedSoloPlayExperimentValue);
      case "ChatPNExperiment": return getInt(chatPNExperimentValue);
      case "CommChannelExperiment": return getInt(commChannelExperimentValue);
      case "CommChannelLocalizedExperiment": return getInt(commChannelLocalizedExperimentValue);
      case "RateMeExperimentVariant": return getInt(rateMeExperimentVariantValue);
      // Unknown names give 1, the same value the experiment fields default to.
      default: return 1;
    }
  }

  /** Sets the variant the admin screen chose; it lasts until the process ends. */
  public static void overrideExperiment(String experiment, int variant) {
    // Any name is accepted, including one not in getOverridableExperiments(), and it replaces an
    // earlier override for that name. No method here removes one.
    experimentOverrides.put(experiment, variant);
  }

  /** Experiment overrides currently set, for the admin screen. */
  public static Map<String, Integer> getExperimentOverrides() {
    // A read-only view, not a copy, so it shows later overrideExperiment() calls.
    return Collections.unmodifiableMap(experimentOverrides);
  }
}
