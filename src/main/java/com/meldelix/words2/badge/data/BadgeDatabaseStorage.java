/*
 * Persists Badge objects in the "badges" SQLite table through the DatabaseModelStorage base.
 * getContentValues flattens a Badge into a row, turning its type into an int and its custom
 * attribute map into a JSON string. loadFromCursor reverses that, rebuilding the type with
 * BadgeType.fromValue and the map by parsing the JSON. The "id" column is reported as the server
 * key column, and the table is created on upgrades from schema versions below 224.
 */
package com.meldelix.words2.badge.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.toybox.utils.DatabaseManager;

public class BadgeDatabaseStorage extends DatabaseModelStorage<Badge> {

    public BadgeDatabaseStorage(DatabaseManager mDatabaseManager, String tableName) {
        super(mDatabaseManager, tableName);
    }

    @Override
    public void createTable() {
        String table = this.getTableName();
        this.mDatabaseManager.createTable(table);
        // id is the only one of the five columns added with the last argument set to true.
        this.mDatabaseManager.addColumn("id", table, DatabaseManager.DataType.Long, true);
        this.mDatabaseManager.addColumn("type", table, DatabaseManager.DataType.Int, false);
        this.mDatabaseManager.addColumn("name", table, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("image_name", table, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("custom_attributes", table, DatabaseManager.DataType.String, false);

    }

    @Override
    protected Badge loadFromCursor(Cursor cursor) {
        long id = getLong(cursor, "id");
        // The int stored by getContentValues from getType().getValue() is mapped back here, so
        // fromValue and getValue have to stay in step for types to survive a round trip.
        BadgeType badgeType = BadgeType.fromValue(getInt(cursor, "type"));
        String stringIdentifier = getString(cursor, "name");
        String imageName = getString(cursor, "image_name");

        String gson = getString(cursor, "custom_attributes");
        // Reads back the JSON text that getContentValues wrote. The raw LinkedTreeMap class gives
        // an untyped, String-keyed map for the Badge.
        LinkedTreeMap<String, Object> customAttributes = GsonProvider.getInstance().fromJson(gson, LinkedTreeMap.class);

        return new Badge(id, badgeType, stringIdentifier, imageName, customAttributes);
    }

    @Override
    protected ContentValues getContentValues(Badge item) {
        ContentValues values = new ContentValues();
        values.put("id", item.getId());
        values.put("type", item.getType().getValue());
        values.put("name", item.getStringIdentifier());
        values.put("image_name", item.getImageName());

        // The attribute map has no structured column, so it is stored as JSON text in
        // custom_attributes and parsed back in loadFromCursor.
        String serializedCustomAttributes = GsonProvider.getInstance().toJson(item.getCustomAttributes(), LinkedTreeMap.class);
        values.put("custom_attributes", serializedCustomAttributes);
        return values;
    }

    @Override
    public String[] getColumns() {
        // Column names come from LocalStorageConstants rather than from the columns that
        // createTable adds.
        return LocalStorageConstants.badgeColumns;
    }

    @Override
    public String getServerKeyColumnName() {
        return "id";
    }

    @Override
    public String getTableName() {
        // Returns the fixed name "badges" whatever tableName was passed to the constructor.
        // createTable uses this value for the table it creates.
        return "badges";
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        // The base class's upgrade steps run first, before the badge table check.
        super.upgradeTable(oldVersion, newVersion);

        // Databases from schema versions before 224 get the table created during the upgrade. For
        // example, upgrading from 220 to 230 creates it, while upgrading from 224 to 230 does not.
        if (oldVersion < 224) {
            createTable();
        }
    }
}
