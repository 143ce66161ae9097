package com.meldelix.words2.game.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Request body that nests the game data as {"game": {"game_data": ...}}.
 */
public abstract class CreateGameRequestBody {

    public static TypeAdapter<CreateGameRequestBody> typeAdapter(Gson gson) {
        return new AutoValue_CreateGameRequestBody$GsonTypeAdapter(gson);
    }

    public static CreateGameRequestBody create(CreateGameRequestBody$CreateGameData gameData) {
        return new AutoValue_CreateGameRequestBody(gameData);
    }

    /**
     * Written under the JSON key "game", not the accessor name.
     */
    @SerializedName("game")
    public abstract CreateGameRequestBody$CreateGameData createGameData();
}
