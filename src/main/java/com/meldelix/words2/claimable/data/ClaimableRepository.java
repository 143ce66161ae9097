/*
 * Singleton-scoped cache of claimable items keyed by id, kept in insertion order, with two relays
 * that announce inventory refreshes. updateInventory replaces the whole cache, emits each item on
 * the item relay and then a copy of the map on the inventory relay. insert, remove and clear
 * change the cache without emitting anything. Every method that touches the map is synchronized on
 * this instance.
 */
package com.meldelix.words2.claimable.data;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.inventory.data.InventoryItemsResult;
import com.meldelix.words2.inventory.data.InventoryItemsResult.ClaimableItemResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ClaimableRepository {

    private final ClaimableItemMapper itemMapper;

    @Inject
    public ClaimableRepository(ClaimableItemMapper itemMapper){
        this.itemMapper = itemMapper;
        claimableItems = Collections.synchronizedMap(new LinkedHashMap<Long, ClaimableItem>());
        itemReceivedRelay = PublishRelay.create();
        inventoryRelay = PublishRelay.create();
    }

    private Map<Long, ClaimableItem> claimableItems;
    private PublishRelay<ClaimableItem> itemReceivedRelay;
    private PublishRelay<Map<Long, ClaimableItem>> inventoryRelay;


    public synchronized void clear(){
        // clear swaps in a new map instead of emptying the old one and emits nothing, so
        // subscribers keep their last snapshot.
        claimableItems = Collections.synchronizedMap(new LinkedHashMap<Long, ClaimableItem>());
    }

    public Observable<ClaimableItem> getClaimableItemReceivedObservable(){
        return itemReceivedRelay.asObservable();
    }

    public Observable<Map<Long, ClaimableItem>> getClaimableInventoryObservable(){
        return inventoryRelay.asObservable();
    }

    public synchronized void insert(ClaimableItem item){
        claimableItems.put(item.id(), item);
    }

    public synchronized void remove(long claimableId){
        claimableItems.remove(claimableId);
    }

    public synchronized ClaimableItem getClaimableItem(long id){
        return claimableItems.get(id);
    }

    public synchronized List<ClaimableItem> getAllClaimableItems(){
        // Returns a copy in insertion order that callers can iterate or change without holding the
        // lock.
        return new ArrayList<>(claimableItems.values());
    }

    public void updateInventoryFromResults(List<InventoryItemsResult.ClaimableItemResult> items){
        // Mapping runs before the lock is taken; only the replacement inside updateInventory is
        // synchronized.
        List<ClaimableItem> mappedItems = new ArrayList<>();
        for(InventoryItemsResult.ClaimableItemResult item:items){
            mappedItems.add(itemMapper.tranform(item));
        }
        updateInventory(mappedItems);

    }


    public synchronized void updateInventory(List<ClaimableItem> items){
        claimableItems.clear();
        for(ClaimableItem item: items){
            // A duplicate id overwrites the earlier item but keeps its original position, and the
            // item relay still emits both items.
            insert(item);
            itemReceivedRelay.call(item);
        }
        // Emitting a HashMap copy keeps subscribers away from the live map but drops the insertion
        // order.
        inventoryRelay.call(new HashMap<>(claimableItems));
    }

}
