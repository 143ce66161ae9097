/*
 * Keeps the declined users list as one JSON string in a private SharedPreferences file of the
 * application. The accessors are package-private, so only code in this package, such as
 * PlayerSafetyRepository, reads or writes it.
 */
package com.meldelix.wwf3.playersafety.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.Words2Application;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Service for storing the player safety data in app persisted storage
 */
@Singleton
public class PlayerSafetyStorageService
{
    private static final String PREFERENCES_NAME = "player_safety";
    private static final String DECLINED_USERS_KEY = "declined_users";

    private final SharedPreferences preferences;

    @Inject
    public PlayerSafetyStorageService(final Words2Application application)
    {
        preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Persists the declined users list, as JSON text
     */
    void setDeclinedUsersValue(final String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following read sees the new value.
        preferences.edit().putString(DECLINED_USERS_KEY, value).apply();
    }

    /**
     * The declined users list as JSON text, or null when nothing has been saved yet
     */
    String getDeclinedUsersValue() {
        return preferences.getString(DECLINED_USERS_KEY, null);
    }
}
