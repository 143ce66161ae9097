/*
 * Persists ChallengeGoal objects in the "challenge_goal" table, keyed by a string unique_id and
 * linked to a challenge through a challenge_id column. Rows are converted with getContentValues
 * and loadFromCursor, and custom attributes are stored as JSON. The get, delete, doUpdate and
 * getCursor overrides all match the key as a bound string parameter. Saving updates an existing
 * goal or creates a new one. Goals can be listed or removed per challenge, or for an array of
 * challenge ids such as the one deleteExpiredChallenges returns.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoal;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;
import com.meldelix.wfframework.exception.ChallengeGoalNotFoundException;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallengeGoalDatabaseStorage extends DatabaseModelStorage<ChallengeGoal> {
  public ChallengeGoalDatabaseStorage(Context context, final String databaseName) {
    super(context, databaseName);
  }

  @Override
  public void createTable() {
    DatabaseManager dbManager = DatabaseManager.getInstance(databaseName);

    String tableName = getTableName();
    dbManager.createTable(tableName);

    // unique_id is written by getContentValues but never read by loadFromCursor; the goal is
    // rebuilt from its index, challenge id and other columns.
    dbManager.addColumn("unique_id", tableName, DatabaseManager.DataType.String, true);
    dbManager.addColumn("goal_index", tableName, DatabaseManager.DataType.Int, false);
    dbManager.addColumn("challenge_id", tableName, DatabaseManager.DataType.Long, false);
    dbManager.addColumn("goal_state", tableName, DatabaseManager.DataType.Int, false);
    dbManager.addColumn("goal_type", tableName, DatabaseManager.DataType.Int, false);
    dbManager.addColumn("current_progress", tableName, DatabaseManager.DataType.Long, false);
    dbManager.addColumn("target_progress", tableName, DatabaseManager.DataType.Long, false);
    dbManager.addColumn("custom_attributes", tableName, DatabaseManager.DataType.String, false);
    // New tables get subtype here, while upgradeTable adds it to tables created before version
    // 223.
    dbManager.addColumn("subtype", getTableName(), DatabaseManager.DataType.String, false);
  }

  @Override
  protected ChallengeGoal loadFromCursor(Cursor cursor) {
    int goalIndex = getIntColumn(cursor, "goal_index");
    long challengeId = getLongColumn(cursor, "challenge_id");
    ChallengeGoalState state =
        ChallengeGoalState.fromValue(getIntColumn(cursor, "goal_state"));

    ChallengeGoalType type =
        ChallengeGoalType.fromValue(getIntColumn(cursor, "goal_type"));

    long currentProgress = getLongColumn(cursor, "current_progress");
    long targetProgress = getLongColumn(cursor, "target_progress");

    String challengeData = getStringColumn(cursor, "custom_attributes");
    LinkedTreeMap challangeDataMap = GsonProvider.getInstance().fromJson(challengeData, LinkedTreeMap.class);
    String subtype = getStringColumn(cursor, "subtype");

    // subtype is passed right after type, which is not the column order.
    return new ChallengeGoal(goalIndex, challengeId, type, subtype, state, currentProgress, targetProgress, challangeDataMap);
  }

  @Override
  protected ContentValues getContentValues(ChallengeGoal model) {
    ContentValues values = new ContentValues();
    values.put("unique_id", model.getUniqueIdentifier());
    values.put("goal_index", model.getIndex());
    values.put("challenge_id", model.getChallengeId());
    values.put("goal_type", model.getType().getValue());
    values.put("goal_state", model.getState().getValue());
    values.put("current_progress", model.getCurrentProgress());
    values.put("target_progress", model.getTargetProgress());
    // The toJson result goes straight into the values, with no toString call.
    values.put("custom_attributes",
               GsonProvider.getInstance().toJson(model.getCustomViewData(), LinkedTreeMap.class));

    values.put("subtype", model.getSubtype());

    return values;
  }

  @Override
  protected String getTableName() {
    return "challenge_goal";
  }

  @Override
  protected String[] getColumns() {
    return LocalStorageConstants.challengeGoalColumns;
  }

  @Override
  protected String getServerKeyColumnName() {
    return "unique_id";
  }

  @Override
  public void upgradeTable(int oldVersion, int newVersion) {
    super.upgradeTable(oldVersion, newVersion);

    // tableCreated keeps the subtype column from being added a second time right after createTable
    // already added it. For example, oldVersion 221 only creates the table, 222 only adds subtype,
    // and 223 or later does nothing.
    boolean tableCreated =  false;
    if (oldVersion < 222) {
      createTable();
      tableCreated = true;
    }

    if (oldVersion < 223 && !tableCreated) {
      DatabaseManager dbManager = DatabaseManager.getInstance(databaseName);
      dbManager.addColumn("subtype", getTableName(), DatabaseManager.DataType.String, false);
    }
  }

  /*
   * Challenge-specific functions
   */
  @Override
  public synchronized boolean delete(@NonNull String uniqueId) {
    // Removes the row or rows whose unique_id equals the given string and returns the result
    // reported by DatabaseManager.
    return DatabaseManager.getInstance(databaseName).
        remove(getTableName(), getServerKeyColumnName(), uniqueId);
  }

  @Override
  public synchronized ChallengeGoal get(@NonNull String uniqueId) throws ChallengeGoalNotFoundException {
    Cursor cursor = null;

    try {
      cursor = getCursor(uniqueId);

      if (cursor.moveToFirst()) {
        return loadFromCursor(cursor);
      }
      throw new ChallengeGoalNotFoundException(uniqueId);
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    throw new ChallengeGoalNotFoundException(uniqueId);
  }

  @Override
  protected void doUpdate(@NonNull Map<String, String> values, @NonNull String serverId) {
    // An empty map produces no statement, since "SET" with nothing after it would not be valid
    // SQL.
    if (values.size() == 0) {
      return;
    }

    StringBuilder sql = new StringBuilder();
    sql.append("UPDATE ").append(getTableName()).append(" SET ");
    // There is one bind slot per value plus a last slot for the key. Placeholders and arguments
    // follow the same entrySet pass, so they stay aligned. For example, {goal_state:"2"} gives
    // "UPDATE challenge_goal SET goal_state = ? WHERE unique_id = ?" with the arguments ["2", id].
    String[] cols = new String[values.size() + 1];
    int counter = 0;
    for (Map.Entry<String, String> item : values.entrySet()) {
      if (counter > 0) {
        sql.append(',');
      }

      sql.append(item.getKey()).append(" = ").append("?");
      cols[counter++] = item.getValue();
    }
    sql.append(" WHERE ").append(getServerKeyColumnName()).append(" = ").append("? ");
    cols[cols.length - 1] = serverId;

    DatabaseManager.getInstance(databaseName).executeSqlStatement(sql.toString(), cols);
  }

  public synchronized void saveServerFields(@NonNull ChallengeGoal challengeGoal) {
    saveGoalFields(challengeGoal, false);
  }

  public synchronized void saveAllFields(@NonNull ChallengeGoal challengeGoal) {
    saveGoalFields(challengeGoal, true);
  }

  /**
   * An existing goal is updated through doUpdate keyed by its unique id, and a new one is inserted
   * by create. A server save leaves goal_state as stored. An empty attribute map leaves the stored
   * JSON untouched.
   */
  private void saveGoalFields(@NonNull ChallengeGoal goal, boolean updateState) {
    if (hasGoal(goal.getUniqueIdentifier())) {
      ContentValues contentValues = getContentValues(goal);
      Map<String, String> goalValues = new HashMap<>();

      for (String key : contentValues.keySet()) {
        goalValues.put(key, contentValues.getAsString(key));
      }

      if (!updateState) {
        goalValues.remove("goal_state");
      }

      if (goal.getCustomViewData().size() == 0) {
        goalValues.remove("custom_attributes");
      }

      doUpdate(goalValues, goal.getUniqueIdentifier());
    } else {
      create(goal);
    }
  }

  /**
   * Has no catch block, so a query error propagates to the save method and to its caller.
   */
  private boolean hasGoal(@NonNull String uniqueId) {
    Cursor cursor = null;

    try {
      cursor = getCursor(uniqueId);
      return cursor.getCount() > 0;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  public synchronized boolean updateState(@NonNull String uniqueId, ChallengeGoalState state) {
    return updateField(uniqueId, "goal_state", Integer.toString(state.getValue()));
  }

  /**
   * The challenge id is bound as a decimal string. The result is empty when no goals match or when
   * the query fails.
   */
  public synchronized List<ChallengeGoal> findChallengeGoalsForChallenge(long challengeId) {
    Cursor cursor = null;
    List<ChallengeGoal> challengeGoals = new ArrayList<>();
    try {
      cursor = DatabaseManager.getInstance
          (databaseName)
          .getCursor
              (getTableName(),
                  getColumns(),
                  "challenge_id = ? ",
                  new String[]{Long.toString(challengeId) });
      if (cursor.moveToFirst()) {
        challengeGoals = loadListFromCursor(cursor);
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return challengeGoals;
  }

  public synchronized void deleteGoalsForChallenge(long challengeId) {
    String serverId = Long.toString(challengeId);
    // Deletes every goal row of that challenge and returns nothing.
    DatabaseManager.getInstance(databaseName).remove(getTableName(), "challenge_id", serverId);
  }

  public synchronized void deleteGoalsForChallenges(long[] challengeIds) {
    // An empty array makes no database call. Otherwise every id is converted to a decimal string
    // for a single removeAll.
    if (challengeIds.length > 0) {
      String[] serverIds = new String[challengeIds.length];
      for (int i = 0; i < challengeIds.length; ++i) {
        serverIds[i] = String.valueOf(challengeIds[i]);
      }

      DatabaseManager.getInstance(databaseName).
          removeAll(getTableName(), "challenge_id", serverIds);
    }
  }

  @Override
  protected Cursor getCursor(@NonNull String uniqueId) {
    return DatabaseManager.getInstance
        (databaseName).
        getCursor
            (getTableName(),
                getColumns(),
                "unique_id = ? ",
                new String[]{uniqueId});
  }
}
