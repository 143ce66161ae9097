/*
 * Stores Badge objects as rows of a "badges" table by supplying the table-specific pieces
 * DatabaseModelStorage needs: table creation, row-to-object mapping, column list and lookup key.
 * getContentValues and loadFromCursor mirror each other. The type enum is stored as its int value
 * and restored with BadgeType.fromValue. The custom attributes map is stored as a JSON string and
 * parsed back with the shared Gson instance.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.wfframework.badge.datamodel.Badge;
import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

public class BadgeDatabaseStorage extends DatabaseModelStorage<Badge> {
    public BadgeDatabaseStorage(Context context, String databaseName) {
        super(context, databaseName);
    }

    @Override
    public void createTable() {
        DatabaseManager databaseManager = DatabaseManager.getInstance(databaseName);
        String tableName = getTableName();
        databaseManager.createTable(tableName);
        // id is the only column added with the true flag, and it is also the column
        // getServerKeyColumnName returns.
        databaseManager.addColumn("id", tableName, DatabaseManager.DataType.Long, true);
        databaseManager.addColumn("type", tableName, DatabaseManager.DataType.Int, false);
        databaseManager.addColumn("name", tableName, DatabaseManager.DataType.String, false);
        databaseManager.addColumn("image_name", tableName, DatabaseManager.DataType.String, false);
        databaseManager.addColumn("custom_attributes", tableName, DatabaseManager.DataType.String, false);
    }

    @Override
    protected Badge loadFromCursor(Cursor cursor) {
        long id = getLongColumn(cursor, "id");
        BadgeType type = BadgeType.fromValue(getIntColumn(cursor, "type"));
        String name = getStringColumn(cursor, "name");
        String imageName = getStringColumn(cursor, "image_name");
        String hashmapToJSON = getStringColumn(cursor, "custom_attributes");
        // The JSON is parsed into a raw LinkedTreeMap, so attribute values come back as whatever
        // types Gson produces for the JSON, which may differ from the types put in before saving.
        LinkedTreeMap<String, Object> customAttributes = GsonProvider.getInstance().fromJson(hashmapToJSON, LinkedTreeMap.class);

        Badge loadedBadge = new Badge(id, type, name, imageName, customAttributes);
        return loadedBadge;
    }

    @Override
    protected ContentValues getContentValues(Badge data) {
        ContentValues values = new ContentValues();
        values.put("id", data.getId());
        values.put("type", data.getType().getValue());
        // The name column is filled from getStringIdentifier, and loadFromCursor passes that
        // string back as the constructor's name argument.
        values.put("name", data.getStringIdentifier());
        values.put("image_name", data.getImageName());
        String hashmapToJSON = GsonProvider.getInstance().toJson(data.getCustomAttributes(), LinkedTreeMap.class);
        values.put("custom_attributes", hashmapToJSON);
        return values;
    }

    @Override
    protected String getTableName() {
        return "badges";
    }

    @Override
    protected String[] getColumns() {
        return LocalStorageConstants.badgeColumns;
    }

    @Override
    protected String getServerKeyColumnName() {
        return "id";
    }

    /**
     * Runs the base upgrade first, then creates the badges table for any database older than
     * version 224. Upgrading from 223 to 230 creates it; upgrading from 224 adds nothing here.
     */
    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);

        if (oldVersion < 224) {
            createTable();
        }
    }
}
