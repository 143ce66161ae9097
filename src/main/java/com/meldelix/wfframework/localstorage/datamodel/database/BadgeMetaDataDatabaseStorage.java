/*
 * Stores a BadgeMetaData row holding a badge count for each user_id in the "badge_meta_data"
 * table. The overrides map the two columns to and from the object, and user_id is given to
 * DatabaseModelStorage as the lookup key.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.wfframework.badge.datamodel.BadgeMetaData;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

public class BadgeMetaDataDatabaseStorage extends DatabaseModelStorage<BadgeMetaData> {
    public BadgeMetaDataDatabaseStorage(Context context, String databaseName) {
        super(context, databaseName);
    }

    @Override
    public void createTable() {
        DatabaseManager databaseManager = DatabaseManager.getInstance(databaseName);
        String tableName = getTableName();
        databaseManager.createTable(tableName);
        // user_id gets the true flag and is also the key returned by getServerKeyColumnName.
        databaseManager.addColumn("user_id", tableName, DatabaseManager.DataType.Long, true);
        databaseManager.addColumn("num_badges", tableName, DatabaseManager.DataType.Int, false);
    }

    @Override
    protected BadgeMetaData loadFromCursor(Cursor cursor) {
        long userId = getLongColumn(cursor, "user_id");
        int numBadges = getIntColumn(cursor, "num_badges");
        BadgeMetaData metaData = new BadgeMetaData(userId, numBadges);
        return metaData;
    }

    @Override
    protected ContentValues getContentValues(BadgeMetaData data) {
        ContentValues values = new ContentValues();
        values.put("user_id", data.getUserId());
        values.put("num_badges", data.getNumBadges());
        return values;
    }

    @Override
    protected String getTableName() {
        return "badge_meta_data";
    }

    @Override
    protected String[] getColumns() {
        return LocalStorageConstants.badgeMetaDataColumns;
    }

    @Override
    protected String getServerKeyColumnName() {
        return "user_id";
    }

    /**
     * Uses the same cutoff as the other badge tables: a database upgraded from any version below
     * 224 gets this table created after the base upgrade runs.
     */
    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);

        if (oldVersion < 224) {
            createTable();
        }
    }
}
