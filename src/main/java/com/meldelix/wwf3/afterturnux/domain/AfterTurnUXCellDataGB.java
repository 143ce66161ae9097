/*
 * Immutable value type for one after-turn cell, with each accessor mapped to a snake_case JSON key
 * through SerializedName. Instances come either from builder(), whose implementation lives in
 * AfterTurnUXCellDataBase, or from the Gson adapter that typeAdapter exposes, which reads and
 * writes the same keys.
 */
package com.meldelix.wwf3.afterturnux.domain;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.AfterTurnUXCellDataBase;

@AutoValue
public abstract class AfterTurnUXCellDataGB {

    public static Builder builder() {
        // Pre-fills every property so build() can succeed when callers set only a few of them:
        // template type "basic", button type "play", zero user id and index, motd off, and blank
        // text for the rest.
        return new AfterTurnUXCellDataBase.CellDataBuilderImpl().cellTemplateType("basic").title("").subtitle("").imageUrl("").imagePath("")
                .link("").buttonType("play").userId(0).isMotd(false).index(0).taxonomyCellSource("");
    }

    /**
     * Hands Gson the generated adapter. Its read defaults differ from these builder defaults,
     * because string keys missing from the JSON come back null.
     */
    public static TypeAdapter<AfterTurnUXCellDataGB> typeAdapter(Gson gson) {
        return new AutoValue_AfterTurnUXCellDataGB.GsonTypeAdapter(gson);
    }

    @SerializedName("cell_template")
    abstract public String cellTemplateType();

    @SerializedName("title")
    abstract public String title();

    @SerializedName("subtitle")
    abstract public String subtitle();

    @SerializedName("image_url")
    abstract public String imageUrl();

    @SerializedName("image_path")
    abstract public String imagePath();

    @SerializedName("link")
    abstract public String link();

    @SerializedName("button_type")
    abstract public String buttonType();

    @SerializedName("user_id")
    abstract public long userId();

    @SerializedName("is_motd")
    abstract public boolean isMotd();

    @SerializedName("index")
    abstract public int index();

    @SerializedName("taxonomy_cell_source")
    abstract public String taxonomyCellSource();

    public static abstract class Builder {

        public abstract Builder cellTemplateType(String cellTemplateType);
        public abstract Builder title(String title);
        public abstract Builder subtitle(String subtitle);
        public abstract Builder imageUrl(String imageUrl);
        public abstract Builder imagePath(String imagePath);
        public abstract Builder link(String link);
        public abstract Builder buttonType(String buttonType);
        public abstract Builder userId(long userId);
        public abstract Builder isMotd(boolean isMotd);
        public abstract Builder index(int index);
        public abstract Builder taxonomyCellSource(String taxonomyCellSource);

        public abstract AfterTurnUXCellDataGB build();
    }
}
