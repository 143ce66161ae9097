/*
 * Persists CustomTilesetUserDataDatabaseModel in the tilesets_user_data table, one row per user
 * and tileset pair, keyed by a unique_id column built from both ids. Beyond the base single-row
 * lookup, it adds queries by tileset and by user. These run raw SELECTs through the database
 * manager and turn the rows into models. It also adds bulk deletion by unique id. save chooses
 * between update and insert using that same key.
 */
package com.meldelix.words2.customtile.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.toybox.utils.DatabaseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomTilesetUserDataDatabaseStorage extends DatabaseModelStorage<CustomTilesetUserDataDatabaseModel> {

  public CustomTilesetUserDataDatabaseStorage(DatabaseManager databaseManager, String userKey) {
    super(databaseManager, userKey);
  }

  @Override
  public String[] getColumns() {
    return LocalStorageConstants.customTilesetUserDataColumns;
  }

  @Override
  public String getTableName() {
    return "tilesets_user_data";
  }

  @Override
  public void createTable() {
    String table = getTableName();
    mDatabaseManager.createTable(table);
    // unique_id is the only column with the true flag, and it is the column getServerKeyColumnName
    // returns. It exists only in the table and is not read back into the model.
    mDatabaseManager.addColumn("unique_id", table, DatabaseManager.DataType.String, true);
    mDatabaseManager.addColumn("tileset_id", table, DatabaseManager.DataType.String, false);
    mDatabaseManager.addColumn("user_id", table, DatabaseManager.DataType.Long, false);
    mDatabaseManager.addColumn("collection_progress", table, DatabaseManager.DataType.Int, false);
    mDatabaseManager.addColumn("completed_at", table, DatabaseManager.DataType.Long, false);
  }

  @Override
  protected CustomTilesetUserDataDatabaseModel loadFromCursor(Cursor cursor) {
    return CustomTilesetUserDataDatabaseModel.builder()
        .serverId(0)
        .tilesetId(getString(cursor, "tileset_id"))
        .userId(getLong(cursor, "user_id"))
        .collectionProgress(getInt(cursor, "collection_progress"))
        .completedAt(getLong(cursor, "completed_at"))
        .build();
  }

  @Override
  protected ContentValues getContentValues(CustomTilesetUserDataDatabaseModel tilesetUserData) {
    ContentValues values = new ContentValues();
    // The model does not hold the key, so it is computed from userId and tilesetId on every
    // insert.
    values.put("unique_id", CustomTilesetUserDataDatabaseModel.getUniqueId(tilesetUserData));
    values.put("tileset_id", tilesetUserData.tilesetId());
    values.put("user_id", tilesetUserData.userId());
    values.put("collection_progress", tilesetUserData.collectionProgress());
    values.put("completed_at", tilesetUserData.completedAt());
    return values;
  }

  @Override
  public void upgradeTable(int oldVersion, int newVersion) {
    super.upgradeTable(oldVersion, newVersion);
    if (oldVersion < 234) {
      createTable();
    }
  }

  @Override
  public String getServerKeyColumnName() {
    return "unique_id";
  }

  @Override
  public void save(CustomTilesetUserDataDatabaseModel updatedTilesetUserData) {
    // Unlike the metadata store, an existing row is rewritten without first being compared with
    // the stored values.
    boolean exists = doesModelObjectExist(CustomTilesetUserDataDatabaseModel.getUniqueId(updatedTilesetUserData));
    if (exists) {
      Map<String, String> columnToValueMap = new HashMap<>();
      columnToValueMap.put("unique_id", CustomTilesetUserDataDatabaseModel.getUniqueId(updatedTilesetUserData));
      columnToValueMap.put("tileset_id", updatedTilesetUserData.tilesetId());
      // Numbers are turned into strings because the update map holds only strings; for example,
      // completedAt 1500 becomes "1500".
      columnToValueMap.put("user_id", Long.toString(updatedTilesetUserData.userId()));
      columnToValueMap.put("collection_progress", Integer.toString(updatedTilesetUserData.collectionProgress()));
      columnToValueMap.put("completed_at", Long.toString(updatedTilesetUserData.completedAt()));
      doUpdate(columnToValueMap, CustomTilesetUserDataDatabaseModel.getUniqueId(updatedTilesetUserData));
    } else {
      create(updatedTilesetUserData);
    }
  }

  public List<CustomTilesetUserDataDatabaseModel> getCustomTilesetUserDatasForTileset(String tilesetId) {
    List<CustomTilesetUserDataDatabaseModel> userDatas = new ArrayList<>();
    Cursor cursor = null;
    try {
      // Quote and escape the id so it is compared as a string literal
      String tilesetIdLiteral = tilesetId == null ? "NULL" : DatabaseUtils.sqlEscapeString(tilesetId);
      cursor = mDatabaseManager.getCursor("SELECT * FROM " + getTableName() +
          " WHERE tileset_id = " + tilesetIdLiteral);
      // moveToFirst places the cursor on the first row before the list is read. With no matching
      // rows, the empty list is kept.
      if (cursor.moveToFirst()) {
        userDatas = loadListFromCursor(cursor);
      }
    } catch (Exception ex) {
      // Any failure, including one from the query itself, is reported to the application and an
      // empty list is returned. The cursor is still closed in finally.
      WFApplication.getInstance().caughtException(ex);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return userDatas;
  }

  public List<CustomTilesetUserDataDatabaseModel> getCustomTilesetUserDatasForUser(long userId) {
    List<CustomTilesetUserDataDatabaseModel> userDatas = new ArrayList<>();
    Cursor cursor = null;
    try {
      cursor = mDatabaseManager.getCursor("SELECT * FROM " + getTableName() +
          " WHERE user_id = " + userId);
      if (cursor.moveToFirst()) {
        userDatas = loadListFromCursor(cursor);
      }
    } catch (Exception ex) {
      WFApplication.getInstance().caughtException(ex);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return userDatas;
  }

  public CustomTilesetUserDataDatabaseModel getUserDataForUserAndTileset(long userId, String tilesetId) {
    try {
      // Looks up the single row by its composite key; for example, 42 and "gold" look up
      // "42_gold". A missing row gives null instead of the exception.
      return get(CustomTilesetUserDataDatabaseModel.getUniqueId(userId, tilesetId));
    } catch (ModelObjectNotFoundException ex) {
      return null;
    }
  }

  public void removeUnsyncedTilesetUserDatas(List<String> unsyncedTilesetUserDatas) {
    // Entries must already be composite unique ids such as "42_gold", because they are matched
    // against unique_id. An empty list passes an empty array.
    mDatabaseManager.removeAll(getTableName(), "unique_id", unsyncedTilesetUserDatas.toArray(new String[unsyncedTilesetUserDatas.size()]));
  }
}
