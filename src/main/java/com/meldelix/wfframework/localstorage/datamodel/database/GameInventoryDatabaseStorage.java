package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.util.LongSparseArray;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.GameInventoryItem;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores per-game inventory rows and caches one list per game id in memory, so repeated reads skip
 * the database.
 */
public class GameInventoryDatabaseStorage extends DatabaseModelStorage<GameInventoryItem> {

  /**
   * Sentinel user id that means "no user filter". The query then matches on game_id alone.
   */
  private static long ALL_USERS = Long.MAX_VALUE;

  // Keyed by GameId
  private LongSparseArray<List<GameInventoryItem>> inventoryCache = new LongSparseArray<>();

  public GameInventoryDatabaseStorage(Context context, String databaseName) {
    super(context, databaseName);
  }

  @Override
  protected String getTableName() {
    return "game_inventory";
  }

  @Override
  public void createTable() {
    DatabaseManager db = DatabaseManager.getInstance(this.databaseName);
    String table = this.getTableName();
    db.createTable(table);
    db.addColumn("inventory_key", table, DatabaseManager.DataType.String, true);
    db.addColumn("game_id", table, DatabaseManager.DataType.Long, true);
    db.addColumn("user_id", table, DatabaseManager.DataType.Long, true);
    db.addColumn("type", table, DatabaseManager.DataType.String, true);
    db.addColumn("platform", table, DatabaseManager.DataType.String, true);
  }

  @Override
  protected String[] getColumns() {
    return LocalStorageConstants.inventoryUsageColumns;
  }

  @Override
  protected GameInventoryItem loadFromCursor(Cursor cursor) {
    int oid = this.getIntColumn(cursor, "pk");
    String productId = this.getStringColumn(cursor, "inventory_key");
    long gameId = this.getLongColumn(cursor, "game_id");
    long userId = this.getLongColumn(cursor, "user_id");
    String type = this.getStringColumn(cursor, "type");
    String platform = this.getStringColumn(cursor, "platform");
    return new GameInventoryItem(oid, productId, gameId, userId, type, platform);
  }

  @Override
  protected ContentValues getContentValues(GameInventoryItem delegate) {
    ContentValues values = new ContentValues();
    values.put("inventory_key", delegate.getProductId());
    values.put("game_id", delegate.getGameId());
    values.put("user_id", delegate.getUserId());
    values.put("type", delegate.getType());
    values.put("platform", delegate.getPlatform());
    return values;
  }

  @Override
  protected String getServerKeyColumnName() {
    return null;
  }

  @Override
  public void upgradeTable(int oldVersion, int newVersion) {
    super.upgradeTable(oldVersion, newVersion);

    if (oldVersion < 110) {
      // Create the inventory table
      this.createTable();
    }
  }

  public void replaceInventoryForGame(final List<GameInventoryItem> inventory, final long gameId) {
    // A null list or a negative game id leaves both the cache and the table untouched.
    if (inventory == null || gameId < 0) {
      return;
    }

    // The whole cache is cleared, so afterwards only this game is cached. Other games are read
    // from the database again on their next lookup.
    inventoryCache.clear();
    inventoryCache.put(gameId, inventory);

    // Delete and insert run in one transaction, so the table never holds a half-replaced inventory
    // for the game.
    WFApplication.getInstance().getLocalStorage().performTransaction(new Runnable() {
      @Override
      public void run() {
        // Deleting all objects that belong with the gameId.
        deleteAll("game_id", Long.toString(gameId));

        for(GameInventoryItem item : inventory) {
          GameInventoryDatabaseStorage.this.create(item);
        }
      }
    });
  }

  public List<GameInventoryItem> getGameInventory(long gameId) {
    return getGameInventory(gameId, ALL_USERS);
  }

  public List<GameInventoryItem> getGameInventory(long gameId, long userId) {
    String sql = null;
    String[] args = null;

    List<GameInventoryItem> inventoryItem = inventoryCache.get(gameId);

    // A cached inventory holds every user's items for the game, so a user-filtered lookup picks
    // out the requested user's items from it.
    if (inventoryItem != null && userId != ALL_USERS) {
      List<GameInventoryItem> userItems = new ArrayList<>();
      for (GameInventoryItem item : inventoryItem) {
        if (item.getUserId() == userId) {
          userItems.add(item);
        }
      }
      inventoryItem = userItems;
    }

    // If we don't have the inventory cached, then read it from the database
    if (inventoryItem == null) {
      if (userId == ALL_USERS) {
        sql = "game_id = ?";
        args = new String[] {Long.toString(gameId) };
      } else {
        sql = "game_id = ?" + " AND " + "user_id = ?";
        args = new String[] { Long.toString(gameId), Long.toString(userId) };
      }

      Cursor cursor = null;
      try {
        cursor = DatabaseManager.getInstance(databaseName).getCursor(this.getTableName(), LocalStorageConstants.inventoryUsageColumns, sql, args);

        inventoryItem = null;
        if (cursor.moveToFirst()) {
          inventoryItem = loadListFromCursor(cursor);
        }
      } catch (Exception e) {
        // A failed query is reported and treated as no rows. For an all-users lookup the empty list
        // is then cached, so the database is not retried until the cache is replaced.
        WFApplication.getInstance().caughtException(e);
        inventoryItem = null;
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }

      // Create an empty list so that we don't need to continue
      // hitting the database to find the row that isn't there
      if (inventoryItem == null) {
        inventoryItem = new ArrayList<>(0);
      }
      // The entry is keyed by game only, so only a whole-game (ALL_USERS) result is cached.
      if (userId == ALL_USERS) {
        inventoryCache.put(gameId, inventoryItem);
      }
    }

    return inventoryItem;
  }
}
