/*
 * Wraps a GameData object under the game_data key, as the body of the whole-data game update.
 */
package com.meldelix.words2.game.data;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a game data update that carries the whole game data: {"game_data": {...}}.
 */
class UpdateGameDataModelRequestBody {

    @SerializedName("game_data")
    final GameData gameData;

    UpdateGameDataModelRequestBody(GameData gameData) {
        this.gameData = gameData;
    }
}
