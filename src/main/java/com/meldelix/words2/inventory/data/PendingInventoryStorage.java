package com.meldelix.words2.inventory.data;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Holds the preferences in which inventory changes wait until the server has them: the pending
 * coin balance and the item uses to retry.
 */
public class PendingInventoryStorage {
    public final SharedPreferences preferences;

    @Inject
    public PendingInventoryStorage(@Named("inventory_shared_preferences") SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
