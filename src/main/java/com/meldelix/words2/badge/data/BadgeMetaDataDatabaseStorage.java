/*
 * Maps BadgeMetaData rows to and from the badge_meta_data table. createTable defines the two
 * columns, getContentValues writes them, and loadFromCursor reads them back under the same names.
 * The base class uses these overrides for save, get and deleteAll.
 */
package com.meldelix.words2.badge.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.toybox.utils.DatabaseManager;

/**
 * Persists each user's badge count to the "badge_meta_data" table, one row per user_id, which is
 * also the server key column.
 */
public class BadgeMetaDataDatabaseStorage extends DatabaseModelStorage<BadgeMetaData> {

    public BadgeMetaDataDatabaseStorage(DatabaseManager mDatabaseManager, String tableName) {
        // The tableName argument goes to the base class, but getTableName below always returns the
        // literal name.
        super(mDatabaseManager, tableName);
    }

    @Override
    public void createTable() {
        String table = this.getTableName();
        this.mDatabaseManager.createTable(table);
        // user_id is added with the flag set and num_badges without it. getServerKeyColumnName
        // names user_id as the key.
        this.mDatabaseManager.addColumn("user_id", table, DatabaseManager.DataType.Long, true);
        this.mDatabaseManager.addColumn("num_badges", table, DatabaseManager.DataType.Int, false);
    }

    @Override
    protected BadgeMetaData loadFromCursor(Cursor cursor) {
        // These names must match the ones createTable adds and getContentValues writes; a rename
        // in one place only breaks loading.
        long userId = getLong(cursor, "user_id");
        int numBadges = getInt(cursor, "num_badges");
        return new BadgeMetaData(userId, numBadges);
    }

    @Override
    protected ContentValues getContentValues(BadgeMetaData item) {
        ContentValues values = new ContentValues();
        values.put("user_id", item.getUserId());
        values.put("num_badges", item.getNumBadges());
        return values;
    }

    @Override
    public String[] getColumns() {
        // loadFromCursor reads user_id and num_badges, so this shared column list has to include
        // both.
        return LocalStorageConstants.userBadgeCountColumns;
    }

    @Override
    public String getServerKeyColumnName() {
        return "user_id";
    }

    @Override
    public String getTableName() {
        return "badge_meta_data";
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        // The base upgrade runs first. For example, going from 223 to 230 also calls createTable,
        // while going from 224 upward leaves the table as it is.
        super.upgradeTable(oldVersion, newVersion);

        // Like the badge tables beside it, created for databases upgraded from below version 224.
        if (oldVersion < 224) {
            createTable();
        }
    }
}
