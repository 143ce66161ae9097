/*
 * Stores challenge goals as rows of one SQLite table, one column per goal field, reached through a
 * DatabaseManager. getContentValues turns a goal into column values and loadFromCursor rebuilds a
 * goal from a row. The map fields and the star threshold list are kept as JSON text through the
 * shared Gson instance. saveServerFields and saveAllFields first look the goal up by unique_id,
 * then either create the row or turn its values into a parameterized UPDATE through updateFields
 * and doUpdate. upgradeTable brings older schemas up by adding columns for each version, while
 * createTable builds the whole current schema at once.
 */
package com.meldelix.words2.challenge.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.toybox.utils.DatabaseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Rows are keyed by the unique_id column. getServerKeyColumnName names it, and get, delete,
 * getCursor and the update path all filter on it.
 */
public class ChallengeGoalDatabaseStorage extends DatabaseModelStorage<ChallengeGoal> {

    public ChallengeGoalDatabaseStorage(DatabaseManager databaseManager, String sceName) {
        super(databaseManager, sceName);
    }

    @Override
    public String getTableName() {
        return "challenge_goal";
    }

    @Override
    public void createTable() {
        String tableName = getTableName();

        // The table is created first and its columns are then added one at a time; unique_id is
        // the only column added with the last flag set to true.
        mDatabaseManager.createTable(tableName);

        mDatabaseManager.addColumn("unique_id", tableName, DatabaseManager.DataType.String, true);
        mDatabaseManager.addColumn("goal_index", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("challenge_id", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("goal_state", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("goal_type", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("current_progress", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("target_progress", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("custom_attributes", tableName, DatabaseManager.DataType.String, false);

        // Each column from here down is also added by one of the version steps in upgradeTable, so
        // a new column belongs in both methods as well as in the column list returned by
        // getColumns.
        mDatabaseManager.addColumn("subtype", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("completed", tableName, DatabaseManager.DataType.Bool, false);
        mDatabaseManager.addColumn("attempts_may_fail", tableName, DatabaseManager.DataType.Bool, false);
        mDatabaseManager.addColumn("next_attempt_at", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("attempt_wait_interval", tableName, DatabaseManager.DataType.Long, false);

        mDatabaseManager.addColumn("last_attempt_failed", tableName, DatabaseManager.DataType.Bool, false);
        mDatabaseManager.addColumn("bypass_attempt_wait_coin_cost", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("rewards", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("attempt_meta", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("claimable_reward_id", tableName, DatabaseManager.DataType.Long, false);

        mDatabaseManager.addColumn("repeatable", tableName, DatabaseManager.DataType.Bool, false);
        mDatabaseManager.addColumn("num_times_completed", tableName, DatabaseManager.DataType.Long, false);

        mDatabaseManager.addColumn("completion_score", tableName, DatabaseManager.DataType.Long, false);

        mDatabaseManager.addColumn("star_thresholds", tableName, DatabaseManager.DataType.String, false);
    }

    @Override
    protected ChallengeGoal loadFromCursor(Cursor cursor) {
        // Arguments are passed by position, so their order must match the ChallengeGoal
        // constructor exactly. The stored enum ints go through fromValue, so an unknown int
        // becomes INVALID instead of failing. The three map columns are parsed from JSON into
        // LinkedTreeMap, and star_thresholds into a List through
        // ChallengeSerializerConstants.integerListType. unique_id is not read back here; the goal
        // receives its index and challenge id instead.
        return new ChallengeGoal(getInt(cursor, "goal_index"),
                getLong(cursor, "challenge_id"),
                ChallengeGoalType.fromValue(getInt(cursor, "goal_type")),
                getString(cursor, "subtype"),
                ChallengeGoalState.fromValue(getInt(cursor, "goal_state")),
                getLong(cursor, "current_progress"),
                getLong(cursor, "target_progress"),
                GsonProvider.getInstance().fromJson(getString(cursor, "custom_attributes"), LinkedTreeMap.class),
                getBoolean(cursor, "completed"),
                getBoolean(cursor, "attempts_may_fail"),
                getDate(cursor, "next_attempt_at"),
                getLong(cursor, "attempt_wait_interval"),
                getBoolean(cursor, "last_attempt_failed"),
                getInt(cursor, "bypass_attempt_wait_coin_cost"),
                GsonProvider.getInstance().fromJson(getString(cursor, "rewards"), LinkedTreeMap.class),
                GsonProvider.getInstance().fromJson(getString(cursor, "attempt_meta"), LinkedTreeMap.class),
                getLong(cursor, "claimable_reward_id"),
                getBoolean(cursor, "repeatable"),
                getLong(cursor, "num_times_completed"),
                getLong(cursor, "completion_score"),
                (List) GsonProvider.getInstance().fromJson(getString(cursor, "star_thresholds"), ChallengeSerializerConstants.integerListType)
        );
    }

    @Override
    protected ContentValues getContentValues(ChallengeGoal goal) {
        // Builds the row used both by create and by updateFields: enum fields are stored as their
        // int values, maps and the threshold list as JSON, and the next attempt date through
        // dateToString.
        ContentValues contentValues = new ContentValues();

        contentValues.put("unique_id", goal.getUniqueIdentifier());
        contentValues.put("goal_index", goal.getIndex());
        contentValues.put("challenge_id", goal.getChallengeId());
        contentValues.put("goal_type", goal.getType().getValue());
        contentValues.put("goal_state", goal.getState().getValue());
        contentValues.put("current_progress", goal.getCurrentProgress());
        contentValues.put("target_progress", goal.getTargetProgress());
        contentValues.put("custom_attributes", GsonProvider.getInstance().toJson(goal.getCustomViewData(), LinkedTreeMap.class));
        contentValues.put("subtype", goal.getSubtype());
        // Booleans are written as the strings "1" and "0"; the repeatable line below tests the
        // negation but gives the same mapping, true to "1".
        contentValues.put("completed", (goal.getCompleted() ? "1" : "0"));
        contentValues.put("attempts_may_fail", (goal.getAttemptsMayFail() ? "1" : "0"));
        contentValues.put("next_attempt_at", dateToString(goal.getNextAttemptAt()));
        contentValues.put("attempt_wait_interval", goal.getAttemptWaitInterval());
        contentValues.put("last_attempt_failed", (goal.getLastAttemptFailed() ? "1" : "0"));
        contentValues.put("bypass_attempt_wait_coin_cost", goal.getBypassAttemptWaitCoinCost());
        contentValues.put("rewards", GsonProvider.getInstance().toJson(goal.getRewardsData(), LinkedTreeMap.class));
        contentValues.put("attempt_meta", GsonProvider.getInstance().toJson(goal.getAttemptMeta(), LinkedTreeMap.class));
        contentValues.put("claimable_reward_id", goal.getClaimableRewardId());
        contentValues.put("repeatable", (!goal.isRepeatable() ? "0" : "1"));
        contentValues.put("num_times_completed", goal.getNumTimesCompleted());
        contentValues.put("completion_score", goal.getCompletionScore());
        contentValues.put("star_thresholds",
                GsonProvider.getInstance().toJson(goal.getStarThresholds(), ChallengeSerializerConstants.integerListType));
        return contentValues;
    }

    @Override
    public String getServerKeyColumnName() {
        return "unique_id";
    }

    @Override
    public String[] getColumns() {
        // These columns are the projection passed by getCursor and findChallengeGoalsForChallenge,
        // so each column loadFromCursor reads needs to appear in this array.
        return LocalStorageConstants.challengeGoalColumns;
    }

    @Override
    public void upgradeTable(int oldVersion, int latestVersion) {
        super.upgradeTable(oldVersion, latestVersion);

        String tableName = getTableName();

        // Schemas older than 222 get the full table from createTable, and the return stops the
        // later steps from adding columns that createTable has just added.
        if (oldVersion < 222) {
            createTable();
            return;
        }

        if (oldVersion < 223) {
            // added in version 223
            mDatabaseManager.addColumn("subtype", tableName, DatabaseManager.DataType.String, false);
        }

        if (oldVersion < 227) {
            // added in version 227
            mDatabaseManager.addColumn("completed", tableName, DatabaseManager.DataType.Bool, false);
            mDatabaseManager.addColumn("attempts_may_fail", tableName, DatabaseManager.DataType.Bool, false);
            mDatabaseManager.addColumn("next_attempt_at", tableName, DatabaseManager.DataType.String, false);
            mDatabaseManager.addColumn("attempt_wait_interval", tableName, DatabaseManager.DataType.Long, false);
        }

        // The steps are cumulative: an oldVersion of 228 skips the first two steps and runs this
        // one and each step after it, adding last_attempt_failed through star_thresholds.
        if (oldVersion < 229) {
            mDatabaseManager.addColumn("last_attempt_failed", tableName, DatabaseManager.DataType.Bool, false);
            mDatabaseManager.addColumn("bypass_attempt_wait_coin_cost", tableName, DatabaseManager.DataType.Int, false);
            mDatabaseManager.addColumn("rewards", tableName, DatabaseManager.DataType.String, false);
            mDatabaseManager.addColumn("attempt_meta", tableName, DatabaseManager.DataType.String, false);
            mDatabaseManager.addColumn("claimable_reward_id", tableName, DatabaseManager.DataType.Long, false);
        }

        if (oldVersion < 230) {
            mDatabaseManager.addColumn("repeatable", tableName, DatabaseManager.DataType.Bool, false);
        }

        if (oldVersion < 231) {
            mDatabaseManager.addColumn("num_times_completed", tableName, DatabaseManager.DataType.Long, false);
            mDatabaseManager.addColumn("completion_score", tableName, DatabaseManager.DataType.Long, false);
        }

        if (oldVersion < 234) {
            mDatabaseManager.addColumn("star_thresholds", tableName, DatabaseManager.DataType.String, false);
        }
    }

    @Override
    public boolean delete(String uniqueId) {
        // Removes the row whose unique_id equals the given id; this method is not synchronized.
        return mDatabaseManager.remove(getTableName(), getServerKeyColumnName(), uniqueId);
    }

    @Override
    public synchronized ChallengeGoal get(String uniqueKey) throws ChallengeGoalNotFoundException {
        // A missing row and any failure while reading both end in ChallengeGoalNotFoundException.
        // The not-found exception thrown inside the try is itself caught by the catch, reported to
        // caughtException and replaced by a new one for the same key. The finally block closes the
        // cursor in every case.
        ChallengeGoal goal;

        Cursor cursor = null;

        try {
            cursor = getCursor(uniqueKey);

            if (!cursor.moveToFirst()) {
                throw new ChallengeGoalNotFoundException(uniqueKey);
            }

            goal = loadFromCursor(cursor);
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
            throw new ChallengeGoalNotFoundException(uniqueKey);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return goal;
    }

    @Override
    public void doUpdate(Map<String, String> modelColumnValues, String uniqueId) {
        // An empty map returns before any SQL is built, since an UPDATE with no SET items would
        // not be valid SQL.
        if (modelColumnValues.size() == 0) {
            return;
        }

        StringBuilder updateStatement = new StringBuilder();
        updateStatement.append("UPDATE ");
        updateStatement.append(getTableName());
        updateStatement.append(" SET ");

        // The array has one more slot than there are columns, because the last bind argument is
        // the unique id for the WHERE clause. Column names go into the SQL text while values are
        // bound as ? parameters. For example, {goal_state=3, rewards={}} with id g1 gives UPDATE
        // challenge_goal SET goal_state = ?,rewards = ? WHERE unique_id = ? with arguments 3, {},
        // g1, the SET order following the map's iteration order.
        String[] updateValues = new String[modelColumnValues.size() + 1];

        int counter = 0;
        for (Map.Entry<String, String> entry : modelColumnValues.entrySet()) {
            // A comma goes before every SET item except the first.
            if (counter > 0) {
                updateStatement.append(',');
            }
            updateStatement.append(entry.getKey());
            updateStatement.append(" = ?");
            updateValues[counter] = entry.getValue();
            counter++;
        }

        updateStatement.append(" WHERE ");
        updateStatement.append(getServerKeyColumnName());
        updateStatement.append(" = ? ");
        updateValues[updateValues.length - 1] = uniqueId;

        mDatabaseManager.executeSqlStatement(updateStatement.toString(), updateValues);
    }

    /**
     * For an existing row, goal_state and num_times_completed keep their stored values; a goal
     * with no row yet goes through create instead.
     */
    public synchronized void saveServerFields(ChallengeGoal goal) {
        upsert(goal, false);
    }

    public synchronized void saveAllFields(ChallengeGoal goal) {
        upsert(goal, true);
    }

    /**
     * The existence check and the write are two separate calls, and this method is reached only
     * through the synchronized save methods above.
     */
    private void upsert(ChallengeGoal goal, boolean saveAllFields) {
        if (existsForKey(goal.getUniqueIdentifier())) {
            updateFields(goal, saveAllFields);
        } else {
            create(goal);
        }
    }

    /**
     * Returns true when the key query finds at least one row. Exceptions from the query are not
     * caught here and reach the caller, though the finally block still closes the cursor.
     */
    private boolean existsForKey(String uniqueKey) {
        Cursor cursor = null;

        boolean retVal = false;

        try {
            cursor = getCursor(uniqueKey);
            retVal = (cursor.getCount() > 0);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return retVal;
    }

    private void updateFields(ChallengeGoal goal, boolean saveAllFields) {
        // The ContentValues are copied into a plain string map so that keys can be dropped before
        // doUpdate builds its statement.
        ContentValues contentValues = getContentValues(goal);

        Map<String, String> updateValues = new HashMap<>();
        Set<String> keys = contentValues.keySet();
        for (String key : keys) {
            updateValues.put(key, contentValues.getAsString(key));
        }

        // only save fields associated with server if saveAllFields is not specified
        if (!saveAllFields) {
            updateValues.remove("goal_state");
            updateValues.remove("num_times_completed");
        }

        // Empty maps are left out so that an update without that data keeps the JSON already
        // stored. For example, a goal saved with no rewards does not overwrite earlier rewards in
        // its row.
        if (goal.getCustomViewData().size() == 0) {
            updateValues.remove("custom_attributes");
        }
        if (goal.getRewardsData().size() == 0) {
            updateValues.remove("rewards");
        }
        if (goal.getAttemptMeta().size() == 0) {
            updateValues.remove("attempt_meta");
        }

        doUpdate(updateValues, goal.getUniqueIdentifier());
    }

    /**
     * This and the two setters below write one column by unique id through the inherited
     * updateField and return its result, passing the value as a string.
     */
    public synchronized boolean updateState(String uniqueId, ChallengeGoalState state) {
        return updateField(uniqueId, "goal_state", Integer.toString(state.getValue()));
    }

    public synchronized boolean updateClaimableRewardId(String goalIdentifier, long claimableRewardId) {
        return updateField(goalIdentifier, "claimable_reward_id", Long.toString(claimableRewardId));
    }

    public synchronized boolean updateNumTimesCompleted(String goalIdentifier, long values) {
        return updateField(goalIdentifier, "num_times_completed", Long.toString(values));
    }

    /**
     * Returns an empty list when no row matches or when the query fails; failures are reported to
     * caughtException rather than thrown.
     */
    public synchronized List<ChallengeGoal> findChallengeGoalsForChallenge(long challengeId) {
        List<ChallengeGoal> goals = new ArrayList<>();

        Cursor cursor = null;
        try {
            final String selectionClause = "challenge_id = ? ";
            final String[] args = {Long.toString(challengeId)};
            cursor = mDatabaseManager.getCursor(getTableName(), getColumns(), selectionClause, args);

            // loadListFromCursor is reached only after moveToFirst has placed the cursor on a row.
            if (cursor.moveToFirst()) {
                goals = loadListFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return goals;
    }

    public synchronized void deleteGoalsForChallenge(long challengeId) {
        mDatabaseManager.remove(getTableName(), "challenge_id", Long.toString(challengeId));
    }

    /**
     * An empty array does nothing, so removeAll is never called with an empty id list. The ids are
     * turned into strings, as in the other challenge_id filters.
     */
    public synchronized void deleteGoalsForChallenges(long[] challengeIds) {
        if (challengeIds.length > 0) {
            String[] idStrings = new String[challengeIds.length];
            for (int i = 0; i < challengeIds.length; i++) {
                idStrings[i] = String.valueOf(challengeIds[i]);
            }

            mDatabaseManager.removeAll(getTableName(), "challenge_id", idStrings);
        }
    }

    public void deleteGoalsForChallengesNotIn(List<Long> challengeIds, boolean deleteAll) {
        if (deleteAll) {
            return;
        }

        // Passes the kept challenge ids to removeAllNotIn on the challenge_id column; this point
        // is reached only when deleteAll is false.
        mDatabaseManager.removeAllNotIn(getTableName(), "challenge_id", challengeIds, null);
    }

    @Override
    public Cursor getCursor(String uniqueKey) {
        final String selectionClause = "unique_id = ? ";
        final String[] args = {uniqueKey};
        return mDatabaseManager.getCursor(getTableName(), getColumns(), selectionClause, args);
    }
}
