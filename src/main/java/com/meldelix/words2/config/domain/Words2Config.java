/*
 * Declares every server-tunable game setting as a static ConfigValue holding its config key and a
 * typed default, and gives each setting a static getter that reads it through the inherited typed
 * helpers. init() has to run before saveConfig() for the server's values of these keys to be
 * stored. Some settings arrive as comma separated strings or JSON arrays, and private helpers turn
 * them into lists, integer sets or id membership tests. The remaining methods combine settings
 * with game types: locale-tagged help links, words coach and profile checks, solo-mode
 * classification, and mapping request codes to tracking names.
 */
package com.meldelix.words2.config.domain;

import android.text.TextUtils;

import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's settings that the server config can change, each with the default used until the
 * server sends a value. init() registers them, so saveConfig() stores what the server sends for
 * them.
 */
public class Words2Config extends Config {

  /**
   * Each ConfigValue pairs the key the server config uses with a default; the type argument
   * decides which inherited helper reads it (getLong for Long, getInt for Integer, and so on), so
   * changing a field's type means changing its getter below as well. Defaults must match the type
   * argument exactly: 86400 without the L is an int, which does not box to Long, so the field
   * would not compile.
   */
  private static final ConfigValue<Long> achievementDefinitionsStalenessIntervalSeconds = new ConfigValue<>("AchievementDefinitionsStalenessIntervalSeconds", 86400L);
  private static final ConfigValue<Long> achievementLevelsStalenessIntervalSeconds = new ConfigValue<>("AchievementLevelsStalenessIntervalSeconds", 86400L);
  /**
   * 300 seconds is five minutes, against 86400 seconds, one day, for the definitions and levels
   * above.
   */
  private static final ConfigValue<Long> achievementProgressStalenessIntervalSeconds = new ConfigValue<>("AchievementProgressStalenessIntervalSeconds", 300L);
  private static final ConfigValue<Integer> achievementsCompletedPopupLimit = new ConfigValue<>("AchievementsCompletedPopupLimit", 3);
  private static final ConfigValue<Long> achievementsSurfacingWindowSeconds = new ConfigValue<>("AchievementsSurfacingWindowSeconds", 86400L);
  /**
   * The base-URL settings hold plain strings, and their getters return the stored string as is,
   * adding no path.
   */
  private static final ConfigValue<String> achievementIconBaseImageUrl = new ConfigValue<>("AchievementIconBaseImageUrl", "https://assets.example/wwf/achievements/");
  /**
   * Empty-string defaults like this one make the getter return "" until the server sends a value,
   * so callers test for emptiness rather than for null.
   */
  private static final ConfigValue<String> appPresencePackageNameForPrestitial = new ConfigValue<>("AppPresencePackageNameForPrestitial", "");
  /**
   * 3600 seconds is one hour.
   */
  private static final ConfigValue<Long> authTokenExpirationRenewalThresholdSeconds = new ConfigValue<>("AuthTokenExpirationRenewalThresholdSeconds", 3600L);
  private static final ConfigValue<String> badgesBaseImageUrl = new ConfigValue<>("BadgesBaseImageUrl", "https://assets.example/wwf/badges/");
  private static final ConfigValue<String> brandedSoloPlayCreateGameDescription = new ConfigValue<>("BrandedSoloPlayCreateGameDescription", "");
  private static final ConfigValue<String> brandedSoloPlayCreateGameTitle = new ConfigValue<>("BrandedSoloPlayCreateGameTitle", "");
  /**
   * The -1 default sits beside the negative words coach ids below (-2 offline, -3 online); this
   * class only returns it through its getter and compares nothing against it.
   */
  private static final ConfigValue<Long> brandedSoloPlayId = new ConfigValue<>("BrandedSoloPlayId", -1L);
  /**
   * JSONObject and JSONArray settings default to an empty object or array, so with no server value
   * their getters yield no entries rather than null.
   */
  private static final ConfigValue<JSONObject> cacheTrimExpression = new ConfigValue<>("CacheTrimExpression", new JSONObject());
  /**
   * Float settings need the f suffix for the same boxing reason: 2.0 alone is a double.
   */
  private static final ConfigValue<Float> challengeClaimableRewardDelay = new ConfigValue<>("ChallengeClaimableRewardDelay", 2.0f);
  private static final ConfigValue<Long> conversationMessagePollingInterval = new ConfigValue<>("ConversationMessagePollingInterval", 15000L);
  private static final ConfigValue<String> customTileBaseImageUrl = new ConfigValue<>("CustomTileBaseImageUrl", "https://assets.example/wwf/custom_tiles/");
  private static final ConfigValue<String> dictionaryLogoAssetName = new ConfigValue<>("DictionaryLogoAssetName", "logo_dictionary");
  /**
   * The four EntryNotif settings are separate keys: the two counts are ints and the two Seconds
   * values are longs, 3600 being one hour and 86400 one day.
   */
  private static final ConfigValue<Integer> entryNotifMaxPerSession = new ConfigValue<>("EntryNotifMaxPerSession", 1);
  private static final ConfigValue<Integer> entryNotifMaxPerTimeframe = new ConfigValue<>("EntryNotifMaxPerTimeframe", 3);
  private static final ConfigValue<Long> entryNotifSuppressionSeconds = new ConfigValue<>("EntryNotifSuppressionSeconds", 3600L);
  private static final ConfigValue<Long> entryNotifTimeframeSeconds = new ConfigValue<>("EntryNotifTimeframeSeconds", 86400L);
  private static final ConfigValue<Long> fastModeExpirationTime = new ConfigValue<>("FastModeExpirationTime", 86400000L);
  /**
   * The FastModeGameCreateToolTip group and the FastModePrestitial group below share their
   * defaults (86400 second cool down, 3 max games, 5 min moves, 3 view cap, 1 min game overs) but
   * use separate keys, so the server can set each group on its own.
   */
  private static final ConfigValue<Long> fastModeGameCreateToolTipCoolDownPeriodInSeconds = new ConfigValue<>("FastModeGameCreateToolTipCoolDownPeriodInSeconds", 86400L);
  private static final ConfigValue<Integer> fastModeGameCreateToolTipMaxGames = new ConfigValue<>("FastModeGameCreateToolTipMaxGames", 3);
  private static final ConfigValue<Integer> fastModeGameCreateToolTipMinMoves = new ConfigValue<>("FastModeGameCreateToolTipMinMoves", 5);
  private static final ConfigValue<Integer> fastModeGameCreateToolTipViewCap = new ConfigValue<>("FastModeGameCreateToolTipViewCap", 3);
  private static final ConfigValue<Integer> fastModeGameModeToolTipMinGameOvers = new ConfigValue<>("FastModeGameModeToolTipMinGameOvers", 1);
  /**
   * Words1FastModeNativeAdSlot further down has the same default string but its own key, so the
   * two slots can differ once the server sends values.
   */
  private static final ConfigValue<String> fastModeNativeAdSlot = new ConfigValue<>("FastModeNativeAdSlot", "MOB_WWF_NATIVE_FAST");
  private static final ConfigValue<Long> fastModeNativeBannerAdRefresh = new ConfigValue<>("FastModeNativeBannerAdRefresh", 30000L);
  private static final ConfigValue<Long> fastModePrestitialCoolDownPeriodInSeconds = new ConfigValue<>("FastModePrestitialCoolDownPeriodInSeconds", 86400L);
  private static final ConfigValue<Integer> fastModePrestitialMaxGames = new ConfigValue<>("FastModePrestitialMaxGames", 3);
  private static final ConfigValue<Integer> fastModePrestitialMinGameOvers = new ConfigValue<>("FastModePrestitialMinGameOvers", 1);
  private static final ConfigValue<Integer> fastModePrestitialMinMoves = new ConfigValue<>("FastModePrestitialMinMoves", 5);
  private static final ConfigValue<Integer> fastModePrestitialViewCap = new ConfigValue<>("FastModePrestitialViewCap", 3);
  private static final ConfigValue<JSONArray> forceLogoutPBRErrors = new ConfigValue<>("ForceLogoutPBRErrors", new JSONArray());
  /**
   * An Integer, unlike most other durations here, so its getter returns an int.
   */
  private static final ConfigValue<Integer> inlineNotifShowDuration = new ConfigValue<>("InlineNotifShowDuration", 5000);
  private static final ConfigValue<String> lapserInviteFbMessengerUrl = new ConfigValue<>("LapserInviteFbMessengerUrl", "");
  /**
   * The general, Words1 and Words2 long-poll timers are three keys with equal defaults of 300,
   * each read by its own getter; the short-poll timers below work the same way with 15. Changing
   * one on the server leaves the other two at their own values.
   */
  private static final ConfigValue<Long> longPollTimer = new ConfigValue<>("LongPollTimer", 300L);
  private static final ConfigValue<Long> longPollTimerWords1 = new ConfigValue<>("LongPollTimerWords1", 300L);
  private static final ConfigValue<Long> longPollTimerWords2 = new ConfigValue<>("LongPollTimerWords2", 300L);
  private static final ConfigValue<Boolean> mFSAllCheckedOnLaunch = new ConfigValue<>("MFSAllCheckedOnLaunch", true);
  /**
   * A day count held as an int, while the other cool downs here are seconds held as longs.
   */
  private static final ConfigValue<Integer> mFSExcludedIdsCooldownDays = new ConfigValue<>("MFSExcludedIdsCooldownDays", 30);
  private static final ConfigValue<Integer> mFSFriendLimit = new ConfigValue<>("MFSFriendLimit", 50);
  private static final ConfigValue<Integer> mFSNoOfSuggested = new ConfigValue<>("MFSNoOfSuggested", 10);
  /**
   * 604800 seconds is seven days, the same number as the ResultGamesExpiry default.
   */
  private static final ConfigValue<Long> multiLanguageFTUECoolDownPeriodInSecondsForFastMode = new ConfigValue<>("MultiLanguageFTUECoolDownPeriodInSecondsForFastMode", 604800L);
  private static final ConfigValue<String> offersAnimationOverlayBaseJsonUrl = new ConfigValue<>("OffersAnimationOverlayBaseJsonUrl", "https://assets.example/wwf/offers/animations/");
  private static final ConfigValue<String> offersFCBaseUrl = new ConfigValue<>("OffersFCBaseUrl", "https://assets.example/wwf/offers/fc/");
  private static final ConfigValue<String> offersIconBaseUrl = new ConfigValue<>("OffersIconBaseUrl", "https://assets.example/wwf/offers/icons/");
  /**
   * These three offline settings are independent keys; no method here relates them to each other
   * or to the coach ids below.
   */
  private static final ConfigValue<Integer> offlineFastModeMaxAutoPass = new ConfigValue<>("OfflineFastModeMaxAutoPass", 3);
  private static final ConfigValue<Integer> offlineSoloPlayMaxGames = new ConfigValue<>("OfflineSoloPlayMaxGames", 10);
  private static final ConfigValue<Long> offlineSoloPlayResponseTime = new ConfigValue<>("OfflineSoloPlayResponseTime", 5000L);
  /**
   * The coach id defaults are negative and distinct, -2 offline and -3 online. isOfflineBot
   * matches only the offline one, while isWordsCoachId matches both plus WordsCoachIds. If the
   * server sends the same id for both, isOfflineBot is true for the online coach as well.
   */
  private static final ConfigValue<Long> offlineWordsCoachId = new ConfigValue<>("OfflineWordsCoachId", -2L);
  private static final ConfigValue<Long> onlineWordsCoachId = new ConfigValue<>("OnlineWordsCoachId", -3L);
  /**
   * Returned raw by its getter; isWordsCoachId and canShowProfile do not consult it.
   */
  private static final ConfigValue<JSONArray> practicePartnerBotIds = new ConfigValue<>("PracticePartnerBotIds", new JSONArray());
  private static final ConfigValue<String> profileFrameBaseImageUrl = new ConfigValue<>("ProfileFrameBaseImageUrl", "https://assets.example/wwf/profile_frames/");
  /**
   * Two move counts, 5 and 20 by default, read through separate getters; this class does not
   * decide which one applies.
   */
  private static final ConfigValue<Integer> rateMeLapsedMoveCount = new ConfigValue<>("RateMeLapsedMoveCount", 5);
  private static final ConfigValue<Integer> rateMeNonLapsedMoveCount = new ConfigValue<>("RateMeNonLapsedMoveCount", 20);
  /**
   * Held as a String, not an int, so callers receive "4" and have to parse it themselves.
   */
  private static final ConfigValue<String> rateMeStarRating = new ConfigValue<>("RateMeStarRating", "4");
  private static final ConfigValue<Long> resultGamesExpiry = new ConfigValue<>("ResultGamesExpiry", 604800L);
  private static final ConfigValue<Long> shortPollTimer = new ConfigValue<>("ShortPollTimer", 15L);
  private static final ConfigValue<Long> shortPollTimerWords1 = new ConfigValue<>("ShortPollTimerWords1", 15L);
  private static final ConfigValue<Long> shortPollTimerWords2 = new ConfigValue<>("ShortPollTimerWords2", 15L);
  private static final ConfigValue<String> smsInviteLink = new ConfigValue<>("SmsInviteLink", "");
  private static final ConfigValue<String> socialShareUrl = new ConfigValue<>("SocialShareUrl", "");
  private static final ConfigValue<String> storeBannerBaseImageUrl = new ConfigValue<>("StoreBannerBaseImageUrl", "https://assets.example/wwf/store_banners/");
  /**
   * The SoloPlayBot settings mix ints (max allowed score 600, difference bound 50) and floats;
   * this class only returns them and computes nothing from them.
   */
  private static final ConfigValue<Float> soloPlayBotFudgeFactorMedium = new ConfigValue<>("SoloPlayBotFudgeFactorMedium", 1.0f);
  private static final ConfigValue<Integer> soloPlayBotMaxAllowedScore = new ConfigValue<>("SoloPlayBotMaxAllowedScore", 600);
  private static final ConfigValue<Integer> soloPlayBotScoreDifferenceBound = new ConfigValue<>("SoloPlayBotScoreDifferenceBound", 50);
  private static final ConfigValue<Float> soloPlayBotScoreDifferentialMultiplierBound = new ConfigValue<>("SoloPlayBotScoreDifferentialMultiplierBound", 1.0f);
  /**
   * The defaults keep Low (0.3) below High (0.9) and High no greater than Max (1.0), but nothing
   * here checks that order once the server sends values.
   */
  private static final ConfigValue<Float> soloPlayBotSensitivityHigh = new ConfigValue<>("SoloPlayBotSensitivityHigh", 0.9f);
  private static final ConfigValue<Float> soloPlayBotSensitivityLow = new ConfigValue<>("SoloPlayBotSensitivityLow", 0.3f);
  private static final ConfigValue<Float> soloPlayBotSensitivityMax = new ConfigValue<>("SoloPlayBotSensitivityMax", 1.0f);
  /**
   * Returned as the raw JSONArray with its entries neither parsed nor checked here;
   * StickersEnabled further down is a separate key.
   */
  private static final ConfigValue<JSONArray> stickersPacks = new ConfigValue<>("StickersPacks", new JSONArray());
  /**
   * The default is 0, and the int is returned unchanged with no bound applied.
   */
  private static final ConfigValue<Integer> storeConfirmationCoinLimit = new ConfigValue<>("StoreConfirmationCoinLimit", 0);
  /**
   * 86400 and 300 seconds are one day and five minutes.
   */
  private static final ConfigValue<Long> streakDailySummaryTaxonomyCooldownSeconds = new ConfigValue<>("StreakDailySummaryTaxonomyCooldownSeconds", 86400L);
  private static final ConfigValue<Long> streakRefreshCooldownSeconds = new ConfigValue<>("StreakRefreshCooldownSeconds", 300L);
  /**
   * Returned as the raw JSONObject; no method here reads a version from it.
   */
  private static final ConfigValue<JSONObject> supportedGameVersions = new ConfigValue<>("SupportedGameVersions", new JSONObject());
  private static final ConfigValue<String> thirdPartyAppsToTrack = new ConfigValue<>("ThirdPartyAppsToTrack", "");
  /**
   * Defaults to false, like ShowExtendedWelcomeFTUE; every other boolean setting defaults to true.
   */
  private static final ConfigValue<Boolean> tosAcceptForce = new ConfigValue<>("TosAcceptForce", false);
  private static final ConfigValue<Integer> typingIndicatorInactivityTimeout = new ConfigValue<>("TypingIndicatorInactivityTimeout", 10);
  private static final ConfigValue<Long> weeklyChallengeGamelistAutoRotateTime = new ConfigValue<>("WeeklyChallengeGamelistAutoRotateTime", 5000L);
  private static final ConfigValue<Long> weeklyChallengeZoomDelay = new ConfigValue<>("WeeklyChallengeZoomDelay", 5000L);
  private static final ConfigValue<Long> weeklyChallengeZoomTimeout = new ConfigValue<>("WeeklyChallengeZoomTimeout", 30000L);
  /**
   * The word lists arrive as single raw strings and, unlike the comma separated settings near the
   * end, are returned without splitting.
   */
  private static final ConfigValue<String> wordAllowedList = new ConfigValue<>("WordAllowedList", "");
  private static final ConfigValue<String> wordDeniedList = new ConfigValue<>("WordDeniedList", "");
  private static final ConfigValue<JSONObject> wordOfTheDayList = new ConfigValue<>("WordOfTheDayList", new JSONObject());
  private static final ConfigValue<String> wordieGamesBottomDescription = new ConfigValue<>("WordieGamesBottomDescription", "");
  private static final ConfigValue<String> wordieGamesDescription = new ConfigValue<>("WordieGamesDescription", "");
  private static final ConfigValue<String> words1FastModeNativeAdSlot = new ConfigValue<>("Words1FastModeNativeAdSlot", "MOB_WWF_NATIVE_FAST");
  /**
   * The port is an int and the host name beside it a separate String, so the server can change
   * either one alone.
   */
  private static final ConfigValue<Integer> zoomPortNumber = new ConfigValue<>("ZoomPortNumber", 443);
  private static final ConfigValue<String> zoomServerHostName = new ConfigValue<>("ZoomServerHostName", "zoom.game-server.example");
  /**
   * The nine flags from here to WordOfTheDayEnabled all default to true, so each reads true unless
   * the server sends false.
   */
  private static final ConfigValue<Boolean> chatContextEnabled = new ConfigValue<>("ChatContextEnabled", true);
  private static final ConfigValue<Boolean> deleteAllMessagesEnabled = new ConfigValue<>("DeleteAllMessagesEnabled", true);
  private static final ConfigValue<Boolean> deleteMessagesEnabled = new ConfigValue<>("DeleteMessagesEnabled", true);
  private static final ConfigValue<Boolean> fastModeLocalized = new ConfigValue<>("FastModeLocalized", true);
  private static final ConfigValue<Boolean> profileNamePopulateEnabled = new ConfigValue<>("ProfileNamePopulateEnabled", true);
  private static final ConfigValue<Boolean> rNSoloChallengeNotifsEnabled = new ConfigValue<>("RNSoloChallengeNotifsEnabled", true);
  private static final ConfigValue<Boolean> stickersEnabled = new ConfigValue<>("StickersEnabled", true);
  private static final ConfigValue<Boolean> typingIndicatorEnabled = new ConfigValue<>("TypingIndicatorEnabled", true);
  private static final ConfigValue<Boolean> wordOfTheDayEnabled = new ConfigValue<>("WordOfTheDayEnabled", true);
  private static final ConfigValue<Boolean> showExtendedWelcomeFTUE = new ConfigValue<>("ShowExtendedWelcomeFTUE", false);
  /**
   * Read only through getBadgeFAQUrl(GameLanguage), which appends a locale parameter; there is no
   * plain getter for it.
   */
  private static final ConfigValue<String> badgeFAQUrl = new ConfigValue<>("BadgeFAQUrl", "https://support.example/wwf/badges");
  /**
   * The settings from here to SmsApprovedPhoneCountryCodes hold comma separated lists and have no
   * plain getters; the methods after the flag getters split them on every read.
   */
  private static final ConfigValue<String> offersValidPackages = new ConfigValue<>("OffersValidPackages", "");
  private static final ConfigValue<String> referralsFilteredDomains = new ConfigValue<>("ReferralsFilteredDomains", "");
  private static final ConfigValue<String> overrideDevicesPhone = new ConfigValue<>("OverrideDevicesPhone", "");
  private static final ConfigValue<String> overrideDevicesTablet = new ConfigValue<>("OverrideDevicesTablet", "");
  private static final ConfigValue<String> smsApprovedAreaCodes = new ConfigValue<>("SmsApprovedAreaCodes", "");
  /**
   * The only list setting with a non-empty default, so getSmsApprovedPhoneCountryCodes() gives {1}
   * until the server sends its own list.
   */
  private static final ConfigValue<String> smsApprovedPhoneCountryCodes = new ConfigValue<>("SmsApprovedPhoneCountryCodes", "1");
  /**
   * WordsCoachIds and NoProfileUserIds are read only by the id checks below; entries are compared
   * through getLong, so entries that are not numbers never match.
   */
  private static final ConfigValue<JSONArray> wordsCoachIds = new ConfigValue<>("WordsCoachIds", new JSONArray());
  private static final ConfigValue<JSONArray> noProfileUserIds = new ConfigValue<>("NoProfileUserIds", new JSONArray());
  /**
   * Maps experiment names to variant numbers; it is empty by default, so getVariantForExperiment
   * returns 0 for every name.
   */
  private static final ConfigValue<JSONObject> experimentVariants = new ConfigValue<>("ExperimentVariants", new JSONObject());

  /**
   * Registers this game's settings, so the next saveConfig() stores the server's values for them.
   * Calling it again registers the same values again.
   */
  public static void init() {
    // Adding a setting takes three edits: the field, its putConfigValue call here, and a getter. A
    // field left out of this list can still be read through its getter, but the server's value for
    // it is never stored, so it keeps returning the default.
    putConfigValue(achievementDefinitionsStalenessIntervalSeconds);
    putConfigValue(achievementLevelsStalenessIntervalSeconds);
    putConfigValue(achievementProgressStalenessIntervalSeconds);
    putConfigValue(achievementsCompletedPopupLimit);
    putConfigValue(achievementsSurfacingWindowSeconds);
    putConfigValue(achievementIconBaseImageUrl);
    putConfigValue(appPresencePackageNameForPrestitial);
    putConfigValue(authTokenExpirationRenewalThresholdSeconds);
    putConfigValue(badgesBaseImageUrl);
    putConfigValue(brandedSoloPlayCreateGameDescription);
    putConfigValue(brandedSoloPlayCreateGameTitle);
    putConfigValue(brandedSoloPlayId);
    putConfigValue(cacheTrimExpression);
    putConfigValue(challengeClaimableRewardDelay);
    putConfigValue(conversationMessagePollingInterval);
    putConfigValue(customTileBaseImageUrl);
    putConfigValue(dictionaryLogoAssetName);
    putConfigValue(entryNotifMaxPerSession);
    putConfigValue(entryNotifMaxPerTimeframe);
    putConfigValue(entryNotifSuppressionSeconds);
    putConfigValue(entryNotifTimeframeSeconds);
    putConfigValue(fastModeExpirationTime);
    putConfigValue(fastModeGameCreateToolTipCoolDownPeriodInSeconds);
    putConfigValue(fastModeGameCreateToolTipMaxGames);
    putConfigValue(fastModeGameCreateToolTipMinMoves);
    putConfigValue(fastModeGameCreateToolTipViewCap);
    putConfigValue(fastModeGameModeToolTipMinGameOvers);
    putConfigValue(fastModeNativeAdSlot);
    putConfigValue(fastModeNativeBannerAdRefresh);
    putConfigValue(fastModePrestitialCoolDownPeriodInSeconds);
    putConfigValue(fastModePrestitialMaxGames);
    putConfigValue(fastModePrestitialMinGameOvers);
    putConfigValue(fastModePrestitialMinMoves);
    putConfigValue(fastModePrestitialViewCap);
    putConfigValue(forceLogoutPBRErrors);
    putConfigValue(inlineNotifShowDuration);
    putConfigValue(lapserInviteFbMessengerUrl);
    putConfigValue(longPollTimer);
    putConfigValue(longPollTimerWords1);
    putConfigValue(longPollTimerWords2);
    putConfigValue(mFSAllCheckedOnLaunch);
    putConfigValue(mFSExcludedIdsCooldownDays);
    putConfigValue(mFSFriendLimit);
    putConfigValue(mFSNoOfSuggested);
    putConfigValue(multiLanguageFTUECoolDownPeriodInSecondsForFastMode);
    putConfigValue(offersAnimationOverlayBaseJsonUrl);
    putConfigValue(offersFCBaseUrl);
    putConfigValue(offersIconBaseUrl);
    putConfigValue(offlineFastModeMaxAutoPass);
    putConfigValue(offlineSoloPlayMaxGames);
    putConfigValue(offlineSoloPlayResponseTime);
    putConfigValue(offlineWordsCoachId);
    putConfigValue(onlineWordsCoachId);
    putConfigValue(practicePartnerBotIds);
    putConfigValue(profileFrameBaseImageUrl);
    putConfigValue(rateMeLapsedMoveCount);
    putConfigValue(rateMeNonLapsedMoveCount);
    putConfigValue(rateMeStarRating);
    putConfigValue(resultGamesExpiry);
    putConfigValue(shortPollTimer);
    putConfigValue(shortPollTimerWords1);
    putConfigValue(shortPollTimerWords2);
    putConfigValue(smsInviteLink);
    putConfigValue(socialShareUrl);
    putConfigValue(storeBannerBaseImageUrl);
    putConfigValue(soloPlayBotFudgeFactorMedium);
    putConfigValue(soloPlayBotMaxAllowedScore);
    putConfigValue(soloPlayBotScoreDifferenceBound);
    putConfigValue(soloPlayBotScoreDifferentialMultiplierBound);
    putConfigValue(soloPlayBotSensitivityHigh);
    putConfigValue(soloPlayBotSensitivityLow);
    putConfigValue(soloPlayBotSensitivityMax);
    putConfigValue(stickersPacks);
    putConfigValue(storeConfirmationCoinLimit);
    putConfigValue(streakDailySummaryTaxonomyCooldownSeconds);
    putConfigValue(streakRefreshCooldownSeconds);
    putConfigValue(supportedGameVersions);
    putConfigValue(thirdPartyAppsToTrack);
    putConfigValue(tosAcceptForce);
    putConfigValue(typingIndicatorInactivityTimeout);
    putConfigValue(weeklyChallengeGamelistAutoRotateTime);
    putConfigValue(weeklyChallengeZoomDelay);
    putConfigValue(weeklyChallengeZoomTimeout);
    putConfigValue(wordAllowedList);
    putConfigValue(wordDeniedList);
    putConfigValue(wordOfTheDayList);
    putConfigValue(wordieGamesBottomDescription);
    putConfigValue(wordieGamesDescription);
    putConfigValue(words1FastModeNativeAdSlot);
    putConfigValue(zoomPortNumber);
    putConfigValue(zoomServerHostName);
    putConfigValue(chatContextEnabled);
    putConfigValue(deleteAllMessagesEnabled);
    putConfigValue(deleteMessagesEnabled);
    putConfigValue(fastModeLocalized);
    putConfigValue(profileNamePopulateEnabled);
    putConfigValue(rNSoloChallengeNotifsEnabled);
    putConfigValue(stickersEnabled);
    putConfigValue(typingIndicatorEnabled);
    putConfigValue(wordOfTheDayEnabled);
    putConfigValue(showExtendedWelcomeFTUE);
    putConfigValue(badgeFAQUrl);
    putConfigValue(offersValidPackages);
    putConfigValue(referralsFilteredDomains);
    putConfigValue(overrideDevicesPhone);
    putConfigValue(overrideDevicesTablet);
    putConfigValue(smsApprovedAreaCodes);
    putConfigValue(smsApprovedPhoneCountryCodes);
    putConfigValue(wordsCoachIds);
    putConfigValue(noProfileUserIds);
    putConfigValue(experimentVariants);
  }

  /**
   * Each getter uses the inherited helper for its field's type (getLong for a ConfigValue<Long>,
   * getInt for an Integer, and so on) and returns the saved server value, or the field's default
   * when none was saved.
   */
  public static long getAchievementDefinitionsStalenessIntervalSeconds() { return getLong(achievementDefinitionsStalenessIntervalSeconds); }
  public static long getAchievementLevelsStalenessIntervalSeconds() { return getLong(achievementLevelsStalenessIntervalSeconds); }
  public static long getAchievementProgressStalenessIntervalSeconds() { return getLong(achievementProgressStalenessIntervalSeconds); }
  public static int getAchievementsCompletedPopupLimit() { return getInt(achievementsCompletedPopupLimit); }
  public static long getAchievementsSurfacingWindowSeconds() { return getLong(achievementsSurfacingWindowSeconds); }
  public static String getAchievementIconBaseImageUrl() { return getString(achievementIconBaseImageUrl); }
  public static String getAppPresencePackageNameForPrestitial() { return getString(appPresencePackageNameForPrestitial); }
  public static long getAuthTokenExpirationRenewalThresholdSeconds() { return getLong(authTokenExpirationRenewalThresholdSeconds); }
  public static String getBadgesBaseImageUrl() { return getString(badgesBaseImageUrl); }
  public static String getBrandedSoloPlayCreateGameDescription() { return getString(brandedSoloPlayCreateGameDescription); }
  public static String getBrandedSoloPlayCreateGameTitle() { return getString(brandedSoloPlayCreateGameTitle); }
  public static long getBrandedSoloPlayId() { return getLong(brandedSoloPlayId); }
  public static JSONObject getCacheTrimExpression() { return getJSONObject(cacheTrimExpression); }
  public static float getChallengeClaimableRewardDelay() { return getFloat(challengeClaimableRewardDelay); }
  public static long getConversationMessagePollingInterval() { return getLong(conversationMessagePollingInterval); }
  public static String getCustomTileBaseImageUrl() { return getString(customTileBaseImageUrl); }
  public static String getDictionaryLogoAssetName() { return getString(dictionaryLogoAssetName); }
  public static int getEntryNotifMaxPerSession() { return getInt(entryNotifMaxPerSession); }
  public static int getEntryNotifMaxPerTimeframe() { return getInt(entryNotifMaxPerTimeframe); }
  public static long getEntryNotifSuppressionSeconds() { return getLong(entryNotifSuppressionSeconds); }
  public static long getEntryNotifTimeframeSeconds() { return getLong(entryNotifTimeframeSeconds); }
  public static long getFastModeExpirationTime() { return getLong(fastModeExpirationTime); }
  public static long getFastModeGameCreateToolTipCoolDownPeriodInSeconds() { return getLong(fastModeGameCreateToolTipCoolDownPeriodInSeconds); }
  public static int getFastModeGameCreateToolTipMaxGames() { return getInt(fastModeGameCreateToolTipMaxGames); }
  public static int getFastModeGameCreateToolTipMinMoves() { return getInt(fastModeGameCreateToolTipMinMoves); }
  public static int getFastModeGameCreateToolTipViewCap() { return getInt(fastModeGameCreateToolTipViewCap); }
  public static int getFastModeGameModeToolTipMinGameOvers() { return getInt(fastModeGameModeToolTipMinGameOvers); }
  public static String getFastModeNativeAdSlot() { return getString(fastModeNativeAdSlot); }
  public static long getFastModeNativeBannerAdRefresh() { return getLong(fastModeNativeBannerAdRefresh); }
  public static long getFastModePrestitialCoolDownPeriodInSeconds() { return getLong(fastModePrestitialCoolDownPeriodInSeconds); }
  public static int getFastModePrestitialMaxGames() { return getInt(fastModePrestitialMaxGames); }
  public static int getFastModePrestitialMinGameOvers() { return getInt(fastModePrestitialMinGameOvers); }
  public static int getFastModePrestitialMinMoves() { return getInt(fastModePrestitialMinMoves); }
  public static int getFastModePrestitialViewCap() { return getInt(fastModePrestitialViewCap); }
  public static JSONArray getForceLogoutPBRErrors() { return getJSONArray(forceLogoutPBRErrors); }
  public static int getInlineNotifShowDuration() { return getInt(inlineNotifShowDuration); }
  public static String getLapserInviteFbMessengerUrl() { return getString(lapserInviteFbMessengerUrl); }
  public static long getLongPollTimer() { return getLong(longPollTimer); }
  public static long getLongPollTimerWords1() { return getLong(longPollTimerWords1); }
  public static long getLongPollTimerWords2() { return getLong(longPollTimerWords2); }
  public static boolean getMFSAllCheckedOnLaunch() { return getBoolean(mFSAllCheckedOnLaunch); }
  public static int getMFSExcludedIdsCooldownDays() { return getInt(mFSExcludedIdsCooldownDays); }
  public static int getMFSFriendLimit() { return getInt(mFSFriendLimit); }
  public static int getMFSNoOfSuggested() { return getInt(mFSNoOfSuggested); }
  public static long getMultiLanguageFTUECoolDownPeriodInSecondsForFastMode() { return getLong(multiLanguageFTUECoolDownPeriodInSecondsForFastMode); }
  public static String getOffersAnimationOverlayBaseJsonUrl() { return getString(offersAnimationOverlayBaseJsonUrl); }
  public static String getOffersFCBaseUrl() { return getString(offersFCBaseUrl); }
  public static String getOffersIconBaseUrl() { return getString(offersIconBaseUrl); }
  public static int getOfflineFastModeMaxAutoPass() { return getInt(offlineFastModeMaxAutoPass); }
  public static int getOfflineSoloPlayMaxGames() { return getInt(offlineSoloPlayMaxGames); }
  public static long getOfflineSoloPlayResponseTime() { return getLong(offlineSoloPlayResponseTime); }
  public static long getOfflineWordsCoachId() { return getLong(offlineWordsCoachId); }
  public static long getOnlineWordsCoachId() { return getLong(onlineWordsCoachId); }
  public static JSONArray getPracticePartnerBotIds() { return getJSONArray(practicePartnerBotIds); }
  public static String getProfileFrameBaseImageUrl() { return getString(profileFrameBaseImageUrl); }
  public static int getRateMeLapsedMoveCount() { return getInt(rateMeLapsedMoveCount); }
  public static int getRateMeNonLapsedMoveCount() { return getInt(rateMeNonLapsedMoveCount); }
  public static String getRateMeStarRating() { return getString(rateMeStarRating); }
  public static long getResultGamesExpiry() { return getLong(resultGamesExpiry); }
  public static long getShortPollTimer() { return getLong(shortPollTimer); }
  public static long getShortPollTimerWords1() { return getLong(shortPollTimerWords1); }
  public static long getShortPollTimerWords2() { return getLong(shortPollTimerWords2); }
  public static String getSmsInviteLink() { return getString(smsInviteLink); }
  public static String getSocialShareUrl() { return getString(socialShareUrl); }
  public static String getStoreBannerBaseImageUrl() { return getString(storeBannerBaseImageUrl); }
  public static float getSoloPlayBotFudgeFactorMedium() { return getFloat(soloPlayBotFudgeFactorMedium); }
  public static int getSoloPlayBotMaxAllowedScore() { return getInt(soloPlayBotMaxAllowedScore); }
  public static int getSoloPlayBotScoreDifferenceBound() { return getInt(soloPlayBotScoreDifferenceBound); }
  public static float getSoloPlayBotScoreDifferentialMultiplierBound() { return getFloat(soloPlayBotScoreDifferentialMultiplierBound); }
  public static float getSoloPlayBotSensitivityHigh() { return getFloat(soloPlayBotSensitivityHigh); }
  public static float getSoloPlayBotSensitivityLow() { return getFloat(soloPlayBotSensitivityLow); }
  public static float getSoloPlayBotSensitivityMax() { return getFloat(soloPlayBotSensitivityMax); }
  public static JSONArray getStickersPacks() { return getJSONArray(stickersPacks); }
  public static int getStoreConfirmationCoinLimit() { return getInt(storeConfirmationCoinLimit); }
  public static long getStreakDailySummaryTaxonomyCooldownSeconds() { return getLong(streakDailySummaryTaxonomyCooldownSeconds); }
  public static long getStreakRefreshCooldownSeconds() { return getLong(streakRefreshCooldownSeconds); }
  public static JSONObject getSupportedGameVersions() { return getJSONObject(supportedGameVersions); }
  public static String getThirdPartyAppsToTrack() { return getString(thirdPartyAppsToTrack); }
  public static boolean getTosAcceptForce() { return getBoolean(tosAcceptForce); }
  public static int getTypingIndicatorInactivityTimeout() { return getInt(typingIndicatorInactivityTimeout); }
  public static long getWeeklyChallengeGamelistAutoRotateTime() { return getLong(weeklyChallengeGamelistAutoRotateTime); }
  public static long getWeeklyChallengeZoomDelay() { return getLong(weeklyChallengeZoomDelay); }
  public static long getWeeklyChallengeZoomTimeout() { return getLong(weeklyChallengeZoomTimeout); }
  public static String getWordAllowedList() { return getString(wordAllowedList); }
  public static String getWordDeniedList() { return getString(wordDeniedList); }
  public static JSONObject getWordOfTheDayList() { return getJSONObject(wordOfTheDayList); }
  public static String getWordieGamesBottomDescription() { return getString(wordieGamesBottomDescription); }
  public static String getWordieGamesDescription() { return getString(wordieGamesDescription); }
  public static String getWords1FastModeNativeAdSlot() { return getString(words1FastModeNativeAdSlot); }
  public static int getZoomPortNumber() { return getInt(zoomPortNumber); }
  public static String getZoomServerHostName() { return getString(zoomServerHostName); }
  /**
   * The is-prefixed flags read through getBoolean exactly like the get-prefixed ones; only the
   * method names differ.
   */
  public static boolean isChatContextEnabled() { return getBoolean(chatContextEnabled); }
  public static boolean isDeleteAllMessagesEnabled() { return getBoolean(deleteAllMessagesEnabled); }
  public static boolean isDeleteMessagesEnabled() { return getBoolean(deleteMessagesEnabled); }
  public static boolean isFastModeLocalized() { return getBoolean(fastModeLocalized); }
  public static boolean isProfileNamePopulateEnabled() { return getBoolean(profileNamePopulateEnabled); }
  public static boolean isRNSoloChallengeNotifsEnabled() { return getBoolean(rNSoloChallengeNotifsEnabled); }
  public static boolean isStickersEnabled() { return getBoolean(stickersEnabled); }
  public static boolean isTypingIndicatorEnabled() { return getBoolean(typingIndicatorEnabled); }
  public static boolean isWordOfTheDayEnabled() { return getBoolean(wordOfTheDayEnabled); }
  /**
   * Unlike the is-prefixed flags above, this flag defaults to false.
   */
  public static boolean shouldShowExtendedWelcomeFTUE() { return getBoolean(showExtendedWelcomeFTUE); }

  /**
   * The badge help page, in the given language when the page has one: the language code is added
   * as the "locale" parameter.
   */
  public static String getBadgeFAQUrl(GameLanguage language) {
    String url = getString(badgeFAQUrl);
    // Null and UNSUPPORTED both return the stored URL untouched, so no locale parameter is added
    // without a real language.
    if (language == null || language == GameLanguage.UNSUPPORTED) {
      return url;
    }
    // A URL without a query gets '?' and one that already has '?' gets '&'. With language code c,
    // ".../badges" becomes ".../badges?locale=c" and ".../badges?x=1" becomes
    // ".../badges?x=1&locale=c".
    return url + (url.contains("?") ? "&" : "?") + "locale=" + language.toLanguageCode();
  }

  /** The store packages that offers may sell, from a comma separated list. */
  public static List<String> getOffersValidPackages() {
    // Each call reads and splits the stored string again and returns a new list, which is empty
    // when the setting is blank.
    return splitList(getString(offersValidPackages));
  }

  /** The e-mail domains left out of referral invites, from a comma separated list. */
  public static List<String> getReferralsFilteredDomains() {
    // Splits the same way as getOffersValidPackages, so a value of "x, ,y " yields [x, y].
    return splitList(getString(referralsFilteredDomains));
  }

  /** Phone models that get the phone layout whatever their screen, from a comma separated list. */
  public static String[] getOverrideDevicesPhone() {
    // toArray(new String[0]) sizes a fresh array to the list, so an unset setting gives a
    // zero-length array, never null.
    return splitList(getString(overrideDevicesPhone)).toArray(new String[0]);
  }

  /** Tablet models that get the tablet layout whatever their screen, from a comma separated list. */
  public static String[] getOverrideDevicesTablet() {
    // Built like the phone list but from OverrideDevicesTablet; a model named in both settings
    // appears in both arrays.
    return splitList(getString(overrideDevicesTablet)).toArray(new String[0]);
  }

  /** The phone area codes to which SMS invites may be sent; entries that are no number are skipped. */
  public static Set<Integer> getSmsApprovedAreaCodes() {
    // The result is a set, so duplicates collapse: "10, 10, x" gives {10}.
    return splitIntegers(getString(smsApprovedAreaCodes));
  }

  /** The phone country codes to which SMS invites may be sent; entries that are no number are skipped. */
  public static Set<Integer> getSmsApprovedPhoneCountryCodes() {
    // With the default "1" this is {1}, and a server value of "1, 44" gives {1, 44}.
    return splitIntegers(getString(smsApprovedPhoneCountryCodes));
  }

  /** True for the user ids of the words coach, the online and the offline one. */
  public static boolean isWordsCoachId(long userId) {
    // The two fixed coach ids are checked first, and WordsCoachIds is scanned only when neither
    // matches; with the defaults, -3 returns true without reading the array.
    return userId == getOnlineWordsCoachId() || userId == getOfflineWordsCoachId() || jsonArrayContains(getJSONArray(wordsCoachIds), userId);
  }

  /** True for the offline words coach, which plays on the device. */
  public static boolean isOfflineBot(long userId) {
    // Unlike isWordsCoachId, this does not count ids that appear only in WordsCoachIds.
    return userId == getOfflineWordsCoachId();
  }

  /** Every user has a profile to show except the words coach and the ids the config names. */
  public static boolean canShowProfile(long userId) {
    // False when either check matches: a coach id, or an id in NoProfileUserIds. With both arrays
    // empty, only -2 and -3 lose their profile by default.
    return !isWordsCoachId(userId) && !jsonArrayContains(getJSONArray(noProfileUserIds), userId);
  }

  /** The name resource of the words coach, offline or online. */
  public static int getWordsCoachUserName(boolean offline) {
    // Returns an R.string resource id rather than text, to be resolved through Android resources.
    return offline ? R.string.words_coach_offline_user_name : R.string.words_coach_user_name;
  }

  /** The error shown when the words coach cannot be played. */
  public static int getNoWordsCoachError() {
    // Also a resource id, and it depends on no config value.
    return R.string.error_message_no_words_coach;
  }

  /** True for the games played against the words coach, on or off line. */
  public static boolean isSoloModeGame(GameCreateType createType) {
    // Only these three create types count; any other value, null included, gives false.
    return createType == GameCreateType.OfflineSoloMode
            || createType == GameCreateType.FastSoloMode
            || createType == GameCreateType.FastSoloGame;
  }

  /**
   * The tracking name of the game creation the request code stands for, which is the code of a
   * GameCreateType; null for a code of none.
   */
  public static String mapCreateGameTypeToKingdom(int requestCode) {
    // Linear scan matching index() against the code; if two types share an index, the one declared
    // first wins.
    for (GameCreateType type : GameCreateType.values()) {
      if (type.index() == requestCode) {
        return type.zTrackString();
      }
    }
    // Callers get null for an unknown code and have to handle it.
    return null;
  }

  /** The variant of the experiment that the config assigns, 0 when it assigns none. */
  public static int getVariantForExperiment(String experimentName) {
    // optInt also falls back to 0 when the entry exists but is not a number, and it converts
    // numeric strings, so "2" gives 2.
    return getJSONObject(experimentVariants).optInt(experimentName, 0);
  }

  /**
   * Turns the raw setting into its entries; every comma separated getter above and splitIntegers
   * go through it.
   */
  private static List<String> splitList(String commaSeparated) {
    List<String> list = new ArrayList<>();
    // TextUtils.isEmpty is true for both null and "", so either gives an empty list.
    if (!TextUtils.isEmpty(commaSeparated)) {
      for (String item : commaSeparated.split(",")) {
        String trimmed = item.trim();
        // Without this check, "a,,b" or a blank entry would add "" to the list; " a, ,b," gives
        // [a, b], since split already drops the trailing empty piece.
        if (!trimmed.isEmpty()) {
          list.add(trimmed);
        }
      }
    }
    return list;
  }

  /**
   * Builds on splitList, so blank entries are already gone, and the result is a HashSet that keeps
   * no order.
   */
  private static Set<Integer> splitIntegers(String commaSeparated) {
    Set<Integer> set = new HashSet<>();
    for (String item : splitList(commaSeparated)) {
      try {
        // parseInt accepts a sign, as in "+44" or "-1", but not values beyond the int range, so
        // "99999999999" throws and is skipped like any text.
        set.add(Integer.parseInt(item));
      } catch (NumberFormatException e) {
        // not a number, skipped
      }
    }
    return set;
  }

  /**
   * Returns on the first match, and an empty array gives false without any lookup.
   */
  private static boolean jsonArrayContains(JSONArray array, long value) {
    for (int i = 0; i < array.length(); i++) {
      try {
        // getLong converts both numeric entries and numeric strings, so 42 and "42" both match 42.
        if (array.getLong(i) == value) {
          return true;
        }
      } catch (JSONException e) {
        // not a number, skipped
      }
    }
    return false;
  }
}
