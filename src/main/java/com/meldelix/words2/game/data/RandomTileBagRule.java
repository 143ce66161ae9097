/*
 * Game rule that carries only the boxed first flag, which Gson maps to the JSON key first.
 * Instances come from builder() or from the type adapter.
 */
package com.meldelix.words2.game.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class RandomTileBagRule implements IGameRule {

    public static TypeAdapter<RandomTileBagRule> typeAdapter(Gson gson) {
        return new AutoValue_RandomTileBagRule$GsonTypeAdapter(gson);
    }

    public static RandomTileBagRule$Builder builder() {
        return new $AutoValue_RandomTileBagRule$Builder();
    }

    @SerializedName("first")
    public abstract Boolean first();
}
