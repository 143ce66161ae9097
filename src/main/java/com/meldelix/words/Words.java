/*
 * Static access points for app-wide Words services: the framework's game center and local storage,
 * cast to their Words types, the shared dictionary, and a tile rack store made on first use.
 */
package com.meldelix.words;

import com.meldelix.wfframework.WFFramework;
import com.meldelix.words.appmodel.WordsGameCenter;
import com.meldelix.words.game.DefaultWordsGameDictionary;
import com.meldelix.words.game.WordsGameDictionary;
import com.meldelix.words.localstorage.WordsLocalStorage;
import com.meldelix.words.localstorage.datahomes.WordsTileRackDataHome;

public class Words {

    private static WordsTileRackDataHome mTileRackDataHome;

    public static WordsGameCenter getGameCenter() {
        // Throws ClassCastException if the framework holds a game center of another type; the
        // local storage cast below works the same way.
        return (WordsGameCenter) WFFramework.getGameCenter();
    }

    public static WordsLocalStorage getLocalStorage() {
        return (WordsLocalStorage) WFFramework.getLocalStorage();
    }

    public static WordsGameDictionary getWordsGameDictionary() {
        return DefaultWordsGameDictionary.getInstance();
    }

    public static WordsTileRackDataHome getTileRackDataHome() {
        // Created on the first call, and the same instance is returned on every later call.
        if (mTileRackDataHome == null) {
            mTileRackDataHome = new WordsTileRackDataHome();
        }

        return mTileRackDataHome;
    }
}
