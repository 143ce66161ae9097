/*
 * Stores, in the offers-state preferences, one int per offer under a prefixed key, plus a single
 * bucket id string. Per-offer keys are the prefix followed by the offer id, which lets
 * clearAllPastPurchaseHistory find them by prefix. That method keeps the bucket id, while logout
 * wipes the whole file. All writes go through apply.
 */
package com.meldelix.wwf3.store.data;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Keeps, per offer, the last version the user bought, and the bucket id of the offers the user is
 * in, in the offers-state preferences.
 */
@Singleton
public class OffersStorage {
    private static final String LAST_VERSION_BOUGHT_PREFIX = "last_version_bought_";
    private static final String BUCKET_ID = "bucket_id";

    private final SharedPreferences sharedPreferences;

    @Inject
    public OffersStorage(@Named("offers_state_storage") SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public void setLastVersionNumberBought(String offerId, int lastVersionNumberBought) {
        // Offer "abc" is stored under "last_version_bought_abc"; writing again overwrites the
        // earlier version.
        sharedPreferences.edit().putInt(LAST_VERSION_BOUGHT_PREFIX + offerId, lastVersionNumberBought).apply();
    }

    /**
     * 0 when no version of the offer was bought.
     */
    public int getLastVersionNumberBought(String offerId) {
        return sharedPreferences.getInt(LAST_VERSION_BOUGHT_PREFIX + offerId, 0);
    }

    public String getBucketId() {
        // null when no bucket id was ever stored or after logout.
        return sharedPreferences.getString(BUCKET_ID, null);
    }

    public void setBucketId(String bucketId) {
        sharedPreferences.edit().putString(BUCKET_ID, bucketId).apply();
    }

    /**
     * Drops every offer's bought version; the bucket id stays.
     */
    public void clearAllPastPurchaseHistory() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Iterates the map returned by getAll and collects removals in one editor, so all
        // per-offer keys go in a single apply; the bucket id lacks the prefix and stays.
        for (String key : sharedPreferences.getAll().keySet()) {
            if (key.startsWith(LAST_VERSION_BOUGHT_PREFIX)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    public void logout() {
        // Clears the bucket id as well as every bought version.
        sharedPreferences.edit().clear().apply();
    }
}
