/*
 * Maps Game objects to rows of a SQLite "games" table and back, and answers the game queries the
 * rest of the game layer needs. createTable builds the schema for new installs and upgradeTable
 * adds later columns to older ones. getContentValues and loadFromCursor convert between a Game and
 * a row using those column names. Every read method opens a cursor, reads, closes it in finally
 * and reports any exception to WFApplication, returning 0, false, null or an empty list instead of
 * throwing. Update methods put column values as strings into a map and hand it with the game id to
 * the inherited doUpdate.
 */
package com.meldelix.words2.game.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.words2.Words2Application;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DatabaseManager.DataType;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.move.data.MoveNotFoundException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Persists Game rows through the base DatabaseModelStorage. Display states are stored as the
 * integer GameDisplayState gives, and booleans as "1"/"0".
 */
public class GameDatabaseStorage extends DatabaseModelStorage<Game> {
	
	/**
	 * The table name given here goes to the base class. getTableName below returns "games", which
	 * is also the name the raw SQL in this class uses.
	 */
	public GameDatabaseStorage(DatabaseManager databaseManager, String tableName) {
		super(databaseManager, tableName);		
	}
	
	@Override
	public void createTable()
	{
		String tableName = getTableName();
		
		// Columns added here must match those read in loadFromCursor and listed in getColumns.
		// game_id is the only column added with the last flag set to true.
		mDatabaseManager.createTable(tableName);
		
		mDatabaseManager.addColumn("game_id",
				tableName, DataType.Long, true);
		
		mDatabaseManager.addColumn("opponent_id",
				tableName, DataType.Long, false);
		
		mDatabaseManager.addColumn("created_by_user_id",
				tableName, DataType.Long, false);
		
		mDatabaseManager.addColumn("game_version",
				tableName, DataType.Long, false);
		
		mDatabaseManager.addColumn("created_at",
				tableName, DataType.Date, false);
		
		mDatabaseManager.addColumn("updated_at",
				tableName, DataType.Date, false);
		
		mDatabaseManager.addColumn("display_state",
				tableName, DataType.Int, false);
		
		mDatabaseManager.addColumn("num_nudges_sent_since_last_display_state_change",
				tableName, DataType.Int, false);
		
		mDatabaseManager.addColumn("current_display_state_viewed",
				tableName, DataType.Bool, false);

		mDatabaseManager.addColumn("opponent_name",
				tableName, DataType.String, false);
		
		mDatabaseManager.addColumn("was_match_making",
				tableName, DataType.Bool, false);
		
		mDatabaseManager.addColumn("random_seed",
				tableName, DataType.Long, false);
		
		mDatabaseManager.addColumn("unread_message_count",
				tableName, DataType.Int, false);
		
		mDatabaseManager.addColumn("display_string",
				tableName, DataType.String, false);
		
		mDatabaseManager.addColumn("accepted_invite",
				tableName, DataType.Bool, false);

		mDatabaseManager.addColumn("game_data",
				tableName, DataType.String, false);
		
		mDatabaseManager.addColumn("custom_data",
				tableName, DataType.String, false);
		
		mDatabaseManager.addColumn("unviewed_nudge",
				tableName, DataType.Int, false);

		mDatabaseManager.addColumn("create_type",
				tableName, DataType.String, false);

		mDatabaseManager.addColumn("game_language",
				tableName, DataType.String, false);
	}
	
	@Override
	public String[] getColumns() 
	{
		return LocalStorageConstants.gameColumns;
	}

	@Override
	protected ContentValues getContentValues(Game game) 
	{
		ContentValues values = new ContentValues();
		
		// Booleans are written as the strings "1"/"0" and dates through dateToString, so
		// getBoolean and getDate in loadFromCursor can read them back.
		// num_nudges_sent_since_last_display_state_change is not written here; only
		// updateGameDisplayState and recordSentNudge change it.
		values.put("game_id", game.getGameId());
		values.put("created_at", dateToString(game.getCreatedAt()));
		values.put("updated_at", dateToString(game.getUpdatedAt()));
	
		values.put("created_by_user_id", game.getCreatedByUserId());
		values.put("game_version", game.getGameModeVersion());
	
		values.put("opponent_id", game.getOpponentId());
		// Stored as index(), which loadFromCursor turns back with GameDisplayState.valueByIndex.
		values.put("display_state", game.getGameDisplayState().index());
		values.put("current_display_state_viewed", game.hasViewedCurrentDisplayState() ? "1" : "0");
		
		// Escape the opponent name
		values.put("opponent_name", escapeString(game.getOpponentName()));
		values.put("was_match_making", game.wasMatchMaking() ? "1" : "0");
		
		values.put("random_seed", game.getRandomSeed());
		
		values.put("unread_message_count", game.getNumberOfUnreadChatMessages());
		
		values.put("display_string", game.getDisplayString());
		
		// Same mapping as the other booleans: "1" when the invite was accepted, otherwise "0".
		values.put("accepted_invite", !game.isAcceptedInvite() ? "0" : "1");
		
		// getGameData() must not be null here, since toJson is called on it directly; the JSON is
		// parsed back by GameData.fromJson.
		values.put("game_data", game.getGameData().toJson());
		values.put("custom_data", mapToString(game.getCustomData()));
		values.put("unviewed_nudge", game.getNumUnviewedNudges());
		
		values.put("create_type", game.getCreateTypeString());
		
		values.put("game_language", game.getLocale());

		return values;
	}

	@Override
	protected Game loadFromCursor(Cursor cursor) 
	{
		// pk is the local row key and becomes the Game's database id, separate from the server
		// game_id read next.
		final int dbGameId = getInt(cursor, "pk");
		long gameId = getLong(cursor, "game_id");
				
		Date createdAt = getDate(cursor, "created_at");
		Date updatedAt = getDate(cursor, "updated_at");
		
		long createdByUserId = getLong(cursor, "created_by_user_id");
		long gameVersion = getLong(cursor, "game_version");
		long opponentId = getLong(cursor, "opponent_id");
		
		String opponentName = getString(cursor, "opponent_name");
		boolean wasMatchMaking = getBoolean(cursor, "was_match_making");
		
		long randomSeed = getLong(cursor, "random_seed");
		
		GameDisplayState gameDisplayState = GameDisplayState.valueByIndex(getInt(cursor, "display_state"));
		int numNudgesSentSinceLastDisplayStateChange = getInt(cursor,  "num_nudges_sent_since_last_display_state_change");
		boolean currentDisplayStateViewed = getBoolean(cursor, "current_display_state_viewed");
		
		String displayMessage = getString(cursor, "display_string");
		
		boolean acceptInvite = getBoolean(cursor, "accepted_invite");
		
		String gameDataStr = getString(cursor, "game_data");
		Map<String, String> customData = stringToMap(getString(cursor, "custom_data"));
		int unviewedNudge = getInt(cursor, "unviewed_nudge");
		
		String createType = getString(cursor, "create_type");
		String gameLang = getString(cursor, "game_language");
		
		GameData gameData = GameData.fromJson(gameDataStr);
		
		// The argument order must match the Game constructor; the unread message count is read
		// inline here rather than into a local.
		Game game = new Game(dbGameId, gameId, createdAt, updatedAt, createdByUserId, 
				gameVersion, opponentId, opponentName, gameDisplayState, numNudgesSentSinceLastDisplayStateChange,
				currentDisplayStateViewed, displayMessage, getInt(cursor, "unread_message_count"),
				wasMatchMaking, randomSeed, acceptInvite, gameData, customData, unviewedNudge, createType, gameLang);
		
		return game;
	}
	
	/**
	 * COUNT always yields exactly one row, so the result is 0 only when no game is in MOVE_USER or
	 * the query throws.
	 */
	int getYourMoveGameCount()
	{
		int gameCount = 0;
		
		Cursor cursor = null;
		
		try 
		{
			int moveUserState = GameDisplayState.MOVE_USER.index();
			
			cursor = mDatabaseManager.getCursor("SELECT COUNT(pk) AS gameCount " +
												"FROM games " + 
												"WHERE display_state = " + moveUserState);
						
			if (cursor.moveToFirst())
			{
				gameCount = getInt(cursor, "gameCount");
			}
		}
		catch (Exception e)
		{
			WFApplication.getInstance().caughtException(e);
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		
		return gameCount;
	}
	
	int getNumberOfActiveGames()
	{
		int gameCount = 0;
		
		Cursor cursor = null;
		
		try 
		{
			// Lists the two in-progress states, opponent to move and user to move, so the sum
			// equals getYourMoveGameCount plus getTheirMoveGameCount.
			String query = "SELECT COUNT(pk) AS gameCount " +
					   "FROM games " + 
					   "WHERE display_state IN ('" + GameDisplayState.MOVE_OPPONENT.index() 
					   +"', '" + GameDisplayState.MOVE_USER.index() + "')";
			
			cursor = mDatabaseManager.getCursor(query);
						
			if (cursor.moveToFirst())
			{
				gameCount = getInt(cursor, "gameCount");
			}
		}
		catch (Exception e)
		{
			WFApplication.getInstance().caughtException(e);
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}

		return gameCount;
	}
	
	int getCompletedGameCount()
	{
		int gameCount = 0;
		
		Cursor cursor = null;
		
		try 
		{
			// Counts games in any of the five finished states: draw, either side won, or either
			// side resigned.
			String query = "SELECT COUNT(pk) AS gameCount " +
					   "FROM games " + 
					   "WHERE display_state IN ('" + 
					   GameDisplayState.DRAW.index() + "', '" + 
					   GameDisplayState.WON_OPPONENT.index() + "', '" + 
					   GameDisplayState.WON_USER.index() + "', '" + 
					   GameDisplayState.RESIGNED_USER.index() + "', '" +
					   GameDisplayState.RESIGNED_OPPONENT.index() + "')";
			
			cursor = mDatabaseManager.getCursor(query);
						
			if (cursor.moveToFirst())
			{
				gameCount = getInt(cursor, "gameCount");
			}
		}
		catch (Exception e)
		{
			WFApplication.getInstance().caughtException(e);
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}

		return gameCount;
	}
	
	int getTheirMoveGameCount()
	{
		int gameCount = 0;
		
		Cursor cursor = null;
		
		try 
		{
			int opponentMoveState = GameDisplayState.MOVE_OPPONENT.index();
			String query = "SELECT COUNT(pk) AS gameCount " +
					   "FROM games " + 
					   "WHERE display_state = " + opponentMoveState;
			
			cursor = mDatabaseManager.getCursor(query);
						
			if (cursor.moveToFirst())
			{
				gameCount = getInt(cursor, "gameCount");
			}
		}
		catch (Exception e)
		{
			WFApplication.getInstance().caughtException(e);
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		
		return gameCount;
	}
	
	int getNumberOfActiveGamesAgainstUser(long friendUserId)
	{
		int gameCount = 0;
		
		Cursor cursor = null;
		
		try 
		{
			int moveUserState = GameDisplayState.MOVE_USER.index();
			int moveOpponentState = GameDisplayState.MOVE_OPPONENT.index();
			
			// The parentheses are needed because AND binds tighter than OR. Without them, the
			// opponent filter would apply only to MOVE_OPPONENT games, and every MOVE_USER game
			// against anyone would be counted.
			String query = "SELECT COUNT(pk) AS activeGames " +
					 	   "FROM games " +
					 	   "WHERE (display_state = " + moveUserState + " OR display_state = " + moveOpponentState + ") " +
					 	   "AND opponent_id = " + friendUserId;

			cursor = mDatabaseManager.getCursor(query);
			
			if (cursor.moveToFirst())
			{
				gameCount = getInt(cursor, "activeGames");
			}
		}
		catch (Exception e)
		{
			WFApplication.getInstance().caughtException(e);
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		
		return gameCount;
	}
	
	List<Game> findYourMoveGames()
	{
		List<Game> yourMoveGames = null;
		
		Cursor cursor = null;
		
		try 
		{
			// The ORDER BY is carried inside the where string, so rows come newest updated first,
			// with created_at breaking ties.
			String whereClause = "display_state = " + GameDisplayState.MOVE_USER.ordinal() + " ORDER BY updated_at DESC, created_at DESC";
			
			cursor = mDatabaseManager.getCursor(getTableName(), getColumns(), whereClause);
			
			// loadListFromCursor receives the cursor already on its first row. When no row
			// matches, the list stays null and is replaced below, so callers always get a list.
			if (cursor.moveToFirst())
			{
				yourMoveGames = loadListFromCursor(cursor);
			}

		} 
		catch (Exception e)
		{
			WFApplication.getInstance().caughtException(e);
		} 
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		
		if (yourMoveGames == null)
		{
			yourMoveGames = new ArrayList<Game>();
		}
		
		return yourMoveGames;

	}
	
	List<Game> findNonHiddenGames()
	{
		List<Game> yourMoveGames = null;
		
		Cursor cursor = null;
		
		try 
		{
			// Same ordering as findYourMoveGames, but keeps every game whose state is anything
			// other than HIDDEN.
			String whereClause = "display_state != " + GameDisplayState.HIDDEN.ordinal() + " ORDER BY updated_at DESC, created_at DESC";
			
			cursor = mDatabaseManager.getCursor(getTableName(), getColumns(), whereClause);
			
			if (cursor.moveToFirst())
			{
				yourMoveGames = loadListFromCursor(cursor);
			}

		} 
		catch (Exception e)
		{
			WFApplication.getInstance().caughtException(e);
		} 
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		
		if (yourMoveGames == null)
		{
			yourMoveGames = new ArrayList<Game>();
		}
		
		return yourMoveGames;

	}
	
	List<Game> findGamesByCreateType(String createType)
	{
		List<Game> yourMoveGames = null;
		
		Cursor cursor = null;
		
		try 
		{
			// The value is bound, not concatenated. With no wildcards in createType, LIKE matches
			// the whole value, though SQLite's LIKE ignores ASCII case, and any % or _ inside
			// createType act as wildcards.
			String whereClause = "create_type LIKE ? ";
			
			cursor = mDatabaseManager.getCursor(getTableName(), getColumns(), whereClause, new String[] { createType });
			
			if (cursor.moveToFirst())
			{
				yourMoveGames = loadListFromCursor(cursor);
			}
		} 
		catch (Exception | OutOfMemoryError e)
		{
			WFApplication.getInstance().caughtException(e);
		} 
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		
		if (yourMoveGames == null)
		{
			yourMoveGames = new ArrayList<Game>();
		}
		
		return yourMoveGames;

	}
	
	/**
	 * Shares its filter with findGames but reads only the ids, without building Game objects.
	 */
	List<Long> getGameIds(boolean includeOfflineGames, GameDisplayState... gameDisplayStates) {
		String whereClause = buildFindGamesWhereClause(includeOfflineGames, gameDisplayStates);
		List<Long> gameIds = new ArrayList<>();
		Cursor cursor = null;
		try {
			cursor = mDatabaseManager.getCursor(getTableName(), getColumns(), whereClause);
			if (cursor.moveToFirst()) {
				do {
					// Column 1 of getColumns() is read as the game id, so this depends on the
					// column order in LocalStorageConstants.gameColumns.
					final long gameId = cursor.getLong(1);
					gameIds.add(gameId);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			WFApplication.getInstance().caughtException(e);
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return gameIds;
	}
	

	/**
	 * Returns games matching any of the given states, optionally excluding the three solo create
	 * types. The result is an empty list on no match or on failure.
	 */
	List<Game> findGames(boolean includeOfflineGames, GameDisplayState... gameDisplayStates)
	{
		String whereClause = buildFindGamesWhereClause(includeOfflineGames, gameDisplayStates);
		
		List<Game> foundGames = null;
		
		Cursor cursor = null;
		
		try 
		{
			cursor = mDatabaseManager.getCursor(getTableName(), getColumns(), whereClause);
			
			if (cursor.moveToFirst())
			{
				foundGames = loadListFromCursor(cursor);
			}

		} 
		catch (Exception e)
		{
			WFApplication.getInstance().caughtException(e);
		} 
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		
		if (foundGames == null)
		{
			// Capacity 0 because this list is only returned empty.
			foundGames = new ArrayList<Game>(0);
		}

		return foundGames;
	}

    /**
     * Filter query for various attributes of available games
     */
    private static String buildFindGamesWhereClause(boolean includeOfflineGames, GameDisplayState... gameDisplayStates) {
        // Example: with includeOfflineGames false and states A and B, this yields "create_type NOT
        // IN ('<OfflineSoloMode>', '<FastSoloGame>', '<FastSoloMode>') AND (display_state =
        // <ordinal A> OR display_state = <ordinal B>)". With includeOfflineGames true, only the OR
        // chain is produced, without parentheses.
        StringBuilder gameDisplayStateFilter = new StringBuilder();

        if (includeOfflineGames == false) {
            gameDisplayStateFilter.append("create_type");
            gameDisplayStateFilter.append(" NOT IN ('");
            // The excluded values are the create types' toString() forms, placed in quotes as SQL
            // string literals.
            gameDisplayStateFilter.append(GameCreateType.OfflineSoloMode.toString());
            gameDisplayStateFilter.append("', '");
            gameDisplayStateFilter.append(GameCreateType.FastSoloGame.toString());
            gameDisplayStateFilter.append("', '");
            gameDisplayStateFilter.append(GameCreateType.FastSoloMode.toString());
            gameDisplayStateFilter.append("') AND (");
        }

        for (int count = 0; count < gameDisplayStates.length; count++)
        {
            GameDisplayState gameDisplayState = gameDisplayStates[count];

            gameDisplayStateFilter.append("display_state");
            // States are compared by ordinal() here, while the count queries and getContentValues
            // use index().
            gameDisplayStateFilter.append(" = ").append(gameDisplayState.ordinal());
            // " OR " goes between terms only, so the last state has no trailing operator.
            if (count < (gameDisplayStates.length - 1))
            {
                gameDisplayStateFilter.append(" OR ");
            }
        }

        if (includeOfflineGames == false) {
            gameDisplayStateFilter.append(")");
        }

        return gameDisplayStateFilter.toString();
    }

	/**
	 * Returns null when no matching game exists or the query fails.
	 */
	Game findLatestSoloSeriesGameForChallengeId(long uniqueChallengeId)
	{
		String whereClause = buildFindLatestSoloSeriesGameForChallengeId(uniqueChallengeId);
		
		Game latestGame = null;
		
		Cursor cursor = null;
		
		try 
		{
			cursor = mDatabaseManager.getCursor(getTableName(), getColumns(), whereClause);
			
			if (cursor.moveToFirst())
			{
				latestGame = loadFromCursor(cursor);
			}

		} 
		catch (Exception e)
		{
			WFApplication.getInstance().caughtException(e);
		} 
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		
		return latestGame;
	}

	private static String buildFindLatestSoloSeriesGameForChallengeId(long uniqueChallengeId) {
		// Matches the id inside the stored game_data JSON text. The comma after the id keeps
		// challenge 12 from matching "challenge_id":123, so only JSON where the id is followed
		// directly by a comma is found. ORDER BY game_id DESC LIMIT 1 picks the game with the
		// highest game_id.
		String whereClause = "create_type = 'fast_solo_series' AND " +
                "game_data LIKE '%\"challenge_id\":" + uniqueChallengeId + ",%'" +
				" ORDER BY game_id DESC LIMIT 1";
		return whereClause;
	}

	List<Long> findNonHiddenGameOpponentIds() {
		String[] columns = new String[] { "opponent_id" };
		Cursor cursor = null;
		List<Long> opponentIds = null;
		try {
			// One row per opponent: SELECT DISTINCT (several games can share an opponent).
			cursor = mDatabaseManager.getCursor("SELECT DISTINCT opponent_id FROM " + getTableName()
					+ " WHERE display_state != " + GameDisplayState.HIDDEN.ordinal());
			// The column index is looked up once before iterating, and each row reads from that
			// position.
			int index = cursor.getColumnIndex("opponent_id");
			if (cursor.moveToFirst()) {
				// Sized to the row count, since every distinct opponent becomes one entry.
				opponentIds = new ArrayList<Long>(cursor.getCount());
				do {
					long opponentId = cursor.getLong(index);
					opponentIds.add(opponentId);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			WFApplication.getInstance().caughtException(e);
		} finally {
			if (cursor != null) {
                cursor.close();
            }
		}
		if (opponentIds == null) {
			opponentIds = new ArrayList<Long>(0);
		}
		return opponentIds;
	}
	
	/**
	 * Updates the Custom Data for a game.
	 * 
	 * @param gameId the game id to update
	 * @param customData a map holding the new custom data.
	 * 
	 */
	void updateGameCustomData(long gameId, Map<String, String> customData) 
	{
		// A null map leaves the stored custom data unchanged instead of clearing it.
		if (customData == null)
		{
			return;
		}
		
		Map<String, String> keyValueSet = new HashMap<String, String>();
		
		// Serialized with mapToString, the same form that stringToMap parses in loadFromCursor.
		keyValueSet.put("custom_data", mapToString(customData));
		
		doUpdate(keyValueSet, gameId);
	}

	void updateNumUnviewedNudges(long gameId, int numUnviewedNudges) {
		Map<String, String> keyValueSet = new HashMap<String, String>();
		keyValueSet.put("unviewed_nudge", String.valueOf(numUnviewedNudges));
		doUpdate(keyValueSet, gameId);
	}
	
	void updateGameVersion(long gameId, long gameVersion) {
		Map<String, String> keyValueSet = new HashMap<String, String>();
		keyValueSet.put("game_version", String.valueOf(gameVersion));
		doUpdate(keyValueSet, gameId);
	}
	
	void updateGameData(long gameId, long gameVersion, GameData gameData) 
	{	
		// A null gameData skips the whole update, so the version is not written either.
		if (gameData == null)
		{
			return;
		}
		
		Map<String, String> keyValueSet = new HashMap<String, String>();
		
		keyValueSet.put("game_data", gameData.toJson());
		keyValueSet.put("game_version", String.valueOf(gameVersion));
		
		doUpdate(keyValueSet, gameId);
	}
	
	void updateGameDisplayState(long gameId, long createdByUserId, GameDisplayState gameDisplayState, Date updatedAt, 
			long opponentId, String opponentName, GameData gameData) 
	{
		Map<String, String> keyValueSet = new HashMap<String, String>();
		
		// Always set the game state and reset the viewed state
		keyValueSet.put("display_state", String.valueOf(gameDisplayState.index()));
		keyValueSet.put("current_display_state_viewed", "0");
		// Resetting the nudge counter makes recordSentNudge count from the new state onward.
		keyValueSet.put("num_nudges_sent_since_last_display_state_change", "0");
		
		// Only set the updated_at date if it is specified
		if (updatedAt != null)
		{
			keyValueSet.put("updated_at", dateToString(updatedAt));
		}
		
		// -1L for opponentId or createdByUserId, and null for updatedAt, opponentName or gameData,
		// each mean "leave that column as stored". upgradeTable relies on this to change only the
		// state and game data.
		if (opponentId != -1L)
		{
			keyValueSet.put("opponent_id", String.valueOf(opponentId));
		}
		
		if (opponentName != null)
		{
			keyValueSet.put("opponent_name", opponentName);
		}
		
		if (createdByUserId != -1L)
		{
			keyValueSet.put("created_by_user_id", String.valueOf(createdByUserId));
		}
		
		if (gameData != null)
		{
			keyValueSet.put("game_data", gameData.toJson());
		}
		
		doUpdate(keyValueSet, gameId);
	}
	
	void updateGameCurrentDisplayStateViewed(long gameId, boolean currentDisplayStateViewed) 
	{
		Map<String, String> keyValueSet = new HashMap<String, String>();
		
		// Set the viewed state and clear the unviewed nudges
		keyValueSet.put("current_display_state_viewed", currentDisplayStateViewed ? "1" : "0");
		// Unviewed nudges are cleared whichever value is passed for the viewed flag.
		keyValueSet.put("unviewed_nudge", "0");
		
		doUpdate(keyValueSet, gameId);
	}

	
	boolean hasPendingMatchMakingGame()
	{
		StringBuilder sql = new StringBuilder();
		
		sql.append("SELECT COUNT(");
		sql.append("pk");
		sql.append(") AS pendingGameCount FROM ");
		sql.append("games");
		sql.append(" WHERE ");
		sql.append("display_state");
		sql.append(" = ");
		
		int pendingState = GameDisplayState.MATCHMAKING.index();
		sql.append(pendingState);

		Cursor cursor = null;
		
		int count = 0;
		
		try 
		{
			cursor = mDatabaseManager.getCursor(sql.toString());
			
			if (cursor.moveToFirst())
			{
				count = getInt(cursor, "pendingGameCount");
			}
		} 
		catch (Exception e)
		{
			WFApplication.getInstance().caughtException(e);
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		
		// True when at least one game is in the MATCHMAKING state; a query failure gives false.
		return count > 0;
	}
	
	/**
	 * Checks whether a game with the given id is stored
	 * @param gameId game id of game to look for
	 * @return a boolean indicating if the game exists
	 */
	boolean hasGame(long gameId)
	{
		StringBuilder subQuery = new StringBuilder();
		// LIMIT 1 lets the subquery stop at the first match. EXISTS then yields a single 0 or 1
		// row, which getBoolean reads.
		subQuery.append("SELECT 1 FROM ")
				.append(getTableName())
				.append(" WHERE ")
				.append("game_id")
				.append(" = ")
				.append(gameId)
				.append(" LIMIT 1");
		
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT EXISTS(")
			.append(subQuery.toString())
			.append(") AS hasGame;");

		boolean hasGame = false;
		Cursor cursor = null;
		
		try 
		{
			cursor = mDatabaseManager.getCursor(sql.toString());
			
			if (cursor.moveToFirst())
			{
				hasGame = getBoolean(cursor, "hasGame");
			}
		} 
		catch (Exception e)
		{
			WFApplication.getInstance().caughtException(e);
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		
		return hasGame;
	}
	
	void updateAcceptInvite(long gameId) 
	{
		Map<String, String> keyValueSet = new HashMap<String, String>();
		
		keyValueSet.put("accepted_invite", "1");
		
		doUpdate(keyValueSet, gameId);
	}

	@Override
	public void upgradeTable(int oldVersion, int newVersion) 
	{		
		// The base upgrade runs first. Each block below checks only oldVersion, so an install
		// coming from below 141 runs every block in order. That order matters: the 213 block adds
		// create_type before the 215 block queries it.
		super.upgradeTable(oldVersion, newVersion);
		
		if (oldVersion < 141)
		{
			mDatabaseManager.addColumn("game_data",
					 getTableName(), DataType.String, false);
			
			mDatabaseManager.addColumn("custom_data",
					 getTableName(), DataType.String, false);
		}
		
		if (oldVersion < 151)
		{
			// The default "1" makes existing games count as already viewed, and the nudge counter
			// at 180 starts at "0".
			mDatabaseManager.addColumn("current_display_state_viewed",
					 getTableName(), DataType.Bool, false, "1");
		}
		
		if (oldVersion < 152)
		{
			mDatabaseManager.addColumn("unviewed_nudge",
					 getTableName(), DataType.Int, false);
		}
		
		if (oldVersion < 180)
		{
			mDatabaseManager.addColumn("num_nudges_sent_since_last_display_state_change",
					 getTableName(), DataType.Int, false, "0");
		}

		if (oldVersion < 213)
		{
			mDatabaseManager.addColumn("create_type",
					 getTableName(), DataType.String, false);
		}
		if (oldVersion < 215) {
			// For each offline solo game, the last move index is read. A MoveNotFoundException
			// leaves the count at 0.
			List<Game> offlineGames = findGamesByCreateType(GameCreateType.OfflineSoloMode.zTrackString());
			for (Game game : offlineGames) {
				int moves = 0;
				String msg = null;
				try {
					moves = W2ComponentProvider.get().provideMoveRepository().getLastMoveIndex(game.getGameId());
				} catch (MoveNotFoundException e) {
				}
				// A game already OUT_OF_SYNC is purged as it stands. One with more than 150 moves
				// is first marked OUT_OF_SYNC, changing only state and game data through the -1L
				// and null arguments. Games with neither condition keep msg null and are left
				// alone.
				if (game.getGameDisplayState() == GameDisplayState.OUT_OF_SYNC) {
					msg = "ALREADY_MARKED_OOS";
				} else if (moves > 150) {
					game.setLocalOutOfSyncReason("LAST_MOVE_INDEX_OOS");
					updateGameDisplayState(game.getGameId(), -1L, GameDisplayState.OUT_OF_SYNC, null, -1L, null,
							game.getGameData());
					msg = "LAST_MOVE_INDEX_OOS";
				}
				if (msg != null) {
					// Purging deletes all the game's moves, then reports a Throwable to
					// WFApplication and sends a ztCount event carrying the reason and the move
					// count.
					W2ComponentProvider.get().provideMoveRepository().deleteMovesFromGame(game.getGameId());
					final String errorMsg = "WWFT-7520 PURGED SOLO PLAY GAME! MSG: " + msg + " LAST_MOVE_INDEX " + moves + " GAME: " + game;
					final Throwable error = new Throwable(errorMsg);
					WFApplication.getInstance().caughtException(error);

					W2ComponentProvider.get().provideZTrackManager().ztCount("wf_dev", ApplicationUtils.getVersionName(Words2Application.getInstance()), "solo_play", "oos_purge", msg, String.valueOf(moves), null);
				}
			}
		}
		if (oldVersion < 217) {
			mDatabaseManager.addColumn("game_language",
					getTableName(), DataType.String, false);
		}

		if (oldVersion < 225) {
            mDatabaseManager.addColumn("game_version",
                    getTableName(), DataType.Long, false);
		}

	}
	
	void recordSentNudge(long gameId) 
	{
		String tableName = getTableName() ;
		
		// The increment happens inside one UPDATE, so no read of the current value is needed. The
		// game id is bound as a parameter.
		String sql = "UPDATE " + tableName + " SET "
					 + "num_nudges_sent_since_last_display_state_change"
					 + " = "
					 + "num_nudges_sent_since_last_display_state_change" + " + 1"
					 + " WHERE "
					 + "game_id" + " = ?";
		
		String[] bindValues = new String[] { String.valueOf(gameId) };
		
		mDatabaseManager.executeSqlStatement(sql, bindValues);
	}
	
	/**
	 * Sets unread_message_count of each game to its number of chat messages still unread (code 0).
	 * The count is taken inside SQL, so running this twice gives the same result.
	 */
	void updateUnreadMessageCount(Set<Long> gameIds)
	{
		String sql = "UPDATE " + getTableName() + " SET " + "unread_message_count" + " = "
					 + "(SELECT COUNT(" + "chat_message_id" + ") FROM " + "chat_messages"
					 + " WHERE " + "game_id" + " = ? AND " + "code" + " = 0)"
					 + " WHERE " + "game_id" + " = ?";

		// The same id is bound twice, first for the subquery's chat_messages filter and then for
		// the outer WHERE. One statement runs per id, and an empty set runs none.
		for (Long gameId : gameIds) {
			mDatabaseManager.executeSqlStatement(sql, new String[] { String.valueOf(gameId), String.valueOf(gameId) });
		}
	}

	void deleteGames(List<Long> gameIds) 
	{
		// A null list is a no-op. Rows are removed by game_id, the server id, not by the local pk.
		if (gameIds == null)
		{
			return;
		}
		
		String tableName = getTableName();
		String primaryKeyName = "game_id";
		
		mDatabaseManager.removeAll(tableName, primaryKeyName, ListUtils.toLongArray(gameIds));
	}
	
	Date getMostRecentGameUpdatedAt()
	{
		Date lastUpdatedAt = null;
		
		Cursor cursor = null;
		
		try 
		{
			String hiddenDisplayState = String.valueOf(GameDisplayState.HIDDEN.ordinal());
			
			// Only the first row is used, so this yields the latest updated_at among non-hidden
			// games. The result is null when there are none or the query fails.
			cursor = mDatabaseManager.getCursor("SELECT " + "updated_at" + 
												" FROM games " 
												+ "WHERE " + "display_state" 
												+ " != " + hiddenDisplayState 
												+ " ORDER BY " + "updated_at" + " DESC");
			
			if (cursor.moveToFirst())
			{
				lastUpdatedAt = getDate(cursor, "updated_at");
			}

		} 
		catch (Exception e)
		{
			WFApplication.getInstance().caughtException(e);
		} 
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		
		return lastUpdatedAt;
	}

	boolean hasGamesInMultipleLanguages() {
		StringBuilder sql = new StringBuilder();
		// SELECT DISTINCT returns one row per language value, and SQL NULL forms its own row. For
		// example, games in one language plus games with no language stored give 2 rows, and the
		// method returns true.
		sql.append("SELECT DISTINCT ")
				.append("game_language")
				.append(" FROM games");
		Cursor cursor = null;

		int distinctLanguages = 0;
		try {
			cursor = mDatabaseManager.getCursor(sql.toString());
			if (cursor.moveToFirst()) {
				distinctLanguages = cursor.getCount();
			}
		} catch (Exception e) {
			WFApplication.getInstance().caughtException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return distinctLanguages > 1;
	}
	
	/**
	 * Names game_id as the server key column, distinct from the local pk that loadFromCursor reads
	 * into Game.
	 */
	@Override 
	public String getServerKeyColumnName() 
	{
		return "game_id";
	}
	
	@Override
    public String getTableName()
    {
    	return "games";
    }


	
}
