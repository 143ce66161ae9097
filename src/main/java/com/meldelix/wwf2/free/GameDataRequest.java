/*
 * Wraps string key/value pairs in the one field Gson writes under "game_data"; the constructor
 * keeps the map it is given.
 */
package com.meldelix.wwf2.free;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Body of a game data update: the key/value pairs wrapped as {"game_data": {...}}.
 */
public class GameDataRequest {
    @SerializedName("game_data")
    public final Map<String, String> gameData;

    public GameDataRequest(Map<String, String> gameData) {
        this.gameData = gameData;
    }
}
