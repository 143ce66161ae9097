/*
 * Holds the build's store type in a public static field that is not final, so any code can read or
 * reassign it.
 */
package com.meldelix.words;

import com.meldelix.wfframework.StoreType;

/**
 * Settings of this build of the game.
 */
public final class AppSettings {

    /** The store this build is made for: the Google Play build */
    public static StoreType storeType = StoreType.GooglePlay;

    private AppSettings() {
    }
}
