/*
 * Models the JSON body sent to create a game, where the game data sits two levels deep as {"game":
 * {"game_data": ...}}. The outer class and the nested CreateGameData each offer a create factory
 * that wraps its one value in an AutoValue_ implementation. Each also offers a typeAdapter hook
 * that gives Gson its generated adapter.
 */
package com.meldelix.words2.game.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class CreateGameRequestBody {

    public static TypeAdapter<CreateGameRequestBody> typeAdapter(Gson gson) {
        return new AutoValue_CreateGameRequestBody$GsonTypeAdapter(gson);
    }

    /**
     * Callers build the whole body by wrapping GameData first:
     * CreateGameRequestBody.create(CreateGameData.create(gameData)).
     */
    public static CreateGameRequestBody create(CreateGameData gameData) {
        return new AutoValue_CreateGameRequestBody(gameData);
    }

    @SerializedName("game")
    public abstract CreateGameData createGameData();

    public abstract static class CreateGameData
    {

        public static CreateGameData create(GameData gameData) {
            return new AutoValue_CreateGameRequestBody_CreateGameData(gameData);
        }

        public static TypeAdapter<CreateGameData> typeAdapter(Gson gson) {
            return new AutoValue_CreateGameRequestBody_CreateGameData$GsonTypeAdapter(gson);
        }

        @SerializedName("game_data")
        public abstract GameData gameData();
    }
}
