/*
 * Persists Match of the Day state in a private SharedPreferences file under three keys: the
 * game-record JSON string, the debug override user name and the enable flag. readGameRecords and
 * writeGameRecords convert between that string and a JSONObject, and an empty string stands for no
 * records.
 */
package com.meldelix.words2.matchoftheday.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.Words2Application;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchOfTheDayStorage {

    private final String gamesKey = "MatchOfTheDay_Games";
    private final String overrideUserNameKey = "MatchOfTheDay_OverrideUserName";
    private final String enableKey = "MatchOfTheDay_Enable";

    private final Words2Application mApplication;
    private final SharedPreferences mPreferences;

    @Inject
    public MatchOfTheDayStorage(Words2Application application) {
        mApplication = application;
        mPreferences = mApplication.getSharedPreferences("matchoftheday_data_key", Context.MODE_PRIVATE);
    }

    public JSONObject readGameRecords() {
        JSONObject ret = new JSONObject();
        String input = mPreferences.getString(gamesKey, "");
        if (!input.isEmpty()) {
            try {
                // A stored string that fails to parse is reported. resetAllProgress then wipes all
                // three keys, not only the records, and the empty object built above is returned.
                ret = new JSONObject(input);
            } catch (JSONException e) {
                mApplication.caughtException(new Exception("Bad JSON reading MOTD game records."));
                resetAllProgress(); // Reset our state.
            }
        }
        return ret;
    }

    public void writeGameRecords(JSONObject games) {
        String output = "";
        // An empty object is saved as "" rather than "{}", and readGameRecords maps that straight
        // back to an empty object without parsing.
        if (games.length() != 0) {
            output = games.toString();
        }
        mPreferences.edit().putString(gamesKey, output).apply();
    }

    public void resetAllProgress() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.remove(gamesKey);
        editor.remove(enableKey);
        editor.remove(overrideUserNameKey);
        editor.apply();
    }

    public boolean getIsMatchOfTheDayEnabled() {
        // Defaults to true, so the feature counts as enabled until something stores false, and
        // again after a reset removes the key.
        return mPreferences.getBoolean(enableKey, true);
    }

    public void setMatchOfTheDayEnabled(boolean isEnabled) {
        mPreferences.edit().putBoolean(enableKey, isEnabled).apply();
    }

    public void setDebugOverrideUserName(String userName) {
        mPreferences.edit().putString(overrideUserNameKey, userName).apply();
    }

    public String getDebugOverrideUserName() {
        return mPreferences.getString(overrideUserNameKey, null);
    }
}
