/*
 * Registers each experiment and config value with the framework Config while its static field is
 * initialized, then reads them back through static getters. The helpers experiment and value build
 * the descriptor, put it into Config and return it. Registration therefore happens once, in field
 * order, when WordsConfig is first loaded. Experiment getters pass only the field name to Config,
 * while the boolean, int and JSON getters pass the descriptor itself. Testers can override
 * variants through getExperimentNames, getExperimentValue and setExperimentValue.
 */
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

    /**
     * Registers the descriptor before returning it, so every field holding one is already known to
     * Config.
     */
    private static Config$Experiment experiment(String name, int defaultVariant) {
        Config$Experiment experiment = new Config$Experiment(name, defaultVariant);
        Config.putExperiment(experiment);
        return experiment;
    }

    /**
     * Generic so one helper registers Boolean, Integer and JSONObject values; T is inferred from
     * the default, so false gives a Boolean value and 0 an Integer one.
     */
    private static <T> Config$ConfigValue<T> value(String name, T defaultValue) {
        Config$ConfigValue<T> value = new Config$ConfigValue<T>(name, defaultValue);
        Config.putConfigValue(value);
        return value;
    }

    // experiments
    private static final Config$Experiment ftueVersion = experiment("WordsFtueVersion", 1);
    /**
     * The leaderboard experiments default to variant 0, while the FTUE experiment above defaults
     * to 1.
     */
    private static final Config$Experiment leaderboardVariant = experiment("WordsLeaderboard", 0);
    private static final Config$Experiment leaderboardOptOutVariant = experiment("WordsLeaderboardOptOut", 0);
    private static final Config$Experiment leaderboardsSetting = experiment("WordsLeaderboardsSetting", 0);

    // features
    private static final Config$ConfigValue<Boolean> forceAllInvites = value("ForceAllInvites", false);
    /**
     * Every feature flag defaults to false, so each feature stays off unless Config reports true
     * for it.
     */
    private static final Config$ConfigValue<Boolean> suggestedFriendsEnabled = value("WordsSuggestedFriendsEnabled", false);
    private static final Config$ConfigValue<Boolean> skipContactListEnabled = value("SkipContactListEnabled", false);
    private static final Config$ConfigValue<Boolean> useRecommendedTabs = value("UseRecommendedTabs", false);
    private static final Config$ConfigValue<Boolean> suggestPastOpponents = value("SuggestPastOpponents", false);
    private static final Config$ConfigValue<Boolean> sendScreenEnabled = value("SendScreenEnabled", false);
    private static final Config$ConfigValue<Boolean> recommendedFriendsEnabled = value("RecommendedFriendsEnabled", false);
    private static final Config$ConfigValue<Boolean> recommendationsEnabled = value("RecommendationsEnabled", false);
    private static final Config$ConfigValue<Boolean> newPlayersEnabled = value("NewPlayersEnabled", false);
    private static final Config$ConfigValue<Boolean> leaderboardResetEnabled = value("LeaderboardResetEnabled", false);
    private static final Config$ConfigValue<Boolean> incentiveEnabled = value("InviteIncentiveEnabled", false);
    private static final Config$ConfigValue<Boolean> facebookInvitesEnabled = value("FacebookInvitesEnabled", false);

    // values
    private static final Config$ConfigValue<Integer> inviteRewardCount = value("InviteRewardCount", 0);
    /**
     * Both invite numbers default to 0.
     */
    private static final Config$ConfigValue<Integer> inviteIncentiveAmount = value("InviteIncentiveAmount", 0);
    /**
     * The default is an empty JSONObject built once when the class loads.
     */
    private static final Config$ConfigValue<JSONObject> tangoInviteLinks = value("TangoInviteLinks", new JSONObject());

    public static int getFtueVersion() {
        // Looks up by the experiment's field name instead of passing the descriptor, unlike the
        // value getters below.
        return Config.getVariantForExperiment(ftueVersion.getFieldName());
    }

    public static int getLeaderboardVariant() {
        return Config.getVariantForExperiment(leaderboardVariant.getFieldName());
    }

    public static int getLeaderboardOptOutVariant() {
        return Config.getVariantForExperiment(leaderboardOptOutVariant.getFieldName());
    }

    public static int getLeaderboardsSetting() {
        return Config.getVariantForExperiment(leaderboardsSetting.getFieldName());
    }

    public static boolean isForceAllInvites() {
        // Passes the descriptor, whose default covers a value the server never sent.
        return Config.getBoolean(forceAllInvites);
    }

    public static boolean isSuggestedFriendsEnabled() {
        return Config.getBoolean(suggestedFriendsEnabled);
    }

    public static boolean isSkipContactListEnabled() {
        return Config.getBoolean(skipContactListEnabled);
    }

    public static boolean useRecommendedTabs() {
        return Config.getBoolean(useRecommendedTabs);
    }

    public static boolean suggestPastOpponents() {
        return Config.getBoolean(suggestPastOpponents);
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

    public static int getInviteRewardCount() {
        // getInt reads the Integer descriptor, and getInviteIncentiveAmount works the same way.
        return Config.getInt(inviteRewardCount);
    }

    public static int getInviteIncentiveAmount() {
        return Config.getInt(inviteIncentiveAmount);
    }

    /**
     * The unit an invite reward is counted in (coins), singular or plural.
     */
    public static String getRewardUnitName(boolean plural) {
        // Needs the application instance; before it exists, the method returns null instead of a
        // string.
        Context context = BaseApplication.getInstance();
        // plural true selects the coins string and false the coin string.
        return context == null ? null : context.getString(plural ? R.string.reward_unit_coins : R.string.reward_unit_coin);
    }

    public static String getInviteIncentiveName(boolean plural) {
        // Returns exactly getRewardUnitName's string, so incentives and rewards share one unit
        // name.
        return getRewardUnitName(plural);
    }

    public static int getInviteIncentiveIconResId() {
        // A fixed drawable that no config value changes.
        return R.drawable.icon_coin_small;
    }

    public static JSONObject getTangoInviteLinks() {
        return Config.getJSONObject(tangoInviteLinks);
    }

    /**
     * The experiments a tester may set by hand.
     */
    public static String[] getExperimentNames() {
        // Config supplies the names; getExperimentValue and setExperimentValue take these same
        // names.
        return Config.getOverridableExperiments();
    }

    public static int getExperimentValue(String experiment) {
        // Accepts any experiment name, not only the ones declared here.
        return Config.getVariantForExperiment(experiment);
    }

    public static void setExperimentValue(String experiment, int variant) {
        // Hands the variant to Config as an override; reads by the same name then go through
        // Config.getVariantForExperiment.
        Config.overrideExperiment(experiment, variant);
    }
}
