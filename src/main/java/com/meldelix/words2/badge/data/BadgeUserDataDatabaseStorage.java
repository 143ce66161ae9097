/*
 * Stores each user's badge awards in the badge_user_data table, keyed by a string unique id, and
 * reads them back by user or by badge. Writes go through saveServerFields or saveAllFields, which
 * insert a new row or update the existing one; the two differ only in whether an existing row's
 * is_unseen flag is overwritten. The query methods build SQL by appending numeric ids. They report
 * exceptions to the application and return an empty list or zero instead, and they close each
 * cursor on every path.
 */
package com.meldelix.words2.badge.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.toybox.utils.DatabaseManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class BadgeUserDataDatabaseStorage extends DatabaseModelStorage<BadgeUserData> {
    public BadgeUserDataDatabaseStorage(DatabaseManager databaseManager, String tableName) {
        super(databaseManager, tableName);
    }

    @Override
    public void createTable() {
        String tableName = getTableName();
        mDatabaseManager.createTable(tableName);
        // unique_id is the column that getServerKeyColumnName names, so existence checks and
        // updates by key go through it.
        mDatabaseManager.addColumn("unique_id", tableName, DatabaseManager.DataType.String, true);
        mDatabaseManager.addColumn("badge_id", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("user_id", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("date_awarded_at", tableName, DatabaseManager.DataType.Date, false);
        // is_unseen is written as the strings "1" or "0", which is what the is_unseen = 1 filter
        // in getUnseenBadgeCountForUser matches.
        mDatabaseManager.addColumn("is_unseen", tableName, DatabaseManager.DataType.Bool, false);
    }

    @Override
    public String getTableName() {
        return "badge_user_data";
    }

    @Override
    public String getServerKeyColumnName() {
        return "unique_id";
    }

    @Override
    protected BadgeUserData loadFromCursor(Cursor cursor) {
        // unique_id is not read back; the object is rebuilt from the other four columns only.
        long badgeId = getLong(cursor, "badge_id");
        long userId = getLong(cursor, "user_id");
        Date dateAwardedAt = getDate(cursor, "date_awarded_at");
        boolean isUnseen = getBoolean(cursor, "is_unseen");
        return new BadgeUserData(badgeId, userId, dateAwardedAt, isUnseen);
    }

    @Override
    protected ContentValues getContentValues(BadgeUserData badgeUserData) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("unique_id", badgeUserData.getUniqueId());
        contentValues.put("badge_id", Long.valueOf(badgeUserData.getBadgeId()));
        contentValues.put("user_id", Long.valueOf(badgeUserData.getUserId()));
        // The award date is stored in the form dateToString produces, so the DESC ordering in
        // getBadgeUserDatasForUser sorts on that stored form.
        contentValues.put("date_awarded_at", dateToString(badgeUserData.getDateAwardedAt()));
        contentValues.put("is_unseen", badgeUserData.isUnseen() ? "1" : "0");
        return contentValues;
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.badgeUserDataColumns;
    }

    /**
     * Server sync path: for an existing row, every column except is_unseen is updated, so a badge
     * marked unseen locally stays unseen even if the incoming object says seen; a new row is
     * written with all fields.
     */
    public synchronized void saveServerFields(BadgeUserData badgeUserData) {
        saveData(badgeUserData, false);
    }

    public synchronized void saveAllFields(BadgeUserData badgeUserData) {
        saveData(badgeUserData, true);
    }

    /**
     * Updates only is_unseen on the row whose key matches, using the same "1"/"0" encoding as full
     * saves.
     */
    public synchronized void updateIsUnseen(String badgeUserDataUniqueKey, boolean isUnseen) {
        updateField(badgeUserDataUniqueKey, "is_unseen", isUnseen ? "1" : "0");
    }

    /**
     * Runs under the lock of the synchronized caller, so the existence check and the following
     * insert or update are not interleaved with another save made through these methods.
     */
    private void saveData(BadgeUserData badgeUserData, boolean isSave) {
        if (doesBadgeUserDataExist(badgeUserData.getUniqueId())) {
            updateData(badgeUserData, isSave);
        } else {
            create(badgeUserData);
        }
    }

    private void updateData(BadgeUserData badgeUserData, boolean isSave) {
        ContentValues contentValues = getContentValues(badgeUserData);
        // ContentValues is copied into a string map because doUpdate takes Map<String, String>;
        // getAsString turns the Long ids into their decimal text.
        Map<String, String> contentValueMap = new HashMap();
        for (String key : contentValues.keySet()) {
            contentValueMap.put(key, contentValues.getAsString(key));
        }
        // only a full save overwrites the locally kept unseen flag
        if (!isSave) {
            contentValueMap.remove("is_unseen");
        }
        doUpdate(contentValueMap, badgeUserData.getUniqueId());
    }

    public boolean doesBadgeUserDataExist(String badgeUserDataUniqueKey) {
        Cursor cursor = null;
        try {
            cursor = getCursor(badgeUserDataUniqueKey);
            // True only for a non-null cursor with at least one row; the cursor is closed on both
            // the normal and the throwing path, and the error is rethrown.
            boolean exists = cursor != null && cursor.getCount() > 0;
            if (cursor != null) {
                cursor.close();
            }
            return exists;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);
        // Upgrading from a schema version below 224 creates this table; from 224 on, only the base
        // upgrade runs.
        if (oldVersion < 224) {
            createTable();
        }
    }

    public List<BadgeUserData> getBadgeUserDatasForUser(long userId) {
        List<BadgeUserData> datasList = new ArrayList();
        Cursor cursor = null;
        try {
            // Newest awards first. An empty result skips loadListFromCursor and returns the empty
            // list. Any Exception is reported through caughtException and also yields the empty
            // list, since datasList is replaced only after loading succeeds.
            cursor = this.mDatabaseManager.getCursor(new StringBuilder("SELECT * FROM ").append(getTableName()).append(" WHERE user_id = ").append(userId).append(" ORDER BY date_awarded_at DESC;").toString());
            if (cursor.moveToFirst()) {
                datasList = loadListFromCursor(cursor);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return datasList;
    }

    public Observable<BadgeUserData> getBadgeUserDatasObservableForUser(long userId) {
        // The query runs when this method is called, not on subscribe, because the list is built
        // first and then wrapped.
        return Observable.from(getBadgeUserDatasForUser(userId));
    }

    public int getUnseenBadgeCountForUser(long userId) {
        Cursor cursor = null;
        int count = 0;
        try {
            // Counts rows by fetching them all and taking getCount; a failed query is reported and
            // leaves the count at 0.
            cursor = this.mDatabaseManager.getCursor(new StringBuilder("SELECT * FROM ").append(getTableName()).append(" WHERE user_id = ").append(userId).append(" AND is_unseen = 1").toString());
            count = cursor.getCount();
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return count;
    }

    public List<BadgeUserData> getBadgeUserDatasForBadge(long badgeId) {
        List<BadgeUserData> datasList = new ArrayList();
        Cursor cursor = null;
        try {
            // Same loading and error handling as getBadgeUserDatasForUser, but filtered by badge
            // and with no ORDER BY, so row order is whatever the database returns.
            cursor = this.mDatabaseManager.getCursor(new StringBuilder("SELECT * FROM ").append(getTableName()).append(" WHERE ").append("badge_id").append(" = ").append(badgeId).toString());
            if (cursor.moveToFirst()) {
                datasList = loadListFromCursor(cursor);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return datasList;
    }

    public Observable<BadgeUserData> getBadgeUserDatasObservableForBadge(long badgeId) {
        return Observable.from(getBadgeUserDatasForBadge(badgeId));
    }
}
