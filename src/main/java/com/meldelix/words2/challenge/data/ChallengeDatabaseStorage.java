/*
 * Maps Challenge objects to and from rows of a local "challenge" table, on top of the base
 * DatabaseModelStorage, which supplies cursors, create, delete, doUpdate and updateField. Rows are
 * written through getContentValues and read back through loadFromCursor, with custom attributes
 * and win conditions stored as JSON text. Every find query built here is filtered by the
 * statusMode field, so a call to setStatusMode changes what later finds and deletes of expired
 * rows see. Saves go through upsertChallenge, which checks for an existing id and then either
 * inserts the row or does a partial update that can keep the locally stored state, hidden flag and
 * custom attributes.
 */
package com.meldelix.words2.challenge.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DatabaseManager.DataType;
import com.meldelix.toybox.utils.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallengeDatabaseStorage extends DatabaseModelStorage<Challenge> {
  // Only challenges with this status are returned by the find queries.
  private ChallengeStatus statusMode = ChallengeStatus.PUBLISHED;

  public ChallengeDatabaseStorage(DatabaseManager databaseManager, String userId) {
    super(databaseManager, userId);
  }

  @Override
  public void createTable() {
    String tableName = getTableName();
    mDatabaseManager.createTable(tableName);
    // challenge_id is the only column added with the last flag set to true, and it is also the
    // column named by getServerKeyColumnName.
    mDatabaseManager.addColumn("challenge_id", tableName, DataType.Long, true);
    mDatabaseManager.addColumn("challenge_state", tableName, DataType.Int, false);
    mDatabaseManager.addColumn("challenge_type", tableName, DataType.Int, false);
    // The start time lives in the column "state_time". loadFromCursor and getContentValues use the
    // same name, so a rename must change all of them together.
    mDatabaseManager.addColumn("state_time", tableName, DataType.Date, false);
    mDatabaseManager.addColumn("end_time", tableName, DataType.Date, false);
    mDatabaseManager.addColumn("updated_time", tableName, DataType.Date, false);
    mDatabaseManager.addColumn("is_hidden", tableName, DataType.Bool, false);
    mDatabaseManager.addColumn("custom_attributes", tableName, DataType.String, false);
    mDatabaseManager.addColumn("visible_time", tableName, DataType.Date, false);
    mDatabaseManager.addColumn("name", tableName, DataType.String, false);
    mDatabaseManager.addColumn("claimable_reward_id", tableName, DataType.Long, false);
    mDatabaseManager.addColumn("challenge_status", tableName, DataType.Int, false);
    mDatabaseManager.addColumn("win_conditions", getTableName(), DataType.String, false);
  }

  @Override
  protected Challenge loadFromCursor(Cursor cur) {
    long challengeId = getLong(cur, "challenge_id");
    ChallengeState state = ChallengeState.fromValue(getInt(cur, "challenge_state"));
    ChallengeType type = ChallengeType.fromValue(getInt(cur, "challenge_type"));
    Date startTime = getDate(cur, "state_time");
    Date endTime = getDate(cur, "end_time");
    Date updatedTime = getDate(cur, "updated_time");
    boolean hidden = getBoolean(cur, "is_hidden");
    LinkedTreeMap<String, Object> customViewData = GsonProvider.getInstance().fromJson(getString(cur, "custom_attributes"), LinkedTreeMap.class);
    Date visibleTime = getDate(cur, "visible_time");
    String name = getString(cur, "name");
    long claimFinalRewardId = getLong(cur, "claimable_reward_id");
    ChallengeStatus status = ChallengeStatus.fromValue(getInt(cur, "challenge_status"));
    String winConditionsString = getString(cur, "win_conditions");

    List<ChallengeWinCondition> winConditions = new ArrayList<>();
    // win_conditions holds a JSON array of objects. Each object maps a server key for a condition
    // type to an object of parameters, as in [{"key":{...}}]. Gson returns null for null input,
    // which is why the check below guards the parse.
    JsonElement element = GsonProvider.getInstance().fromJson(winConditionsString, JsonElement.class);

    // A null column, written when a challenge has no win conditions, and any non-array text both
    // produce an empty list instead of an error.
    if (element != null && element.isJsonArray()) {
      JsonArray winConditionsArr = element.getAsJsonArray();
      // Iterate through the key (WinCondition type)/value(parameters) pairs.
      for (JsonElement condition : winConditionsArr) {
        JsonObject condObj = condition.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : condObj.entrySet()) {
          // Keys that fromServerKey maps to INVALID are dropped, so a challenge can load with
          // fewer conditions than its row stores.
          ChallengeWinConditionType winConditionType = ChallengeWinConditionType.fromServerKey(entry.getKey());
          // Skip invalid WinCondition types.
          if (winConditionType == ChallengeWinConditionType.INVALID) {
            continue;
          }

          // Parameters are parsed into a generic LinkedTreeMap, so Gson gives back JSON numbers as
          // Double values.
          Map<String, Object> map = GsonProvider.getInstance().fromJson(entry.getValue(), LinkedTreeMap.class);
          winConditions.add(new ChallengeWinCondition(winConditionType, map));
        }
      }
    }

    return new Challenge(challengeId, state, type, status, startTime, endTime, updatedTime, hidden, customViewData, visibleTime, name, claimFinalRewardId, winConditions);
  }

  @Override
  protected ContentValues getContentValues(final Challenge challenge) {
    ContentValues values = new ContentValues();
    values.put("challenge_id", challenge.getChallengeId());
    // Enums are stored as their int getValue, and loadFromCursor maps them back with fromValue. A
    // change to an enum's values changes how existing rows are read.
    values.put("challenge_type", challenge.getType().getValue());
    values.put("challenge_state", challenge.getState().getValue());
    values.put("state_time", dateToString(challenge.getStartTime()));
    values.put("end_time", dateToString(challenge.getEndTime()));
    values.put("updated_time", dateToString(challenge.getUpdatedTime()));
    // Booleans are written as "1" or "0", the same form that updateIsHidden writes.
    values.put("is_hidden", challenge.isHidden() ? "1" : "0");
    values.put("custom_attributes", GsonProvider.getInstance().toJson(challenge.getCustomViewData(), LinkedTreeMap.class).toString());
    values.put("visible_time", dateToString(challenge.getVisibleTime()));
    values.put("name", challenge.getName());
    values.put("claimable_reward_id", challenge.getClaimableRewardId());
    values.put("challenge_status", challenge.getStatus().getValue());

    final JsonArray winConditions;
    String winConditionsJson = null;
    // When ListUtils.isEmpty reports no win conditions, winConditionsJson stays null and the
    // column is written as null. loadFromCursor turns that back into an empty list.
    if (!ListUtils.isEmpty(challenge.getWinConditions())) {
      winConditions = new JsonArray();
      for (ChallengeWinCondition w : challenge.getWinConditions()) {
        // Each condition serializes itself. Its element must keep the single-key object shape that
        // loadFromCursor reads back.
        winConditions.add(w.toJsonElement());
      }
      winConditionsJson = GsonProvider.getInstance().toJson(winConditions);
    }
    values.put("win_conditions", winConditionsJson);
    return values;
  }

  /**
   * @return the challenge status the storage's queries are filtered by.
   */
  public ChallengeStatus getStatusMode() {
    return statusMode;
  }

  /**
   * Set the challenge status the storage's find queries are filtered by.
   */
  public void setStatusMode(ChallengeStatus statusMode) {
    this.statusMode = statusMode;
  }

  @Override
  public String getServerKeyColumnName() {
    return "challenge_id";
  }

  @Override
  public String getTableName() {
    return "challenge";
  }

  @Override
  public String[] getColumns() {
    // This is the same column array that the query builders below list in their SELECT clauses.
    return LocalStorageConstants.challengeColumns;
  }

  @Override
  public void upgradeTable(int oldVersion, int newVersion) {
    // Databases older than 222 get the full table from createTable. From 222 on, each threshold
    // adds the columns introduced at that version. For example, oldVersion 228 adds
    // claimable_reward_id, challenge_status and win_conditions, but not visible_time or name. A
    // new column must be added both in createTable and here under the next threshold.
    super.upgradeTable(oldVersion, newVersion);
    if (oldVersion < 222) {
      createTable();
    } else {
      if (oldVersion < 227) {
        mDatabaseManager.addColumn("visible_time", getTableName(), DataType.Date, false);
      }
      if (oldVersion < 228) {
        mDatabaseManager.addColumn("name", getTableName(), DataType.String, false);
      }
      if (oldVersion < 229) {
        mDatabaseManager.addColumn("claimable_reward_id", getTableName(), DataType.Long, false);
      }
      if (oldVersion < 230) {
        mDatabaseManager.addColumn("challenge_status", getTableName(), DataType.Int, false);
        mDatabaseManager.addColumn("win_conditions", getTableName(), DataType.String, false);
      }
    }
  }

  public synchronized List<Challenge> findChallenges(final ChallengeState state) {
    // A null type means getCursorForFilters adds no type clause, so only the status mode and the
    // state filter apply.
    return findChallenges(state, null);
  }

  public synchronized List<Challenge> findChallenges(final ChallengeType type) {
    return findChallenges(null, type);
  }

  /**
   * Returns every row that matches the current statusMode. On any exception the error is reported
   * to WFApplication and the empty list is returned.
   */
  public synchronized List<Challenge> findAllChallenges() {
    Cursor cur = null;
    List<Challenge> challenges = new ArrayList<>();
    try {
      StringBuilder queryBuilder = new StringBuilder();
      queryBuilder.append("SELECT ");
      // All columns but the last get a trailing ", ", so columns a, b and c give "SELECT a, b, c
      // FROM challenge WHERE challenge_status = '…'" with no trailing comma.
      for (int i = 0; i < LocalStorageConstants.challengeColumns.length - 1; i++) {
        queryBuilder.append(LocalStorageConstants.challengeColumns[i]).append(", ");
      }
      queryBuilder.append(LocalStorageConstants.challengeColumns[LocalStorageConstants.challengeColumns.length - 1]).append(" ");
      queryBuilder.append(" FROM ");
      queryBuilder.append(getTableName());
      queryBuilder.append(" WHERE ").append("challenge_status").append(" = '").append(statusMode.getValue()).append("'");

      cur = mDatabaseManager.getCursor(queryBuilder.toString());
      // moveToFirst is false when no row matches, and the empty list is kept. loadListFromCursor
      // is only reached with the cursor on the first row.
      if (cur.moveToFirst()) {
        challenges = loadListFromCursor(cur);
      }
    } catch (Exception ee) {
      WFApplication.getInstance().caughtException(ee);
    } finally {
      if (cur != null) {
        cur.close();
      }
    }
    return challenges;
  }

  /**
   * Calling this will replace the local copy with all server fields and keep the local
   * flags intact if there are any.
   */
  public synchronized void saveServerFields(final Challenge challenge) {
    upsertChallenge(challenge, false, false);
  }

  /**
   * Passing true for both flags overwrites the stored state and hidden flag on update. Custom
   * attributes are still kept when the new map is empty.
   */
  public synchronized void saveAllFields(final Challenge challenge) {
    upsertChallenge(challenge, true, true);
  }

  private void upsertChallenge(final Challenge challenge, boolean isStateColumnUpdated, boolean isHiddenColumnUpdated) {
    // Both public callers are synchronized, so the existence check and the following insert or
    // update run under the same instance lock.
    if (challengeExists(challenge.getChallengeId())) {
      updateChallenge(challenge, isStateColumnUpdated, isHiddenColumnUpdated);
    } else {
      create(challenge);
    }
  }

  private boolean challengeExists(final long challengeId) {
    Cursor cur = null;
    try {
      // If we find a challenge with this id, this challenge is in this set, so present.
      cur = getCursor(challengeId);
      return cur.getCount() > 0;
    } finally {
      if (cur != null) {
        cur.close();
      }
    }
  }

  private void updateChallenge(final Challenge challenge, boolean isStateColumnUpdated, boolean isHiddenColumnUpdated) {
    // doUpdate takes string values, so every ContentValues entry is converted with getAsString.
    // Numbers become their text form.
    ContentValues contentValues = getContentValues(challenge);
    Map<String, String> map = new HashMap<>();
    for (String key : contentValues.keySet()) {
      map.put(key, contentValues.getAsString(key));
    }
    if (!isStateColumnUpdated) {
      map.remove("challenge_state"); // keep the stored state
    }
    if (!isHiddenColumnUpdated) {
      map.remove("is_hidden"); // keep the stored hidden flag
    }
    // If we have no custom attributes, keep the stored ones.
    if (challenge.getCustomViewData().size() == 0) {
      map.remove("custom_attributes");
    }
    doUpdate(map, challenge.getChallengeId());
  }

  public synchronized boolean updateState(long challengeId, ChallengeState state) {
    // Each single-field update writes one column through the base updateField and returns its
    // result. Values are passed as text, the same way getContentValues writes them.
    return updateField(challengeId, "challenge_state", Integer.toString(state.getValue()));
  }

  public synchronized boolean updateClaimableRewardId(long challengeId, long claimableRewardId) {
    return updateField(challengeId, "claimable_reward_id", Long.toString(claimableRewardId));
  }

  public synchronized boolean updateIsHidden(long challengeId, boolean isHidden) {
    return updateField(challengeId, "is_hidden", isHidden ? "1" : "0");
  }

  /**
   * Any mix of filters works: both, state only, type only, or neither. Neither leaves only the
   * statusMode clause. An exception gives an empty list.
   */
  public synchronized List<Challenge> findChallenges(final ChallengeState state, final ChallengeType type) {
    List<Challenge> challenges = new ArrayList<>();
    Cursor cur = null;
    try {
      cur = getCursorForFilters(state, type, null);
      if (cur.moveToFirst()) {
        challenges = loadListFromCursor(cur);
      }
    } catch (Exception ee) {
      WFApplication.getInstance().caughtException(ee);
    } finally {
      if (cur != null) {
        cur.close();
      }
    }
    return challenges;
  }

  /**
   * Loads every challenge of the given type whose state is not one of exceptStates, and returns
   * the one with the earliest end time. It returns null when nothing matches or the query fails.
   */
  public synchronized Challenge findActiveChallenge(final ChallengeType type, ChallengeState... exceptStates) {
    List<Challenge> candidateChallenges = new ArrayList<>();
    Cursor cur = null;
    try {
      cur = getCursorForTypeExcludingStates(type, exceptStates);
      if (cur.moveToFirst()) {
        candidateChallenges = loadListFromCursor(cur);
      }
    } catch (Exception ee) {
      WFApplication.getInstance().caughtException(ee);
    } finally {
      if (cur != null) {
        cur.close();
      }
    }
    if (candidateChallenges.size() == 0) {
      return null;
    }

    Challenge earliestChallenge = candidateChallenges.get(0);
    // The comparison is strict, so a tie keeps the earlier row. End times 5pm, 3pm and 3pm return
    // the second row. Every candidate needs a non-null end time.
    for (int i = 1, l = candidateChallenges.size(); i < l; i++) {
      Challenge c = candidateChallenges.get(i);
      if (c.getEndTime().before(earliestChallenge.getEndTime())) {
        // Returning the challenge that will expire the soonest
        earliestChallenge = c;
      }
    }
    return earliestChallenge;
  }

  public synchronized long[] deleteExpiredChallenges(List<ChallengeType> dontDeleteTypes) {
    Cursor cur = null;
    try {
      // type is null here, so the dontDeleteTypes exclusion in getCursorForFilters applies.
      cur = getCursorForFilters(ChallengeState.EXPIRED, null, dontDeleteTypes);
      if (cur.moveToFirst()) {
        // The array is sized to the cursor's row count and filled one id per row. Those same ids
        // are deleted and returned. No matches or a caught exception returns an empty array
        // instead.
        final long[] ids = new long[cur.getCount()];

        int i = 0;
        do {
          long id = getLong(cur, "challenge_id");
          ids[i] = id;
          i++;
        } while (cur.moveToNext());

        delete(ids);
        return ids;
      }
    } catch (Exception ee) {
      WFApplication.getInstance().caughtException(ee);
    } finally {
      if (cur != null) {
        cur.close();
      }
    }
    return new long[0];
  }

  private Cursor getCursorForTypeExcludingStates(final ChallengeType type, ChallengeState... exceptStates) {
    StringBuilder queryBuilder = new StringBuilder();
    queryBuilder.append("SELECT ");
    for (int i = 0; i < LocalStorageConstants.challengeColumns.length - 1; i++) {
      queryBuilder.append(LocalStorageConstants.challengeColumns[i]).append(", ");
    }
    queryBuilder.append(LocalStorageConstants.challengeColumns[LocalStorageConstants.challengeColumns.length - 1]).append(" ");
    queryBuilder.append(" FROM ");
    queryBuilder.append(getTableName());
    queryBuilder.append(" WHERE ").append("challenge_status").append(" = '").append(statusMode.getValue()).append("'");
    queryBuilder.append(" AND ").append("challenge_type").append(" = '").append(type.getValue()).append("'");
    // Each excluded state adds "AND challenge_state != '…'". With no varargs there is no state
    // clause at all.
    for (int i = 0; i < exceptStates.length; i++) {
      final ChallengeState exceptState = exceptStates[i];
      queryBuilder.append(" AND ").append("challenge_state").append(" != '").append(exceptState.getValue()).append("'");
    }

    return mDatabaseManager.getCursor(queryBuilder.toString());
  }

  private Cursor getCursorForFilters(final ChallengeState state, final ChallengeType type, List<ChallengeType> dontDeleteTypes) {
    StringBuilder queryBuilder = new StringBuilder();
    queryBuilder.append("SELECT ");
    for (int i = 0; i < LocalStorageConstants.challengeColumns.length - 1; i++) {
      queryBuilder.append(LocalStorageConstants.challengeColumns[i]).append(", ");
    }
    queryBuilder.append(LocalStorageConstants.challengeColumns[LocalStorageConstants.challengeColumns.length - 1]).append(" ");
    queryBuilder.append(" FROM ");
    queryBuilder.append(getTableName());
    queryBuilder.append(" WHERE ").append("challenge_status").append(" = '").append(statusMode.getValue()).append("'");

    if (state != null && type != null) {
      queryBuilder.append(" AND ").append("challenge_state").append(" = '").append(state.getValue()).append("'");
      queryBuilder.append(" AND ").append("challenge_type").append(" = '").append(type.getValue()).append("'");
    } else if (state != null) {
      queryBuilder.append(" AND ").append("challenge_state").append(" = '").append(state.getValue()).append("'");
    } else if (type != null) {
      queryBuilder.append(" AND ").append("challenge_type").append(" = '").append(type.getValue()).append("'");
    }

    // The excluded types are only applied when no single type was requested. Each listed type adds
    // its own "!=" clause.
    if (type == null && !ListUtils.isEmpty(dontDeleteTypes)) {
      for (ChallengeType type1 : dontDeleteTypes) {
        queryBuilder.append(" AND ").append("challenge_type").append(" != '").append(type1.getValue()).append("'");
      }
    }

    return mDatabaseManager.getCursor(queryBuilder.toString());
  }

  public void deleteChallengesNotIn(List<Long> ids, boolean removeFromAccepted) {
    StringBuilder wrapper = new StringBuilder();
    List<Integer> personalChallengeTypes = getPersonalChallengeTypes();
    // When removeFromAccepted is true, only personal challenge types are affected. When it is
    // false, only the other types are.
    String exclude = removeFromAccepted ? "IN" : "NOT IN";
    wrapper.append(" AND ").append("challenge_type").append(" ").append(exclude).append(" (");
    final int size = personalChallengeTypes.size();
    // A comma goes between values but not after the last one, so six types give "(a,b,c,d,e,f)".
    for (int i = 0; i < size; i++) {
      wrapper.append(personalChallengeTypes.get(i));
      if (i != size - 1) {
        wrapper.append(',');
      }
    }
    wrapper.append(')');
    // The ids and the extra clause built above are passed to removeAllNotIn, together with the
    // table and challenge_id as the id column.
    mDatabaseManager.removeAllNotIn(getTableName(), "challenge_id", ids, wrapper.toString());
  }

  public static List<Integer> getPersonalChallengeTypes() {
    // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
    return Arrays.asList(ChallengeType.PERSONAL_DAILY.getValue(),
        ChallengeType.PERSONAL_DOOBER.getValue(),
        ChallengeType.PERSONAL_SOLO.getValue(),
        ChallengeType.PERSONAL_WEEKLY.getValue(),
        ChallengeType.PERSONAL_WEEKEND.getValue(),
        ChallengeType.PERSONAL_SEASONAL.getValue());
  }
}
