/*
 * Keeps per-game move counts as a JSON object in MatchOfTheDayStorage, keyed by the game ID as a
 * decimal string, and passes the enable flag, override user name and reset calls straight through.
 * Each read parses the stored JSON again and each write does a full read-modify-write, so nothing
 * is cached here.
 */
package com.meldelix.words2.matchoftheday.data;

import com.meldelix.words2.Words2Application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class MatchOfTheDayRepository {
    private final Words2Application mApplication;
    private final MatchOfTheDayStorage mStorage;

    @Inject
    public MatchOfTheDayRepository(Words2Application application, MatchOfTheDayStorage storage) {
        mApplication = application;
        mStorage = storage;
    }

    /**
     * Returns -1 when the game has no record or its value is not a number, the same value
     * setMOTDGameMoves uses for deletion.
     */
    public int getMOTDGameMoves(long gameID) {
        return mStorage.readGameRecords().optInt(String.valueOf(gameID), -1);
    }

    public void setMOTDGameMoves(long gameID, int moves) {
        JSONObject games = mStorage.readGameRecords();
        try {
            // Passing -1 deletes the entry instead of storing it, so getMOTDGameMoves reads -1
            // back either way.
            if (moves == -1) {
                games.remove(String.valueOf(gameID));
            } else {
                games.put(String.valueOf(gameID), moves);
            }
            mStorage.writeGameRecords(games);
        } catch (JSONException e) {
            mApplication.caughtException(new Exception("Error writing MOTD game records to JSON."));
        }
    }

    public List<Long> getAllGameIDs() {
        List<Long> ret = new ArrayList<>();
        Iterator<String> keys = mStorage.readGameRecords().keys();
        while (keys.hasNext()) {
            // Keys are written through String.valueOf(long), so each one parses back to the same
            // ID, e.g. "42" gives 42L.
            ret.add(Long.valueOf(keys.next()));
        }
        return ret;
    }

    public List<String> getDebugInfo() {
        List<String> ret = new ArrayList<>();
        JSONObject games = mStorage.readGameRecords();
        Iterator<String> keys = games.keys();
        // The first line is the record count, followed by one line per record such as "GameID: 42,
        // Moves: 3".
        ret.add("Game Count: " + String.valueOf(games.length()));
        while (keys.hasNext()) {
            String key = keys.next();
            ret.add("GameID: " + key + ", Moves: " + String.valueOf(games.optInt(key, -1)));
        }
        return ret;
    }

    public void setDebugOverrideUserName(String userName) {
        mStorage.setDebugOverrideUserName(userName);
    }

    public String getDebugOverrideUserName() {
        return mStorage.getDebugOverrideUserName();
    }

    public void resetAllProgress() {
        mStorage.resetAllProgress();
    }

    public boolean getIsMatchOfTheDayEnabled() {
        return mStorage.getIsMatchOfTheDayEnabled();
    }

    public void setMatchOfTheDayEnabled(boolean isEnabled) {
        mStorage.setMatchOfTheDayEnabled(isEnabled);
    }
}
