/*
 * Persists Challenge objects in the "challenge" table through DatabaseManager, with
 * getContentValues and loadFromCursor converting between a model and a row. Dates are written as
 * ISO 8601 text, and the custom attributes map is stored as JSON through the shared GsonProvider
 * instance. The query methods build SELECT statements over LocalStorageConstants.challengeColumns
 * and load every matching row with loadListFromCursor. They report exceptions to WFApplication and
 * return an empty result instead of throwing. Saving first checks for a row with the same
 * challenge_id, then either updates a chosen subset of columns or creates a new row.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.challenge.datamodel.Challenge;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallengeDatabaseStorage extends DatabaseModelStorage<Challenge> {
  public ChallengeDatabaseStorage(Context context, final String databaseName) {
    super(context, databaseName);
  }

  @Override
  public void createTable() {
    DatabaseManager dbManager = DatabaseManager.getInstance(databaseName);

    String tableName = getTableName();
    dbManager.createTable(tableName);

    // challenge_id is the only column added with the last flag set to true. getServerKeyColumnName
    // also returns it, so lookups and updates by server id match on this column.
    dbManager.addColumn("challenge_id", tableName, DatabaseManager.DataType.Long, true);
    dbManager.addColumn("challenge_type", tableName, DatabaseManager.DataType.Int, false);
    dbManager.addColumn("challenge_state", tableName, DatabaseManager.DataType.Int, false);
    // Despite its name, state_time holds the challenge start time: loadFromCursor reads it into
    // startTime, and getContentValues fills it from getStartTime.
    dbManager.addColumn("state_time", tableName, DatabaseManager.DataType.Date, false);
    dbManager.addColumn("end_time", tableName, DatabaseManager.DataType.Date, false);
    dbManager.addColumn("updated_time", tableName, DatabaseManager.DataType.Date, false);
    dbManager.addColumn("is_hidden", tableName, DatabaseManager.DataType.Bool, false);
    dbManager.addColumn("custom_attributes", tableName, DatabaseManager.DataType.String, false);
    dbManager.addColumn("badge_id", tableName, DatabaseManager.DataType.Long, false);
  }

  @Override
  protected Challenge loadFromCursor(Cursor cursor) {
    long challengeId = getLongColumn(cursor, "challenge_id");
    ChallengeState state =
        ChallengeState.fromValue(getIntColumn(cursor, "challenge_state"));

    ChallengeType type =
        ChallengeType.fromValue(getIntColumn(cursor, "challenge_type"));

    Date startTime = getDateColumn(cursor, "state_time");
    Date endTime = getDateColumn(cursor, "end_time");
    Date updatedTime = getDateColumn(cursor, "updated_time");
    boolean isHidden = getBooleanColumn(cursor, "is_hidden");

    String challengeData = getStringColumn(cursor, "custom_attributes");
    // The JSON text written by getContentValues is parsed back into a LinkedTreeMap, the same map
    // type the writer serializes with.
    LinkedTreeMap challangeDataMap = GsonProvider.getInstance().fromJson(challengeData, LinkedTreeMap.class);
    long badgeId = getLongColumn(cursor, "badge_id");

    // The constructor takes badgeId before the attribute map, which is not the column order.
    return new Challenge(
        challengeId, state, type, startTime, endTime, updatedTime, isHidden, badgeId, challangeDataMap);
  }

  @Override
  protected ContentValues getContentValues(Challenge model) {
    ContentValues values = new ContentValues();
    values.put("challenge_id", model.getChallengeId());
    values.put("challenge_type", model.getType().getValue());
    values.put("challenge_state", model.getState().getValue());
    values.put("state_time", DateUtils.dateToISO8601(model.getStartTime()));
    values.put("end_time", DateUtils.dateToISO8601(model.getEndTime()));
    values.put("updated_time", DateUtils.dateToISO8601(model.getUpdatedTime()));
    // Booleans are stored as the strings "1" and "0". updateIsHidden writes the same strings, so a
    // full save and a single-field update leave the column in the same form.
    values.put("is_hidden", model.isHidden() ? "1" : "0");
    values.put("custom_attributes",
               GsonProvider.getInstance().toJson(model.getCustomViewData(), LinkedTreeMap.class).toString());
    values.put("badge_id", model.getBadgeId());

    return values;
  }

  @Override
  protected String getTableName() {
    return "challenge";
  }

  @Override
  protected String[] getColumns() {
    return LocalStorageConstants.challengeColumns;
  }

  @Override
  protected String getServerKeyColumnName() {
    return "challenge_id";
  }

  @Override
  public void upgradeTable(int oldVersion, int newVersion) {
    // Decides by the old version what to create. Below 222 the whole table is created, badge_id
    // included. From 222 to 223 only the badge_id column is added. For example, oldVersion 223
    // adds badge_id, and 224 or later changes nothing.
    super.upgradeTable(oldVersion, newVersion);

    if (oldVersion < 222) {
      createTable();
    } else {
      if (oldVersion < 224) {
        DatabaseManager dbManager = DatabaseManager.getInstance(databaseName);
        dbManager.addColumn("badge_id", getTableName(), DatabaseManager.DataType.Long, false);
      }
    }
  }

  /*
   * Challenge-specific functions
   */

  public synchronized List<Challenge> findChallenges(@NonNull ChallengeState challengeState) {
    return findChallenges(challengeState, null);
  }

  public synchronized List<Challenge> findChallenges(@NonNull ChallengeType challengeType) {
    return findChallenges(null, challengeType);
  }

  /**
   * Returns every stored challenge. The list is empty when the table has no rows or when the query
   * throws. The cursor is closed in every case.
   */
  public synchronized List<Challenge> findAllChallenges() {
    Cursor cursor = null;
    List<Challenge> challenges = new ArrayList<>();

    try {
      cursor = DatabaseManager.getInstance(databaseName).getAllRows(getTableName(), getColumns());
      // moveToFirst both skips empty results and positions the cursor on the first row before
      // loadListFromCursor reads it.
      if (cursor.moveToFirst()) {
        challenges = loadListFromCursor(cursor);
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return challenges;
  }

  public synchronized void saveServerFields(@NonNull Challenge challenge) {
    saveChallengeFields(challenge, false, false);
  }

  public synchronized void saveAllFields(@NonNull Challenge challenge) {
    saveChallengeFields(challenge, true, true);
  }

  /**
   * A challenge that already exists gets a partial update, and a new one is inserted whole by
   * create. saveServerFields passes false for both flags, so the stored state and hidden flag
   * survive a server refresh. saveAllFields overwrites them.
   */
  private void saveChallengeFields(@NonNull Challenge challenge, boolean updateState, boolean updateIsHidden) {
    if (hasChallenge(challenge.getChallengeId())) {
      ContentValues contentValues = getContentValues(challenge);
      Map<String, String> challengeValues = new HashMap<>();

      // Every value is flattened to its string form, because updateRecord takes a String-to-String
      // map.
      for (String key : contentValues.keySet()) {
        challengeValues.put(key, contentValues.getAsString(key));
      }

      if (!updateState) {
        challengeValues.remove("challenge_state");
      }

      if (!updateIsHidden) {
        challengeValues.remove("is_hidden");
      }

      // An empty attribute map or a badge id of -1 leaves the stored column unchanged rather than
      // overwriting it. These checks apply only on the update path; create still writes them.
      if (challenge.getCustomViewData().size() == 0) {
        challengeValues.remove("custom_attributes");
      }

      if (challenge.getBadgeId() == -1) {
        challengeValues.remove("badge_id");
      }

      updateRecord(challengeValues, challenge.getChallengeId());
    } else {
      create(challenge);
    }
  }

  /**
   * Has no catch block, so a query failure propagates to the save method and to its caller.
   */
  private boolean hasChallenge(long challengeId) {
    Cursor cursor = null;

    try {
      cursor = getCursorByServerId(challengeId);
      return cursor.getCount() > 0;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  public synchronized boolean updateState(@NonNull long challengeId, ChallengeState state) {
    // The enum is stored as its integer value written in decimal, the same form getContentValues
    // produces once saveChallengeFields converts it to a string.
    return updateFieldByServerId(challengeId, "challenge_state", Integer.toString(state.getValue()));
  }

  public synchronized boolean updateIsHidden(@NonNull long challengeId, boolean isHidden) {
    return updateFieldByServerId(challengeId, "is_hidden", isHidden ? "1" : "0");
  }

  /**
   * A null argument drops that filter, so passing null for both returns all rows. Failures are
   * reported and yield an empty list.
   */
  public synchronized List<Challenge> findChallenges(@Nullable ChallengeState challengeState,
                                                     @Nullable ChallengeType challengeType) {
    Cursor cursor = null;
    List<Challenge> challenges = new ArrayList<>();

    try {
      cursor = getCursorByStateAndType(challengeState, challengeType);
      if (cursor.moveToFirst()) {
        challenges = loadListFromCursor(cursor);
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return challenges;
  }

  /**
   * Returns the first challenge of the given type whose state differs from every listed state, or
   * null if none matches. With no states given, any challenge of the type qualifies. No ORDER BY
   * is added, so "first" is whatever row the database returns first.
   */
  public synchronized Challenge findActiveChallenge(ChallengeType challengeType, ChallengeState... challengeState) {
    Cursor cursor = null;
    List<Challenge> challenges = new ArrayList<>();

    try {
      cursor = getCursorByTypeAndStates(challengeType, challengeState);
      if (cursor.moveToFirst()) {
        challenges = loadListFromCursor(cursor);
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return challenges.size() != 0 ? challenges.get(0) : null;
  }

  @NonNull
  public synchronized  long[] deleteExpiredChallenges() {
    Cursor cursor = null;
    long[] expiredChallenges = new long[0];
    try {
      cursor = getCursorByStateAndType(ChallengeState.EXPIRED, null);
      if (cursor.moveToFirst()) {
        // The array is sized from the row count before the loop, and the do/while fills exactly
        // one slot per row.
        int cursorCount = cursor.getCount();
        expiredChallenges = new long[cursorCount];
        int challengeIndex = 0;
        do {
          expiredChallenges[challengeIndex] = getLongColumn(cursor, "challenge_id");
          challengeIndex++;
        } while (cursor.moveToNext());

        delete(expiredChallenges);
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
      // Any failure resets the result to empty, even when delete had already been called.
      expiredChallenges = new long[0];
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return expiredChallenges;
  }

  /**
   * Builds the statement text directly, quoting each enum value as a text literal. For example,
   * type 2 with states 1 and 3 yields "WHERE challenge_type = '2' AND challenge_state != '1' AND
   * challenge_state != '3'".
   */
  private Cursor getCursorByTypeAndStates(ChallengeType challengeType, ChallengeState... challengeState) {
    StringBuilder sql = new StringBuilder();
    sql.append("SELECT ");

    // Appends every column but the last followed by ", ", then the last one alone, so the column
    // list carries no trailing comma. This needs at least one column.
    for (int i = 0; i < LocalStorageConstants.challengeColumns.length - 1; ++i) {
      sql.append(LocalStorageConstants.challengeColumns[i]).append(", ");
    }
    sql.append(LocalStorageConstants.challengeColumns[LocalStorageConstants.challengeColumns.length - 1]).append(" ");
    sql.append(" FROM ").append(getTableName());
    sql.append(" WHERE ").append("challenge_type").append(" = ").append("'")
        .append(challengeType.getValue()).append("'");

    // exclude every given state
    for (int i = 0; i < challengeState.length; i++) {
      sql.append(" AND ").append("challenge_state").append(" != ").append("'")
          .append(challengeState[i].getValue()).append("'");
    }

    return DatabaseManager.getInstance(databaseName).getCursor(sql.toString());
  }

  private Cursor getCursorByStateAndType(@Nullable ChallengeState challengeState,
                                         @Nullable ChallengeType challengeType) {
    StringBuilder sql = new StringBuilder();
    sql.append("SELECT ");

    for (int i = 0; i < LocalStorageConstants.challengeColumns.length - 1; ++i) {
      sql.append(LocalStorageConstants.challengeColumns[i]).append(", ");
    }
    sql.append(LocalStorageConstants.challengeColumns[LocalStorageConstants.challengeColumns.length - 1]).append(" ");
    sql.append(" FROM ").append(getTableName());
    // Only the filters that are non-null go into the WHERE clause. When both are null no WHERE is
    // appended, and the query selects the whole table.
    if (challengeState != null && challengeType != null) {
      sql.append(" WHERE ").append("challenge_state").append(" = ").append("'")
          .append(challengeState.getValue())
          .append("'");
      sql.append(" AND ").append("challenge_type").append(" = ").append("'")
          .append(challengeType.getValue())
          .append("'");
    } else if (challengeState != null && challengeType == null) {
      sql.append(" WHERE ").append("challenge_state").append(" = ").append("'")
          .append(challengeState.getValue()).append("'");
    } else if (challengeState == null && challengeType != null) {
      sql.append(" WHERE ").append("challenge_type").append(" = ").append("'")
          .append(challengeType.getValue()).append("'");
    }

    return DatabaseManager.getInstance(databaseName).getCursor(sql.toString());
  }
}
