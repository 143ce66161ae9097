/*
 * Gson model of one achievement, built by its AutoValue adapter. Only id and tiers are required;
 * every other property is Nullable, so an absent key parses as null and readers must check for it.
 * Description nests a per-language block holding singular and plural text, and only the English
 * block is mapped. Tiers parse as TierResponse objects, which keep their rewards as raw JSON.
 */
package com.meldelix.words2.achievements.data.responses;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One achievement as the server sends it: its tiers and its localized description.
 */
@AutoValue
public abstract class AchievementResponse {
    public static TypeAdapter<AchievementResponse> typeAdapter(Gson gson) {
        return new AutoValue_AchievementResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract int id();

    @Nullable
    @SerializedName("type")
    public abstract String type();

    /**
     * Text that AchievementCategory.getAchievementCategoryForIdentifier can turn into a category;
     * null or unknown text gives INVALID.
     */
    @Nullable
    @SerializedName("category")
    public abstract String category();

    @Nullable
    @SerializedName("image")
    public abstract String image();

    @Nullable
    @SerializedName("description")
    public abstract Description descriptionString();

    /**
     * Boxed, so an absent priority stays null instead of becoming 0.
     */
    @Nullable
    @SerializedName("priority")
    public abstract Integer priority();

    /**
     * Required: unlike most properties here, it is not marked Nullable.
     */
    @SerializedName("tiers")
    public abstract List<TierResponse> tiers();

    @Nullable
    @SerializedName("cumulative_score")
    public abstract Integer cumulativeScore();

    @Nullable
    @SerializedName("updated_at")
    public abstract String updatedAt();

    /**
     * The description texts by language; only English ("en") is read.
     */
    @AutoValue
    public abstract static class Description {
        public static TypeAdapter<Description> typeAdapter(Gson gson) {
            return new AutoValue_AchievementResponse_Description.GsonTypeAdapter(gson);
        }

        @SerializedName("en")
        public abstract LanguageData englishLanguageData();

        /**
         * Singular and plural forms of one language's description.
         */
        @AutoValue
        public abstract static class LanguageData {
            public static TypeAdapter<LanguageData> typeAdapter(Gson gson) {
                return new AutoValue_AchievementResponse_Description_LanguageData.GsonTypeAdapter(gson);
            }

            @SerializedName("singular")
            public abstract String singularString();

            @SerializedName("plural")
            public abstract String pluralString();
        }
    }
}
