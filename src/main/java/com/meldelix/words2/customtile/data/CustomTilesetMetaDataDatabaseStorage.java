/*
 * Persists CustomTilesetMetaDataDatabaseModel in the tilesets_meta_data table, one row per user
 * keyed by user_id. Reads turn a cursor row into a model through loadFromCursor, and inserts turn
 * a model into ContentValues. save decides for itself whether to insert or update. The base
 * DatabaseModelStorage supplies the database manager, lookups and writes, while this class
 * supplies the schema and the column mapping.
 */
package com.meldelix.words2.customtile.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.toybox.utils.DatabaseManager;

import java.util.HashMap;
import java.util.Map;

public class CustomTilesetMetaDataDatabaseStorage extends DatabaseModelStorage<CustomTilesetMetaDataDatabaseModel> {

  public CustomTilesetMetaDataDatabaseStorage(DatabaseManager databaseManager, String userKey) {
    super(databaseManager, userKey);
  }

  @Override
  public String[] getColumns() {
    return LocalStorageConstants.customTilesetPreferenceColumns;
  }

  @Override
  public String getTableName() {
    return "tilesets_meta_data";
  }

  @Override
  public void createTable() {
    String table = getTableName();
    mDatabaseManager.createTable(table);
    // Only user_id gets the true flag, and it is the same column that getServerKeyColumnName
    // returns.
    mDatabaseManager.addColumn("user_id", table, DatabaseManager.DataType.Long, true);
    mDatabaseManager.addColumn("equipped_tileset_id", table, DatabaseManager.DataType.String, false);
    mDatabaseManager.addColumn("display_toggle", table, DatabaseManager.DataType.Bool, false);
  }

  @Override
  protected CustomTilesetMetaDataDatabaseModel loadFromCursor(Cursor cursor) {
    return CustomTilesetMetaDataDatabaseModel.builder()
        .serverId(0)
        .userId(getLong(cursor, "user_id"))
        .equippedTilesetId(getString(cursor, "equipped_tileset_id"))
        .displayToggle(getBoolean(cursor, "display_toggle"))
        .build();
  }

  @Override
  protected ContentValues getContentValues(CustomTilesetMetaDataDatabaseModel metaData) {
    ContentValues values = new ContentValues();
    values.put("user_id", metaData.userId());
    values.put("equipped_tileset_id", metaData.equippedTilesetId());
    values.put("display_toggle", metaData.displayToggle());
    return values;
  }

  @Override
  public void upgradeTable(int oldVersion, int newVersion) {
    super.upgradeTable(oldVersion, newVersion);
    // Databases upgraded from a version below 234 get the table created here, after the base
    // upgrade has run.
    if (oldVersion < 234) {
      createTable();
    }
  }

  @Override
  public String getServerKeyColumnName() {
    return "user_id";
  }

  /**
   * Unlike other database stores, this db stores at the user level.
   */
  @Override
  public void save(final CustomTilesetMetaDataDatabaseModel updatedMetaData) {
    // Existence is checked by user id, so a second save for the same user updates the one row
    // instead of adding another.
    boolean exists = doesModelObjectExist(updatedMetaData.userId());
    if (exists) {
      try {
        CustomTilesetMetaDataDatabaseModel storedModel = get(updatedMetaData.userId());
        // The stored model is compared by value, and unchanged data skips the write. Loaded models
        // always have serverId 0, so a model with any other serverId counts as changed and is
        // written.
        if (!storedModel.equals(updatedMetaData)) {
          Map<String, String> columnToValueMap = new HashMap<>();
          columnToValueMap.put("user_id", Long.toString(updatedMetaData.userId()));
          columnToValueMap.put("equipped_tileset_id", updatedMetaData.equippedTilesetId());
          // Booleans are written as "1" or "0" because the update map holds only strings.
          columnToValueMap.put("display_toggle", updatedMetaData.displayToggle()?"1":"0");
          doUpdate(columnToValueMap, updatedMetaData.userId());
        }
      } catch (ModelObjectNotFoundException e) {}
    } else {
      // A user with no row yet gets a new one.
      create(updatedMetaData);
    }
  }
}
