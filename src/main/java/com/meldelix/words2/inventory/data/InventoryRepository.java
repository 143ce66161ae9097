/*
 * Keeps the player's inventory across a local database, a SharedPreferences-backed pending store
 * and the remote provider, and announces changes through relays. Fetches and item uses go straight
 * to the provider. updateInventory, save, setInventoryQuantity and setCoinBalance write the
 * database and then emit the touched key on inventoryChangedRelay. Failed item uses are queued as
 * JSON in pending storage for a later retry, and reset wipes both stores. A separate coin balance
 * shared with React Native is seeded from the database at construction and mirrored into a
 * BehaviorRelay.
 */
package com.meldelix.words2.inventory.data;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.words2.reactnative.RNObservableInt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;

@Singleton
public class InventoryRepository {
  private final InventoryProvider inventoryProvider;
  private final InventoryDatabaseStorage databaseStorage;
  private final PendingInventoryStorage pendingStorage;
  private final Relay<String, String> inventoryChangedRelay;
  private final InventoryItemMapper itemMapper;
  private final ExceptionLogger exceptionLogger;
  /**
   * Fires once for each updateInventory background pass that completes normally, after every
   * changed key has gone out on inventoryChangedRelay.
   */
  private PublishRelay<Void> inventoryUpdatedRelay = PublishRelay.create();

  private RNObservableInt rnCoinBalance;
  private RNObservable.RNObserver<Integer> rnCoinBalanceObserver;
  private BehaviorRelay<Long> rnCoinBalanceRelay;

  static final String coinKey = InventoryItemType.COIN.getKey();

  @Inject
  public InventoryRepository(WFInventoryProvider WFInventoryProvider, InventoryDatabaseStorage databaseStorage, PendingInventoryStorage pendingStorage, @Named("inventory_persistence_relay") Relay<String, String> inventoryChangedRelay, InventoryItemMapper itemMapper, ExceptionLogger exceptionLogger) {
    this.inventoryProvider = WFInventoryProvider;
    this.databaseStorage = databaseStorage;
    this.pendingStorage = pendingStorage;
    this.inventoryChangedRelay = inventoryChangedRelay;
    this.itemMapper = itemMapper;
    this.exceptionLogger = exceptionLogger;

    initialize();
  }

  protected void initialize() {
    // Runs from the constructor, so it reads the coin row synchronously and creates it at 0 if
    // absent. The long quantity is cast to int, so a balance above Integer.MAX_VALUE would wrap.
    // Each change the observer receives is turned into a Long and pushed to the BehaviorRelay,
    // which replays the latest value to new subscribers once one has arrived.
    rnCoinBalance = new RNObservableInt("inventory.coinBalance", (int)getInventoryItem(InventoryItemType.COIN.getKey()).quantity());
    rnCoinBalanceRelay = BehaviorRelay.create();

    rnCoinBalanceObserver = (Integer coinBalance) -> {
      rnCoinBalanceRelay.call(Long.valueOf(coinBalance.intValue()));
    };

    rnCoinBalance.addObserver(rnCoinBalanceObserver);
  }

  public Observable<InventoryItemsResult> fetchInventory() {
    return inventoryProvider.getInventoryItems();
  }

  public Observable<Response<Void>> useInventoryItem(UseInventoryItemDatas.UseInventoryItemData useInventoryItemData) {
    return inventoryProvider.useItem(useInventoryItemData.key(), useInventoryItemData.gameId(), useInventoryItemData.isGameOffline());
  }

  public void storePendingInventoryItemUseForRetry(UseInventoryItemDatas.UseInventoryItemData useInventoryItemData) {
    // Performs a read-modify-write of the queue. The current queue is loaded, copied into a
    // mutable list and extended by one entry; for example, two queued uses become three. The
    // result is then written back under pending_inventory_item_uses with the service converter
    // Gson, and apply() persists it asynchronously.
    PendingInventoryStorage pInventoryStorage = pendingStorage;
    UseInventoryItemDatas pendingItemUses = pInventoryStorage.getPendingItemUses();
    List<UseInventoryItemDatas.UseInventoryItemData> pendingItemsUsesList = new ArrayList<>(pendingItemUses.useInventoryItemDatas());
    pendingItemsUsesList.add(useInventoryItemData);
    UseInventoryItemDatas itemUses = new AutoValue_UseInventoryItemDatas(pendingItemsUsesList);
    Gson gson = GsonProvider.getInstance("service_converter_gson_instance");
    String itemsUsesJson = gson.toJson(itemUses, UseInventoryItemDatas.class);
    pInventoryStorage.preferences.edit().putString("pending_inventory_item_uses", itemsUsesJson).apply();
  }

  public UseInventoryItemDatas getPendingInventoryItemUses() {
    return pendingStorage.getPendingItemUses();
  }

  public void clearPendingInventoryItemUses() {
    PendingInventoryStorage pInventoryStorage = pendingStorage;
    // Writes an object with an empty useInventoryItemDatas array instead of removing the key,
    // using the property name UseInventoryItemDatas serializes under.
    pInventoryStorage.preferences.edit().putString("pending_inventory_item_uses",
              "{ \"useInventoryItemDatas\": [] }").apply();
  }

  public Observable<Void> save(InventoryItem inventoryItem) {
    // fromCallable defers the write until subscription, so a caller that never subscribes saves
    // nothing.
    return Observable.fromCallable(() -> saveItem(inventoryItem));
  }

  private Void saveItem(InventoryItem inventoryItem) {
    InventoryItemDatabaseEntity storableItem = itemMapper.transform(inventoryItem);
    databaseStorage.save(storableItem);
    // The notification follows the database write, so listeners that reread the key see the new
    // value.
    inventoryChangedRelay.call(inventoryItem.key());
    return null;
  }

  public void updateInventory(final List<InventoryItemDatabaseEntity> items) {
    // Builds the list of keys to keep, always adding the coin key so the coin row survives a
    // server list that omits it. With a null list no cleanup runs, but the background update below
    // still receives null.
    List<String> existingKeys = new ArrayList<String>();
    if (items != null) {
      existingKeys.add(InventoryItemType.COIN.getKey());

      for (InventoryItemDatabaseEntity item : items) {
        existingKeys.add(item.getKey());
      }

      // clean up stale keys
      databaseStorage.removeStaleKeys(existingKeys);
    }

    // defer makes the database update itself run on the executor scheduler. Each key it returns is
    // emitted on inventoryChangedRelay, and an error goes to the exception logger instead. Only
    // normal completion fires inventoryUpdatedRelay.
    Observable.defer(() -> toUpdatedItemsObservable(items))
              .subscribeOn(W2Schedulers.executorScheduler())
              .subscribe(inventoryChangedRelay, exceptionLogger::caughtException, () -> notifyInventoryUpdated());
  }

  private Observable<String> toUpdatedItemsObservable(List<InventoryItemDatabaseEntity> items) {
    return Observable.from(databaseStorage.updateInventory(items));
  }

  private void notifyInventoryUpdated() {
    inventoryUpdatedRelay.call(null);
  }

  public Observable<Long> getInventoryQuantityObservable(String itemKey) {
    // The quantity is read when this method is called, not at subscription, and a missing row
    // becomes an error emission instead of a thrown exception.
    try {
      return Observable.just(getInventoryQuantity(itemKey));
    } catch (ModelObjectNotFoundException e) {
      return Observable.error(e);
    }
  }

  public long getInventoryQuantity(String itemKey) throws ModelObjectNotFoundException {
    return databaseStorage.get(itemKey).getQuantity();
  }

  public boolean setInventoryQuantity(String itemKey, long quantity) {
    try {
      databaseStorage.setQuantity(itemKey, quantity);
    } catch (ModelObjectNotFoundException e) {
      return false;
    }
    inventoryChangedRelay.call(itemKey);

    return true;
  }

  public Observable<String> getInventoryChangedObservable() {
    // onBackpressureLatest keeps only the newest key for a subscriber that falls behind, so
    // intermediate keys can be skipped.
    return inventoryChangedRelay.onBackpressureLatest().asObservable();
  }

  public Observable<Void> getInventoryUpdatedObservable() {
    return inventoryUpdatedRelay.asObservable();
  }

  public void setPendingCoinBalance(long coinBalance) {
    PendingInventoryStorage pInventoryStorage = pendingStorage;
    // Stored in pending preferences under the same key string as the database coin row, and
    // announced with that key. getPendingCoinBalance returns 0 when nothing was stored.
    pInventoryStorage.preferences.edit().putLong(coinKey, coinBalance).apply();
    inventoryChangedRelay.call(coinKey);
  }

  public void setCoinBalance(long coinBalance) {
    // Saves a new coin entity carrying the given balance and announces the coin key; the React
    // Native balance is not touched.
    InventoryItemDatabaseEntity dbItem = new InventoryItemDatabaseEntity(InventoryItemType.COIN.getKey(), coinBalance, null);
    databaseStorage.save(dbItem);
    inventoryChangedRelay.call(InventoryItemType.COIN.getKey());
  }

  public Long getPendingCoinBalance() {
    PendingInventoryStorage pInventoryStorage = pendingStorage;
    return pInventoryStorage.preferences.getLong(coinKey, 0);
  }

  public InventoryItem getInventoryItem(String key) {
    return itemMapper.transform(getOrCreateEntity(key));
  }

  /**
   * Lookups through here never fail: a missing row is created at quantity 0 and persisted, so even
   * a read can write to the database.
   */
  private InventoryItemDatabaseEntity getOrCreateEntity(String key) {
    InventoryItemDatabaseEntity model;
    try {
      model = databaseStorage.get(key);
    } catch (ModelObjectNotFoundException e) {
      model = new InventoryItemDatabaseEntity(key, 0, null);
      databaseStorage.create(model);
    }
    return model;
  }

  public void reset() {
    // Clears every pending preference, including queued item uses and the pending coin balance. No
    // relay emits, and the React Native balance keeps its value.
    databaseStorage.deleteAll();
    pendingStorage.preferences.edit().clear().apply();
  }

  /**
   * The React Native coin balance, each time it changes.
   */
  public Observable<Long> getCoinBalanceObservable() {
    return rnCoinBalanceRelay.asObservable();
  }

  public int getRNCoinBalance() {
    return rnCoinBalance.get().intValue();
  }

  public void setRNCoinBalance(int coinBalance) {
    // Sets the React Native value and pushes the same number onto the relay directly.
    rnCoinBalance.set(Integer.valueOf(coinBalance));
    rnCoinBalanceRelay.call(Long.valueOf(coinBalance));
  }
}
