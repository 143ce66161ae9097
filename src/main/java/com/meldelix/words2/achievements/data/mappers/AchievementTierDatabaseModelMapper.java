/*
 * Builds tier rows for storage from two sources. The first is full tier responses from the
 * achievements fetch, paired with the owning achievement's id because a tier response does not
 * carry it. The second is completed-tier zoom messages. Both paths serialize rewards with the
 * injected Gson, so the rewards column holds JSON text that TierRewardResponse can read back.
 */
package com.meldelix.words2.achievements.data.mappers;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.meldelix.words2.achievements.data.AchievementTierDatabaseModel;
import com.meldelix.words2.achievements.data.responses.AchievementCompletedZoomMessage;
import com.meldelix.words2.achievements.data.responses.TierResponse;
import com.meldelix.words2.mapper.Mapper;

import javax.inject.Inject;

/**
 * Turns a tier response, paired with its achievement's id, into a tier row. The rewards are
 * stored as JSON text.
 */
public class AchievementTierDatabaseModelMapper implements Mapper<Pair<TierResponse, Integer>, AchievementTierDatabaseModel> {

    private final Gson gson;

    @Inject
    AchievementTierDatabaseModelMapper(Gson gson) {
        this.gson = gson;
    }

    @Override
    public AchievementTierDatabaseModel map(Pair<TierResponse, Integer> from) {
        // The pair's first value is the tier and its second is the achievement id; this order must
        // match the Mapper's type arguments.
        final TierResponse tier = from.first;
        return AchievementTierDatabaseModel.builder()
                .achievementId(from.second)
                .index(tier.index())
                .targetScore(tier.targetScore())
                .completedAt(tier.completedAt())
                .hidden(tier.hidden())
                .currentScore(tier.score())
                .cumulativeTargetScore(tier.cumulativeTargetScore())
                .xpGranted(tier.xpGranted())
                // A tier without rewards keeps a null column rather than the text "null".
                .rewards(tier.rewards() != null ? gson.toJson(tier.rewards()) : null)
                .title(tier.title())
                .build();
    }

    /**
     * The completed tier that a zoom message announces. Fields it does not carry stay null, so
     * saving it leaves those columns of an existing row as they were.
     */
    public AchievementTierDatabaseModel mapZoom(AchievementCompletedZoomMessage zoomMessage) {
        return AchievementTierDatabaseModel.builder()
                .achievementId(zoomMessage.achievementId())
                .index(zoomMessage.index())
                .targetScore(zoomMessage.targetScore())
                .completedAt(zoomMessage.completedDate())
                .currentScore(zoomMessage.score())
                .rewards(gson.toJson(zoomMessage.rewards(), AchievementCompletedZoomMessage.Rewards.class))
                .build();
    }
}
