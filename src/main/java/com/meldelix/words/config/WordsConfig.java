package com.meldelix.words.config;

import android.content.Context;

import com.meldelix.toybox.BaseApplication;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.config.Config$ConfigValue;
import com.meldelix.wfframework.config.Config$Experiment;
import com.meldelix.words.R;

import org.json.JSONObject;

/**
 * The older Words screens' server-tunable settings and experiment variants, kept in the
 * framework's Config (a value the server never sent reads back as the default written here; an
 * experiment the server never assigned is in its control variant, 0).
 */
public final class WordsConfig {

    private WordsConfig() {
    }

    private static Config$Experiment experiment(String name, int defaultVariant) {
        Config$Experiment experiment = new Config$Experiment(name, defaultVariant);
        Config.putExperiment(experiment);
        return experiment;
    }

    private static <T> Config$ConfigValue<T> value(String name, T defaultValue) {
        Config$ConfigValue<T> value = new Config$ConfigValue<T>(name, defaultValue);
        Config.putConfigValue(value);
        return value;
    }

    // experiments
    private static final Config$Experiment ftueVersion = experiment("WordsFtueVersion", 1);
    private static final Config$Experiment leaderboardVariant = experiment("WordsLeaderboard", 0);
    private static final Config$Experiment leaderboardOptOutVariant = experiment("WordsLeaderboardOptOut", 0);
    private static final Config$Experiment leaderboardToasterVariant = experiment("WordsLeaderboardToaster", 0);
    private static final Config$Experiment leaderboardsSetting = experiment("WordsLeaderboardsSetting", 0);

    // features
    private static final Config$ConfigValue<Boolean> challengeOfTheWeekEnabled = value("ChallengeOfTheWeekEnabled", false);
    private static final Config$ConfigValue<Boolean> forceAllInvites = value("ForceAllInvites", false);
    private static final Config$ConfigValue<Boolean> activityFeedDisabled = value("ActivityFeedDisabled", false);
    private static final Config$ConfigValue<Boolean> totalPointsMetricEnabled = value("TotalPointsMetricEnabled", false);
    private static final Config$ConfigValue<Boolean> totalPointsDefault = value("TotalPointsDefault", false);
    private static final Config$ConfigValue<Boolean> suggestedFriendsEnabled = value("WordsSuggestedFriendsEnabled", false);
    private static final Config$ConfigValue<Boolean> skipContactListEnabled = value("SkipContactListEnabled", false);
    private static final Config$ConfigValue<Boolean> settingsGearEnabled = value("SettingsGearEnabled", false);
    private static final Config$ConfigValue<Boolean> gearMenuEnabled = value("GearMenuEnabled", false);
    private static final Config$ConfigValue<Boolean> optOutHintEnabled = value("OptOutHintEnabled", false);
    private static final Config$ConfigValue<Boolean> useRecommendedTabs = value("UseRecommendedTabs", false);
    private static final Config$ConfigValue<Boolean> suggestPastOpponents = value("SuggestPastOpponents", false);
    private static final Config$ConfigValue<Boolean> wordOMeterReward = value("WordOMeterReward", false);
    private static final Config$ConfigValue<Boolean> wordOMeterRedeem = value("WordOMeterRedeem", false);
    private static final Config$ConfigValue<Boolean> tilePileReward = value("TilePileReward", false);
    private static final Config$ConfigValue<Boolean> tilePileRedeem = value("TilePileRedeem", false);
    private static final Config$ConfigValue<Boolean> userStatsIapPurchaseDirectly = value("UserStatsIapPurchaseDirectly", false);
    private static final Config$ConfigValue<Boolean> sendScreenEnabled = value("SendScreenEnabled", false);
    private static final Config$ConfigValue<Boolean> recommendedFriendsEnabled = value("RecommendedFriendsEnabled", false);
    private static final Config$ConfigValue<Boolean> recommendationsEnabled = value("RecommendationsEnabled", false);
    private static final Config$ConfigValue<Boolean> newsTickerEnabled = value("NewsTickerEnabled", false);
    private static final Config$ConfigValue<Boolean> newPlayersEnabled = value("NewPlayersEnabled", false);
    private static final Config$ConfigValue<Boolean> leaderboardResetEnabled = value("LeaderboardResetEnabled", false);
    private static final Config$ConfigValue<Boolean> incentiveEnabled = value("InviteIncentiveEnabled", false);
    private static final Config$ConfigValue<Boolean> facebookInvitesEnabled = value("FacebookInvitesEnabled", false);

    // the player's own choice, kept with the settings
    private static final Config$ConfigValue<Boolean> localLeaderboardOptedIn = value("LocalLeaderboardOptedIn", false);

    // values
    private static final Config$ConfigValue<Integer> inviteRewardCount = value("InviteRewardCount", 0);
    private static final Config$ConfigValue<Integer> inviteIncentiveAmount = value("InviteIncentiveAmount", 0);
    private static final Config$ConfigValue<String> userStatsIapTrackingType = value("UserStatsIapTrackingType", "");
    private static final Config$ConfigValue<String> iapMessageMoreCoins = value("IapMessageMoreCoins", "");
    private static final Config$ConfigValue<String> iapMessageFewCoins = value("IapMessageFewCoins", "");
    private static final Config$ConfigValue<String> iapMoreTimeMessage = value("IapMoreTimeMessage", "");
    private static final Config$ConfigValue<String> iapLessTimeMessage = value("IapLessTimeMessage", "");
    private static final Config$ConfigValue<String> storeSuccessProducts = value("StoreSuccessProducts", "");
    private static final Config$ConfigValue<JSONObject> tangoInviteLinks = value("TangoInviteLinks", new JSONObject());

    public static int getFtueVersion() {
        return Config.getVariantForExperiment(ftueVersion.getFieldName());
    }

    public static int getLeaderboardVariant() {
        return Config.getVariantForExperiment(leaderboardVariant.getFieldName());
    }

    public static int getLeaderboardOptOutVariant() {
        return Config.getVariantForExperiment(leaderboardOptOutVariant.getFieldName());
    }

    public static int getLeaderboardToasterVariant() {
        return Config.getVariantForExperiment(leaderboardToasterVariant.getFieldName());
    }

    public static int getLeaderboardsSetting() {
        return Config.getVariantForExperiment(leaderboardsSetting.getFieldName());
    }

    public static boolean isChallengeOfTheWeekEnabled() {
        return Config.getBoolean(challengeOfTheWeekEnabled);
    }

    public static boolean isForceAllInvites() {
        return Config.getBoolean(forceAllInvites);
    }

    public static boolean isActivityFeedDisabled() {
        return Config.getBoolean(activityFeedDisabled);
    }

    public static boolean isTotalPointsMetricEnabled() {
        return Config.getBoolean(totalPointsMetricEnabled);
    }

    public static boolean isTotalPointsDefault() {
        return Config.getBoolean(totalPointsDefault);
    }

    public static boolean isSuggestedFriendsEnabled() {
        return Config.getBoolean(suggestedFriendsEnabled);
    }

    public static boolean isSkipContactListEnabled() {
        return Config.getBoolean(skipContactListEnabled);
    }

    public static boolean isSettingsGearEnabled() {
        return Config.getBoolean(settingsGearEnabled);
    }

    public static boolean isGearMenuEnabled() {
        return Config.getBoolean(gearMenuEnabled);
    }

    public static boolean isOptOutHintEnabled() {
        return Config.getBoolean(optOutHintEnabled);
    }

    public static boolean useRecommendedTabs() {
        return Config.getBoolean(useRecommendedTabs);
    }

    public static boolean suggestPastOpponents() {
        return Config.getBoolean(suggestPastOpponents);
    }

    public static boolean isWordOMeterReward() {
        return Config.getBoolean(wordOMeterReward);
    }

    public static boolean isWordOMeterRedeem() {
        return Config.getBoolean(wordOMeterRedeem);
    }

    public static boolean isTilePileReward() {
        return Config.getBoolean(tilePileReward);
    }

    public static boolean isTilePileRedeem() {
        return Config.getBoolean(tilePileRedeem);
    }

    public static boolean isUserStatsIapPurchaseDirectly() {
        return Config.getBoolean(userStatsIapPurchaseDirectly);
    }

    public static boolean isSendScreenEnabled() {
        return Config.getBoolean(sendScreenEnabled);
    }

    public static boolean isRecommendedFriendsEnabled() {
        return Config.getBoolean(recommendedFriendsEnabled);
    }

    public static boolean isRecommendationsEnabled() {
        return Config.getBoolean(recommendationsEnabled);
    }

    public static boolean isNewsTickerEnabled() {
        return Config.getBoolean(newsTickerEnabled);
    }

    public static boolean isNewPlayersEnabled() {
        return Config.getBoolean(newPlayersEnabled);
    }

    public static boolean isLeaderboardResetEnabled() {
        return Config.getBoolean(leaderboardResetEnabled);
    }

    public static boolean isIncentiveEnabled() {
        return Config.getBoolean(incentiveEnabled);
    }

    public static boolean isFacebookInvitesEnabled() {
        return Config.getBoolean(facebookInvitesEnabled);
    }

    public static boolean isLocalLeaderboardOptedIn() {
        return Config.getBoolean(localLeaderboardOptedIn);
    }

    public static void setLocalLeaderboardOptedIn(boolean optedIn) {
        Config.saveValue(localLeaderboardOptedIn, optedIn);
    }

    public static int getInviteRewardCount() {
        return Config.getInt(inviteRewardCount);
    }

    public static int getInviteIncentiveAmount() {
        return Config.getInt(inviteIncentiveAmount);
    }

    /**
     * The unit an invite reward is counted in (coins), singular or plural.
     */
    public static String getRewardUnitName(boolean plural) {
        Context context = BaseApplication.getInstance();
        return context == null ? null : context.getString(plural ? R.string.reward_unit_coins : R.string.reward_unit_coin);
    }

    public static String getInviteIncentiveName(boolean plural) {
        return getRewardUnitName(plural);
    }

    public static int getInviteIncentiveIconResId() {
        return R.drawable.icon_coin_small;
    }

    public static String getUserStatsIapTrackingType() {
        return Config.getString(userStatsIapTrackingType);
    }

    public static String getIapMessageMoreCoins() {
        return Config.getString(iapMessageMoreCoins);
    }

    public static String getIapMessageFewCoins() {
        return Config.getString(iapMessageFewCoins);
    }

    public static String getIapMoreTimeMessage() {
        return Config.getString(iapMoreTimeMessage);
    }

    public static String getIapLessTimeMessage() {
        return Config.getString(iapLessTimeMessage);
    }

    /**
     * Whether a bought product is one whose purchase the store-success screen celebrates: the
     * comma-separated product ids the server lists.
     */
    public static boolean isStoreSuccessProduct(String productId) {
        for (String id : Config.getString(storeSuccessProducts).split(",")) {
            if (id.trim().equals(productId)) {
                return true;
            }
        }
        return false;
    }

    public static JSONObject getTangoInviteLinks() {
        return Config.getJSONObject(tangoInviteLinks);
    }

    /**
     * The experiments a tester may set by hand.
     */
    public static String[] getExperimentNames() {
        return Config.getOverridableExperiments();
    }

    public static int getExperimentValue(String experiment) {
        return Config.getVariantForExperiment(experiment);
    }

    public static void setExperimentValue(String experiment, int variant) {
        Config.overrideExperiment(experiment, variant);
    }
}
