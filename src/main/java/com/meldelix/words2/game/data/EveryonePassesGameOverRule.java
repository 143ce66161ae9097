/*
 * A game rule holding only a Boolean serialized under the key "first". builder() returns a
 * $AutoValue_ builder for constructing it, and typeAdapter supplies Gson with the generated
 * adapter.
 */
package com.meldelix.words2.game.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class EveryonePassesGameOverRule implements IGameRule {
    public static TypeAdapter<EveryonePassesGameOverRule> typeAdapter(Gson gson) {
        return new AutoValue_EveryonePassesGameOverRule$GsonTypeAdapter(gson);
    }

    public static EveryonePassesGameOverRule$Builder builder() {
        return new $AutoValue_EveryonePassesGameOverRule$Builder();
    }

    @SerializedName("first")
    public abstract Boolean first();
}
