package com.meldelix.words2.claimable.domain;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.data.ClaimableRepository;
import com.meldelix.words2.claimable.data.ExtendedClaimResult;
import com.meldelix.words2.economy.domain.Product;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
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
    private final PublishRelay<ExtendedClaimResult> extendedClaimRelay = PublishRelay.create();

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

    /**
     * Returns observable for the results of extended claims
     */
    public Observable<ExtendedClaimResult> getExtendedClaimObservable() {
        return extendedClaimRelay.asObservable();
    }

    /**
     * Claims one item and emits its claim result.
     */
    public Observable<ClaimableClaimResult> claim(long claimableId) {
        return extendedClaim(claimableId).map(extendedClaimResult -> extendedClaimResult.claimResults().get(0));
    }

    /**
     * Claims the items together and emits one result that sums every granted product, so one
     * rewards summary can show them; its id lists the claimed ids and its metadata is the first's.
     */
    public Observable<ClaimableClaimResult> claim(List<Long> claimableIds) {
        return extendedClaim(claimableIds).map(extendedClaimResult -> mergeClaimResults(claimableIds, extendedClaimResult.claimResults()));
    }

    private static ClaimableClaimResult mergeClaimResults(List<Long> claimableIds, List<ClaimableClaimResult> claimResults) {
        Map<String, Integer> grantedProducts = new HashMap<>();
        for (ClaimableClaimResult claimResult : claimResults) {
            for (Map.Entry<String, Integer> entry : claimResult.grantedProducts().entrySet()) {
                Integer quantity = grantedProducts.get(entry.getKey());
                grantedProducts.put(entry.getKey(), (quantity == null ? 0 : quantity) + entry.getValue());
            }
        }
        return ClaimableClaimResult.builder()
                .claimableId(android.text.TextUtils.join(",", claimableIds))
                .grantedProducts(grantedProducts)
                .metaData(claimResults.get(0).metaData())
                .build();
    }

    public Observable<ExtendedClaimResult> extendedClaim(long claimableId) {
        return extendedClaim(Collections.singletonList(claimableId));
    }

    /**
     * The tree holds no claim request, so each item is claimed by granting its package to its
     * recipient through the economy's packages/grant path, which also credits the inventory; the
     * granted products make the item's claim result. That response carries no user level, so the
     * user level update is null. Claimed items leave the repository, each result goes to the
     * claimed item observable and the whole claim to the extended claim observable.
     */
    public Observable<ExtendedClaimResult> extendedClaim(List<Long> claimableIds) {
        return Observable.from(claimableIds)
                .concatMap(this::claimItem)
                .toList()
                .map(claimResults -> ExtendedClaimResult.create(claimResults, null))
                .doOnNext(extendedClaimRelay::call);
    }

    private Observable<ClaimableClaimResult> claimItem(long claimableId) {
        ClaimableItem item = mRepository.getClaimableItem(claimableId);
        if (item == null) {
            return Observable.error(new IllegalArgumentException("No claimable item " + claimableId));
        }
        return W2ComponentProvider.get().provideEconomyManager()
                .grantPackage(item.packageIdentifier(), item.recipientId(), null)
                .toList()
                .map(products -> toClaimResult(item, products))
                .doOnNext(claimResult -> {
                    mRepository.remove(claimableId);
                    claimedItemRelay.call(claimResult);
                });
    }

    private static ClaimableClaimResult toClaimResult(ClaimableItem item, List<Product> products) {
        Map<String, Integer> grantedProducts = new HashMap<>();
        for (Product product : products) {
            Integer quantity = grantedProducts.get(product.productIdentifier());
            grantedProducts.put(product.productIdentifier(), (quantity == null ? 0 : quantity) + product.quantity());
        }
        Map<String, Integer> coinProducts = null;
        if (item.coinProducts() != null) {
            coinProducts = new HashMap<>();
            for (Map.Entry<String, Long> entry : item.coinProducts().entrySet()) {
                coinProducts.put(entry.getKey(), entry.getValue().intValue());
            }
        }
        return ClaimableClaimResult.builder()
                .claimableId(String.valueOf(item.id()))
                .grantedProducts(grantedProducts)
                .metaData(ClaimableClaimResult.ClaimMetaData.builder()
                        .packageIdentifier(item.packageIdentifier())
                        .productId("")
                        .claimTypeString(item.claimType().getServerKey())
                        .achievementId((long) item.achievementId())
                        .achievementIndex(item.achievementIndex())
                        .coinProducts(coinProducts)
                        .build())
                .build();
    }
}
