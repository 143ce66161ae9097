/*
 * Copies a stored tier row field by field into the domain Tier. The achievement id and the rewards
 * JSON are not carried over, so a Tier knows neither its owner nor its rewards.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementTierDatabaseModel;
import com.meldelix.words2.mapper.Mapper;

/**
 * Turns a stored achievement tier into the Tier the domain uses.
 */
public class AchievementTierMapper implements Mapper<AchievementTierDatabaseModel, Tier> {

    public AchievementTierMapper() {
    }

    @Override
    public Tier map(AchievementTierDatabaseModel from) {
        return Tier.builder()
                .index(from.index())
                .targetScore(from.targetScore())
                .cumulativeTargetScore(from.cumulativeTargetScore())
                .xpGranted(from.xpGranted())
                .completedAt(from.completedAt())
                .title(from.title())
                .currentScore(from.currentScore())
                .hidden(from.hidden())
                .build();
    }
}
