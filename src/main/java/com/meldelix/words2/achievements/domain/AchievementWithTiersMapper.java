/*
 * Turns a stored achievement row and its tier rows into an AchievementWithTiers. The whole pair
 * goes to AchievementMapper for the summary, and each tier row goes separately to
 * AchievementTierMapper.
 */
package com.meldelix.words2.achievements.domain;

import androidx.core.util.Pair;

import com.meldelix.words2.achievements.data.AchievementDatabaseModel;
import com.meldelix.words2.achievements.data.AchievementTierDatabaseModel;
import com.meldelix.words2.mapper.Mapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AchievementWithTiersMapper implements Mapper<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>, AchievementWithTiers> {

    private AchievementMapper achievementMapper;
    private AchievementTierMapper tierMapper;

    @Inject
    public AchievementWithTiersMapper(AchievementMapper am, AchievementTierMapper tm) {
        achievementMapper = am;
        tierMapper = tm;
    }

    @Override
    public AchievementWithTiers map(Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>> pair) {
        List<AchievementTierDatabaseModel> dbTiers = pair.second;
        Achievement achievement = achievementMapper.map(pair);
        List<Tier> tiers = new ArrayList<>();
        // Tiers are kept in the stored row order. As a result, index 1 in AchievementWithTiers
        // refers to the first row here.
        for (AchievementTierDatabaseModel dbTier : dbTiers) {
            tiers.add(tierMapper.map(dbTier));
        }

        return AchievementWithTiers.create(achievement, tiers);
    }
}
