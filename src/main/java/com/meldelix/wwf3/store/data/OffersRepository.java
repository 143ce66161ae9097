/*
 * Keeps per-offer version numbers and a bucket id by forwarding to two storages. OffersStorage
 * holds the last version bought per offer id and the bucket id. OffersVersionBadgingStorage holds
 * the last version seen per offer id. Every method forwards to one storage, except logout, which
 * calls both.
 */
package com.meldelix.wwf3.store.data;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Marked as a singleton, so one instance is shared within its injection scope.
 */
@Singleton
public class OffersRepository {
    private OffersStorage offersStorage;
    private OffersVersionBadgingStorage offersVersionBadgingStorage;

    @Inject
    public OffersRepository(OffersStorage storage, OffersVersionBadgingStorage offersVersionBadgingStorage) {
        this.offersStorage = storage;
        this.offersVersionBadgingStorage = offersVersionBadgingStorage;
    }

    public void setLastVersionNumberBought(String offerId, int lastVersionNumberBought) {
        offersStorage.setLastVersionNumberBought(offerId, lastVersionNumberBought);
    }

    public int getLastVersionNumberBought(String offerId) {
        return offersStorage.getLastVersionNumberBought(offerId);
    }

    public void setLastVersionSeen(String offerId, int lastSeenOfferNumber) {
        offersVersionBadgingStorage.setLastVersionSeen(offerId, lastSeenOfferNumber);
    }

    public int getLastVersionSeen(String offerId) {
        return offersVersionBadgingStorage.getLastVersionSeen(offerId);
    }

    public String getBucketId() {
        return offersStorage.getBucketId();
    }

    public void setBucketId(String bucketId) {
        offersStorage.setBucketId(bucketId);
    }

    /**
     * Clears only the purchase side; seen-version numbers survive until clearPastVersioningHistory
     * or logout.
     */
    public void clearAllPastPurchaseHistory() {
        offersStorage.clearAllPastPurchaseHistory();
    }

    public void clearPastVersioningHistory() {
        offersVersionBadgingStorage.clearPastVersioningHistory();
    }

    /**
     * Calls both storages, purchase data first, so neither set of per-offer numbers is kept after
     * logout.
     */
    public void logout() {
        offersStorage.logout();
        offersVersionBadgingStorage.logout();
    }


}
