/*
 * Stores achievement tiers in the "achievement_tier" table, where a row is identified by the
 * achievement_id and tier_index pair. Because there is no single server key, this class overrides
 * existence checks and updates with its own SQL built on that pair. getContentValues is still used
 * for inserts. getTiersForAchievement and getCompletedTiers read rows back through loadFromCursor.
 * upgradeTable adds the columns introduced in later schema versions.
 */
package com.meldelix.words2.achievements.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.toybox.utils.DatabaseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AchievementTierDatabaseStorage extends DatabaseModelStorage<AchievementTierDatabaseModel> {

    public AchievementTierDatabaseStorage(final DatabaseManager databaseManager, final String tableName) {
        super(databaseManager, tableName);
    }

    @Override
    public String getTableName() {
        return "achievement_tier";
    }

    @Override
    public String getServerKeyColumnName() {
        // No single column identifies a tier, so base-class lookups by server key are not used
        // here; save and exists match on achievement_id and tier_index instead.
        return null;
    }

    @Override
    public void createTable() {

        String tableName = getTableName();

        mDatabaseManager.createTable(tableName);
        mDatabaseManager.addColumn("achievement_id", tableName, DatabaseManager.DataType.Long, true);
        mDatabaseManager.addColumn("tier_index", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("hidden", tableName, DatabaseManager.DataType.Bool, false);
        mDatabaseManager.addColumn("title", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("goal_value", tableName, DatabaseManager.DataType.Int, false);
        // The score column is declared as String, but values are read back with getInt and written
        // as numeric text.
        mDatabaseManager.addColumn("score", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("cumulative_target_score", getTableName(), DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("xp_granted", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("rewards", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("completed_date", tableName, DatabaseManager.DataType.String, false);
    }

    @Override
    protected AchievementTierDatabaseModel loadFromCursor(final Cursor cursor) {
        // serverId is forced to 0 because the table has no server id column; identity comes from
        // achievement_id and tier_index.
        return AchievementTierDatabaseModel.builder()
                .achievementId(getLong(cursor, "achievement_id"))
                .completedAt(getString(cursor, "completed_date"))
                .targetScore(getInt(cursor, "goal_value"))
                .hidden(getBoolean(cursor, "hidden"))
                .index(getInt(cursor, "tier_index"))
                .cumulativeTargetScore(getInt(cursor, "cumulative_target_score"))
                .currentScore(getInt(cursor, "score"))
                .xpGranted(getInt(cursor, "xp_granted"))
                .rewards(getString(cursor, "rewards"))
                .title(getString(cursor, "title"))
                .serverId(0)
                .build();
    }

    @Override
    protected ContentValues getContentValues(final AchievementTierDatabaseModel model) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("achievement_id", model.achievementId());
        contentValues.put("completed_date", model.completedAt());
        contentValues.put("goal_value", model.targetScore());
        // A null Boolean is stored as SQL NULL, which getBoolean reads back when the tier is
        // loaded.
        contentValues.put("hidden", model.hidden());
        contentValues.put("tier_index", model.index());
        contentValues.put("cumulative_target_score", model.cumulativeTargetScore());
        contentValues.put("score", model.currentScore());
        contentValues.put("xp_granted", model.xpGranted());
        contentValues.put("rewards", model.rewards());
        contentValues.put("title", model.title());
        return contentValues;
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.badgeTierColumns;
    }

    @Override
    public void upgradeTable(final int oldVersion, final int newVersion) {
        super.upgradeTable(oldVersion, newVersion);

        // Each check applies independently and in order. For example, oldVersion 234 skips
        // creation and adds xp_granted and then cumulative_target_score, while 240 adds only
        // cumulative_target_score.
        if ( oldVersion < 233 ) {
            createTable();
        }
        if ( oldVersion < 235 ) {
            mDatabaseManager.addColumn("xp_granted", getTableName(), DatabaseManager.DataType.Int, false);
        }
        if ( oldVersion < 242 ) {
            mDatabaseManager.addColumn("cumulative_target_score", getTableName(), DatabaseManager.DataType.Int, false);
        }
    }

    @Override
    public void save(final AchievementTierDatabaseModel model) {
        // Upsert keyed on the composite identity, because the base existence check relies on a
        // single server key.
        if (exists(model)) {
            updateModel(model);
        } else {
            create(model);
        }
    }

    private boolean exists(final AchievementTierDatabaseModel model) {
        // Both ids are numeric and are concatenated into the query. A tier with index 2 of
        // achievement 7 gives "... WHERE tier_index = 2 AND achievement_id = 7".
        try (Cursor cursor = mDatabaseManager.getCursor("SELECT * FROM " + getTableName() +
                " WHERE " + "tier_index" + " = " + model.index() +
                " AND " + "achievement_id" +
                " = " + model.achievementId())) {
            // Any matching row counts as existing; the cursor is closed by try-with-resources.
            return cursor.getCount() > 0;
        }
    }

    private void updateModel(final AchievementTierDatabaseModel model) {

        // The identity and goal columns are always set. Nullable fields are included only when
        // non-null, so a null leaves the stored column unchanged.
        Map<String, String> valuesMap = new HashMap<>();
        valuesMap.put("achievement_id", String.valueOf(model.achievementId()));
        valuesMap.put("goal_value", String.valueOf(model.targetScore()));
        valuesMap.put("tier_index", String.valueOf(model.index()));
        if (model.completedAt() != null) {
            valuesMap.put("completed_date", model.completedAt());
        }
        if (model.hidden() != null) {
            valuesMap.put("hidden", model.hidden() ? "1" : "0");
        }
        if (model.currentScore() != null) {
            valuesMap.put("score", String.valueOf(model.currentScore()));
        }
        if (model.xpGranted() != null) {
            valuesMap.put("xp_granted", String.valueOf(model.xpGranted()));
        }
        if (model.cumulativeTargetScore() != null) {
            valuesMap.put("cumulative_target_score", model.cumulativeTargetScore().toString());
        }
        if (model.rewards() != null) {
            valuesMap.put("rewards", model.rewards());
        }
        if (model.title() != null) {
            valuesMap.put("title", model.title());
        }

        // Sized to the final map size so each SET column gets exactly one bound value.
        String[] valuesArray = new String[valuesMap.size()];
        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE ");
        sql.append(getTableName());
        sql.append(" SET ");

        int count = 0;
        // Placeholders and bound values are filled in the same loop in map iteration order, which
        // keeps the column at position n aligned with valuesArray[n]. For example, three entries
        // produce "SET a = ?,b = ?,c = ?" with three values.
        for (Map.Entry<String, String> entry : valuesMap.entrySet()) {
            if (count > 0) {
                sql.append(",");
            }
            sql.append(entry.getKey());
            sql.append(" = ?");
            valuesArray[count] = entry.getValue();
            count++;
        }

        // The WHERE clause uses the same pair as exists, so the update touches only the row that
        // check found.
        sql.append(" WHERE ");
        sql.append("achievement_id");
        sql.append(" = ");
        sql.append(model.achievementId());
        sql.append(" AND ");
        sql.append("tier_index");
        sql.append(" = ");
        sql.append(model.index());

        mDatabaseManager.executeSqlStatement(sql.toString(), valuesArray);
    }

    /**
     * Returns the tiers of one achievement sorted by tier_index, or an empty list when none are
     * stored.
     */
    List<AchievementTierDatabaseModel> getTiersForAchievement(final long achievementId) {
        List<AchievementTierDatabaseModel> tiers = new ArrayList<>();
        try (Cursor cursor = mDatabaseManager.getCursor("SELECT * FROM " + getTableName() +
                " WHERE " + "achievement_id" +
                " = " + achievementId + " ORDER BY " + "tier_index" + " ASC")) {
            if (cursor.moveToFirst()) {
                // Walks every row from first to last; moveToFirst returning false on an empty
                // result skips the loop.
                while (!cursor.isAfterLast()) {
                    tiers.add(loadFromCursor(cursor));
                    cursor.moveToNext();
                }
            }
        }
        return tiers;
    }

    /**
     * The SQL condition <> '' is not true for NULL, so rows with a NULL or empty completed_date
     * are both excluded. Results from all achievements are mixed together, ordered only by
     * tier_index.
     */
    public List<AchievementTierDatabaseModel> getCompletedTiers() {
        List<AchievementTierDatabaseModel> tiers = new ArrayList<>();
        try (Cursor cursor = mDatabaseManager.getCursor("SELECT * FROM " + getTableName() +
                " WHERE " + "completed_date" + " <> '' ORDER BY " + "tier_index" + " ASC")) {
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    tiers.add(loadFromCursor(cursor));
                    cursor.moveToNext();
                }
            }
        }
        return tiers;
    }

}
