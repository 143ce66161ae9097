/*
 * Converts a whole achievements response into a list of database-ready pairs, one per achievement,
 * each holding the achievement row and its tier rows. The work for each achievement is handed to
 * the injected single-achievement mapper. This class only walks the list, logs the input and keeps
 * the response's order.
 */
package com.meldelix.words2.achievements.data.mappers;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.meldelix.words2.achievements.data.AchievementDatabaseModel;
import com.meldelix.words2.achievements.data.AchievementTierDatabaseModel;
import com.meldelix.words2.achievements.data.responses.AchievementResponse;
import com.meldelix.words2.achievements.data.responses.AchievementsResponse;
import com.meldelix.words2.mapper.Mapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AchievementAndTierDatabaseModelListMapper implements Mapper<AchievementsResponse,
        List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>>> {

    /**
     * Single-achievement mapper supplied by injection; every element of the result comes from one
     * call to it.
     */
    private AchievementAndTierDatabaseModelMapper achievementMapper;

    @Inject
    AchievementAndTierDatabaseModelListMapper(AchievementAndTierDatabaseModelMapper achievementMapper) {
        this.achievementMapper = achievementMapper;
    }

    @Override
    public List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>> map(@NonNull AchievementsResponse from) {
        Log.d(AchievementAndTierDatabaseModelListMapper.class.getSimpleName(), "map:achievementResponse " + from);
        // Presized to the achievement count because exactly one pair is added per achievement; an
        // empty achievements list yields an empty, non-null list.
        List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>> databaseModels =
                new ArrayList<>(from.achievements().size());
        for (AchievementResponse achievement : from.achievements()) {
            // Pairs are appended in iteration order, so index i of the result matches the i-th
            // achievement of the response.
            databaseModels.add(achievementMapper.map(achievement));
        }
        return databaseModels;
    }
}
