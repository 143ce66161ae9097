package com.meldelix.words2.claimable.domain;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.data.ClaimableRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * As a singleton, every subscriber shares this one repository and relay.
 */
@Singleton
public class ClaimableManager {
    private ClaimableRepository mRepository;
    /**
     * A PublishRelay emits only to current subscribers and never errors or completes. Results
     * delivered before a subscription are not replayed to it.
     */
    private PublishRelay<ClaimableClaimResult> claimedItemRelay;

    @Inject
    public ClaimableManager(ClaimableRepository claimableRepository) {
        mRepository = claimableRepository;

        claimedItemRelay = PublishRelay.create();
    }

    /**
     * Callback from domain manager for when the user and/or client logs out.
     */
    public void onLogout() {
        // Clears the repository so the next user does not see the previous user's inventory.
        mRepository.clear();
    }

    /**
     * Updates the in memory inventory of claimable items based on results from the server.
     */
    public void updateClaimableItemInventory(List<ClaimableItem> items) {
        mRepository.updateInventory(items);
    }

    /**
     * Inserts a single item in the inventory.
     */
    public void insert(ClaimableItem item) {
        mRepository.insert(item);
    }

    /**
     * The held claimable item with this id, or null.
     */
    public ClaimableItem getClaimableItem(long claimableId) {
        return mRepository.getClaimableItem(claimableId);
    }

    /**
     * The held claimable items of one claim type.
     */
    public List<ClaimableItem> getClaimableItems(ClaimableItem.ClaimType claimType) {
        return getClaimableItems(Collections.singletonList(claimType), false);
    }

    /**
     * The held claimable items whose claim type is among the types given or, with exclude, is
     * not; so an empty list with exclude gives every held item.
     */
    public List<ClaimableItem> getClaimableItems(List<ClaimableItem.ClaimType> claimTypes, boolean exclude) {
        List<ClaimableItem> items = new ArrayList<>();
        for (ClaimableItem item : mRepository.getAllClaimableItems()) {
            if (claimTypes.contains(item.claimType()) != exclude) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * The ids of the items, in the same order.
     */
    public List<Long> extractIds(List<ClaimableItem> items) {
        List<Long> ids = new ArrayList<>(items.size());
        for (ClaimableItem item : items) {
            ids.add(item.id());
        }
        return ids;
    }

    /**
     * Returns an observable which emits the most recently received claimable item.
     */
    public Observable<ClaimableItem> getClaimableItemReceivedObservable() {
        return mRepository.getClaimableItemReceivedObservable();
    }

    /**
     * Returns observable for the current claimable inventory
     */
    public Observable<Map<Long, ClaimableItem>> getClaimableInventoryObservable() {
        return mRepository.getClaimableInventoryObservable();
    }

    /**
     * Returns observable for the results of claimed items
     */
    public Observable<ClaimableClaimResult> getClaimedItemObservable() {
        // asObservable hides the relay, so subscribers can read results but cannot push into it.
        return claimedItemRelay.asObservable();
    }
}
