/*
 * Stores each user's awarded badges in the "badge_user_data" table, one row per unique_id, with
 * the award date and an unseen flag. Server data enters through saveServerFields, which updates an
 * existing row without touching is_unseen. saveAllFields and updateIsUnseen also write that flag.
 * Both save paths go through saveFields, which uses hasRecord to choose between an update and a
 * create. Reads return a user's badges ordered by award date descending, or only the count still
 * flagged unseen.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.badge.datamodel.BadgeUserData;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BadgeUserDataDatabaseStorage extends DatabaseModelStorage<BadgeUserData> {
    public BadgeUserDataDatabaseStorage(Context context, String databaseName) {
        super(context, databaseName);
    }

    @Override
    public void createTable() {
        DatabaseManager databaseManager = DatabaseManager.getInstance(databaseName);
        String tableName = getTableName();
        databaseManager.createTable(tableName);
        databaseManager.addColumn("unique_id", tableName, DatabaseManager.DataType.String, true);
        databaseManager.addColumn("badge_id", tableName, DatabaseManager.DataType.Long, false);
        databaseManager.addColumn("user_id", tableName, DatabaseManager.DataType.Long, false);
        // The award date is written as an ISO 8601 string by getContentValues and read back with
        // getDateColumn.
        databaseManager.addColumn("date_awarded_at", tableName, DatabaseManager.DataType.Date, false);
        databaseManager.addColumn("is_unseen", tableName, DatabaseManager.DataType.Bool, false);
    }

    @Override
    protected BadgeUserData loadFromCursor(Cursor cursor) {
        long badgeId = getLongColumn(cursor, "badge_id");
        long userId = getLongColumn(cursor, "user_id");
        Date dateAwardedAt = getDateColumn(cursor, "date_awarded_at");
        boolean isUnseen = getBooleanColumn(cursor, "is_unseen");

        BadgeUserData loadedBadgeUserData = new BadgeUserData(badgeId, userId, dateAwardedAt, isUnseen);
        return loadedBadgeUserData;
    }

    @Override
    protected ContentValues getContentValues(BadgeUserData data) {
        ContentValues values = new ContentValues();
        values.put("unique_id", data.getUniqueId());
        values.put("badge_id", data.getBadgeId());
        values.put("user_id", data.getUserId());
        values.put("date_awarded_at", DateUtils.dateToISO8601(data.getDateAwardedAt()));
        // The flag is stored as the string "1" or "0"; updateIsUnseen writes the same two strings,
        // and getUnseenBadgeCountForUser counts rows where is_unseen = 1.
        values.put("is_unseen", data.isUnseen() ? "1" : "0");
        return values;
    }

    @Override
    protected String getTableName() {
        return "badge_user_data";
    }

    @Override
    protected String[] getColumns() {
        return LocalStorageConstants.badgeUserDataColumns;
    }

    @Override
    protected String getServerKeyColumnName() {
        return "unique_id";
    }

    /**
     * These three methods are synchronized on this instance, so the hasRecord check and the update
     * or create that follows in saveFields do not interleave with another save or flag update made
     * through this object.
     */
    public synchronized void saveServerFields(@NonNull BadgeUserData data) {
        saveFields(data, false);
    }

    public synchronized void saveAllFields(@NonNull BadgeUserData data) {
        saveFields(data, true);
    }

    public synchronized void updateIsUnseen(@NonNull String uniqueId, boolean isUnseen) {
        updateField(uniqueId, "is_unseen", isUnseen ? "1" : "0");
    }

    /**
     * An existing row is updated with every content value converted to a string, minus is_unseen
     * when includeLocalFields is false; a missing row is created with all fields, flag included.
     * For example, a badge the user has seen (is_unseen 0) that the server sends again with
     * isUnseen true stays at 0 through saveServerFields but becomes 1 through saveAllFields.
     */
    private void saveFields(@NonNull BadgeUserData data, boolean includeLocalFields) {
        if (hasRecord(data.getUniqueId())) {
            ContentValues values = getContentValues(data);
            Map<String, String> map = new HashMap<>();
            for (String key : values.keySet()) {
                map.put(key, values.getAsString(key));
            }

            // the unseen flag is local state and is kept unless all fields are saved
            if (!includeLocalFields) {
                map.remove("is_unseen");
            }

            this.doUpdate(map, data.getUniqueId());
        } else {
            create(data);
        }
    }

    /**
     * Looks the row up by unique id with the base getCursor. A null cursor or one with no rows
     * counts as absent, and the cursor is closed in every case.
     */
    private boolean hasRecord(@NonNull String uniqueId) {
        boolean result;

        Cursor cursor = null;
        try {
            cursor = getCursor(uniqueId);
            if (cursor == null) {
                result = false;
            } else if (cursor.getCount() > 0) {
                result = true;
            } else {
                result = false;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);

        if (oldVersion < 224) {
            createTable();
        }
    }

    /**
     * userId is a long, so appending it puts only digits and an optional minus sign into the SQL
     * text. Rows are ordered by the stored date_awarded_at value, descending.
     */
    public List<BadgeUserData> getBadgeUserDatasForUser(long userId) {
        Cursor cursor = null;
        List<BadgeUserData> badges = new ArrayList<>();

        try {
            StringBuilder queryBuilder = new StringBuilder();
            queryBuilder.append("SELECT * FROM ")
                    .append(getTableName())
                    .append(" WHERE ")
                    .append("user_id")
                    .append(" = ")
                    .append(userId)
                    .append(" ORDER BY ")
                    .append("date_awarded_at")
                    .append(" DESC;");
            String queryString = queryBuilder.toString();

            cursor = DatabaseManager.getInstance(databaseName).getCursor(queryString);

            // moveToFirst is false when the user has no rows, so the empty list is returned. Any
            // exception is passed to caughtException, and the list held at that point is returned
            // instead of the exception being thrown.
            if (cursor.moveToFirst()) {
                badges = loadListFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return badges;
    }

    /**
     * Counts the user's unseen rows with getCount on a SELECT * query; returns 0 if the query
     * throws, after reporting the exception.
     */
    public int getUnseenBadgeCountForUser(long userId) {
        Cursor cursor = null;
        int totalBadgeCount = 0;

        try {
            StringBuilder queryBuilder = new StringBuilder();
            queryBuilder.append("SELECT * FROM ")
                    .append(getTableName())
                    .append(" WHERE ")
                    .append("user_id")
                    .append(" = ")
                    .append(userId)
                    .append(" AND ")
                    .append("is_unseen")
                    .append(" = 1");

            String queryString = queryBuilder.toString();

            cursor = DatabaseManager.getInstance(databaseName).getCursor(queryString);

            totalBadgeCount = cursor.getCount();
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return totalBadgeCount;
    }
}
