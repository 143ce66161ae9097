/*
 * Gson model of the body returned by both the achievements request and the progress request. Its
 * AutoValue adapter parses the body into a list of AchievementResponse entries.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's list of achievements.
 */
@AutoValue
public abstract class AchievementsResponse {
    public static TypeAdapter<AchievementsResponse> typeAdapter(Gson gson) {
        return new AutoValue_AchievementsResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("achievements")
    public abstract List<AchievementResponse> achievements();
}
