package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.meldelix.toybox.andengine.util.adt.array.ArrayUtils;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DatabaseManager.DataType;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.datamodel.Game.DisplayState;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.MoveNotFoundException;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GameDatabaseStorage extends DatabaseModelStorage<Game> {
	/**
	 * Storage for the "games" table. Each row is keyed on the server's game_id.
	 */
	public GameDatabaseStorage(Context context, String userId) {
		super(context, userId);
	}

	/**
	 * Create the table and its columns
	 */
	@Override
	public void createTable() {
		DatabaseManager databaseManager = DatabaseManager.getInstance(this.databaseName);
		String tableName = this.getTableName();
		databaseManager.createTable(tableName);

		// Every column added here must also get a prevVersion step in upgradeTable, or databases
		// created by older versions will lack it.
		databaseManager.addColumn("game_id", tableName, DataType.Long, true);
		databaseManager.addColumn("opponent_id", tableName, DataType.Long, false);
		databaseManager.addColumn("created_by_user_id", tableName, DataType.Long, false);
		databaseManager.addColumn("created_at", tableName, DataType.Date, false);
		databaseManager.addColumn("updated_at", tableName, DataType.Date, false);
		databaseManager.addColumn("display_state", tableName, DataType.Int, false);
		databaseManager.addColumn("num_nudges_sent_since_last_display_state_change", tableName, DataType.Int, false);
		databaseManager.addColumn("current_display_state_viewed", tableName, DataType.Bool, false);
		databaseManager.addColumn("opponent_name", tableName, DataType.String, false);
		databaseManager.addColumn("was_match_making", tableName, DataType.Bool, false);
		databaseManager.addColumn("random_seed", tableName, DataType.Long, false);
		databaseManager.addColumn("unread_message_count", tableName, DataType.Int, false);
		databaseManager.addColumn("display_string", tableName, DataType.String, false);
		databaseManager.addColumn("accepted_invite", tableName, DataType.Bool, false);
		databaseManager.addColumn("game_data", tableName, DataType.String, false);
		databaseManager.addColumn("custom_data", tableName, DataType.String, false);
		databaseManager.addColumn("unviewed_nudge", tableName, DataType.Int, false);

		databaseManager.addColumn("create_type", tableName, DataType.String, false);
		databaseManager.addColumn("game_language", tableName, DataType.String, false);
	}

	/**
	 * Load cursor into Game object
	 */
	@Override
	protected Game loadFromCursor(Cursor cursor) {
		final int pk = this.getIntColumn(cursor, "pk");
		final long gameId = this.getLongColumn(cursor, "game_id");

		final Date createdAt = this.getDateColumn(cursor, "created_at");
		final Date updatedAt = this.getDateColumn(cursor, "updated_at");
		final long createdByUserId = this.getLongColumn(cursor, "created_by_user_id");
		final long opponentId = this.getLongColumn(cursor, "opponent_id");
		final String opponentName = this.getStringColumn(cursor, "opponent_name");
		final boolean wasMatchMaking = this.getBooleanColumn(cursor, "was_match_making");
		final long randomSeed = this.getLongColumn(cursor, "random_seed");
		final int unreadChatMessageCount = this.getIntColumn(cursor, "unread_message_count");
		// display_state is stored through index(), and valueByIndex reverses it.
		final DisplayState dispState = DisplayState.valueByIndex(this.getIntColumn(cursor, "display_state"));
		final int numNudgesSentSinceLastDisplayStateChange = this.getIntColumn(cursor, "num_nudges_sent_since_last_display_state_change");
		final boolean currentDisplayStateViewed = this.getBooleanColumn(cursor, "current_display_state_viewed");
		final String displayString = this.getStringColumn(cursor, "display_string");
		final boolean acceptedInvite = this.getBooleanColumn(cursor, "accepted_invite");
		final String gameData = this.getStringColumn(cursor, "game_data");
		// custom_data is text written by serializeMap and read back by parseMap, so both must use
		// the same format.
		final Map<String, String> custom_data = this.parseMap(this.getStringColumn(cursor, "custom_data"));
		final int unviewedNudge = this.getIntColumn(cursor, "unviewed_nudge");

		final String createType = this.getStringColumn(cursor, "create_type");

		final String gameLanguage = this.getStringColumn(cursor, "game_language");

		return new Game(pk, gameId, createdAt, updatedAt, createdByUserId, opponentId, opponentName,
				dispState, numNudgesSentSinceLastDisplayStateChange, currentDisplayStateViewed, displayString,
				unreadChatMessageCount, wasMatchMaking, randomSeed, acceptedInvite, gameData, custom_data, unviewedNudge, createType, gameLanguage);
	}

	/**
	 * Generate ContentValues out of the Game object
	 */
	@Override
	protected ContentValues getContentValues(Game game) {
		ContentValues values = new ContentValues();
		values.put("game_id", game.getGameId());
		// Dates are stored as ISO 8601 text. With a consistent format, sorting the text also sorts
		// by time.
		values.put("created_at", DateUtils.dateToISO8601(game.getCreatedAt()));
		values.put("updated_at", DateUtils.dateToISO8601(game.getUpdatedAt()));
		values.put("created_by_user_id", game.getCreatedByUserId());
		values.put("opponent_id", game.getOpponentId());
		values.put("display_state", game.getDisplayState().index());
		// Booleans are stored as the strings "1" and "0". The other update methods use the same
		// pair.
		values.put("current_display_state_viewed", game.hasViewedCurrentDisplayState() ? "1" : "0");

		values.put("opponent_name", this.escapeQuotes(game.getOpponentName()));
		values.put("was_match_making", game.wasMatchMaking() ? "1" : "0");
		values.put("random_seed", game.getRandomSeed());
		values.put("unread_message_count", game.getNumberOfUnreadChatMessages());
		values.put("display_string", game.getDisplayString());
		values.put("accepted_invite", game.isAcceptedInvite() ? "1" : "0");

		values.put("game_data", game.getGameData());
		values.put("custom_data", this.serializeMap(game.getCustomData()));
		values.put("unviewed_nudge", game.getNumUnviewedNudges());

		values.put("create_type", game.getCreateTypeString());

		values.put("game_language", game.getLocale());

		return values;
	}

	/**
	 * Name of the table
	 */
	@Override
	protected String getTableName() {
		return "games";
	}

	/**
	 * List of all columns in the table
	 */
	@Override
	protected String[] getColumns() {
		return LocalStorageConstants.gameColumns;
	}

	/**
	 * Get the server key column name
	 */
	@Override
	protected String getServerKeyColumnName() {
		return "game_id";
	}

	/**
	 * Find all NON hidden games.
	 */
	public List<Game> findNonHiddenGames() {
		List<Game> result = null;

		// The ORDER BY goes inside the selection string. Newest updated games come first, and ties
		// are ordered by creation time.
		String selection = "display_state" + " != " + DisplayState.HIDDEN.ordinal() + " ORDER BY " + "updated_at" + " DESC, " + "created_at" + " DESC";
		Cursor c = null;
		try {
			c = DatabaseManager.getInstance(this.databaseName).getCursor(this.getTableName(), this.getColumns(), selection);
			if (c.moveToFirst()) { // Looks like we have, load them
				result = this.loadListFromCursor(c);
			}
		} catch (Exception e) {
			WFApplication.getInstance().caughtException(e);
		} finally {
			if (c != null) {
				c.close();
			}
		}

		// Callers always get a list, empty when there are no rows or the query failed. Failures
		// are only reported through caughtException.
		if (result == null) {
			return new ArrayList<Game>();
		} else {
			return result;
		}
	}

	public List<Game> findGamesByCreateType(String createTypeString) {

		List<Game> result = null;

		Cursor c = null;
		try {
			// createTypeString is bound as a parameter, but LIKE still treats % and _ in it as
			// wildcards.
			c = DatabaseManager.getInstance(this.databaseName).getCursor( this.getTableName(),
																	 this.getColumns(),
																	 "create_type" + " LIKE ? ",
																	 new String[] { createTypeString });
			if (c.moveToFirst()) { // Looks like we have, load them
				result = this.loadListFromCursor(c);
			}
		} catch (Exception | OutOfMemoryError e) {
			WFApplication.getInstance().caughtException(e);
		} finally {
			if (c != null) {
				c.close();
			}
		}

		if (result == null) {
			return new ArrayList<Game>();
		} else {
			return result;
		}
	}

	/**
	 * Returns all the game ids of the games with the given states. if includeSoloModes
	 * is false, ensure any game with a Solo create type is not included
	 *
	 * @param includeSoloModes  - True if solo modes should be included
	 * @param gameStates        - List of game states to use in the query
	 */
	public List<Long> getGameIds(boolean includeSoloModes, DisplayState... gameStates) {
		String where = buildWhereClause(includeSoloModes, gameStates);

		Cursor cursor = null;
		final ArrayList<Long> gameIds = new ArrayList<>();
		try {
			cursor = DatabaseManager.getInstance(this.databaseName).getCursor(this.getTableName(), this.getColumns(), where);
			if (cursor.moveToFirst()) {
				do {
					// Reads the second entry of getColumns() as the game id, so this depends on
					// the column order of gameColumns.
					gameIds.add(cursor.getLong(1));
				} while (cursor.moveToNext());
			}
		} catch (final Exception e) {
			WFApplication.getInstance().caughtException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return gameIds;
	}

	public List<Game> findGames(boolean includeSoloModes, DisplayState... gameStates) {
		List<Game> result = null;

		Cursor c = null;
		final String selection = buildWhereClause(includeSoloModes, gameStates);

		try {
			c = DatabaseManager.getInstance(this.databaseName).getCursor(this.getTableName(), this.getColumns(), selection);
			if (c.moveToFirst()) { // Looks like we have, load them
				result = this.loadListFromCursor(c);
			}
		} catch (Exception e) {
			WFApplication.getInstance().caughtException(e);
		} finally {
			if (c != null) {
				c.close();
			}
		}

		if (result == null) {
			return new ArrayList<Game>(0);
		} else {
			return result;
		}
	}

	/**
	 * Builds the selection shared by findGames and getGameIds. Without solo modes, the state tests
	 * are put in parentheses because AND binds tighter than OR. For example, states A and B give
	 * "create_type NOT IN ('…','…','…') AND (display_state = a OR display_state = b)"; without the
	 * parentheses the solo exclusion would only apply to A.
	 */
	private static String buildWhereClause(final boolean includeSoloModes, final DisplayState... gameStates) {
		StringBuilder where = new StringBuilder();
		if (!includeSoloModes) {
			// The state conditions are grouped so the solo mode exclusion applies to all of them
			where.append("create_type" + " NOT IN ('" +
							CreateType.OfflineSoloMode.toString() + "', '" +
							CreateType.FastSoloGame.toString() + "', '" +
							CreateType.FastSoloMode.toString() + "') AND (");
		}

		for (int i = 0; i < gameStates.length; i++) {
			DisplayState gameState = gameStates[i];
			where.append("display_state" + " = " + gameState.ordinal());
			if (i < (gameStates.length - 1)) {
				where.append(" OR ");
			}
		}

		if (!includeSoloModes) {
			where.append(")");
		}

		return where.toString();
	}

	/**
	 * Update the unread message count column for each game in the set
	 *
	 * @param gamesToUpdate - Ids of the games to update
	 */
	public void updateUnreadMessageCount(Set<Long> gamesToUpdate) {
		StringBuilder updateQueryBuilder = new StringBuilder();
		// The statement is built once and reused with bound values for each game. An empty set
		// runs no statements.
		updateQueryBuilder.append("UPDATE ").append(this.getTableName()).append(" SET ").append("unread_message_count");
		updateQueryBuilder.append(" = ? WHERE ").append("game_id").append(" = ?");

		int numUnreads = 0;

		for (Long gameId : gamesToUpdate) {
			// The unread count is recomputed from chat storage, not incremented, so running this
			// twice gives the same result.
			numUnreads = WFApplication.getInstance().getLocalStorage().getChatMessageStorage().getNumberOfUnreadChatMessages(gameId);
			DatabaseManager.getInstance(this.databaseName).executeSqlStatement(updateQueryBuilder.toString(), new String[]{String.valueOf(numUnreads), String.valueOf(gameId)});
		}
	}

	/**
	 * Update the custom data associated with a game
	 */
	public void updateGameCustomData(long gameId, Map<String, String> customData) {
		// A null map leaves the stored custom data unchanged, so it cannot clear the column.
		if (customData != null) {
			Map<String, String> values = new HashMap<String, String>();
			values.put("custom_data", this.serializeMap(customData));

			this.updateRecord(values, gameId);
		}
	}

	/**
	 * Updates the unviewed nudge count stored for the given gameId
	 */
	public void updateNumUnviewedNudges(long gameId, int numUnviewedNudges) {
		final Map<String, String> values = new HashMap<>();
		values.put("unviewed_nudge", String.valueOf(numUnviewedNudges));
		updateRecord(values, gameId);
	}

	/**
	 * Sets the game data of the game with the given id.
	 *
	 * @param gameData - Data to store
	 */
	public void updateGameData(long gameId, String gameData) {
		// A null value leaves the stored game data unchanged.
		if (gameData != null) {
			Map<String, String> fieldsToChange = new HashMap<String, String>();
			fieldsToChange.put("game_data", gameData);

			this.updateRecord(fieldsToChange, gameId);
		}
	}

	/**
	 * Update the game's display status to the new displayState
	 * Please note that one can update multiple parameters of game using this function
	 * properties
	 * 1. displayState - we are currently updating
	 * 2. createdByUserId - Set -1 to leave it unchanged.
	 * 3. lastTurnTime - Stored as the updated time when not null.
	 * 4. NumNudgesSentSinceLastDisplayStateChange = This needs to be reset.
	 * 5. opponentId: Set -1 if really uncertain.
	 * 6. opponentName  Set null if really uncertain.
	 *
	 * @param gameId          - The Game ID just updated
	 * @param createdByUserId - The new creator user id, else -1
	 * @param displayState    - The new display state
	 * @param lastTurnTime    - The last turn time, else null
	 * @param opponentId      - The new opponent id, else -1
	 * @param opponentName    - The new opponent name, else null
	 * @param gameData        - The new game data, else null
	 */
	public void updateGameDisplayState(final long gameId, final long createdByUserId, final DisplayState displayState, final Date lastTurnTime,
									   final long opponentId, final String opponentName, final String gameData) {
		// Resets the viewed flag and the nudge counter on every state change. The other fields are
		// written only when their arguments differ from the -1 or null markers described above.
		final Map<String, String> fieldsToUpdate = new HashMap<String, String>();
		fieldsToUpdate.put("display_state", String.valueOf(displayState.index()));

		// Define that we haven't viewed the new display state
		fieldsToUpdate.put("current_display_state_viewed", "0");

		// Reset the count of nudges sent
		fieldsToUpdate.put("num_nudges_sent_since_last_display_state_change", "0");

		if (lastTurnTime != null) {
			// A null lastTurnTime keeps the stored updated_at, which also keeps the game's place
			// in findNonHiddenGames ordering.
			fieldsToUpdate.put("updated_at", DateUtils.dateToISO8601(lastTurnTime));
		}

		if (opponentId != -1) {
			fieldsToUpdate.put("opponent_id", String.valueOf(opponentId));
		}

		if (opponentName != null) {
			fieldsToUpdate.put("opponent_name", opponentName);
		}

		if (createdByUserId != -1) {
			fieldsToUpdate.put("created_by_user_id", String.valueOf(createdByUserId));
		}

		if (gameData != null) {
			fieldsToUpdate.put("game_data", gameData);
		}

		this.updateRecord(fieldsToUpdate, gameId);
	}

	public void updateGameCurrentDisplayStateViewed(long gameId, boolean currentDisplayStateViewed) {
		final Map<String, String> fieldsToUpdate = new HashMap<String, String>();
		// Marking the state viewed, or unviewed, always clears the unviewed nudge count.
		fieldsToUpdate.put("current_display_state_viewed", currentDisplayStateViewed ? "1" : "0");
		fieldsToUpdate.put("unviewed_nudge", "0");
		this.updateRecord(fieldsToUpdate, gameId);
	}

	/**
	 * This method determines whether there are any pending match making
	 * games in the data model.
	 *
	 * @return - True if there are pending match making games, false otherwise.
	 */
	public boolean hasPendingMatchMakingGame() {
		// Default false
		boolean hasPendingMatchMaking = false;

		StringBuilder queryBuilder = new StringBuilder();
		// The count gets an alias so getIntColumn can find it by name. COUNT always returns one
		// row, so moveToFirst succeeds even when there are no matches.
		queryBuilder.append("SELECT COUNT(").append("pk").append(") AS pendingGameCount FROM ");
		queryBuilder.append("games").append(" WHERE ").append("display_state");
		// Compared with index(), which is the value getContentValues stores.
		queryBuilder.append(" = ").append(DisplayState.MATCHMAKING.index());

		Cursor cursor = null;
		int matchmakingGames = 0;
		try {
			cursor = DatabaseManager.getInstance(this.databaseName).getCursor(queryBuilder.toString());

			if (cursor.moveToFirst()) {
				final String countColumn = "pendingGameCount";
				matchmakingGames = this.getIntColumn(cursor, countColumn);
			}
		} catch (Exception e) {
			WFApplication.getInstance().caughtException(e);
		} finally {
			if(cursor != null) {
				cursor.close();
			}
		}

		if (matchmakingGames > 0) {
			hasPendingMatchMaking = true;
		}

		return hasPendingMatchMaking;
	}

	/**
	 * Flags the game as accepting or denying an invite
	 */
	public void updateAcceptInvite(long gameId, boolean acceptedInvite) {
		final Map<String, String> fieldMapping = new HashMap<String, String>();
		fieldMapping.put("accepted_invite", acceptedInvite ? "1" : "0");
		this.updateRecord(fieldMapping, gameId);
	}

	@Override
	public void upgradeTable(int prevVersion, int newVersion) {
		// The parent upgrade runs first. Each block below checks prevVersion separately, so a
		// database several versions old gets every later step in order.
		super.upgradeTable(prevVersion, newVersion);

		// Add the game data and custom data columns
		if (prevVersion < 141) {
			DatabaseManager.getInstance(this.databaseName).addColumn("game_data", this.getTableName(), DataType.String, false);
			DatabaseManager.getInstance(this.databaseName).addColumn("custom_data", this.getTableName(), DataType.String, false);
		}

		// Add the 'Current Display State Viewed' column
		if (prevVersion < 151) {
			// A default of "1" makes games that existed before this column count as already
			// viewed.
			DatabaseManager.getInstance(this.databaseName).addColumn("current_display_state_viewed", this.getTableName(), DataType.Bool, false, "1");
		}

		if (prevVersion < 152) {
			DatabaseManager.getInstance(this.databaseName).addColumn("unviewed_nudge", this.getTableName(), DataType.Int, false);
		}

		if (prevVersion < 180) {
			DatabaseManager.getInstance(this.databaseName).addColumn("num_nudges_sent_since_last_display_state_change", this.getTableName(), DataType.Int, false, "0");
		}

		if (prevVersion < 213) {
			DatabaseManager.getInstance(this.databaseName).addColumn("create_type", this.getTableName(), DataType.String, false);
		}

		// This step depends on the create_type column from the 213 step above, so the version
		// checks must stay in ascending order.
		if (prevVersion < 215) {
			// Run a purge of broken offline solo mode games
			List<Game> offlineGames = findGamesByCreateType(CreateType.OfflineSoloMode.zTrackString());
			for (Game game : offlineGames) {
				// If no last move is found, the index stays 0 and the game is only purged when it
				// is already OUT_OF_SYNC.
				int currentMoveIndex = 0;
				String string = null;
				try {
					currentMoveIndex = WFApplication.getInstance().getLocalStorage().getLastMove(game.getGameId()).getMoveIndex();
				} catch (MoveNotFoundException e) {

				}
				// Verify if the game is already out of sync. If it is no action is needed
				if (game.getDisplayState() == DisplayState.OUT_OF_SYNC) {
					string = "ALREADY_MARKED_OOS";
				} else {
					// Mark any game with a move index of over 150 as OOS; run the purge
					if (currentMoveIndex > 150) {
						updateGameDisplayState(game.getGameId(), -1, DisplayState.OUT_OF_SYNC, null, -1, null, null);
						string = "LAST_MOVE_INDEX_OOS";
					}
				}

				// A non-null reason means the game is purged, whether it was marked just now or
				// earlier. All of its moves are deleted from index 0, and the purge is logged and
				// tracked.
				if (string != null) {
					// Delete all moves on the game.
					try {
						WFApplication.getInstance().getLocalStorage().deleteMovesFromIndex(game.getGameId(), 0);
					} catch (GameNotFoundException | MoveNotFoundException e) {
						e.printStackTrace();
					}
					final String purgeMessage = "WWFT-7520 PURGED SOLO PLAY GAME! MSG: " + string + " LAST_MOVE_INDEX " + currentMoveIndex + " GAME: " + game;

					// Log caught exception and ztrack
					WFApplication.getInstance().caughtException(new Throwable(purgeMessage));
					WFApplication.getZTrackManager().ztCount("wf_dev", ApplicationUtils.getVersionName(this.context), "solo_play", "oos_purge", string, String.valueOf(currentMoveIndex), null);
				}
			}
		}

		if (prevVersion < 217) {
			DatabaseManager.getInstance(this.databaseName).addColumn("game_language", this.getTableName(), DataType.String, false);
		}
	}

	/**
	 * Record a sent nudge.
	 *
	 * @param gameId - The Game ID just updated
	 */
	public void recordSentNudge(long gameId) {
		StringBuilder queryBuilder = new StringBuilder();
		queryBuilder.append("UPDATE ").append(this.getTableName()).append(" SET ");
		queryBuilder.append("num_nudges_sent_since_last_display_state_change");
		// The increment happens inside SQL, so no earlier value is read in Java.
		// updateGameDisplayState sets the counter back to 0.
		queryBuilder.append(" = ").append("num_nudges_sent_since_last_display_state_change").append(" + 1 WHERE ");
		queryBuilder.append("game_id").append(" = ?");

		DatabaseManager.getInstance(this.databaseName).executeSqlStatement(queryBuilder.toString(),
				new String[]{String.valueOf(gameId)});
	}

	/**
	 * Finds the ids of local games that are not in the given set of active game ids.
	 * Solo mode and match making games are never included.
	 *
	 * @param activeGameIds - Ids of the games that are still active
	 * @param addAllMoverAndServerEndGames - True to only include finished, declined, out of sync or hidden games
	 * @return - The list of stale games, or null if the given set is empty
	 */
	public List<Long> getStaleGames(Set<Long> activeGameIds, boolean addAllMoverAndServerEndGames) {
		List<Long> staleGamesToFix = null;
		// An empty set returns null without querying, so the NOT IN list below is never empty.
		if (activeGameIds != null && activeGameIds.size() != 0) {
			staleGamesToFix = new ArrayList<Long>();

			// Stale games are the ones missing from the given id list.
			final String encodedIds = TextUtils.join(",", activeGameIds);
			StringBuilder queryBuilder = new StringBuilder();
			queryBuilder.append("SELECT ").append("game_id");
			queryBuilder.append(" FROM ").append(this.getTableName());
			queryBuilder.append(" WHERE ").append("game_id");
			queryBuilder.append(" NOT IN ( ").append(encodedIds).append(" ) ");
			// In SQL a NULL create_type fails NOT LIKE, so rows without a create type are left out
			// of the result too.
			queryBuilder.append(" AND ").append("create_type").append(" NOT LIKE '").append(CreateType.OfflineSoloMode.toString()).append("'");
			queryBuilder.append(" AND ").append("create_type").append(" NOT LIKE '").append(CreateType.FastSoloGame.toString()).append("'");
			queryBuilder.append(" AND ").append("create_type").append(" NOT LIKE '").append(CreateType.FastSoloMode.toString()).append("'");

			// Exclude the match making games in all cases!
			queryBuilder.append(" AND ").append("display_state").append(" != ").append(DisplayState.MATCHMAKING.ordinal());

			// Optionally restrict to games in one of these states.
			if (addAllMoverAndServerEndGames) {
				queryBuilder.append(" AND ").append("display_state").append(" IN (");
				queryBuilder.append(DisplayState.WON_OPPONENT.ordinal()).append(',');
				queryBuilder.append(DisplayState.WON_USER.ordinal()).append(',');
				queryBuilder.append(DisplayState.DRAW.ordinal()).append(',');
				queryBuilder.append(DisplayState.INVITE_DECLINED_USER.ordinal()).append(',');
				queryBuilder.append(DisplayState.OUT_OF_SYNC.ordinal()).append(',');
				queryBuilder.append(DisplayState.RESIGNED_OPPONENT.ordinal()).append(',');
				queryBuilder.append(DisplayState.RESIGNED_USER.ordinal()).append(',');
				queryBuilder.append(DisplayState.HIDDEN.ordinal());
				queryBuilder.append(')');
			}

			Cursor cursor = null;
			try {
				cursor = DatabaseManager.getInstance(this.databaseName).getCursor(queryBuilder.toString());
				if (cursor.moveToFirst()) {
					do {
						staleGamesToFix.add(cursor.getLong(0));
					} while (cursor.moveToNext());
				}
			} catch (Exception e) {
				WFApplication.getInstance().caughtException(e);
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return staleGamesToFix;
	}

	/**
	 * Clears out all the games listed.
	 *
	 * @param gameIdEs - Ids of the games to delete
	 */
	public void deleteGames(List<Long> gameIdEs) {
		// A null list does nothing.
		if (gameIdEs != null) {
			DatabaseManager.getInstance(this.databaseName).removeAll(this.getTableName(),
					"game_id",
					ArrayUtils.toLongArray(gameIdEs));
		}
	}

}
