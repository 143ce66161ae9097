package com.meldelix.words2.game.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Middle layer of the request body. CreateGameRequestBody places it under "game".
 */
public abstract class CreateGameRequestBody$CreateGameData
    {

        public static CreateGameRequestBody$CreateGameData create(GameData gameData) {
            return new AutoValue_CreateGameRequestBody_CreateGameData(gameData);
        }

        public static TypeAdapter<CreateGameRequestBody$CreateGameData> typeAdapter(Gson gson) {
            return new AutoValue_CreateGameRequestBody_CreateGameData$GsonTypeAdapter(gson);
        }

        /**
         * Written under the JSON key "game_data", whatever the accessor is called.
         */
        @SerializedName("game_data")
        public abstract GameData gameData();
    }
