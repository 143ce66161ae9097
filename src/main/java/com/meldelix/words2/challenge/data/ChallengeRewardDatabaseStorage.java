/*
 * Stores challenge rewards in the challenge_reward table, one row per reward keyed by a unique_id
 * string, and maps each reward to eight columns and back. Reward type and state are stored as
 * their int values, and custom attributes as a JSON string. Saves go through upsert: an existence
 * check by unique_id chooses between the inherited create and a partial UPDATE that doUpdate
 * builds from the reward's ContentValues. saveServerFields and saveAllFields are synchronized, so
 * the exists-then-write sequence in upsert runs under the instance lock.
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

public class ChallengeRewardDatabaseStorage extends DatabaseModelStorage<ChallengeReward>
{
  public ChallengeRewardDatabaseStorage(DatabaseManager databaseManager,
      String databaseVersionKey)
  {
    super(databaseManager, databaseVersionKey);
  }

  @Override
  public String getTableName()
  {
    return "challenge_reward";
  }

  @Override
  public void createTable()
  {
    String tableName = getTableName();
    mDatabaseManager.createTable(tableName);
    
    // unique_id is the only column added with the flag set to true, and both getCursor and
    // getServerKeyColumnName key rows on it.
    mDatabaseManager.addColumn("unique_id",
        tableName, DatabaseManager.DataType.String, true);
    mDatabaseManager.addColumn("reward_index", tableName,
        DatabaseManager.DataType.Int, false);
    mDatabaseManager.addColumn("challenge_id", tableName,
        DatabaseManager.DataType.Long, false);
    mDatabaseManager.addColumn("challenge_goal_id", tableName,
        DatabaseManager.DataType.Long, false);
    mDatabaseManager.addColumn("reward_type", tableName,
        DatabaseManager.DataType.Int, false);
    mDatabaseManager.addColumn("unique_id_for_reward_type", tableName,
        DatabaseManager.DataType.String, false);
    mDatabaseManager.addColumn("reward_state", tableName,
        DatabaseManager.DataType.Int, false);
    mDatabaseManager.addColumn("custom_attributes", tableName,
        DatabaseManager.DataType.String, false);
  }

  @Override
  public String[] getColumns()
  {
    return LocalStorageConstants.challengeRewardColumns;
  }

  @Override
  public void upgradeTable(int dbVersionBeforeUpdate, int newVersion)
  {
    super.upgradeTable(dbVersionBeforeUpdate, newVersion);
    // The base upgrade runs first, and then the table is created only for older databases:
    // upgrading from 226 creates it, while 227 or later skips it.
    if (dbVersionBeforeUpdate < 227) {
      // The table is created for databases older than version 227
      createTable();
    }
  }

  @Override
  protected ChallengeReward loadFromCursor(Cursor cursor)
  {
    int index = getInt(cursor, "reward_index");
    long challengeId = getLong(cursor, "challenge_id");
    long challengeGoalId = getLong(cursor, "challenge_goal_id");
    int rewardTypeInt = getInt(cursor, "reward_type");
    // Stored ints with no matching enum entry come back as INVALID rather than failing, and
    // reward_state below is read the same way.
    ChallengeRewardType rewardType = ChallengeRewardType.fromValue(rewardTypeInt);
    String rewardUniqueId = getString(cursor, "unique_id_for_reward_type");
    int rewardStateInt = getInt(cursor, "reward_state");
    ChallengeRewardState rewardState = ChallengeRewardState.fromValue(rewardStateInt);
    String jsonCustomAttrs = getString(cursor, "custom_attributes");
    // The JSON written by getContentValues is parsed back into a LinkedTreeMap.
    LinkedTreeMap customAttrs = GsonProvider.getInstance().fromJson(jsonCustomAttrs, LinkedTreeMap.class);

    ChallengeReward challengeReward = new ChallengeReward(
        index,
        challengeId,
        challengeGoalId,
        rewardType,
        rewardUniqueId,
        rewardState,
        customAttrs);

    return challengeReward;
  }

  @Override
  protected ContentValues getContentValues(ChallengeReward challengeReward)
  {
    ContentValues values = new ContentValues();
    values.put("unique_id",
        challengeReward.getUniqueIdentifier());
    values.put("reward_index",
        challengeReward.getIndex());
    values.put("challenge_id",
        challengeReward.getChallengeId());
    // The value from getChallengeGoalIndex goes into the challenge_goal_id column, which
    // loadFromCursor reads back as the challenge goal id.
    values.put("challenge_goal_id",
        challengeReward.getChallengeGoalIndex());
    values.put("reward_type",
        challengeReward.getRewardType().getValue());
    values.put("unique_id_for_reward_type",
        challengeReward.getUniqueIdForRewardType());
    values.put("reward_state",
        challengeReward.getRewardState().getValue());
    // Custom view data is written as JSON, so loadFromCursor can rebuild it.
    values.put("custom_attributes",
        GsonProvider.getInstance().toJson(challengeReward.getCustomViewData(), LinkedTreeMap.class));

    return values;
  }

  @Override
  public synchronized boolean delete(String uniqueIdentifier)
  {
    // The row is matched on unique_id, the server key column.
    return mDatabaseManager.remove(getTableName(), getServerKeyColumnName(), uniqueIdentifier);
  }

  @Override
  public synchronized ChallengeReward get(String uniqueIdentifier)
      throws ChallengeRewardNotFoundException
  {
    ChallengeReward challengeReward = null;

    Cursor c = null;
    // Every exception in the try, including the not-found one thrown below, is reported to
    // caughtException and rethrown as ChallengeRewardNotFoundException. A missing row is therefore
    // reported as well, and the cursor is closed in every case.
    try {
      c = getCursor(uniqueIdentifier);
      if (c.moveToFirst()) {
        challengeReward = loadFromCursor(c);
      } else {
        throw new ChallengeRewardNotFoundException(uniqueIdentifier);
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
      throw new ChallengeRewardNotFoundException(uniqueIdentifier);
    } finally {
      if (c != null) {
        c.close();
      }
    }

    return challengeReward;
  }

  @Override
  public void doUpdate(Map<String, String> values, String uniqueIdentifier)
  {
    // With no columns there is nothing to SET, and building the statement anyway would give
    // invalid SQL.
    if (values.size() == 0) {
      return;
    }

    StringBuilder sqlStatement = new StringBuilder();
    sqlStatement.append("UPDATE ");
    sqlStatement.append(getTableName());
    sqlStatement.append(" SET ");

    // There is one placeholder argument for each column plus a final one for the key. With columns
    // a and b the statement is "UPDATE challenge_reward SET a = ?,b = ? WHERE unique_id = ? " and
    // the arguments are [va, vb, id]. Column names are appended as given in the map keys.
    String[] args = new String[values.size() + 1];
    int argIndex = 0;
    for (Map.Entry<String, String> value : values.entrySet()) {
      if (argIndex > 0) {
        sqlStatement.append(',');
      }
      String column = value.getKey();
      sqlStatement.append(column);
      sqlStatement.append(" = ?");
      args[argIndex++] = value.getValue();
    }
    sqlStatement.append(" WHERE ").append(getServerKeyColumnName()).append(" = ? ");
    args[args.length - 1] = uniqueIdentifier;

    mDatabaseManager.executeSqlStatement(sqlStatement.toString(), args);
  }

  public synchronized void saveServerFields(ChallengeReward challengeReward)
  {
    upsert(challengeReward, false);
  }

  public synchronized void saveAllFields(ChallengeReward challengeReward)
  {
    upsert(challengeReward, true);
  }

  private void upsert(ChallengeReward challengeReward, boolean fullUpdate)
  {
    // A reward whose unique_id already has a row is updated in place; any other reward is inserted
    // as a new row.
    boolean exists = exists(challengeReward.getUniqueIdentifier());
    if (exists) {
      updateFields(challengeReward, fullUpdate);
    } else {
      create(challengeReward);
    }
  }

  private boolean exists(String uniqueIdentifier)
  {
    Cursor cursor = null;
    boolean exists = false;
    try {
      cursor = getCursor(uniqueIdentifier);
      exists = cursor.getCount() > 0;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return exists;
  }

  private void updateFields(ChallengeReward challengeReward, boolean fullUpdate)
  {
    // The values are converted to strings because doUpdate binds every argument as a String.
    ContentValues values = getContentValues(challengeReward);
    Map<String, String> valuesMap = new HashMap<>();
    for (String key : values.keySet()) {
      valuesMap.put(key, values.getAsString(key));
    }

    // A server-field save leaves reward_state as it is, so a state already stored in the row, for
    // example one set through updateState, is kept.
    if (!fullUpdate) {
      valuesMap.remove("reward_state");
    }

    // If there is no custom attributes data, remove this field from the update so as not to
    // clobber existing data in DB.
    if (challengeReward.getCustomViewData() == null
        || challengeReward.getCustomViewData().size() == 0) {
      valuesMap.remove("custom_attributes");
    }

    doUpdate(valuesMap, challengeReward.getUniqueIdentifier());
  }

  public synchronized boolean updateState(String uniqueIdentifier, ChallengeRewardState state)
  {
    // Only the state column is written, with the int value stored as its decimal string, for
    // example CLAIMED becomes "4".
    return updateField(uniqueIdentifier, "reward_state",
        Integer.toString(state.getValue()));
  }

  public synchronized List<ChallengeReward> findChallengeRewardsForChallengeGoal(long challengeId,
      long challengeGoalId)
  {
    List<ChallengeReward> rewards = new ArrayList<>();
    Cursor cursor = null;
    try {
      // A row is returned only when both the challenge id and the goal id match exactly.
      cursor = mDatabaseManager.getCursor(getTableName(), getColumns(),
        "challenge_id = ? AND challenge_goal_id = ? ",
          new String[]{ Long.toString(challengeId), Long.toString(challengeGoalId) });
      // When no row matches or the query throws, the empty list is returned. Exceptions are
      // reported here and are not passed to the caller.
      if (cursor.moveToFirst()) {
        rewards = loadListFromCursor(cursor);
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return rewards;
  }

  public synchronized List<ChallengeReward> findChallengeRewardsForChallenge(long challengeId)
  {
    // Passing -1 matches only rows whose challenge_goal_id is -1, unlike
    // findAllChallengeRewardsForChallenge, which ignores the goal id.
    return findChallengeRewardsForChallengeGoal(challengeId, -1L);
  }

  public synchronized List<ChallengeReward> findAllChallengeRewardsForChallenge(long challengeId)
  {
    List<ChallengeReward> rewards = new ArrayList<>();
    Cursor cursor = null;
    try {
      cursor = mDatabaseManager.getCursor(getTableName(), getColumns(),
          "challenge_id = ? ",
          new String[]{ Long.toString(challengeId) });
      // Errors are handled as in findChallengeRewardsForChallengeGoal: they are reported, and the
      // empty list is returned.
      if (cursor.moveToFirst()) {
        rewards = loadListFromCursor(cursor);
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return rewards;
  }

  public synchronized void deleteRewardsForChallenge(long challengeId)
  {
    mDatabaseManager.remove(getTableName(), "challenge_id",
        Long.toString(challengeId));
  }

  public synchronized void deleteRewardsForChallenges(long[] challengeIds)
  {
    // An empty array skips the delete. Otherwise each id is converted to a string so rows with any
    // of these challenge ids can be removed in one call.
    if (challengeIds.length > 0) {
      String[] idStrings = new String[challengeIds.length];
      for (int i = 0; i < challengeIds.length; i++) {
        idStrings[i] = String.valueOf(challengeIds[i]);
      }
      mDatabaseManager.removeAll(getTableName(), "challenge_id", idStrings);
    }
  }
  
  public void deleteRewardsForChallengesNotIn(List<Long> idsNotToDelete, boolean includeInit) 
  {
    // When includeInit is true nothing is deleted. Otherwise rows whose challenge_id is not in
    // idsNotToDelete are removed.
    if (includeInit) {
        return;
    }
    mDatabaseManager.removeAllNotIn(getTableName(), "challenge_id", idsNotToDelete, null);
  }  

  @Override
  public Cursor getCursor(String uniqueIdentifier)
  {
    // Both get and exists use this single-row lookup by unique_id, and each caller closes the
    // cursor.
    return mDatabaseManager.getCursor(getTableName(), getColumns(),
        "unique_id = ? ",
        new String[]{ uniqueIdentifier });
  }

  @Override
  public String getServerKeyColumnName()
  {
    return "unique_id";
  }
}
