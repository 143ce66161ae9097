/*
 * Immutable per-locale description texts for the streaks info dialog, one nullable string for each
 * of seven locale codes. StreaksEOSConfig fills it through builder from an org.json object.
 * typeAdapter lets Gson read the same JSON shape through the @SerializedName keys and defaults
 * every absent key to an empty string.
 */
package com.meldelix.wwf3.streaks.domain;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.BaseStreaksInfoDialogOverrideData;

@AutoValue
public abstract class StreaksInfoDialogOverrideData {

    /**
     * Each serialized name matches the JSON key that StreaksEOSConfig parses and the locale code
     * its lookup switches on.
     */
    @SerializedName("en")
    @Nullable
    public abstract String descriptionOverrideEN();

    @SerializedName("gb")
    @Nullable
    public abstract String descriptionOverrideGB();

    @SerializedName("de")
    @Nullable
    public abstract String descriptionOverrideDE();

    @SerializedName("fr")
    @Nullable
    public abstract String descriptionOverrideFR();

    @SerializedName("it")
    @Nullable
    public abstract String descriptionOverrideIT();

    @SerializedName("pt")
    @Nullable
    public abstract String descriptionOverridePT();

    @SerializedName("es")
    @Nullable
    public abstract String descriptionOverrideES();

    /**
     * These defaults make Gson-read objects return "" rather than null for missing keys, matching
     * the empty strings that optString gives on the other parsing path.
     */
    public static TypeAdapter<StreaksInfoDialogOverrideData> typeAdapter(Gson gson) {
        return new AutoValue_StreaksInfoDialogOverrideData.GsonTypeAdapter(gson)
                .setDefaultDescriptionOverrideEN("")
                .setDefaultDescriptionOverrideGB("")
                .setDefaultDescriptionOverrideDE("")
                .setDefaultDescriptionOverrideFR("")
                .setDefaultDescriptionOverrideIT("")
                .setDefaultDescriptionOverridePT("")
                .setDefaultDescriptionOverrideES("");
    }

    public static Builder builder() {
        // Callers see only the abstract Builder type, whatever concrete builder stands behind it.
        return new BaseStreaksInfoDialogOverrideData.Builder();
    }

    /**
     * Each setter returns the builder for chaining, and build produces the value. Setters left
     * uncalled leave that locale unset.
     */
    public abstract static class Builder {

        public abstract Builder descriptionOverrideEN(String descriptionOverrideEN);

        public abstract Builder descriptionOverrideGB(String descriptionOverrideGB);

        public abstract Builder descriptionOverrideDE(String descriptionOverrideDE);

        public abstract Builder descriptionOverrideFR(String descriptionOverrideFR);

        public abstract Builder descriptionOverrideIT(String descriptionOverrideIT);

        public abstract Builder descriptionOverridePT(String descriptionOverridePT);

        public abstract Builder descriptionOverrideES(String descriptionOverrideES);

        public abstract StreaksInfoDialogOverrideData build();

    }
}
