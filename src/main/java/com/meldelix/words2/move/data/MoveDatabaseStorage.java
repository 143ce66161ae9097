/*
 * Stores game moves in a SQLite table named "moves" and reads them back, on top of the generic row
 * mapping that DatabaseModelStorage supplies. createTable and upgradeTable define the schema,
 * while getContentValues and loadFromCursor convert between a Move and one row, with custom
 * properties kept as a single serialized string column. The query helpers build SQL from game ids,
 * user ids and move indices and run it through the shared mDatabaseManager. Rows whose move_id is
 * -1 are treated as local moves: getNextLocalMove selects them, the confirmed variant of
 * findLastMoveIndex skips them, and updateMove later writes a real id over the -1. Read errors are
 * reported to WFApplication.caughtException and turned into empty, zero, null or
 * MoveNotFoundException results instead of being thrown.
 */
package com.meldelix.words2.move.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.common.base.Joiner;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.words2.game.domain.MoveGameSimulation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MoveDatabaseStorage extends DatabaseModelStorage<Move>{
    @Override
    public void createTable() {
        // The name is read once here, while the index calls below call getTableName() again; both
        // give "moves".
        final String tableName = getTableName();

        mDatabaseManager.createTable(tableName);
        mDatabaseManager.addColumn("move_id", tableName, DatabaseManager.DataType.Long, true);
        mDatabaseManager.addColumn("x1", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("x2", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("y1", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("y2", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("game_id", tableName, DatabaseManager.DataType.Long, true);
        mDatabaseManager.addColumn("createdAt", tableName, DatabaseManager.DataType.Date, false);
        mDatabaseManager.addColumn("user_id", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("move_index", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("move_text", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("board_checksum", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("custom_properties", tableName, DatabaseManager.DataType.String, false);
        // The two indexes are keyed on game_id together with move_index and with move_id, the
        // pairs that the WHERE clauses below filter on; only the first passes true as its last
        // argument.
        mDatabaseManager.addIndexToColumn("game_id", "move_index", getTableName(), true);
        mDatabaseManager.addIndexToColumn("game_id", "move_id", getTableName(), false);

        // A fresh table gets these two columns here, and upgradeTable adds the same two to tables
        // created by older schema versions, so any new column has to be added in both places.
        mDatabaseManager.addColumn("server_create_game_over_move", tableName, DatabaseManager.DataType.Bool, false);
        mDatabaseManager.addColumn("sticker_identifier", tableName, DatabaseManager.DataType.String, false);
    }

    @Override
    public void upgradeTable(final int pOldVersion, final int pNewVersion) {
        // The base upgrade runs first, then each column is added only when the stored version is
        // older than the one that introduced it. For example, upgrading from 241 to 243 skips the
        // first block and adds only sticker_identifier.
        super.upgradeTable(pOldVersion, pNewVersion);

        final String tableName = getTableName();

        if (pOldVersion < 241) {
            mDatabaseManager.addColumn("server_create_game_over_move", tableName, DatabaseManager.DataType.Bool, false);
        }

        if(pOldVersion < 243) {
            mDatabaseManager.addColumn("sticker_identifier", tableName, DatabaseManager.DataType.String, false);
        }
    }

    @Override
    protected Move loadFromCursor(final Cursor pCursor) {
        final int pk = getInt(pCursor, "pk");
        final long moveId = getLong(pCursor, "move_id");
        final int x1 = getInt(pCursor, "x1");
        final int x2 = getInt(pCursor, "x2");
        final int y1 = getInt(pCursor, "y1");
        final int y2 = getInt(pCursor, "y2");
        final long gameId = getLong(pCursor, "game_id");
        final Date createdAt = getDate(pCursor, "createdAt");
        final long userId = getLong(pCursor, "user_id");
        final int moveIndex = getInt(pCursor, "move_index");
        final String moveText = getString(pCursor, "move_text");
        final int boardChecksum = getInt(pCursor, "board_checksum");
        final boolean serverCreateGameOverMove = getBoolean(pCursor, "server_create_game_over_move");
        final String stickerIdentifier = getString(pCursor, "sticker_identifier");
        final String customPropertiesString = getString(pCursor, "custom_properties");
        final Map<String, String> customProperties = stringToMap(customPropertiesString);

        return new Move(pk, moveId, gameId, createdAt, userId, moveIndex, x1, x2, y1, y2, moveText, boardChecksum, serverCreateGameOverMove,
                        stickerIdentifier, customProperties);
    }

    @Override
    protected ContentValues getContentValues(final Move pMove) {
        final ContentValues values = new ContentValues();

        values.put("move_id", pMove.getMoveId());
        values.put("x1", pMove.getX1());
        values.put("x2", pMove.getX2());
        values.put("y1", pMove.getY1());
        values.put("y2", pMove.getY2());
        values.put("game_id", pMove.getGameId());
        values.put("createdAt", dateToString(pMove.getCreatedAt()));
        values.put("user_id", pMove.getUserId());
        values.put("move_index", pMove.getMoveIndex());
        values.put("move_text", escapeString(pMove.getText()));
        values.put("board_checksum", pMove.getBoardChecksum());
        values.put("server_create_game_over_move", pMove.getServerCreateGameOverMove());
        values.put("sticker_identifier", pMove.getStickerIdentifier());
        values.put("custom_properties", mapToString(pMove.getCustomProperties()));

        return values;
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.moveColumns;
    }

    public List<MoveGameSimulation> getMovesForGameSimulation(long pGameId) {
        // Only user_id and custom_properties are fetched, and the rows come back in move_index
        // order so that the simulation replays moves in play order.
        String query = "SELECT user_id, custom_properties FROM " + getTableName() +
                " WHERE game_id = " + pGameId + " ORDER BY move_index ASC;";

        Cursor cursor = null;

        List<MoveGameSimulation> moveGameSimulationList = new ArrayList<>();
        try {
            cursor = mDatabaseManager.getCursor(query);
            if (cursor.moveToFirst()) {
                do {
                    long userId = getLong(cursor, "user_id");

                    String customPropertiesString = getString(cursor, "custom_properties");
                    Map<String, String> customPropertiesMap = stringToMap(customPropertiesString);

                    String pointString = customPropertiesMap.get("points");
                    // A missing or non-numeric "points" entry makes parseInt throw, and the empty
                    // catch leaves points at 0.
                    int points = 0;
                    try {
                        points = Integer.parseInt(pointString);
                    } catch (Exception e) {
                    }

                    String words = customPropertiesMap.get("words");
                    if (!TextUtils.isEmpty(words)) {
                        // only the first word played is recorded
                        int index = words.indexOf(",");
                        // A comma must appear after at least one character before the value is
                        // cut. "CAT,AT" becomes "CAT", while ",AT" and "CAT" are kept whole.
                        if (index > 0) {
                            words = words.substring(0, index);
                        }
                    }

                    moveGameSimulationList.add(MoveGameSimulation.builder()
                            .playerId(userId)
                            .wordPlayed(words)
                            .points(points)
                            .build());
                } while (cursor.moveToNext());
            }

        } catch (Exception pE) {
            // Any failure stops the loop, and the moves built so far are still returned.
            WFApplication.getInstance().caughtException(pE);
        } finally {
            // The cursor is closed on every path, including when getCursor throws and cursor is
            // still null.
            if (cursor != null) {
                cursor.close();
            }
        }

        return moveGameSimulationList;
    }

    public List<Move> findByGameId(final long pGameId) {
        return findMovesByQuery("SELECT * FROM " + getTableName() + " WHERE game_id = " + pGameId +
                                " ORDER BY move_index ASC;");
    }

    public List<Move> findByUserId(final long pUserId) {
        return findMovesByQuery("SELECT * FROM " + getTableName() + " WHERE user_id = " + pUserId +
                                " ORDER BY move_index ASC;");
    }


    /**
     * Looks up the single row for a game and move index and turns a null from findMoveByQuery,
     * which covers both no match and a query error, into MoveNotFoundException.
     */
    public Move get(final long pGameId, final int pMoveIndex) throws MoveNotFoundException {
        Move move = findMoveByQuery("SELECT * FROM " + getTableName() + " WHERE game_id = " + pGameId +
                                    " AND move_index = " + pMoveIndex);

        if (move == null) {
            throw new MoveNotFoundException("Could not find " + Move.class.getSimpleName() +
                                            " for pGameId: '" + pGameId +
                                            "' and pMoveIndex: '" + pMoveIndex + "'.");
        }

        return move;
    }

    /**
     * Returns the lowest-index move of the game that still has move_id -1, or null when none is
     * left.
     */
    public Move getNextLocalMove(final long pGameId) {
        return findMoveByQuery("SELECT * FROM " + getTableName() + " WHERE game_id = " + pGameId +
                        " AND move_id = -1" +
                        " ORDER BY move_index ASC LIMIT 1;");
    }

    /**
     * Returns an empty list when the query matches nothing or fails, and never returns null.
     * moveToFirst positions the cursor before loadListFromCursor reads the rows.
     */
    private List<Move> findMovesByQuery(final String pQuery) {
        List<Move> moves = new ArrayList<>();

        Cursor cursor = null;

        try {
            cursor = mDatabaseManager.getCursor(pQuery);
            if (cursor.moveToFirst()) {
                moves = loadListFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return moves;
    }

    /**
     * Reads only the first row of the result, so a query that matches several rows yields the
     * first one, and null when there is no row or an error occurs.
     */
    private Move findMoveByQuery(final String pQuery) {
        Move move = null;

        Cursor cursor = null;

        try {
            cursor = mDatabaseManager.getCursor(pQuery);
            if (cursor.moveToFirst()) {
                move = loadFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return move;
    }

    /**
     * Counts the rows with this game and index and returns true for any count above zero. It
     * returns false when the query fails.
     */
    public boolean hasMove(final long pGameId, final int pMoveIndex) {
        boolean result = false;
        Cursor cursor = null;

        String query = "SELECT COUNT(move_index) AS cnt " +
                        "FROM " + getTableName() +
                        " WHERE game_id" +
                        " = " + pGameId +
                        " AND move_index" +
                        " = " + pMoveIndex;

        try {
            cursor = mDatabaseManager.getCursor(query);
            int cnt = 0;
            if (cursor.moveToFirst()) {
                cnt = getInt(cursor, "cnt");
            }
            result = cnt > 0;
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Returns the number of move rows stored for the game, local and confirmed alike, or 0 when
     * the query fails.
     */
    public int getMoveCountForGame(final long pGameId) {
        int result = 0;
        Cursor cursor = null;

        String query = "SELECT COUNT(move_index) AS cnt " +
                "FROM " + getTableName() +
                " WHERE game_id" +
                " = " + pGameId;

        try {
            cursor = mDatabaseManager.getCursor(query);

            if (cursor.moveToFirst()) {
                result = getInt(cursor, "cnt");
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    public int getLastConfirmedMoveIndex(final long pGameId) throws MoveNotFoundException {
        return findLastMoveIndex(pGameId, true);
    }

    public int getLastMoveIndex(final long pGameId) throws MoveNotFoundException {
        return findLastMoveIndex(pGameId, false);
    }

    /**
     * MAX over no matching rows still yields one row whose value is NULL, which the isNull check
     * catches, so moveIndex stays -1 and the method throws. When the confirmed flag is set, rows
     * with move_id -1 are excluded. Example: indices 0, 1 and 2 where 2 has move_id -1 give 1 when
     * confirmed and 2 otherwise. A query error also ends in the exception.
     */
    private int findLastMoveIndex(final long pGameId, final boolean pLastConfirmedMove) throws MoveNotFoundException {
        int moveIndex = -1;
        Cursor cursor = null;

        StringBuilder query = new StringBuilder();

        query.append("SELECT MAX(move_index")
                .append(") AS maxMoveIndex FROM ")
                .append(getTableName())
                .append(" WHERE game_id")
                .append(" = ")
                .append(pGameId);

        if (pLastConfirmedMove) {
            query.append(" AND move_id").append(" != -1");
        }

        try {
            cursor = mDatabaseManager.getCursor(query.toString());
            if (cursor.moveToFirst() && !isNull(cursor, "maxMoveIndex")) {
                moveIndex = getInt(cursor, "maxMoveIndex");
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (moveIndex < 0) {
            throw new MoveNotFoundException("Could not find last " +
                                            (pLastConfirmedMove ? "confirmed " : "") +
                                            Move.class.getSimpleName() +
                                            " for pGameId: '" + pGameId + "'.");
        }

        return moveIndex;
    }

    /**
     * Finds the highest index first and then loads that row through get, which throws if the row
     * is not there when it is read.
     */
    public Move getLastMove(final long pGameId) throws MoveNotFoundException {
        Move result = null;

        final int moveIndex = getLastMoveIndex(pGameId);
        if (moveIndex >= 0) {
            result = get(pGameId, moveIndex);
        } else {
            throw new MoveNotFoundException("Could not find last " + Move.class.getSimpleName() +
                                            " for pGameId: '" + pGameId + "'.");
        }

        return result;
    }

    /**
     * Returns the last move's createdAt in milliseconds since the epoch. It returns 0 when the
     * stored date is null or the time query fails, and throws when the game has no moves.
     */
    public long getLastMoveCreationTime(final long pGameId) throws MoveNotFoundException {
        long timeStamp = 0;

        final int moveIndex = getLastMoveIndex(pGameId);

        if (moveIndex >= 0) {
            Cursor cursor = null;
            final String queryForTime = "SELECT createdAt FROM " + getTableName() +
                    " WHERE game_id = " + pGameId +
                    " AND move_index = " + moveIndex;

            try {
                cursor = mDatabaseManager.getCursor(queryForTime);

                if (cursor.moveToFirst()) {
                    Date lastMoveTimeStamp = getDate(cursor, "createdAt");
                    if (lastMoveTimeStamp != null) {
                        timeStamp = lastMoveTimeStamp.getTime();
                    }
                }
            } catch (Exception e) {
                WFApplication.getInstance().caughtException(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

        } else {
            throw new MoveNotFoundException("Could not find last " + Move.class.getSimpleName() +
                    " for pGameId: '" + pGameId + "'.");
        }

        return timeStamp;
    }

    /**
     * The subquery finds the latest createdAt among this user's moves, and the outer query returns
     * the first row with that createdAt. A user with no moves makes MAX NULL, the comparison
     * matches nothing, and the method throws.
     */
    public Move getLastMoveByUser(final long pUserId) throws MoveNotFoundException {
        StringBuilder query = new StringBuilder();
        query.append("SELECT * FROM ")
                .append(getTableName())
                .append(" WHERE createdAt")
                .append(" = (SELECT MAX(")
                .append("createdAt) FROM ")
                .append(getTableName())
                .append(" WHERE user_id")
                .append(" = ")
                .append(pUserId).append(')');

        Move move = null;

        Cursor cursor = null;

        try {
            cursor = mDatabaseManager.getCursor(query.toString());
            if (cursor.moveToFirst()) {
                move = loadFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (move == null) {
            throw new MoveNotFoundException("Could not find last " + Move.class.getSimpleName() +
                                            " for pUserId: '" + pUserId + "'.");
        }

        return move;
    }

    public void deleteMovesFromGame(final long pGameId) {
        final String tableName = getTableName();
        // Removes every move row of the game, whatever its move_id.
        String query = "DELETE FROM " + tableName + " WHERE game_id" +
                                                            " = " + pGameId;

        mDatabaseManager.executeSqlStatement(query);
    }

    public void deleteMovesFromGames(final List<Long> pGameIds) {
        final String tableName = getTableName();
        // The ids are joined with ", ", so [3, 7] produces "WHERE game_id IN (3, 7)".
        String query = "DELETE FROM " + tableName + " WHERE game_id" +
                                                            " IN (" +
                                                            Joiner.on(", ").join(pGameIds) + ")";

        mDatabaseManager.executeSqlStatement(query);
    }

    public void deleteMovesFromMoveIndex(final long pGameId, final int pMoveIndex) {
        final String tableName = getTableName();
        // Deletes the given index and all later ones. Index 4 removes moves 4, 5, 6 and so on and
        // keeps 0 to 3.
        String query = "DELETE FROM " + tableName + " WHERE game_id" +
                                                            " = " + pGameId +
                                                            " AND move_index" +
                                                            " >= " + pMoveIndex;

        mDatabaseManager.executeSqlStatement(query);
    }

    /**
     * Writes the server id and creation date onto the row found by game and index, which replaces
     * a local -1 move_id. The four values are bound as strings in the same order as the ?
     * placeholders.
     */
    public void updateMove(final long pGameId, final int pMoveIndex, final long pMoveId, final Date pCreateDate) {
        final String tableName = getTableName();

        String queryString = "UPDATE " + tableName + " " +
                "SET move_id = ?, " +
                "createdAt = ? " +
                "WHERE game_id = ? " +
                "AND move_index = ?";

        mDatabaseManager.executeSqlStatement(queryString, new String[] {String.valueOf(pMoveId), dateToString(pCreateDate), String.valueOf(pGameId), String.valueOf(pMoveIndex)});
    }

    /**
     * Replaces the whole serialized custom_properties string of one move and does not merge it
     * with the stored one.
     */
    public void updateMoveCustomProperties(final long pGameId, final int pMoveIndex, final Map<String, String> pCustomProperties) {
        final String tableName = getTableName();

        String queryString = "UPDATE " + tableName + " " +
                "SET custom_properties = ? " +
                "WHERE game_id = ? " +
                "AND move_index = ?";

        mDatabaseManager.executeSqlStatement(queryString, new String[] {String.valueOf(mapToString(pCustomProperties)), String.valueOf(pGameId), String.valueOf(pMoveIndex)});
    }

    @Override
    public String getTableName() {
        return "moves";
    }

    @Override
    public String getServerKeyColumnName() {
        // Tells the base class that move_id is the column holding the key that identifies a move
        // outside this table.
        return "move_id";
    }

    /**
     * The prefix is passed straight to DatabaseModelStorage.
     */
    public MoveDatabaseStorage(final DatabaseManager pDatabaseManager, final String pPrefix) {
        super(pDatabaseManager, pPrefix);
    }
}
