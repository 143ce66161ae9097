/*
 * Builds an Achievement from a stored achievement row and its tier rows. map walks the tiers in
 * list order to find the current tier and to total progress and target score up to it. It also
 * reads that tier's XP reward from its rewards JSON. It parses the update time and description
 * with the injected Gson and logs bad data through ExceptionLogger. replaceTokens is a standalone
 * helper that fills the goal placeholder in a text.
 */
package com.meldelix.words2.achievements.domain;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.meldelix.words2.achievements.data.AchievementDatabaseModel;
import com.meldelix.words2.achievements.data.AchievementTierDatabaseModel;
import com.meldelix.words2.achievements.data.responses.AchievementResponse;
import com.meldelix.words2.achievements.data.responses.CoinProductResponse;
import com.meldelix.words2.achievements.data.responses.TierRewardResponse;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.mapper.Mapper;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class AchievementMapper implements Mapper<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>, Achievement> {

    private Gson gson;
    private ExceptionLogger exceptionLogger;

    @Inject
    AchievementMapper(@Named("wf_autovalue_gson") Gson g, ExceptionLogger el) {
        gson = g;
        exceptionLogger = el;
    }

    /**
     * Returns null for null input. Otherwise it replaces every "<goal_value>" with the decimal
     * target, so "Play <goal_value> words" with 5 becomes "Play 5 words". Text without the token
     * comes back unchanged.
     */
    public static String replaceTokens(final String input, final int target) {
        if (input == null) {
            return null;
        }

        String output = input;
        if (output.contains("<goal_value>")) {
            output = input.replace("<goal_value>", Integer.toString(target));
        }

        return output;
    }

    @Override
    public Achievement map(Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>> achievementWithTiers) {
        AchievementDatabaseModel achievementDBModel = achievementWithTiers.first;
        List<AchievementTierDatabaseModel> allTiers = achievementWithTiers.second;
        int numTiers = allTiers.size();
        AchievementTierDatabaseModel currentTier = null;
        long xpReward = 0;
        int progress = 0;
        int targetScore = 0;
        boolean completed = false;
        // The current tier is the first one without completedAt, or the last tier if all are
        // completed. Scores are summed up to and including that tier. For example, with targets
        // 10, 20 and 30, where only the first tier is completed, the loop stops at the second tier
        // with targetScore 30. completed is true only when the last tier is reached and it has
        // completedAt. An empty tier list skips the loop, which leaves the title "", the tier
        // index 0 and completed false.
        for (int i=0; i<numTiers; i++) {
            AchievementTierDatabaseModel curr = allTiers.get(i);
            progress += curr.currentScore() == null ? 0 : curr.currentScore();
            targetScore += curr.targetScore();
            if (curr.completedAt() == null || i == numTiers-1) {
                completed = i == numTiers-1 && curr.completedAt() != null;
                TierRewardResponse reward = gson.fromJson(curr.rewards(), TierRewardResponse.class);
                // When the rewards JSON parses to null, the tier is still recorded but the loop
                // does not break. Later tiers keep adding to the sums and can replace currentTier.
                if (reward == null) {
                    // TierDatabaseModel's reward() was not formatted correctly.
                    exceptionLogger.log("TierDataseModel.reward() was not formatted correctly:" +
                            " id: " + curr.achievementId() +
                            " index: " + curr.index() +
                            " json: " + curr.rewards());
                    currentTier = curr;
                } else {
                    if (!ListUtils.isEmpty(reward.coinProducts())) {
                        for (CoinProductResponse coinProduct : reward.coinProducts()) {
                            // Only the first coin product with identifier "wwf_xp" counts. Without
                            // one, xpReward stays 0.
                            if (coinProduct.productIdentifier().equals("wwf_xp")) {
                                xpReward = coinProduct.quantity();
                                break;
                            }
                        }
                    }
                    currentTier = curr;
                    break;
                }
            }
        }
        int priority = achievementDBModel.priority() == null ? 0 : achievementDBModel.priority();
        Date updatedAt = null;
        // A date that fails to parse is logged and leaves updatedAt null. The achievement is still
        // built.
        try {
            updatedAt = DateUtils.dateFromISO8601(achievementDBModel.updatedAt());
        } catch (Exception ex) {
            exceptionLogger.caughtException(ex);
        }

        // A category that maps to AchievementCategory.INVALID is only logged; the achievement is still
        // built with it.
        if(AchievementCategory.getAchievementCategoryForIdentifier(achievementDBModel.category()).equals(AchievementCategory.INVALID)) {
          exceptionLogger.log("achievement category is invalid");
        }

        return Achievement.builder()
                .id(achievementDBModel.serverId())
                .category(AchievementCategory.getAchievementCategoryForIdentifier(achievementDBModel.category()))
                .type(achievementDBModel.type())
                .image(achievementDBModel.image())
                .title(currentTier == null ? "" : currentTier.title())
                .descriptionData(parseDescription(achievementDBModel, targetScore))
                .priority(priority)
                .updatedAt(updatedAt)
                .cumulativeScore(achievementDBModel.cumulativeScore())
                .progress(progress)
                .completed(completed)
                .targetScore(targetScore)
                .currentTierIndex(currentTier != null ? currentTier.index() : 0)
                .numTiers(allTiers.size())
                .xpReward(xpReward)
                .build();
    }

    /**
     * Parses the stored description JSON into a Description object with the injected Gson.
     */
    private AchievementResponse.Description parseDescription(AchievementDatabaseModel achievementDBModel, int targetScore) {
        String descriptionJson = achievementDBModel.description();
        return gson.fromJson(descriptionJson, AchievementResponse.Description.class);
    }
}
