/*
 * Keeps the player's inventory items both in the "inventory" table and in an in-memory map keyed
 * by item key. The first find() reads the table through the base class and hands the rows to
 * replaceInventory, which refills the map and rewrites the table. Later find() calls and every key
 * lookup are served only from the map. Upgrades create the table or add the expiry column,
 * depending on the old schema version.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.InventoryItem;
import com.meldelix.wfframework.exception.InventoryItemNotFoundException;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InventoryDatabaseStorage extends DatabaseModelStorage<InventoryItem> {

  /**
   * Null until the first find() or replaceInventory call; also serves as the lock for all access
   * to the map.
   */
  private Map<String, InventoryItem> itemsByKey = null;

  public InventoryDatabaseStorage(Context context, String databaseName) {
    super(context, databaseName);
  }

  @Override
  protected String getTableName() {
    return "inventory";
  }

  @Override
  public void createTable() {
    DatabaseManager db = DatabaseManager.getInstance(this.databaseName);
    String table = this.getTableName();
    db.createTable(table);
    db.addColumn("inventory_key", table, DatabaseManager.DataType.String, true);
    db.addColumn("count", table, DatabaseManager.DataType.Long, false);
    db.addColumn("expiry", table, DatabaseManager.DataType.String, false);
  }

  @Override
  protected String[] getColumns() {
    return LocalStorageConstants.inventoryItemColumns;
  }

  @Override
  protected InventoryItem loadFromCursor(Cursor cursor) {
    int oid = this.getIntColumn(cursor, "pk");
    String productId = this.getStringColumn(cursor, "inventory_key");
    int count = this.getIntColumn(cursor, "count");
    String expiryStr = this.getStringColumn(cursor, "expiry");
    return new InventoryItem(oid, productId, count, expiryStr);
  }

  @Override
  protected ContentValues getContentValues(InventoryItem delegate) {
    ContentValues values = new ContentValues();
    values.put("inventory_key", delegate.getKey());
    values.put("count", delegate.getCount());
    // Expiry is stored as ISO 8601 text, and loadFromCursor passes that string back to the
    // InventoryItem constructor.
    values.put("expiry", DateUtils.dateToISO8601(delegate.getExpiry()));
    return values;
  }

  @Override
  protected String getServerKeyColumnName() {
    return null;
  }

  @Override
  public void upgradeTable(int oldVersion, int newVersion) {
    super.upgradeTable(oldVersion, newVersion);

    // For example, oldVersion 100 creates the whole table, 200 only adds the expiry column, and
    // 230 changes nothing.
    if (oldVersion < 110) {
      // Create the inventory table
      this.createTable();
    } else if (oldVersion < 224) {
      DatabaseManager db = DatabaseManager.getInstance(this.databaseName);
      db.addColumn("expiry", this.getTableName(), DatabaseManager.DataType.String, false);
    }
    super.find();
  }

  /**
   * The map is updated at once, before the table rewrite inside the transaction.
   */
  public void replaceInventory(final List<InventoryItem> inventory) {
    if (inventory == null) {
      return;
    }

    // Keep track of these in a Map that we can lookup later.
    if (itemsByKey == null) {
      itemsByKey = new HashMap<>();
    } else {
      // To keep in sync, clear out the existing objects
      synchronized (itemsByKey) {
        itemsByKey.clear();
      }
    }

    // When two items share a key, the later one wins in the map, but both are still written to the
    // table.
    synchronized (itemsByKey) {
      for (InventoryItem item : inventory) {
        this.itemsByKey.put(item.getKey(), item);
      }
    }

    WFApplication.getInstance().getLocalStorage().performTransaction(new Runnable() {
      public void run() {
        // Every existing row is deleted first, so the table ends up holding exactly the given
        // list.
        InventoryDatabaseStorage.this.deleteAll();

        //Create copies of inventory items
        List<InventoryItem> modelsList = new ArrayList<InventoryItem>(inventory.size());
        // Rows are created from new instances built from key, count and ISO 8601 expiry, not from
        // the caller's objects.
        for (InventoryItem item : inventory) {
          modelsList.add(new InventoryItem(item.getKey(), item.getCount(), DateUtils.dateToISO8601(item.getExpiry())));
        }

        for (InventoryItem item : modelsList) {
          InventoryDatabaseStorage.this.create(item);
        }
      }
    });
  }

  /**
   * Never reads the database; a missing key, or a map that has not been loaded yet, throws.
   */
  public InventoryItem getInventoryItemByItemKey(String itemKey) throws InventoryItemNotFoundException {
    if (itemsByKey != null) {
      synchronized (itemsByKey) {
        if (itemsByKey.containsKey(itemKey)) {
          return itemsByKey.get(itemKey);
        }
      }
    }
    throw new InventoryItemNotFoundException(itemKey);
  }

  @Override
  public List<InventoryItem> find() {
    List<InventoryItem> items = null;
    // The map is created before loading, so if super.find() returns null, replaceInventory returns
    // early and later calls see an empty list.
    if (itemsByKey == null) {
      itemsByKey = new HashMap<>();
      items = super.find();
      replaceInventory(items);
    } else {
      // Pass along a copy of the cached items
      synchronized (itemsByKey) {
        // Callers get a fresh list, so changing it does not change the cache.
        items = new ArrayList<>(itemsByKey.values());
      }
    }
    return items;
  }

}
