/*
 * Builds the display and game data for one solo series ladder level from its challenge goal. The
 * constructor injects dependencies first, then picks localized display data, using sponsored data
 * when the event uses it and falling back to English. From that data it reads the bot name,
 * picture, tag line and frame; difficulty comes from the config custom data. It then fills missing
 * game config keys into that config data, parses badge and mystery box rewards, and reads the
 * in-progress game id. Completion, stars, attempt timing, retry state, bypass cost and scores are
 * read from the goal on each call.
 */
package com.meldelix.wwf3.soloseries.data;

import android.util.Log;

import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.words2.badge.data.Badge;
import com.meldelix.words2.badge.data.BadgeType;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.domain.BadgeMapper;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.soloseries.W3SoloSeriesConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class W3SoloSeriesLevelController {
    private ChallengeGoalController goal;

    /**
     * Package-visible so the members injector can assign it. It must be set before parseRewards
     * maps badges.
     */
    @Inject
    BadgeMapper badgeMapper;

    private String botName;
    private String pictureUrl;
    private String tagLine;
    private int displayedDifficulty;
    private String profileFrameId;
    /**
     * The id of the first claimable; null when the goal has no claimables.
     */
    private String mysteryBoxPackageIdentifier;

    private List<BadgeController> badges;
    private MysteryBoxType mysteryBoxType = MysteryBoxType.NONE;

    private boolean clientAuthoritative;
    private final boolean sponsored;
    /**
     * Stays 0 when the goal has no in-progress attempt data.
     */
    private long gameId;
    /**
     * The goal's config custom data. The constructor adds default game config keys to this same
     * map.
     */
    private Map<String, Object> customData;
    private long botId;

    public W3SoloSeriesLevelController(ChallengeGoalController goal, long botId, boolean isSponsored, boolean isClientAuthoritative) {
        this.goal = goal;
        // Injection must come first, because parseRewards, called later in this constructor, uses
        // badgeMapper.
        W3ComponentProvider.get().inject(this);

        this.botId = botId;
        customData = this.goal.getConfigCustomData();

        sponsored = isSponsored;
        clientAuthoritative = isClientAuthoritative;

        String currentLanguage = LocalizationManager.getDeviceUIGameLanguageCode();
        String defaultLanguage = GameLanguage.ENGLISH.toLanguageCode();

        Map<String, Object> config;

        // Sponsored levels try sponsored data in the device language, then in English.
        if (sponsored) {
            config = ChallengeManagerUtils.getSponsoredLocalizedCustomViewData(currentLanguage, this.goal.getCustomViewData(), W3SoloSeriesConstants.GoalCustomData.Keys.SPONSORED_CONTENT, true);

            if (MapUtils.isEmpty(config)) {
                config = ChallengeManagerUtils.getSponsoredLocalizedCustomViewData(defaultLanguage, this.goal.getCustomViewData(), W3SoloSeriesConstants.GoalCustomData.Keys.SPONSORED_CONTENT, true);
            }
        } else {
            config = null;
        }

        // Reached both for non-sponsored levels and when sponsored lookups found nothing; the
        // goal's localized data is tried in the device language, then in English.
        if (MapUtils.isEmpty(config)) {
            config = this.goal.getLocalizedCustomData(currentLanguage);

            if (MapUtils.isEmpty(config)) {
                config = this.goal.getLocalizedCustomData(defaultLanguage);
            }
        }

        // A missing field falls back to its default: DEFAULT_BOT_NAME for the name, a fixed image
        // URL for the picture, and null for the tag line and frame.
        botName = ChallengeManagerUtils.extractField(config, W3SoloSeriesConstants.GoalCustomData.Keys.BOT_NAME,
                W3SoloSeriesConstants.DEFAULT_BOT_NAME, String.class);
        pictureUrl = ChallengeManagerUtils.extractField(config, W3SoloSeriesConstants.GoalCustomData.Keys.BOT_PICTURE_URL,
                "http://cdn.example/media/image/8dff834fe0886467bee6b8f07c924b981c0c1136:0:1679009524", String.class);

        tagLine = ChallengeManagerUtils.extractField(config, W3SoloSeriesConstants.GoalCustomData.Keys.TAG_LINE, null, String.class);
        profileFrameId = ChallengeManagerUtils.extractField(config, W3SoloSeriesConstants.GoalCustomData.Keys.PROFILE_FRAME_ID, null, String.class);
        // Difficulty comes from the config custom data, not the localized data. It is 0 when
        // absent.
        Number difficulty = ChallengeManagerUtils.extractField(customData, W3SoloSeriesConstants.GoalCustomData.Keys.DIFFICULTY, 0, Number.class);
        displayedDifficulty = difficulty != null ? difficulty.intValue() : 0;

        // Each key is added only when absent, so values already in the config are kept. For
        // example, a config without bot_id receives the event's botId.
        if (!customData.containsKey(W3SoloSeriesConstants.GameConfig.Keys.BOT_ID)) {
            customData.put(W3SoloSeriesConstants.GameConfig.Keys.BOT_ID, this.botId);
        }

        if (!customData.containsKey(W3SoloSeriesConstants.GameConfig.Keys.SERVER_BOT)) {
            customData.put(W3SoloSeriesConstants.GameConfig.Keys.SERVER_BOT, true);
        }

        if (!customData.containsKey(W3SoloSeriesConstants.GameConfig.Keys.CLIENT_AUTHORITATIVE)) {
            // Add the client authoritative flag if the config doesn't have it yet
            customData.put(W3SoloSeriesConstants.GameConfig.Keys.CLIENT_AUTHORITATIVE,
                    clientAuthoritative);
        }

        // botName was resolved above, so the default written here is the localized name or
        // DEFAULT_BOT_NAME.
        if (!customData.containsKey(W3SoloSeriesConstants.GameConfig.Keys.BOT_NAME)) {
            customData.put(W3SoloSeriesConstants.GameConfig.Keys.BOT_NAME, botName);
        }

        parseRewards();

        // Grab the gameId
        Map<String, Object> inProgressAttemptData = this.goal.getAttemptMeta();
        // Without attempt data, gameId keeps its default of 0.
        if (!MapUtils.isEmpty(inProgressAttemptData)) {
            if (inProgressAttemptData.containsKey("game_id")) {
                // The cast expects Gson's Double for a number, which is then narrowed to a long.
                gameId = ((Double)inProgressAttemptData.get("game_id")).longValue();
            } else {
                gameId = 0L;
            }
        }

        buildStarThresholdsString();
    }

    public int getIndex() { return this.goal.getIndex(); }
    public boolean isComplete() {
        return goal.getCompleted();
    }

    /**
     * The star thresholds that the goal's progress has reached.
     */
    public int getNumStars() {
        int stars = 0;
        List<Integer> starThresholds = goal.getStarThresholds();
        if (!ListUtils.isEmpty(starThresholds)) {
            for (Integer threshold : starThresholds) {
                // Counts thresholds that progress has reached, skipping null entries. For example,
                // thresholds 100, 200 and 300 with progress 250 give 2 stars.
                if (threshold != null && goal.getCurrentProgress() >= threshold) {
                    stars++;
                }
            }
        }
        return stars;
    }

    public MysteryBoxType getMysteryBoxReward() {
        return mysteryBoxType;
    }

    /**
     * A level with a badge or a mystery box ends its tier.
     */
    public boolean hasRewards() {
        return hasMysteryBoxReward() || !ListUtils.isEmpty(badges);
    }

    public boolean hasMysteryBoxReward() {
        return mysteryBoxType != MysteryBoxType.NONE;
    }

    public long getNextAttemptMillis() {
        // -1 means there is no pending wait. Otherwise the result is the epoch millis when the
        // next attempt opens.
        long millis = -1;
        if (this.isWaitingForNextAttempt()) {
            millis = this.goal.getNextAttemptAt().getTime();
        }
        return millis;
    }

    public boolean isWaitingForNextAttempt() {
        if (this.goal.getNextAttemptAt() == null) {
            return false;
        } else {
            // Compares against server-adjusted time; the level is waiting only while that time is
            // strictly before the next attempt.
            long adjustedTimeMillis = W3ComponentProvider.get().provideServerTime().getClientServerAdjustedTime();
            return adjustedTimeMillis < this.goal.getNextAttemptAt().getTime();
        }
    }

    public long getBotId() {
        return botId;
    }

    public long getGameId() {
        return gameId;
    }

    public String getBotName() {
        return botName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getTagLine() {
        return tagLine;
    }

    public int getDisplayedDifficulty() {
        return displayedDifficulty;
    }

    public String getProfileFrameId() {
        return profileFrameId;
    }

    public String getMysteryBoxPackageIdentifier() {
        return mysteryBoxPackageIdentifier;
    }

    /**
     * A level is retried after its last attempt failed.
     */
    public boolean isRetrying() {
        return goal.getLastAttemptFailed();
    }

    public int getBypassWaitCoinCost() {
        return goal.getBypassAttemptWaitCoinCost();
    }

    public int getPlayerScore() {
        return getAttemptScore("player_score");
    }

    public int getBotScore() {
        return getAttemptScore("bot_score");
    }

    /**
     * A score of the attempt in progress, read like game_id (a Double narrowed); 0 without one.
     */
    private int getAttemptScore(String key) {
        Map<String, Object> attemptData = this.goal.getAttemptMeta();
        if (MapUtils.isEmpty(attemptData) || !(attemptData.get(key) instanceof Number)) {
            return 0;
        }
        return ((Number) attemptData.get(key)).intValue();
    }

    private void parseRewards() {
        // Reset first, so badges is never null and the mystery box type is NONE unless a claimable
        // sets it.
        badges = new ArrayList<>();
        mysteryBoxType = MysteryBoxType.NONE;

        Map<String, Object> rewardsData = goal.getRewardsData();

        if (rewardsData != null) {
            if (rewardsData.containsKey(W3SoloSeriesConstants.GoalRewardsData.Keys.BADGES)) {
                try {
                    // The stored value's string form is parsed as a JSON array.
                    JSONArray badgesJsonArray = new JSONArray(rewardsData.get(W3SoloSeriesConstants.GoalRewardsData.Keys.BADGES).toString());
                    // Each badge needs badge_id, type, title and image_name. A JSONException stops
                    // the loop but keeps the badges already added.
                    for (int i = 0, count = badgesJsonArray.length(); i < count; i++) {
                        JSONObject jsonObject = badgesJsonArray.getJSONObject(i);
                        long badgeId = jsonObject.getLong(W3SoloSeriesConstants.GoalRewardsData.BadgesObject.Keys.BADGE_ID);
                        BadgeType badgeType = BadgeType.fromServerKey(jsonObject.getString(W3SoloSeriesConstants.GoalRewardsData.BadgesObject.Keys.TYPE));
                        String badgeTitle = jsonObject.getString(W3SoloSeriesConstants.GoalRewardsData.BadgesObject.Keys.TITLE);
                        String imageName = jsonObject.getString(W3SoloSeriesConstants.GoalRewardsData.BadgesObject.Keys.IMAGE_NAME);

                        // Badges built here carry an empty extra-data map.
                        Badge badge = new Badge(badgeId, badgeType, badgeTitle, imageName, new LinkedTreeMap<String, Object>());
                        BadgeController badgeController = badgeMapper.map(badge);
                        badges.add(badgeController);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (rewardsData.containsKey(W3SoloSeriesConstants.GoalRewardsData.Keys.CLAIMABLES)) {
                try {
                    JSONArray claimableJsonArray = new JSONArray(rewardsData.get(W3SoloSeriesConstants.GoalRewardsData.Keys.CLAIMABLES).toString());
                    int claimCount = claimableJsonArray.length();

                    final int MYSTERY_BOX_REWARD_LIMIT = 1;
                    // More than one claimable only logs a warning; parsing continues with the
                    // first entry.
                    if (claimCount > MYSTERY_BOX_REWARD_LIMIT) {
                        Log.w("SSLevelController", "Solo Series levels are only supposed to grant 1 Mystery Box. There are " +
                                "currently " + claimCount + " claimable entries. Taking the first one.");
                    }

                    if (claimCount > 0) {
                        this.mysteryBoxPackageIdentifier = claimableJsonArray.getJSONObject(0).getString("id");
                        // Both the identifier and the box type come from the first claimable's id
                        // field.
                        this.mysteryBoxType = MysteryBoxType.fromIdentifier(this.mysteryBoxPackageIdentifier);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Joins the goal's star thresholds with commas; for example, 100, 200 and 300 become
     * "100,200,300". Null or empty thresholds give an empty string.
     */
    private void buildStarThresholdsString() {
        List<Integer> starThresholds = goal.getStarThresholds();
        StringBuilder stringBuilder = new StringBuilder();
        int numStars = starThresholds != null ? starThresholds.size() : 0;
        if (!ListUtils.isEmpty(starThresholds)) {
            for (int i = 0; i < numStars; i++) {
                stringBuilder.append(starThresholds.get(i));
                if (i != numStars - 1) {
                    stringBuilder.append(',');
                }
            }
        }
    }
}
