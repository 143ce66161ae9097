/*
 * Persists level records in the "achievement_levels" table, which is keyed by the level number.
 * The model's serverId is stored in the "level" column. save upserts whole models. The
 * package-private helpers updateCompletedDate and updateLevelXPGoal each patch a single column of
 * an existing level row through doUpdate. numberOfLevels counts the stored rows.
 */
package com.meldelix.words2.achievements.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.toybox.utils.DatabaseManager;

import java.util.HashMap;
import java.util.Map;

public class AchievementLevelsDatabaseStorage extends DatabaseModelStorage<AchievementLevelsDatabaseModel> {

    public AchievementLevelsDatabaseStorage(final DatabaseManager databaseManager, final String tableName) {
        super(databaseManager, tableName);
    }

    @Override
    public String getTableName() {
        return "achievement_levels";
    }

    @Override
    public String getServerKeyColumnName() {
        // The level number is the server key, so doesModelObjectExist and doUpdate match rows on
        // "level".
        return "level";
    }

    @Override
    public void createTable() {

        String tableName = getTableName();

        mDatabaseManager.createTable(tableName);
        mDatabaseManager.addColumn("level", tableName, DatabaseManager.DataType.Long, true);
        mDatabaseManager.addColumn("xp_to_next_level", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("grant", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("completed_date", tableName, DatabaseManager.DataType.String, false);
    }

    @Override
    protected AchievementLevelsDatabaseModel loadFromCursor(final Cursor cursor) {
        return AchievementLevelsDatabaseModel.builder()
                .serverId(getLong(cursor, "level"))
                .levelXPGoal(getLong(cursor, "xp_to_next_level"))
                .grant(getString(cursor, "grant"))
                .completedDate(getString(cursor, "completed_date"))
                .build();
    }

    @Override
    protected ContentValues getContentValues(final AchievementLevelsDatabaseModel model) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("level", model.serverId());
        contentValues.put("xp_to_next_level", model.levelXPGoal());
        contentValues.put("grant", model.grant());
        contentValues.put("completed_date", model.completedDate());
        return contentValues;
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.levelColumns;
    }

    @Override
    public void upgradeTable(final int oldVersion, final int newVersion) {
        super.upgradeTable(oldVersion, newVersion);

        // Only a schema older than 233 needs the table, because the column set has not changed
        // since then.
        if ( oldVersion < 233 ) {
            createTable();
        }
    }

    @Override
    public void save(final AchievementLevelsDatabaseModel model) {
        // Upsert by level number: update if the level row exists, insert otherwise.
        if (doesModelObjectExist(model.serverId())) {
            updateModel(model);
        } else {
            create(model);
        }
    }

    private void updateModel(final AchievementLevelsDatabaseModel model) {
        // Level and XP goal are always written. Grant and completed date are written only when
        // present, so nulls never wipe stored values.
        Map<String, String> valuesMap = new HashMap<>();
        valuesMap.put("level", Long.toString(model.serverId()));
        valuesMap.put("xp_to_next_level", Long.toString(model.levelXPGoal()));
        if (model.grant() != null) {
            valuesMap.put("grant", model.grant());
        }
        if (model.completedDate() != null) {
            valuesMap.put("completed_date", model.completedDate());
        }
        doUpdate(valuesMap, model.serverId());
    }

    /**
     * Touches only completed_date on the row whose level equals levelNumber; if no such row
     * exists, doUpdate has nothing to change.
     */
    void updateCompletedDate(final long levelNumber, final String completedDate) {
        Map<String, String> valuesMap = new HashMap<>();
        valuesMap.put("completed_date", completedDate);
        doUpdate(valuesMap, levelNumber);
    }

    /**
     * Returns the row count. If opening or reading the cursor throws, the exception is reported to
     * the application and 0 is returned instead.
     */
    public int numberOfLevels() {
        int size = 0;
        try(Cursor cursor = getCursor()) {
            return cursor.getCount();
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        }
        return size;
    }

    /**
     * The goal is stringified because doUpdate takes String values; for example, a goal of 1500 is
     * written as "1500" into xp_to_next_level.
     */
    void updateLevelXPGoal(final long levelNumber, final long xpArrrrGoal) {
        Map<String, String> valuesMap = new HashMap<>();
        valuesMap.put("xp_to_next_level", String.valueOf(xpArrrrGoal));
        doUpdate(valuesMap, levelNumber);
    }

}
