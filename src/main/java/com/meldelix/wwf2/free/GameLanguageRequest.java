/*
 * Single-field request body; Gson writes gameLanguage under the key "game_language", and Gson's
 * default settings omit a null value.
 */
package com.meldelix.wwf2.free;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a game creation: the language code of the game's dictionary, as {"game_language": "en"}.
 */
public class GameLanguageRequest {
    @SerializedName("game_language")
    public final String gameLanguage;

    public GameLanguageRequest(String gameLanguage) {
        this.gameLanguage = gameLanguage;
    }
}
