/*
 * Game rule read and written as JSON through a Gson adapter. It holds a move count, a flag for
 * leaving swaps out of that count, a boxed game-over delay and a boxed first flag.
 */
package com.meldelix.words2.game.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class MoveCountGameOverRule implements IGameRule {

    public static TypeAdapter<MoveCountGameOverRule> typeAdapter(Gson gson) {
        return new AutoValue_MoveCountGameOverRule$GsonTypeAdapter(gson);
    }

    public static MoveCountGameOverRule$Builder builder() {
        return new $AutoValue_MoveCountGameOverRule$Builder();
    }

    @SerializedName("first")
    public abstract Boolean first();

    /**
     * Mapped to the JSON key move_count. Being primitive, it cannot be null, unlike first and
     * gameOverDelay.
     */
    @SerializedName("move_count")
    public abstract int moveCount();

    @SerializedName("do_not_count_swaps")
    public abstract boolean doNotCountSwaps();

    @SerializedName("game_over_delay")
    public abstract Integer gameOverDelay();

}
