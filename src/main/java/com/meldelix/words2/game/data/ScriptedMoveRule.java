/*
 * Game rule that holds a word with an index, a col, a row and a down flag, plus the boxed first
 * flag. Gson maps each field to the JSON key of the same name.
 */
package com.meldelix.words2.game.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ScriptedMoveRule implements IGameRule {

    public static TypeAdapter<ScriptedMoveRule> typeAdapter(Gson gson) {
        return new AutoValue_ScriptedMoveRule$GsonTypeAdapter(gson);
    }

    public static ScriptedMoveRule$Builder builder() {
        return new $AutoValue_ScriptedMoveRule$Builder();
    }

    @SerializedName("word")
    public abstract String word();

    @SerializedName("index")
    public abstract int index();
    @SerializedName("col")
    public abstract int col();
    @SerializedName("row")
    public abstract int row();

    /**
     * Primitive, unlike first, so it cannot hold null.
     */
    @SerializedName("down")
    public abstract boolean down();

    @SerializedName("first")
    public abstract Boolean first();

}
