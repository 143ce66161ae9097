/*
 * Maps achievement models to and from the "achievement" table, whose "id" column holds the server
 * id. Reads go through loadFromCursor and writes go through getContentValues when inserting.
 * Existing rows are changed through updateModel, which passes a string map to doUpdate. save
 * chooses between insert and update by checking the server id. upgradeTable brings older database
 * schemas up to the current column set.
 */
package com.meldelix.words2.achievements.data;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.toybox.utils.DatabaseManager;

import java.util.HashMap;
import java.util.Map;

public class AchievementDatabaseStorage extends DatabaseModelStorage<AchievementDatabaseModel> {

    public AchievementDatabaseStorage(final DatabaseManager databaseManager, final String tableName) {
        super(databaseManager, tableName);
    }

    @Override
    public String getTableName() {
        // Returns a fixed name, so the string handed to the constructor does not change which
        // table these overrides create or upgrade.
        return "achievement";
    }

    @Override
    public String getServerKeyColumnName() {
        return "id";
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.badgeMetaDataColumns;
    }

    @Override
    public void createTable() {

        String tableName = getTableName();

        // Note: the ID used by the server for this table is our primary key
        mDatabaseManager.createTable(tableName);
        // The boolean flag marks "id" as the key column, matching getServerKeyColumnName, so
        // doesModelObjectExist and doUpdate look rows up by server id.
        mDatabaseManager.addColumn("id", tableName, DatabaseManager.DataType.Long, true);
        mDatabaseManager.addColumn("type", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("category", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("image", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("description", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("priority", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("updated_at", tableName, DatabaseManager.DataType.String, false);
        // cumulative_score is part of a fresh table but arrived later for existing installs;
        // upgradeTable adds it separately for databases older than 242.
        mDatabaseManager.addColumn("cumulative_score", getTableName(), DatabaseManager.DataType.Int, false);
    }

    @Override
    protected AchievementDatabaseModel loadFromCursor(final Cursor cursor) {
        // Column names here must match those written in createTable and getContentValues; a
        // mismatch would leave a field unread or cause the build to fail.
        return AchievementDatabaseModel.builder()
                .category(getString(cursor, "category"))
                .type(getString(cursor, "type"))
                .description(getString(cursor, "description"))
                .image(getString(cursor, "image"))
                .priority(getInt(cursor, "priority"))
                .cumulativeScore(getInt(cursor, "cumulative_score"))
                .serverId(getLong(cursor, "id"))
                .updatedAt(getString(cursor, "updated_at"))
                .build();
    }

    @Override
    protected ContentValues getContentValues(final AchievementDatabaseModel model) {
        // Null fields are put as SQL NULL, so an insert stores every field exactly as the model
        // holds it.
        ContentValues values = new ContentValues();
        values.put("category", model.category());
        values.put("type", model.type());
        values.put("image", model.image());
        values.put("description", model.description());
        values.put("priority", model.priority());
        values.put("cumulative_score", model.cumulativeScore());
        values.put("id", model.serverId());
        values.put("updated_at", model.updatedAt());
        return values;
    }

    @Override
    public void upgradeTable(final int oldVersion, final int newVersion) {
        super.upgradeTable(oldVersion, newVersion);
        // Migrations are cumulative and checked in ascending order. For example, oldVersion 240
        // skips table creation and only adds cumulative_score, while 242 or above changes nothing
        // here.
        if (oldVersion < 233) {
            createTable();
        }
        if (oldVersion < 242) {
            mDatabaseManager.addColumn("cumulative_score", getTableName(), DatabaseManager.DataType.Int, false);
        }
    }

    @Override
    public void save(@NonNull final AchievementDatabaseModel model) {
        // Upsert keyed on the server id: an existing row is patched in place, otherwise a new row
        // is inserted.
        if (doesModelObjectExist(model.serverId())) {
            updateModel(model);
        } else {
            create(model);
        }
    }

    private void updateModel(@NonNull final AchievementDatabaseModel model) {

        // Unlike an insert, only non-null fields are written, so a null in the model leaves the
        // stored value unchanged rather than clearing it. Numbers are stringified because doUpdate
        // takes a String map.
        Map<String, String> valuesMap = new HashMap<>();
        valuesMap.put("id", Long.toString(model.serverId()));
        valuesMap.put("type", model.type());
        if (model.category() != null) {
            valuesMap.put("category", model.category());
        }
        if (model.image() != null) {
            valuesMap.put("image", model.image());
        }
        if (model.description() != null) {
            valuesMap.put("description", model.description());
        }
        if (model.priority() != null) {
            valuesMap.put("priority", model.priority().toString());
        }
        if (model.cumulativeScore() != null) {
            valuesMap.put("cumulative_score", model.cumulativeScore().toString());
        }
        if (model.updatedAt() != null) {
            valuesMap.put("updated_at", model.updatedAt());
        }
        doUpdate(valuesMap, model.serverId());
    }

    /**
     * try-with-resources closes the cursor even though only its count is read.
     */
    int getRowCount() {
        try (Cursor cursor = getCursor()) {
            return cursor.getCount();
        }
    }

}
