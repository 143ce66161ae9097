/*
 * Maps WFMove objects to rows of the "moves" table and answers move queries for a game. A move is
 * found by its game id plus its move index, and a move_id of -1 marks a move made locally and not
 * yet sent to the server. getNextLocalMove picks the lowest such index, so unsent moves come out
 * in play order. After sending, updateMove replaces the -1 with the server's id. getLastMove and
 * getNextLocalMove first run a count and then a MIN or MAX query to find the index. Only then do
 * they load the full row through get.
 */
package com.meldelix.wfframework.localstorage.datahomes;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.wfframework.datamodel.WFMove;
import com.meldelix.wfframework.localstorage.WFLocalStorageConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * WFMoveDataHome implements the abstract database data home class for move database records.
 */
public class WFMoveDataHome extends WFDatabaseDataHome<WFMove> {
	@Override
	public void createTable() {
		getDbManager().createTable("moves");
		// Timestamps here live in "createdAt" rather than "created_at"; loadFromCursor and
		// getContentValues both use this exact name.
		getDbManager().addColumn("move_id", "moves", 7, true);
		getDbManager().addColumn("x1", "moves", 1, false);
		getDbManager().addColumn("x2", "moves", 1, false);	
		getDbManager().addColumn("y1", "moves", 1, false);
		getDbManager().addColumn("y2", "moves", 1, false);	
		getDbManager().addColumn("promoted", "moves", 1, false);
		getDbManager().addColumn("game_id", "moves", 7, true);	
		getDbManager().addColumn("createdAt", "moves", 4, false);
		getDbManager().addColumn("user_id", "moves", 7, false);	
		getDbManager().addColumn("move_index", "moves", 1, false);
		getDbManager().addColumn("move_text", "moves", 5, false);
		getDbManager().addColumn("board_checksum", "moves", 1, false);
		getDbManager().addColumn("custom_properties", "moves", 5, false);
		
		// The two indexes pair game_id with move_index and with move_id, the column pairs that the
		// lookups and updates below filter on.
		getDbManager().addIndexToColumn("game_id", "move_index", getTableName(), true);
		getDbManager().addIndexToColumn("game_id", "move_id", getTableName(), false);
	}
	
	@Override
	protected WFMove loadFromCursor(Cursor cursor) {
		int primaryKey = getInt(cursor, "pk");
		long moveId = getLong(cursor, "move_id");
		int x1 = getInt(cursor, "x1");
		int x2 = getInt(cursor, "x2");
		int y1 = getInt(cursor, "y1");
		int y2 = getInt(cursor, "y2");
		int promoted = getInt(cursor, "promoted");
		long gameId = getLong(cursor, "game_id");
		Date createdAt = getDate(cursor, "createdAt");
		long userId = getLong(cursor, "user_id");
		int moveIndex = getInt(cursor, "move_index");
		String text = getString(cursor, "move_text");
		int boardChecksum = getInt(cursor, "board_checksum");
		// Custom properties are held in one text column: mapToString flattens the map when writing
		// and stringToMap rebuilds it here.
		Map<String,String> customProperties = stringToMap(getString(cursor, "custom_properties"));
		
	
		// The constructor takes gameId before the coordinates, an order different from the columns
		// read above, so a new field must be placed by the signature.
		WFMove retval = new WFMove(primaryKey, moveId, gameId, createdAt, userId, moveIndex, x1, x2, y1, y2, promoted, text, boardChecksum, customProperties);
		return retval;
	}

	@Override
	protected ContentValues getContentValues(WFMove item) {
		ContentValues cv = new ContentValues();
		cv.put("move_id", item.getMoveId());
		cv.put("x1", item.getX1());
		cv.put("x2", item.getX2());
		cv.put("y1", item.getY1());	
		cv.put("y2", item.getY2());
		cv.put("promoted", item.getPromoted());
		cv.put("game_id", item.getGameId());
		cv.put("createdAt", dateToString(item.getCreatedAt()));
		cv.put("user_id", item.getUserId());
		cv.put("move_index", item.getMoveIndex());
		cv.put("move_text", safeString(item.getText()));	
		cv.put("board_checksum", item.getBoardChecksum());
		cv.put("custom_properties", mapToString(item.getCustomProperties()));
		return cv;
	}

	@Override
	protected String getTableName() {
		return "moves";
	}

	@Override
	protected String[] getColumns() {
		return WFLocalStorageConstants.COLUMNS_MOVE_ALL;
	}

	@Override
	protected String getServerKeyColumnName() {
		return "move_id";
	}
	
	protected Cursor getMoveCursorByGameId(long gameId) {
		// Fetches every column of each row whose game_id equals gameId.
		return getDbManager().getRowByKey("moves", WFLocalStorageConstants.COLUMNS_MOVE_ALL, "game_id", gameId);
	}
	
	protected Cursor getMoveCursorByGameIdMoveIndex(long gameId, int moveIndex) {
		StringBuilder selectSQL = new StringBuilder();
		selectSQL.append(getDbManager().buildSelectStatement(getTableName(), getColumns()));
		selectSQL.append(" WHERE ").append("game_id").append("=?");
		selectSQL.append(" AND ").append("move_index").append("=?");
		// Both values are passed as bound string parameters rather than spliced into the SQL.
		Cursor c = getDbManager().getCursor(selectSQL.toString(), new String[] { gameId+"", moveIndex+"" });	
		return c;
	}
	
	public List<WFMove> findByGameId(long gameId) {
		Cursor cursor = getMoveCursorByGameId(gameId);
		List<WFMove> retval;
		// No matching moves gives an empty list, never null.
		if (cursor.moveToFirst() == false) {
			cursor.close();
			retval = new ArrayList<WFMove>();
		} else {
			retval = loadListFromCursor(cursor);
			cursor.close();
		}		
		return retval;		
	}
	
	public WFMove get(long gameId, int moveIndex) {
		Cursor cursor = getMoveCursorByGameIdMoveIndex(gameId, moveIndex);
		WFMove retval;
		// Returns null when the game has no move at that index.
		if (cursor.moveToFirst() == false) {
			cursor.close();
			retval = null;
		} else {
			retval = loadFromCursor(cursor);
			cursor.close();
		}		
		return retval;	
	}
	
	public boolean hasMoves(long gameId) {
		// gameId is a long, so it is inlined into the SQL as a number. COUNT always yields one
		// row, so the else branch reads the count.
		String selectStatementCreatedAt = "SELECT COUNT(" + "move_index" + ") AS c FROM " + "moves" + " WHERE " + "game_id" + " = " + gameId;
		Cursor cursor = getDbManager().getCursor(selectStatementCreatedAt, null);
		boolean hasMoves = false;
		if (cursor.moveToFirst() == false) {
			cursor.close();
		} else {
			int c = getInt(cursor, "c");
			cursor.close();
			hasMoves = (c > 0);
		}
		return hasMoves;
				
	}
	
	public WFMove getLastMove(long gameId) {
		WFMove lastMove = null;
		// The count is checked first because MAX over no rows yields NULL rather than an index.
		// For moves with indexes 0, 1 and 2, maxMoveIndex is 2 and get(gameId, 2) loads that row.
		if (hasMoves(gameId)) {
			String selectStatementCreatedAt = "SELECT MAX(" + "move_index" + ") AS maxMoveIndex FROM " + "moves" + " WHERE " + "game_id" + " = " + gameId;
			Cursor cursor = getDbManager().getCursor(selectStatementCreatedAt, null);
			if (!cursor.moveToFirst()) {
				cursor.close();
			} else {
				int moveIndex = getInt(cursor, "maxMoveIndex");
				cursor.close();
				lastMove = get(gameId, moveIndex);
			}		
		}
		return lastMove;
	}
	
	public boolean hasNextLocalMove(long gameId) {
		StringBuilder selectStatementLocalMove = new StringBuilder();
		selectStatementLocalMove.append("SELECT COUNT(").append("move_id").append(") AS c FROM ").append("moves").append(" WHERE ");
		selectStatementLocalMove.append("game_id").append(" = ").append(gameId);
		// local moves not yet sent to the server have a move id of -1
		selectStatementLocalMove.append(" AND ").append("move_id").append(" = -1");
		Cursor cursor = getDbManager().getCursor(selectStatementLocalMove.toString(), null);
		boolean hasLocal = false;
		if (cursor.moveToFirst() == false) {
			cursor.close();
		} else {
			int c = getInt(cursor, "c");
			cursor.close();			
			hasLocal = (c > 0);
		}
		return hasLocal;
	}
	
	public WFMove getNextLocalMove(long gameId) {
		WFMove nextLocalMove = null;
		// With unsent moves at indexes 5 and 6, both with move_id -1, minMoveIndex is 5, so the
		// earliest unsent move is returned first.
		if (hasNextLocalMove(gameId)) {
			StringBuilder selectStatementNextLocalMove = new StringBuilder();
			selectStatementNextLocalMove.append("SELECT MIN(").append("move_index").append(") AS minMoveIndex FROM ").append("moves").append(" WHERE ");
			selectStatementNextLocalMove.append("game_id").append(" = ").append(gameId);
			selectStatementNextLocalMove.append(" AND ").append("move_id").append(" = -1");
			Cursor cursor = getDbManager().getCursor(selectStatementNextLocalMove.toString(), null);
			if (!cursor.moveToFirst()) {
				cursor.close();
			} else {
				int nextLocalMoveIndex = getInt(cursor, "minMoveIndex");
				cursor.close();				
				nextLocalMove = get(gameId, nextLocalMoveIndex);
			}						
		}
		return nextLocalMove;
	}
	
	/**
	 * Deletes the game's moves in localstorage from moveIndex on.
	 * @param moveIndex The first index which needs to be removed from localstorage + any values higher.
	 */
	public void deleteMovesFromIndex(long gameId, int moveIndex) {
		// For moveIndex 3 this removes indexes 3, 4 and upward for that game and keeps 0 to 2;
		// other games are untouched.
		StringBuilder sql = new StringBuilder();
		sql.append("DELETE FROM ").append("moves").append(" WHERE ").append("game_id").append(" = ?");
		sql.append(" AND ").append("move_index").append(" >= ?");
		getDbManager().executeSqlStatement(sql.toString(), new String[] { gameId+"", moveIndex+"" });				
	}
	
	public void updateMove(long gameId, int moveIndex, long serverMoveId, Date createdAt) {
		StringBuilder sql = new StringBuilder();
		// After the server accepts a local move, its -1 move_id becomes the server id, so
		// hasNextLocalMove no longer counts it. The row is found by game id and index, since it
		// has no server id yet.
		sql.append("UPDATE ").append(this.getTableName()).append(" SET ").append("move_id").append(" = ?, ").append("createdAt").append(" = ?");
		sql.append(" WHERE ").append("game_id").append(" = ?").append(" AND ").append("move_index").append(" = ?");
		getDbManager().executeSqlStatement(sql.toString(), new String[] { serverMoveId+"", dateToString(createdAt), gameId+"", moveIndex+"" });						
	}
}
