/*
 * Wraps one SharedPreferences instance, passed in and exposed as a public final field, and adds no
 * logic of its own.
 */
package com.meldelix.wwf2.free;

import android.content.SharedPreferences;

/**
 * Holds the preferences in which the permissions repository keeps, per permission, how often it
 * was requested and when it was last requested.
 */
public class PermissionsStorage {
    public final SharedPreferences preferences;

    public PermissionsStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
