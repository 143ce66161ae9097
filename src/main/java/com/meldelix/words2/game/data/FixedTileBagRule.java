/*
 * A game rule carrying a Boolean under the JSON key "first" and a list of letter strings under
 * "letters". It is built through the $AutoValue_ builder from builder(), and typeAdapter supplies
 * Gson with the generated adapter.
 */
package com.meldelix.words2.game.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class FixedTileBagRule implements IGameRule {
    public static TypeAdapter<FixedTileBagRule> typeAdapter(Gson gson) {
        return new AutoValue_FixedTileBagRule$GsonTypeAdapter(gson);
    }

    public static FixedTileBagRule$Builder builder() {
        return new $AutoValue_FixedTileBagRule$Builder();
    }

    @SerializedName("first")
    public abstract Boolean first();

    @SerializedName("letters")
    public abstract List<String> letters();
}
