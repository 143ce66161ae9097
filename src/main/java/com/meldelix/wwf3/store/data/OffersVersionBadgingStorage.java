/*
 * Stores one int per offer in its own preferences file, keyed by the bare offer id. Because that
 * file holds nothing else, clearing it wipes only the version-seen history. Logout does exactly
 * that clear.
 */
package com.meldelix.wwf3.store.data;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Keeps, per offer, the last version the user has seen, so a newer version can be badged, in the
 * version-badging preferences.
 */
@Singleton
public class OffersVersionBadgingStorage {
    private final SharedPreferences sharedPreferences;

    @Inject
    public OffersVersionBadgingStorage(@Named("offers_version_badging_storage") SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public void setLastVersionSeen(String offerId, int lastSeenOfferNumber) {
        // The raw offer id is the key; a later call for the same offer overwrites the earlier
        // version.
        sharedPreferences.edit().putInt(offerId, lastSeenOfferNumber).apply();
    }

    /**
     * 0 when no version of the offer was seen.
     */
    public int getLastVersionSeen(String offerId) {
        return sharedPreferences.getInt(offerId, 0);
    }

    /**
     * Removes every key in the file, and with it all offers' seen versions.
     */
    public void clearPastVersioningHistory() {
        sharedPreferences.edit().clear().apply();
    }

    public void logout() {
        clearPastVersioningHistory();
    }
}
