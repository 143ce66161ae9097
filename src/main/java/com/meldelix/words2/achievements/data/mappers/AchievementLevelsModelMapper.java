/*
 * Maps one server level response into a list of level rows, kept in the server's order. Each
 * level's number becomes the row's serverId, and its xpToNextLevel becomes the row's XP goal.
 */
package com.meldelix.words2.achievements.data.mappers;

import com.meldelix.words2.achievements.data.AchievementLevelsDatabaseModel;
import com.meldelix.words2.achievements.data.responses.AchievementLevels;
import com.meldelix.words2.mapper.Mapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Turns the server's level list into level rows keyed by level number. A level's grant is stored
 * as the identifier of the package it grants; completion dates are set later, as levels are
 * reached.
 */
public class AchievementLevelsModelMapper implements Mapper<AchievementLevels, List<AchievementLevelsDatabaseModel>> {

    @Inject
    public AchievementLevelsModelMapper() {
    }

    @Override
    public List<AchievementLevelsDatabaseModel> map(AchievementLevels from) {
        // Presized to the level count, since every level yields exactly one row.
        final List<AchievementLevelsDatabaseModel> levels = new ArrayList<>(from.achievementLevels().size());
        for (AchievementLevels.Level level : from.achievementLevels()) {
            final AchievementLevels.Grant grant = level.levelGrant();
            // A level without a grant stores a null grant. Otherwise only the grant's package name
            // is kept and the rest of the grant is dropped.
            levels.add(AchievementLevelsDatabaseModel.builder()
                    .serverId(level.level())
                    .levelXPGoal(level.xpToNextLevel())
                    .grant(grant != null ? grant.packageName() : null)
                    .build());
        }
        return levels;
    }
}
