/*
 * Reads and writes the declined list as a JSONArray, converting to and from the JSON text that
 * PlayerSafetyStorageService keeps. It falls back to an empty array when the text is missing or
 * cannot be parsed.
 */
package com.meldelix.wwf3.playersafety.data;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A repository for the games a player declined, kept as a JSON array of id/timestamp entries
 */
@Singleton
public class PlayerSafetyRepository
{
    private final PlayerSafetyStorageService mStorageService;

    @Inject
    public PlayerSafetyRepository(final PlayerSafetyStorageService storageService)
    {
        mStorageService = storageService;
    }

    /**
     * The stored declined users; an empty array when none are stored or the stored text is not a
     * JSON array
     */
    public JSONArray getDeclinedUsers() {
        String value = mStorageService.getDeclinedUsersValue();
        if (value == null) {
            return new JSONArray();
        }
        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            // Parse failures are logged and swallowed, so callers always get a usable array, but a
            // corrupt value reads as empty. Saving that array later overwrites the stored text.
            Log.w("plyrsftyrepo", "problem reading declined users: " + e.getMessage());
            return new JSONArray();
        }
    }

    public void setDeclinedUsers(final JSONArray declinedUsers) {
        mStorageService.setDeclinedUsersValue(declinedUsers.toString());
    }
}
