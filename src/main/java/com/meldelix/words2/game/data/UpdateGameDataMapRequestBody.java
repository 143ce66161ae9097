/*
 * Wraps a flag map so it is written under the game_data key, as the body of the map form of the
 * game data update.
 */
package com.meldelix.words2.game.data;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Body of a game data update made of plain flags: {"game_data": {flag: value, ...}}.
 */
class UpdateGameDataMapRequestBody {

    @SerializedName("game_data")
    final Map<String, String> gameData;

    UpdateGameDataMapRequestBody(Map<String, String> gameData) {
        this.gameData = gameData;
    }
}
