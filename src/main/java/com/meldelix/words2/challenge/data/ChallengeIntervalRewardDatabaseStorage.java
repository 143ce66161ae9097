/*
 * Keeps ChallengeIntervalReward objects in the challenge_interval_reward table, one row per unique
 * identifier, and rebuilds them from rows. createTable and upgradeTable set up the schema, and
 * getContentValues and loadFromCursor map between objects and columns. The lookup, grouping and
 * delete methods run queries against that table. save checks whether a row with the object's
 * identifier already exists and then updates or inserts it, while updateState writes only the
 * state column.
 */
package com.meldelix.words2.challenge.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.toybox.utils.DatabaseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallengeIntervalRewardDatabaseStorage extends DatabaseModelStorage<ChallengeIntervalReward> {
    public String getTableName() {
        return "challenge_interval_reward";
    }

    public ChallengeIntervalRewardDatabaseStorage(DatabaseManager databaseManager, String userId) {
        super(databaseManager, userId);
    }

    /**
     * Builds the full current schema, including the state and badge_id columns that upgradeTable
     * adds to older tables.
     */
    public void createTable() {
        String tableName = getTableName();
        mDatabaseManager.createTable(tableName);
        mDatabaseManager.addColumn("unique_id", tableName, DatabaseManager.DataType.String, true);
        mDatabaseManager.addColumn("challenge_id", tableName, DatabaseManager.DataType.Long, true);
        mDatabaseManager.addColumn("reward_type", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("unique_id_for_reward_type", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("interval", tableName, DatabaseManager.DataType.Int, true);
        mDatabaseManager.addColumn("win_condition_index", tableName, DatabaseManager.DataType.Int, true);
        mDatabaseManager.addColumn("state", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("badge_id", tableName, DatabaseManager.DataType.Long, false);
    }

    /**
     * A stored state number that has no matching state comes back as INVALID through
     * ChallengeIntervalRewardState.fromValue.
     */
    protected ChallengeIntervalReward loadFromCursor(Cursor cursor) {
        long challengeId = this.getLong(cursor, "challenge_id");
        ChallengeRewardType rewardType = ChallengeRewardType.fromValue(this.getInt(cursor, "reward_type"));
        String uniqueIdForRewardType = this.getString(cursor, "unique_id_for_reward_type");
        int interval = this.getInt(cursor, "interval");
        int winConditionIndex = this.getInt(cursor, "win_condition_index");
        ChallengeIntervalRewardState state = ChallengeIntervalRewardState.fromValue(this.getInt(cursor, "state"));
        long badgeId = this.getLong(cursor, "badge_id");
        return new ChallengeIntervalReward(challengeId, rewardType, uniqueIdForRewardType, interval, winConditionIndex, state, badgeId);
    }

    /**
     * The unique_id column is filled from getUniqueIdentifier, so it repeats this row's
     * challenge_id, win_condition_index and interval. The state column is not put here;
     * updateState sets it separately.
     */
    protected ContentValues getContentValues(ChallengeIntervalReward challengeIntervalReward) {
        ContentValues values = new ContentValues();
        values.put("unique_id", challengeIntervalReward.getUniqueIdentifier());
        values.put("challenge_id", challengeIntervalReward.getChallengeId());
        values.put("reward_type", challengeIntervalReward.getRewardType().getValue());
        values.put("unique_id_for_reward_type", challengeIntervalReward.getUniqueIdForRewardType());
        values.put("interval", challengeIntervalReward.getInterval());
        values.put("win_condition_index", challengeIntervalReward.getWinConditionIndex());
        values.put("badge_id", challengeIntervalReward.getBadgeId());
        return values;
    }

    /**
     * Names unique_id, the column that getContentValues fills from getUniqueIdentifier and that
     * deleteIntervalReward also matches on.
     */
    public String getServerKeyColumnName() {
        return "unique_id";
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.challengeIntervalRewardColumns;
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);

        // For example, upgrading from version 229 creates the whole table, from 230 adds state and
        // badge_id, from 231 to 233 adds only badge_id, and from 234 or later changes nothing
        // here.
        if (oldVersion < 230) {
            createTable();
        } else {
            if (oldVersion < 231) {
                mDatabaseManager.addColumn("state", getTableName(), DatabaseManager.DataType.Int, false);
            }
            if (oldVersion < 234) {
                mDatabaseManager.addColumn("badge_id", getTableName(), DatabaseManager.DataType.Long, false);
            }
        }
    }

    /**
     * Callers get ChallengeRewardNotFoundException both when no row matches and when the query
     * fails. Any caught exception is first passed to caughtException, and the cursor is closed on
     * every path.
     */
    public synchronized ChallengeIntervalReward get(String uniqueIdentifier) throws ChallengeRewardNotFoundException {
        Cursor cursor = null;
        try {
            cursor = getCursor(uniqueIdentifier);
            if (cursor.moveToFirst()) {
                return loadFromCursor(cursor);
            } else {
                throw new ChallengeRewardNotFoundException(uniqueIdentifier);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached only after an exception was caught, so a failed query reaches callers as a
        // not-found error.
        throw new ChallengeRewardNotFoundException(uniqueIdentifier);
    }

    /**
     * Groups every row of the challenge by win condition index. Because the query sorts by
     * win_condition_index and then interval, each list runs in rising interval order, so rows with
     * (index, interval) of (0,1), (1,1) and (0,2) give {0: [1, 2], 1: [1]}. Returns null, not an
     * empty map, when no row matches or the query throws.
     */
    public synchronized Map<Integer, List<ChallengeIntervalReward>> findByChallengeId(long challengeId) {
        Cursor cursor = null;
        Map<Integer, List<ChallengeIntervalReward>> rewardMap = null;

        try {
            cursor = mDatabaseManager.getCursor(getTableName(), getColumns(),
                    "challenge_id = ? ",
                    new String[]{Long.toString(challengeId)},
                    "win_condition_index, interval");

            if (cursor.moveToFirst()) {
                rewardMap = new HashMap<>();
                List<ChallengeIntervalReward> rewards = loadListFromCursor(cursor);
                for (ChallengeIntervalReward reward : rewards) {
                    List<ChallengeIntervalReward> winCondIntervalRewards = rewardMap.get(reward.getWinConditionIndex());
                    if (winCondIntervalRewards == null) {
                        winCondIntervalRewards = new ArrayList<>();
                        rewardMap.put(reward.getWinConditionIndex(), winCondIntervalRewards);
                    }
                    winCondIntervalRewards.add(reward);
                }
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return rewardMap;
    }

    public synchronized boolean deleteIntervalReward(String uniqueId) {
        return mDatabaseManager.remove(getTableName(), "unique_id", uniqueId);
    }

    public synchronized boolean deleteByChallengeId(long challengeId) {
        return mDatabaseManager.remove(getTableName(), "challenge_id", challengeId);
    }

    /**
     * An empty array returns without touching the database; each id is turned into a string for
     * removeAll.
     */
    public synchronized void deleteByChallengeIds(long[] challengeIds) {
        if (challengeIds.length > 0) {
            String[] strChallengeIds = new String[challengeIds.length];
            for (int i = 0; i < challengeIds.length; i++) {
                strChallengeIds[i] = String.valueOf(challengeIds[i]);
            }
            mDatabaseManager.removeAll(getTableName(), "challenge_id", strChallengeIds);
        }
    }

    /**
     * Looks for an existing row by getUniqueIdentifier and then updates it or inserts a new one,
     * so saving the same challenge, win condition index and interval twice goes down the update
     * path the second time.
     */
    public void save(ChallengeIntervalReward challengeIntervalReward) {
        String uniqueId = challengeIntervalReward.getUniqueIdentifier();
        boolean doesModelObjectExist = doesModelObjectExist(uniqueId);
        if (doesModelObjectExist) {
            doUpdate(challengeIntervalReward, uniqueId);
        } else {
            create(challengeIntervalReward);
        }
    }

    /**
     * The state is written as its integer value in string form, so CLAIMED is stored as "5"; the
     * result is whatever updateField returns.
     */
    public synchronized boolean updateState(String uniqueId, ChallengeIntervalRewardState state) {
        return updateField(uniqueId, "state", Integer.toString(state.getValue()));
    }
}
