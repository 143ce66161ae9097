/*
 * Maps Move objects to rows of a "moves" table and back, and answers game- and user-scoped queries
 * over those rows. The overrides (table name, columns, cursor loading, content values, server key)
 * feed the generic storage base class, while the public finders and updaters talk to the
 * per-database DatabaseManager directly. Rows are keyed in practice by the pair game_id and
 * move_index. A move_id of -1 marks a move with no server id yet, and updateMove later replaces it
 * with the server's id. Query failures are passed to WFApplication.caughtException rather than
 * thrown, and then surface as empty lists or MoveNotFoundException.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.meldelix.toybox.andengine.util.adt.array.ArrayUtils;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DatabaseManager.DataType;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.exception.MoveNotFoundException;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MoveDatabaseStorage extends DatabaseModelStorage<Move> {
    /**
     * The context and database name go to the base class; every method here later looks up
     * DatabaseManager by that databaseName.
     */
    public MoveDatabaseStorage(final Context context, final String databaseName) {
        super(context, databaseName);
    }

    @Override
    public void createTable() {
        // Creates the table, then adds each column in turn. Both indices cover game_id, paired
        // with move_index (the pair used by get and the update methods) and with move_id (used by
        // the -1 lookups). They differ only in their last flag.
        final DatabaseManager dbManager = DatabaseManager.getInstance(this.databaseName);
        final String tableName = this.getTableName();
        dbManager.createTable(tableName);
        dbManager.addColumn("move_id", tableName, DataType.Long, true);
        dbManager.addColumn("x1", tableName, DataType.Int, false);
        dbManager.addColumn("x2", tableName, DataType.Int, false);
        dbManager.addColumn("y1", tableName, DataType.Int, false);
        dbManager.addColumn("y2", tableName, DataType.Int, false);
        dbManager.addColumn("promoted", tableName, DataType.Int, false);
        dbManager.addColumn("game_id", tableName, DataType.Long, true);
        dbManager.addColumn("createdAt", tableName, DataType.Date, false);
        dbManager.addColumn("user_id", tableName, DataType.Long, false);
        dbManager.addColumn("move_index", tableName, DataType.Int, false);
        dbManager.addColumn("move_text", tableName, DataType.String, false);
        dbManager.addColumn("board_checksum", tableName, DataType.Int, false);
        dbManager.addColumn("custom_properties", tableName, DataType.String, false);
        dbManager.addIndexToColumn("game_id", "move_index", this.getTableName(), true);
        dbManager.addIndexToColumn("game_id", "move_id", this.getTableName(), false);
    }

    @Override
    protected Move loadFromCursor(final Cursor cursor) {
        // Each value is read by column name, so the cursor's column order does not matter. The
        // values are then passed to the Move constructor in its own order, which puts x1, x2, y1,
        // y2 after moveIndex.
        final int primaryKey = this.getIntColumn(cursor, "pk");
        final long moveId = this.getLongColumn(cursor, "move_id");
        final int x1 = this.getIntColumn(cursor, "x1");
        final int x2 = this.getIntColumn(cursor, "x2");
        final int y1 = this.getIntColumn(cursor, "y1");
        final int y2 = this.getIntColumn(cursor, "y2");
        final int promoted = this.getIntColumn(cursor, "promoted");
        final long gameId = this.getLongColumn(cursor, "game_id");
        final Date createdAt = this.getDateColumn(cursor, "createdAt");
        final long userId = this.getLongColumn(cursor, "user_id");
        final int moveIndex = this.getIntColumn(cursor, "move_index");
        final String text = this.getStringColumn(cursor, "move_text");
        final int checksum = this.getIntColumn(cursor, "board_checksum");
        // custom_properties holds text produced by serializeMap in getContentValues, and parseMap
        // turns it back into the map.
        final Map<String, String> customProperties = this.parseMap(this.getStringColumn(cursor, "custom_properties"));
        return new Move(primaryKey, moveId, gameId, createdAt, userId, moveIndex, x1, x2, y1, y2, promoted, text, checksum, customProperties);
    }

    @Override
    protected ContentValues getContentValues(final Move move) {
        // Builds the values for insert or update. The "pk" column read in loadFromCursor is not
        // set here.
        final ContentValues cv = new ContentValues();
        cv.put("move_id", move.getMoveId());
        cv.put("x1", move.getX1());
        cv.put("x2", move.getX2());
        cv.put("y1", move.getY1());
        cv.put("y2", move.getY2());
        cv.put("promoted", move.getPromoted());
        cv.put("game_id", move.getGameId());
        // createdAt is stored as ISO 8601 text, the same form updateMove writes.
        // getLastMoveByUser's MAX(createdAt) compares this text.
        cv.put("createdAt", DateUtils.dateToISO8601(move.getCreatedAt()));
        cv.put("user_id", move.getUserId());
        cv.put("move_index", move.getMoveIndex());
        // The text is stored after escapeQuotes. loadFromCursor reads move_text back without a
        // matching step.
        cv.put("move_text", escapeQuotes(move.getText()));
        cv.put("board_checksum", move.getBoardChecksum());
        cv.put("custom_properties", this.serializeMap(move.getCustomProperties()));
        return cv;
    }

    @Override
    protected String getTableName() {
        return "moves";
    }

    @Override
    protected String[] getColumns() {
        return LocalStorageConstants.moveColumns;
    }

    @Override
    protected String getServerKeyColumnName() {
        // move_id is the column holding the server-side id, and -1 there means none has been
        // assigned yet.
        return "move_id";
    }

    public List<Move> findByGameId(final long gameId) {
        // Stays null when the cursor has no rows or the query throws, and both cases end in a new
        // empty list.
        List<Move> localMoves = null;
        Cursor moveCursor = null;
        try {
            moveCursor = DatabaseManager.getInstance(this.databaseName).getCursor(this.getTableName(),
                    LocalStorageConstants.moveColumns, "game_id", String.valueOf(gameId), "move_index ASC");
            // moveToFirst positions the cursor on the first row before loadListFromCursor reads
            // it. An empty result skips loading.
            if (moveCursor.moveToFirst()) {
                localMoves = this.loadListFromCursor(moveCursor);
            }
        } catch (Exception e) {
            // The exception is reported and swallowed, so callers cannot tell a failed query from
            // a game with no moves.
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (moveCursor != null) {
                moveCursor.close();
            }
        }
        if (localMoves == null) {
            return new ArrayList<Move>(0);
        }
        return localMoves;
    }

    public List<Move> findByUserId(final long userId) {
        List<Move> localMoves = null;
        Cursor moveCursor = null;
        try {
            // Same pattern as findByGameId but filtered on user_id. Rows from several games come
            // back in one list sorted only by move_index, so indices from different games
            // interleave.
            moveCursor = DatabaseManager.getInstance(this.databaseName).getCursor(this.getTableName(),
                    LocalStorageConstants.moveColumns, "user_id", String.valueOf(userId), "move_index ASC");
            if (moveCursor.moveToFirst()) {
                localMoves = this.loadListFromCursor(moveCursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (moveCursor != null) {
                moveCursor.close();
            }
        }
        if (localMoves == null) {
            return new ArrayList<Move>(0);
        }
        return localMoves;
    }

    public Move get(final long localGameId, final int moveIndex) throws MoveNotFoundException {
        Move move = null;
        Cursor moveCursor = null;
        try {
            // Filters on both game_id and move_index, and only the first matching row is loaded.
            moveCursor = DatabaseManager.getInstance(this.databaseName).getCursor(this.getTableName(),
                    this.getColumns(), new String[] { "game_id", "move_index" }, new String[] {
                        String.valueOf(localGameId), String.valueOf(moveIndex)
                    }, null);
            if (moveCursor.moveToFirst()) {
                move = this.loadFromCursor(moveCursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (moveCursor != null) {
                moveCursor.close();
            }
        }
        // Reached both when no row matches and when the query threw, so either case becomes
        // MoveNotFoundException.
        if (move == null) {
            throw new MoveNotFoundException("Could not find " + Move.class.getSimpleName() + " for pGameId: '" + localGameId
                    + "' and pMoveIndex: '" + moveIndex + "'.");
        }
        return move;
    }

    /**
     * Counts the moves for the game and returns true when there is at least one. getLastMove uses
     * it as a guard.
     */
    private boolean hasServerId(final long localGameId) {
        int count = 0;
        final StringBuilder sqlStatement = new StringBuilder();
        sqlStatement.append("SELECT COUNT(").append("move_index").append(") AS cnt").append(" FROM ").append(this.getTableName());
        sqlStatement.append(" WHERE ").append("game_id").append(" = ").append(localGameId);
        Cursor cursor = null;
        try {
            cursor = DatabaseManager.getInstance(this.databaseName).getCursor(sqlStatement.toString());
            // An aggregate query returns one row even for no matches, so count comes from "cnt".
            // It stays 0 only if the query fails.
            if (cursor.moveToFirst()) {
                count = this.getIntColumn(cursor, "cnt");
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count > 0;
    }

    public Move getLastMove(final long localGameId) throws MoveNotFoundException {
        // The count check comes first because MAX over zero rows yields NULL rather than an index.
        // With at least one row, maxMoveIndex is a real value.
        if (!this.hasServerId(localGameId)) {
            throw new MoveNotFoundException("Could not find last " + Move.class.getSimpleName() + " for pGameId: '" + localGameId + "'.");
        }
        // -1 is the sentinel kept when the MAX query fails, and the check below turns it into
        // MoveNotFoundException.
        int lastMoveIndex = -1;
        final StringBuilder sqlStatement = new StringBuilder();
        sqlStatement.append("SELECT MAX(").append("move_index").append(") AS maxMoveIndex").append(" FROM ").append(this.getTableName());
        sqlStatement.append(" WHERE ").append("game_id").append(" = ").append(localGameId);
        Cursor cursor = null;
        try {
            cursor = DatabaseManager.getInstance(this.databaseName).getCursor(sqlStatement.toString());
            if (cursor.moveToFirst()) {
                lastMoveIndex = this.getIntColumn(cursor, "maxMoveIndex");
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (lastMoveIndex < 0) {
            throw new MoveNotFoundException("Could not find last " + Move.class.getSimpleName() + " for pGameId: '" + localGameId
                    + "'.");
        }
        // Needs a second lookup to load the full row. For example, stored indices 0, 1, 2 give
        // maxMoveIndex 2, and get(localGameId, 2) returns that move.
        return this.get(localGameId, lastMoveIndex);
    }

    public Move getLastMoveByUser(final long localUserId) throws MoveNotFoundException {
        Move lastMove = null;
        Cursor cursor = null;
        final StringBuilder sqlStatement = new StringBuilder();
        sqlStatement.append("SELECT").append(" * FROM ").append(this.getTableName());
        // The subquery finds the newest createdAt among this user's moves, and the outer query
        // selects every row with that same createdAt.
        sqlStatement.append(" WHERE ").append("createdAt").append(" = ")
        .append("(SELECT MAX(").append("createdAt").append(") FROM ").append(this.getTableName()).append(" WHERE ")
        .append("user_id").append(" = ").append(localUserId).append(")");
        try {
            cursor = DatabaseManager.getInstance(this.databaseName).getCursor(sqlStatement.toString());
            // Only the first returned row is loaded, so when several rows share that timestamp the
            // cursor's first one wins.
            if (cursor.moveToFirst()) {
                lastMove = this.loadFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (lastMove == null) {
            throw new MoveNotFoundException("Could not find last " + Move.class.getSimpleName() + " for pUserId: '" + localUserId + "'.");
        }
        return lastMove;
    }

    /**
     * True when the game has at least one move whose move_id is still -1.
     */
    public boolean hasNextLocalMove(final long localGameId) {
        int count = 0;
        final StringBuilder sqlStatement = new StringBuilder();
        sqlStatement.append("SELECT COUNT(").append("move_id").append(") AS cnt").append(" FROM ").append(this.getTableName());
        sqlStatement.append(" WHERE ").append("game_id").append(" = ").append(localGameId);
        sqlStatement.append(" AND ").append("move_id").append(" = -1");
        Cursor cursor = null;
        try {
            cursor = DatabaseManager.getInstance(this.databaseName).getCursor(sqlStatement.toString());
            if (cursor.moveToFirst()) {
                count = this.getIntColumn(cursor, "cnt");
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count > 0;
    }

    public Move getNextLocalMove(final long localGameId) throws MoveNotFoundException {
        boolean foundMove = false;
        int nextLocalMoveIndex = -1;
        // Checked first so the MIN query below only runs when a pending move exists. Otherwise MIN
        // would yield NULL.
        if (!this.hasNextLocalMove(localGameId)) {
            throw new MoveNotFoundException("Could not find next local " + Move.class.getSimpleName() + " for pGameId: '"
                    + localGameId + "'.");
        }

        final StringBuilder sqlStatement = new StringBuilder();
        // Picks the lowest index among moves still marked -1. For example, if indices 0 and 1 have
        // server ids and 2 and 3 are -1, minMoveIndex is 2.
        sqlStatement.append("SELECT MIN(").append("move_index").append(") AS minMoveIndex").append(" FROM ").append(this.getTableName());
        sqlStatement.append(" WHERE ").append("game_id").append(" = ").append(localGameId);
        sqlStatement.append(" AND ").append("move_id").append(" = -1");
        Cursor cursor = null;
        try {
            cursor = DatabaseManager.getInstance(this.databaseName).getCursor(sqlStatement.toString());
            if (cursor.moveToFirst()) {
                nextLocalMoveIndex = this.getIntColumn(cursor, "minMoveIndex");
                // Set as soon as a row exists, since an aggregate always returns one row. After
                // the guard above, that row holds a real index.
                foundMove = true;
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!foundMove) {
            throw new MoveNotFoundException("Could not find next local " + Move.class.getSimpleName() + " for pGameId: '"
                    + localGameId + "'.");
        }
        // Loads the full row for that index, which throws MoveNotFoundException if it has vanished
        // in between.
        return this.get(localGameId, nextLocalMoveIndex);
    }

    public void deleteMovesFromGame(final long localGameId) {
        DatabaseManager.getInstance(this.databaseName).remove(this.getTableName(), "game_id", localGameId);
    }

    public void deleteMovesFromGames(final List<Long> localGameIds) {
        // ArrayUtils converts the boxed list into a long array for DatabaseManager.removeAll.
        DatabaseManager.getInstance(this.databaseName).removeAll(this.getTableName(), "game_id", ArrayUtils.toLongArray(localGameIds));
    }

    /**
     * Removes the given index and every later one for the game. For example, gameId 5 with
     * moveIndex 3 deletes indices 3, 4 and so on, and keeps 0 to 2.
     */
    public void deleteMovesFromIndex(final long gameId, final int moveIndex) {
        final StringBuilder sqlStatement = new StringBuilder();
        sqlStatement.append("DELETE FROM ").append(this.getTableName()).append(" WHERE ").append("game_id").append(" = ?");
        sqlStatement.append(" AND ").append("move_index").append(" >= ?");
        // The values are bound as "?" arguments, in the order game_id then move_index.
        DatabaseManager.getInstance(this.databaseName).executeSqlStatement(sqlStatement.toString(),
                new String[] { String.valueOf(gameId), String.valueOf(moveIndex) });
    }

    /**
     * Assigns the server id and timestamp to the single row at (localGameId, moveIndex). If no row
     * matches, nothing changes.
     */
    public void updateMove(final long localGameId, final int moveIndex, final long serverMoveId, final Date updatedAt) {
        final StringBuilder updateStatement = new StringBuilder();
        updateStatement.append("UPDATE ").append(this.getTableName()).append(" SET ").append("move_id").append(" = ?, ")
        .append("createdAt").append(" = ?");
        updateStatement.append(" WHERE ").append("game_id").append(" = ? AND ").append("move_index = ?");
        // Argument order must follow the placeholders: move_id and createdAt for SET, then game_id
        // and move_index for WHERE.
        DatabaseManager.getInstance(this.databaseName).executeSqlStatement(updateStatement.toString(),
                new String[] { String.valueOf(serverMoveId), DateUtils.dateToISO8601(updatedAt),
                    String.valueOf(localGameId), String.valueOf(moveIndex)
                });
    }

    /**
     * Replaces the whole stored map for one move, using the same serialized form as
     * getContentValues.
     */
    public void updateMoveCustomProperties(final long localGameId, final int moveIndex, final Map<String, String> customProperties) {
        final StringBuilder updateStatement = new StringBuilder();
        updateStatement.append("UPDATE ").append(this.getTableName()).append(" SET ").append("custom_properties").append(" = ?");
        updateStatement.append(" WHERE ").append("game_id").append(" = ? AND ").append("move_index = ?");
        // The serialized map comes first to fill the SET placeholder, followed by the two WHERE
        // keys.
        DatabaseManager.getInstance(this.databaseName).executeSqlStatement(
                updateStatement.toString(),
                new String[] { String.valueOf(this.serializeMap(customProperties)), String.valueOf(localGameId),
                    String.valueOf(moveIndex)
                });
    }
}
