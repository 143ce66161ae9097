/*
 * Maps PartialMove objects to and from rows through DatabaseManager. getContentValues converts an
 * object to a row and loadFromCursor converts a row back; save upserts one row, and the private
 * find helper backs every read. Lookups and deletes go by game id, move index and partial move
 * index rather than by primary key, and every bind value is passed as a string. Dates and the
 * custom-properties map are stored as strings through the base class helpers, so each write
 * conversion must match its read conversion.
 */
package com.meldelix.words2.move.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.toybox.utils.DatabaseManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stores PartialMove rows in the "partial_moves" table. Rows are matched on (game_id, move_index,
 * partial_move_index); partial_move_id is the server key column, and "local" marks a partial move
 * that is still waiting to be submitted.
 */
public class PartialMoveDatabaseStorage extends DatabaseModelStorage<PartialMove> {

    public PartialMoveDatabaseStorage(final DatabaseManager pDatabaseManager, final String pPrefix) {
        super(pDatabaseManager, pPrefix);
    }

    @Override
    public void createTable() {
        // The column names here must match the keys in getContentValues and loadFromCursor and the
        // list returned by getColumns, so adding a field means changing all four places.
        final String tableName = getTableName();

        mDatabaseManager.createTable(tableName);
        mDatabaseManager.addColumn("partial_move_id", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("game_id", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("move_index", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("partial_move_index", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("partial_move_text", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("partial_move_type", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("user_id", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("board_checksum", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("created_at", tableName, DatabaseManager.DataType.Date, false);
        mDatabaseManager.addColumn("custom_properties", tableName, DatabaseManager.DataType.String, false);
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.partialMoveColumns;
    }

    @Override
    protected ContentValues getContentValues(final PartialMove partialMove) {
        ContentValues values = new ContentValues();
        // Only data columns are written and the primary key is not among them, so the UPDATE in
        // save never changes pk.
        values.put("partial_move_id", partialMove.getPartialMoveId());
        values.put("game_id", partialMove.getGameId());
        values.put("move_index", partialMove.getMoveIndex());
        values.put("partial_move_index", partialMove.getPartialMoveIndex());
        values.put("partial_move_text", partialMove.getPartialMoveText());
        values.put("partial_move_type", partialMove.getPartialMoveType());
        values.put("user_id", partialMove.getUserId());
        values.put("board_checksum", partialMove.getBoardChecksum());
        values.put("created_at", dateToString(partialMove.getCreatedAt()));
        // getCustomProperties never returns null, so mapToString receives an empty map rather than
        // null.
        values.put("custom_properties", mapToString(partialMove.getCustomProperties()));
        return values;
    }

    @Override
    protected PartialMove loadFromCursor(final Cursor cursor) {
        // The pk column is passed to the storage constructor so that the loaded object keeps its
        // primary key.
        final int primaryKey = getInt(cursor, "pk");
        final String partialMoveId = getString(cursor, "partial_move_id");
        final long gameId = getLong(cursor, "game_id");
        final int moveIndex = getInt(cursor, "move_index");
        final int partialMoveIndex = getInt(cursor, "partial_move_index");
        final String partialMoveText = getString(cursor, "partial_move_text");
        final String partialMoveType = getString(cursor, "partial_move_type");
        final long userId = getLong(cursor, "user_id");
        final int boardChecksum = getInt(cursor, "board_checksum");
        final Date createdAt = getDate(cursor, "created_at");
        final Map<String, String> customProperties = stringToMap(getString(cursor, "custom_properties"));

        return new PartialMove(primaryKey, partialMoveId, gameId, moveIndex, partialMoveIndex, partialMoveType,
                partialMoveText, userId, boardChecksum, createdAt, customProperties);
    }

    /**
     * Upsert keyed on the game, move and partial move indexes: an existing row with the same three
     * indexes is overwritten, otherwise a row is added.
     */
    @Override
    public void save(final PartialMove partialMove) {
        // A row that already exists for the three indexes is updated in place whatever its
        // partial_move_id is. For example, saving a sent copy over a local one replaces the id
        // "local".
        if (hasPartialMove(partialMove.getGameId(), partialMove.getMoveIndex(), partialMove.getPartialMoveIndex())) {
            final ContentValues values = getContentValues(partialMove);
            // Three extra slots after one slot per column hold the WHERE values. With the ten
            // columns from getContentValues the array has 13 entries: 0 to 9 for SET, and 10 to 12
            // for game_id, move_index and partial_move_index.
            final String[] bindValues = new String[values.size() + 3];
            final StringBuilder sql = new StringBuilder("UPDATE ").append(getTableName()).append(" SET ");
            int i = 0;
            // The SET clause and the bind values are built in the same loop, so each ? lines up
            // with its value whatever order keySet gives. getAsString turns numbers into their
            // decimal text.
            for (String key : values.keySet()) {
                if (i > 0) {
                    sql.append(", ");
                }
                sql.append(key).append(" = ?");
                bindValues[i++] = values.getAsString(key);
            }
            sql.append(" WHERE game_id = ? AND move_index = ? AND partial_move_index = ?");
            bindValues[i++] = String.valueOf(partialMove.getGameId());
            bindValues[i++] = String.valueOf(partialMove.getMoveIndex());
            // The last slot uses i without incrementing it, because no more values follow.
            bindValues[i] = String.valueOf(partialMove.getPartialMoveIndex());
            mDatabaseManager.executeSqlStatement(sql.toString(), bindValues);
        } else {
            create(partialMove);
        }
    }

    /**
     * A null list saves nothing.
     */
    public void saveAll(final List<PartialMove> partialMoves) {
        if (partialMoves == null) {
            return;
        }
        // Each element goes through save on its own, so each one runs its own existence query and
        // its own write.
        for (PartialMove partialMove : partialMoves) {
            save(partialMove);
        }
    }

    private boolean hasPartialMove(final long gameId, final int moveIndex, final int partialMoveIndex) {
        // True when find returns at least one row. Because find turns a query error into an empty
        // list, a failed lookup sends save down the insert path.
        return !find("game_id = ? AND move_index = ? AND partial_move_index = ?",
                new String[] { String.valueOf(gameId), String.valueOf(moveIndex), String.valueOf(partialMoveIndex) }).isEmpty();
    }

    /**
     * The partial moves of one move, in partial move order; empty when there are none.
     */
    public List<PartialMove> get(final long gameId, final int moveIndex) {
        return find("game_id = ? AND move_index = ? ORDER BY partial_move_index ASC",
                new String[] { String.valueOf(gameId), String.valueOf(moveIndex) });
    }

    /**
     * The first partial move at or after the given move index that has not been submitted yet, or
     * null when there is none.
     */
    public PartialMove getNextLocalPartialMove(final long gameId, final int fromMoveIndex) {
        // Sorting by move index and then by partial move index and taking the first row gives the
        // earliest step not yet sent. With local rows at (3,1) and (4,0) and fromMoveIndex 3, the
        // result is (3,1); local rows before fromMoveIndex are skipped.
        final List<PartialMove> partialMoves = find(
                "game_id = ? AND move_index >= ? AND partial_move_id = ? ORDER BY move_index ASC, partial_move_index ASC",
                new String[] { String.valueOf(gameId), String.valueOf(fromMoveIndex), PartialMove.LOCAL_ID });
        return partialMoves.isEmpty() ? null : partialMoves.get(0);
    }

    /**
     * The move indexes of a game that have at least one partial move, ascending.
     */
    public List<Integer> getMoveIndicesWithPartialMoves(final long gameId) {
        // Rows arrive sorted by move index, so recording each index the first time it is seen
        // keeps the list ascending. The contains check drops repeats, so rows at moves 2, 2 and 5
        // give [2, 5]. Every partial move row of the game is loaded to do this.
        final List<Integer> moveIndices = new ArrayList<>();
        for (PartialMove partialMove : find("game_id = ? ORDER BY move_index ASC", new String[] { String.valueOf(gameId) })) {
            final Integer moveIndex = partialMove.getMoveIndex();
            if (!moveIndices.contains(moveIndex)) {
                moveIndices.add(moveIndex);
            }
        }
        return moveIndices;
    }

    /**
     * Removes the partial move at the given index of a move and every later one of that move.
     */
    public void deletePartialMovesFromPartialMoveIndex(final long gameId, final int moveIndex, final int partialMoveIndex) {
        // The comparison uses >=, so deleting from index 2 of a move with steps 0 to 4 leaves
        // steps 0 and 1. Other moves of the game are untouched.
        mDatabaseManager.executeSqlStatement("DELETE FROM " + getTableName()
                        + " WHERE game_id = ? AND move_index = ? AND partial_move_index >= ?",
                new String[] { String.valueOf(gameId), String.valueOf(moveIndex), String.valueOf(partialMoveIndex) });
    }

    /**
     * Runs one DELETE per game id in the list; a null list deletes nothing.
     */
    public void deletePartialMovesFromGames(final List<Long> gameIds) {
        if (gameIds == null) {
            return;
        }
        for (Long gameId : gameIds) {
            mDatabaseManager.executeSqlStatement("DELETE FROM " + getTableName() + " WHERE game_id = ?",
                    new String[] { String.valueOf(gameId) });
        }
    }

    /**
     * Returns an empty list, never null, when nothing matches or the query fails.
     */
    private List<PartialMove> find(final String whereClause, final String[] whereArgs) {
        // Starts as an empty list, so a query with no rows, or one that throws, returns it
        // unchanged.
        List<PartialMove> partialMoves = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = mDatabaseManager.getCursor(getTableName(), getColumns(), whereClause, whereArgs);
            // moveToFirst places the cursor on the first row before loadListFromCursor reads it;
            // false means there are no rows.
            if (cursor.moveToFirst()) {
                partialMoves = loadListFromCursor(cursor);
            }
        } catch (Exception e) {
            // Any exception, including one thrown by loadListFromCursor, is reported through the
            // application and then swallowed. Callers cannot tell a failure from an empty result.
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                // Closing in finally releases the cursor on every path, including after an
                // exception.
                cursor.close();
            }
        }
        return partialMoves;
    }

    @Override
    public String getTableName() {
        return "partial_moves";
    }

    @Override
    public String getServerKeyColumnName() {
        return "partial_move_id";
    }
}
