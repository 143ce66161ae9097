/*
 * Maps WFGame objects to rows of the "games" table and back, and adds the game-specific queries
 * and partial updates the framework needs. createTable declares the columns, getContentValues
 * writes them and loadFromCursor reads them back under the same names. Booleans are stored as
 * "1"/"0" and enums as their index, so each read must undo the matching write. The update methods
 * change only the named columns of one game, keyed by game id. updateUnreadMessageCount takes its
 * counts from the chat message data home rather than from this table.
 */
package com.meldelix.wfframework.localstorage.datahomes;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.wfframework.localstorage.WFLocalStorageConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * WFGameDataHome implements the abstract database data home class for game database records.
 */
public class WFGameDataHome extends WFDatabaseDataHome<WFGame> {
	@Override
	public void createTable() {
		// The table and its columns must exist before any insert or query below runs. Each
		// addColumn passes the column name, the table, a type code and a flag; game_id is the only
		// column here with the flag set to true.
		getDbManager().createTable("games");		
		
		getDbManager().addColumn("game_id", "games", 7, true);
		getDbManager().addColumn("opponent_id", "games", 7, false);
		getDbManager().addColumn("created_by_user_id", "games", 7, false);
		getDbManager().addColumn("created_at", "games", 4, false);
		getDbManager().addColumn("updated_at", "games", 4, false);
		getDbManager().addColumn("display_state", "games", 1, false);
		getDbManager().addColumn("opponent_name", "games", 5, false);
		getDbManager().addColumn("was_match_making", "games", 2, false);
		getDbManager().addColumn("random_seed", "games", 7, false);
		getDbManager().addColumn("unread_message_count", "games", 1, false);
		getDbManager().addColumn("display_string", "games", 5, false);
		getDbManager().addColumn("accepted_invite", "games", 2, false);
		getDbManager().addColumn("game_creation_type", "games", 1, false);		
	}

	@Override
	protected WFGame loadFromCursor(Cursor cursor) {		
		// Column names must match those used in createTable and getContentValues, or the value
		// read here will not be the one that was written.
		int primaryKey = getInt(cursor, "pk");
		long gameId = getLong(cursor, "game_id");
		Date createdAt = getDate(cursor, "created_at");
		Date updatedAt = getDate(cursor, "updated_at");
		long createdByUserId = getLong(cursor, "created_by_user_id");
		long opponentId = getLong(cursor, "opponent_id");		
		String opponentName = getString(cursor, "opponent_name");
		boolean wasMatchMaking = getBool(cursor, "was_match_making");
		long randomSeed = getLong(cursor, "random_seed");
		int numberOfUnreadChatMessages = getInt(cursor, "unread_message_count");
		// Enums are stored as their int index and mapped back through valueByIndex, so index() and
		// valueByIndex must stay inverse.
		WFGame.WFGameDisplayState displayState = WFGame.WFGameDisplayState.valueByIndex(getInt(cursor, "display_state"));
		String displayString = getString(cursor, "display_string");
		boolean acceptedInvite = getBool(cursor, "accepted_invite");
		WFGame.WFGameCreationType gameCreationType = WFGame.WFGameCreationType.valueByIndex(getInt(cursor, "game_creation_type"));
		WFGame retval = new WFGame(primaryKey, gameId, createdAt, updatedAt, createdByUserId, opponentId, opponentName, displayState, displayString, numberOfUnreadChatMessages, wasMatchMaking, randomSeed, acceptedInvite, gameCreationType);
		return retval;
	}

	@Override
	protected ContentValues getContentValues(WFGame item) {		
		// The key read as "pk" in loadFromCursor is not put here, so saving an item does not write
		// its local key from the object.
		ContentValues cv = new ContentValues();
		cv.put("game_id", item.getGameId());
		cv.put("created_at", dateToString(item.getCreatedAt()));
		cv.put("updated_at", dateToString(item.getUpdatedAt()));
		cv.put("created_by_user_id", item.getCreatedByUserId());
		cv.put("opponent_id", item.getOpponentId());
		cv.put("display_state", item.getDisplayState().index());
		cv.put("opponent_name", safeString(item.getOpponentName()));
		// Booleans are stored as the strings "1" and "0", which getBool turns back into true and
		// false when loading.
		cv.put("was_match_making", ((item.wasMatchMaking()) ? "1" :"0"));
		cv.put("random_seed", item.getRandomSeed());
		cv.put("unread_message_count", item.getNumberOfUnreadChatMessages());
		cv.put("display_string", item.getDisplayString());
		cv.put("accepted_invite", ((item.isAcceptedInvite()) ? "1" :"0"));
		cv.put("game_creation_type", item.getGameCreationType().index());		
		return cv;
	}

	@Override
	protected String getTableName() {
		return "games";
	}

	@Override
	protected String[] getColumns() {
		return WFLocalStorageConstants.COLUMNS_GAME_ALL;
	}

	@Override
	protected String getServerKeyColumnName() {
		return "game_id";
	}
	
	public Date getLastGameDate() {
		// MAX over created_at returns a single row named maxGameDate. An aggregate without GROUP
		// BY returns one row even for an empty table, so the result then depends on how getDate
		// reads a NULL value.
		String selectStatementCreatedAt = "SELECT MAX(" + "created_at" + ") AS " + "maxGameDate" + " FROM " + "games";
		
		Cursor cursor = getDbManager().getCursor(selectStatementCreatedAt, null);
		Date lastGameDate = null;
		if (cursor.moveToFirst() == false) {
			cursor.close();
		} else {
			lastGameDate = getDate(cursor, "maxGameDate");		
			cursor.close();
		}
		return lastGameDate;
	}
	
	public List<WFGame> findNonHiddenGames() {
		// ORDER BY is appended to the where clause, so the newest updated game comes first and
		// ties fall back to the newest created game.
		Cursor cursor = getDbManager().getCursorWithWhereClause(this.getTableName(), this.getColumns(), "display_state" + " != " + WFGame.WFGameDisplayState.Hidden.ordinal() + " ORDER BY " + "updated_at" + " DESC, " + "created_at" + " DESC", null);
		List<WFGame> retval;
		// A query with no rows gives an empty list rather than null, so callers can iterate the
		// result directly.
		if (cursor.moveToFirst() == false) {
			cursor.close();
			retval = new ArrayList<WFGame>();
		} else {
			retval = loadListFromCursor(cursor);
			cursor.close();
		}		
		return retval;		
	}
		
	public void updateUnreadMessageCount(Set<Long> gameIdsWithNewMessages) {
		// Bound parameters carry both values. The count is recomputed from stored chat messages
		// for each id, so an empty set writes nothing, and an id with no game row updates no row.
		String sql = "UPDATE " + this.getTableName() + " SET " + "unread_message_count" + " = ? WHERE " + "game_id" + " = ?";
		for (Long gameId : gameIdsWithNewMessages) {
			int unreadMessageCount = WFFramework.getChatMessageDataHome().getNumberOfUnreadChatMessages(gameId);
			getDbManager().executeSqlStatement(sql, new String[] { unreadMessageCount+"", gameId+"" });				
		}		
	}
	
	/**
	 * Updates the display state of the game. The update time, opponent and creator
	 * are only written when given; null or -1 leaves them unchanged.
	 */
	public void updateGameDisplayState(long gameId, long gameCreatedByUserId, WFGame.WFGameDisplayState gameDisplayState, Date updatedAt, long opponentUserId, String opponentName) {
		// display_state is always written. Each other column is added only when given: for
		// example, a null updatedAt with opponentUserId -1 leaves updated_at and opponent_id
		// unchanged.
		Map<String, String> colsAndVals = new HashMap<String, String>();
		colsAndVals.put("display_state", gameDisplayState.index()+"");
		if (updatedAt != null) {
			String updateAtStr = this.dateToString(updatedAt);				
			colsAndVals.put("updated_at", updateAtStr);
		}
		
		if (opponentUserId != -1) {
			colsAndVals.put("opponent_id", opponentUserId+"");
		}
		if (opponentName != null) { 
			colsAndVals.put("opponent_name", opponentName);
		}		
		if (gameCreatedByUserId != -1) {
			colsAndVals.put("created_by_user_id", gameCreatedByUserId+"");
		}
		doUpdate(colsAndVals, gameId);	
	}
	
	public void updateGameDisplayString(long gameId, String displayString) {
		Map<String, String> colsAndValues = new HashMap<String,String>();
		colsAndValues.put("display_string", displayString);
		doUpdate(colsAndValues, gameId);
	}	
	
	public boolean hasPendingMatchMakingGame() {
		// Counts the games whose display state is Matchmaking; any count above zero means a
		// matchmaking game is pending.
		String selectStatementCreatedAt = "SELECT COUNT(" + "pk" + ")" + " AS " + "pendingGameCount" + " FROM " + "games";
		selectStatementCreatedAt += " WHERE " + "display_state" + " = " + WFGame.WFGameDisplayState.Matchmaking.index();
		Cursor cursor = getDbManager().getCursor(selectStatementCreatedAt, null);
		boolean hasPending = false;
		if (cursor.moveToFirst() == false) {
			cursor.close();
		} else {
			int pendingGames = getInt(cursor, "pendingGameCount");		
			cursor.close();
			hasPending = (pendingGames > 0);
		}
		return hasPending;	
	}
	
	public void updateAcceptInvite(long gameId, boolean acceptedInvite) {
		Map<String,String> colsAndValues = new HashMap<String,String>();
		// Uses the same "1"/"0" encoding as getContentValues, so loadFromCursor reads the value
		// back through getBool.
		colsAndValues.put("accepted_invite", ((acceptedInvite) ? "1" : "0"));
		doUpdate(colsAndValues, gameId);
	}
}
