/*
 * Keeps the local inventory in a database store, with pending item uses and a pending coin balance
 * kept in the pending storage's shared preferences. Every local write that changes an item or the
 * coin balance pushes that item's key onto a relay. The per-item and coin observables filter the
 * relay for their own key and read the current value again, starting with the value read when they
 * are built. Reads go through getOrCreateEntity, so reading an unknown key inserts a zero-quantity
 * row as a side effect. Pending item uses are stored as one Gson-serialized JSON string under
 * "pending_inventory_item_uses".
 */
package com.meldelix.wfframework.inventory;

import android.support.annotation.NonNull;

import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wfframework.exception.ModelObjectNotFoundException;
import com.meldelix.wfframework.localstorage.datamodel.database.InventoryDatabaseStorage;
import com.meldelix.wfframework.network.inventory.InventoryProvider;
import com.meldelix.wfframework.network.inventory.WFInventoryProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@Singleton
public class InventoryRepository {
    /**
     * Key of the coin item, used both as the preference key for the pending coin balance and as
     * the value pushed on the relay when that balance changes.
     */
    static final String coinKey = InventoryItemType.COIN.getKey();

    private final InventoryProvider inventoryProvider;
    final InventoryDatabaseStorage databaseStorage;
    private final PendingInventoryStorage pendingStorage;
    /**
     * Carries the keys of changed items, so subscribers must filter by key and read the new state
     * themselves.
     */
    final Relay<String, String> changeRelay;
    final InventoryItemMapper itemMapper;
    private final ExceptionLogger exceptionLogger;

    @Inject InventoryRepository(WFInventoryProvider inventoryProvider, InventoryDatabaseStorage databaseStorage, PendingInventoryStorage pendingStorage, Relay<String, String> changeRelay, InventoryItemMapper itemMapper, ExceptionLogger exceptionLogger) {
        this.inventoryProvider = inventoryProvider;
        this.databaseStorage = databaseStorage;
        this.pendingStorage = pendingStorage;
        this.changeRelay = changeRelay;
        this.itemMapper = itemMapper;
        this.exceptionLogger = exceptionLogger;
    }

    /**
     * Only forwards the use to the provider and leaves local storage untouched; callers that want
     * a retry pass the same data to storePendingInventoryItemUseForRetry.
     */
    public Observable<Response<Void>> useInventoryItem(UseInventoryItemDatas.UseInventoryItemData itemData) {
        return inventoryProvider.useItem(itemData.key(), itemData.gameId(), itemData.isGameOffline());
    }

    /**
     * Read-copy-append-write: the stored list is copied into a new ArrayList before appending, so
     * the list from storage is not modified, and the whole list is serialized again.
     */
    public void storePendingInventoryItemUseForRetry(UseInventoryItemDatas.UseInventoryItemData itemData) {
        UseInventoryItemDatas items = pendingStorage.getPendingItemUses();
        List<UseInventoryItemDatas.UseInventoryItemData> datas = new ArrayList<>(items.useInventoryItemDatas());
        datas.add(itemData);

        UseInventoryItemDatas newItems = new AutoValue_UseInventoryItemDatas(datas);
        // Written under the same preference key and in the same JSON shape that
        // clearPendingInventoryItemUses resets.
        String serialized = GsonProvider.getInstance("service_converter_gson_instance").toJson(newItems, UseInventoryItemDatas.class);
        pendingStorage.preferences.edit().putString("pending_inventory_item_uses", serialized).apply();
    }

    public UseInventoryItemDatas getPendingInventoryItemUses() {
        return pendingStorage.getPendingItemUses();
    }

    public void clearPendingInventoryItemUses() {
        // Keeps the key present with an empty useInventoryItemDatas array instead of removing it.
        pendingStorage.preferences.edit().putString("pending_inventory_item_uses", "{ \"useInventoryItemDatas\": [] }").apply();
    }

    /**
     * Does nothing until subscribed; then it merges the item into the stored or newly created
     * entity, writes it and emits a single null value.
     */
    public Observable<Void> save(final InventoryItem item) {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                InventoryItemDatabaseEntity existing = getOrCreateEntity(item.getKey());
                InventoryItemDatabaseEntity updated = itemMapper.transform(item, existing);
                databaseStorage.update(updated);

                // The key is emitted only after the update, so subscribers that read again on this
                // key see the new row.
                changeRelay.call(item.getKey());
                return null;
            }
        });
    }

    /**
     * Fire-and-forget: returns at once while the entities are stored one by one on the io
     * scheduler, and each key is emitted right after its own row is stored.
     */
    final void storeEntities(final List<InventoryItemDatabaseEntity> entities) {
        Observable.defer(new Func0<Observable<InventoryItemDatabaseEntity>>() {
            @Override
            public Observable<InventoryItemDatabaseEntity> call() {
                return Observable.from(entities);
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Action1<InventoryItemDatabaseEntity>() {
            @Override
            public void call(InventoryItemDatabaseEntity itemDatabaseEntity) {
                databaseStorage.store(itemDatabaseEntity);
                changeRelay.call(itemDatabaseEntity.getKey());
            }
        });
    }

    /**
     * Reads the database when called, not when subscribed; a missing row becomes an error
     * Observable instead of creating a row as getOrCreateEntity does.
     */
    final Observable<Long> getQuantityObservable(String itemKey) {
        try {
            InventoryItemDatabaseEntity inventoryItem = databaseStorage.get(itemKey);
            return Observable.just(inventoryItem.getQuantity());
        } catch (ModelObjectNotFoundException e) {
            return Observable.error(e);
        }
    }

    /**
     * Returns false with no relay event when the row does not exist; no row is created here.
     */
    final boolean setQuantity(String itemKey, long quantity) {
        try {
            databaseStorage.setQuantity(itemKey, quantity);
        } catch (ModelObjectNotFoundException e) {
            return false;
        }
        changeRelay.call(itemKey);
        return true;
    }

    public Observable<String> getInventoryChangedObservable() {
        return changeRelay.asObservable();
    }

    /**
     * The relay event makes getPendingCoinBalanceObservable read the new balance back from
     * preferences.
     */
    final void storePendingCoinBalance(long newBalance) {
        pendingStorage.preferences.edit().putLong(coinKey, newBalance).apply();
        changeRelay.call(coinKey);
    }

    /**
     * Returns 0 when no pending balance has been stored.
     */
    public Long getPendingCoinBalance() {
        return pendingStorage.preferences.getLong(coinKey, 0L);
    }

    /**
     * Emits the balance read at call time first, then a fresh preference read each time the coin
     * key passes through the relay; with a slow subscriber only the latest key event is kept.
     */
    public Observable<Long> getPendingCoinBalanceObservable() {
        return changeRelay.onBackpressureLatest()
            .filter(new Func1<String, Boolean>() {
                @Override
                public Boolean call(String s) {
                    return coinKey.equals(s);
                }
            })
            .map(new Func1<String, Long>() {
                @Override
                public Long call(String itemKey) {
                    return getPendingCoinBalance();
                }
            })
            .startWith(getPendingCoinBalance());
    }

    /**
     * One-shot snapshot: one mapped item per row found at call time, then completes; later changes
     * are not followed.
     */
    public Observable<InventoryItem> getInventoryObservable() {
        return Observable.from(databaseStorage.find())
            .onBackpressureLatest()
            .map(new Func1<InventoryItemDatabaseEntity, InventoryItem>() {
                @Override
                public InventoryItem call(InventoryItemDatabaseEntity entity) {
                    return itemMapper.transform(entity);
                }
            });
    }

    /**
     * The startWith value is read eagerly at call time, so building this Observable may already
     * insert a zero-quantity row for an unknown key.
     */
    public Observable<InventoryItem> getInventoryItemObservable(@NonNull final String itemKey) {
        return changeRelay.onBackpressureLatest()
            .filter(new Func1<String, Boolean>() {
                @Override
                public Boolean call(String s) {
                    return itemKey.equals(s);
                }
            })
            .map(new Func1<String, InventoryItem>() {
                @Override
                public InventoryItem call(String itemKey) {
                    return getInventoryItem(itemKey);
                }
            })
            .startWith(getInventoryItem(itemKey));
    }

    public InventoryItem getInventoryItem(@NonNull String itemKey) {
        InventoryItemDatabaseEntity entity = getOrCreateEntity(itemKey);
        return itemMapper.transform(entity);
    }

    /**
     * When no row exists, a row with quantity 0 and a null third field is created and returned;
     * for example, the first read of an unseen key inserts that row, and later reads find it.
     */
    private InventoryItemDatabaseEntity getOrCreateEntity(@NonNull String itemKey) {
        InventoryItemDatabaseEntity entity;
        try {
            entity = databaseStorage.get(itemKey);
        } catch (ModelObjectNotFoundException ex) {
            entity = new InventoryItemDatabaseEntity(itemKey, 0L, null);
            databaseStorage.create(entity);
        }
        return entity;
    }

    /**
     * Deletes every inventory row and clears every preference in the pending storage, including
     * pending uses and the coin balance; no relay event is sent, so open observables keep their
     * last value.
     */
    public void reset() {
        databaseStorage.deleteAll();
        pendingStorage.preferences.edit().clear().apply();
    }
}
