/*
 * Turns one achievement response into a pair of the achievement database model and its tier
 * database models. Each tier is mapped by the injected tier mapper together with the achievement's
 * id, which lets tier rows refer back to their achievement. The structured description is
 * serialized to a JSON string with the injected Gson before the model is built.
 */
package com.meldelix.words2.achievements.data.mappers;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.meldelix.words2.achievements.data.AchievementDatabaseModel;
import com.meldelix.words2.achievements.data.AchievementTierDatabaseModel;
import com.meldelix.words2.achievements.data.responses.AchievementResponse;
import com.meldelix.words2.achievements.data.responses.TierResponse;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.mapper.Mapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class AchievementAndTierDatabaseModelMapper implements Mapper<AchievementResponse, Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>> {

    private AchievementTierDatabaseModelMapper tierMapper;
    private Gson gson;

    @Inject
    AchievementAndTierDatabaseModelMapper(AchievementTierDatabaseModelMapper tierMapper, @Named("wf_autovalue_gson") Gson gson) {
        this.tierMapper = tierMapper;
        this.gson = gson;
    }

    @Override
    public Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>> map(AchievementResponse from) {
        // Stays null, not an empty list, when ListUtils.isEmpty reports no tiers, so the pair's
        // second element is null for tierless achievements.
        List<AchievementTierDatabaseModel> tierDatabaseModels = null;
        if (!ListUtils.isEmpty(from.tiers())) {
            tierDatabaseModels = new ArrayList<>(from.tiers().size());
            for (TierResponse _tier : from.tiers()) {
                // Each tier is paired with the achievement id cast to Integer, so every tier row
                // is built knowing its parent's id.
                tierDatabaseModels.add(tierMapper.map(new Pair<>(_tier, (Integer) from.id())));
            }
        }

        AchievementResponse.Description description = from.descriptionString();
        // A null description is stored as null; otherwise it is written using the explicit
        // Description type, so Gson serializes it by that declared type.
        String descriptionInString = description != null ? gson.toJson(description, AchievementResponse.Description.class) : null;

        // serverId takes the response id, keeping the server's identifier on the local row
        // alongside the copied fields.
        AchievementDatabaseModel model = AchievementDatabaseModel.builder()
                .category(from.category())
                .description(descriptionInString)
                .image(from.image())
                .cumulativeScore(from.cumulativeScore())
                .priority(from.priority())
                .serverId(from.id())
                .type(from.type())
                .updatedAt(from.updatedAt())
                .build();
        return new Pair<>(model, tierDatabaseModels);
    }
}
