/*
 * Keeps per-user video view counts for each surfacing location in a private SharedPreferences
 * file. saveViews writes the count held by the location object, and getViews reads it back with 0
 * as the default. Both build their key from the current user id and the location name at call
 * time, so counts follow whichever user is current.
 */
package com.meldelix.wwf3.watchtoearn.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class uses SharedPreferences to track the number of video views for any given surfacing
 * location, per user.
 */
@Singleton
public class WatchToEarnStorageService {

    private SharedPreferences preferences;
    private Words2UserCenter userCenter;

    @Inject
    WatchToEarnStorageService(Words2Application application, Words2UserCenter userCenter) {
        // MODE_PRIVATE limits the file to this app.
        this.preferences = application.getSharedPreferences("WatchToEarnSharedPrefs", Context.MODE_PRIVATE);
        this.userCenter = userCenter;
    }

    void saveViews(WatchToEarnSurfacingLocation location) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(storageKey(location), location.getViews());
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getViews right after sees the new count.
        editor.apply();
    }

    int getViews(WatchToEarnSurfacingLocation location) {
        return preferences.getInt(storageKey(location), 0);
    }

    private String storageKey(WatchToEarnSurfacingLocation location) {
        // Example: user id 42 and a location named FOO give the key "42_FOO"; another user id
        // gives a different key, so users never share counts.
        return String.valueOf(userCenter.getCurrentUserId()) + "_" + location.name();
    }
}
