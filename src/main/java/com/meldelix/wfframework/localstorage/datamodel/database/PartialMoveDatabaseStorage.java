/*
 * Persists PartialMove objects in the "partial_moves" table, mapping columns to fields when
 * loading and fields to ContentValues when writing. Saves and lookups use the composite of
 * game_id, move_index and partial_move_index rather than the server key. save is an upsert that
 * checks that composite first, then runs an UPDATE built from every content value or falls back to
 * the base class create. The read methods build raw SELECT statements; on an exception they hand
 * it to the application's exception handler and return an empty list or null.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.google.common.base.Joiner;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.PartialMove;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class PartialMoveDatabaseStorage extends DatabaseModelStorage<PartialMove> {
    public PartialMoveDatabaseStorage(DatabaseManager dbManager, String context) {
        super(dbManager, context);
    }

    @Override
    public void createTable() {
        String table = this.getTableName();
        this.databaseManager.createTable(table);
        // partial_move_id is the column getServerKeyColumnName reports.
        this.databaseManager.addColumn("partial_move_id", table, DatabaseManager.DataType.String, true);
        this.databaseManager.addColumn("game_id", table, DatabaseManager.DataType.Long, false);
        this.databaseManager.addColumn("move_id", table, DatabaseManager.DataType.Long, false);
        this.databaseManager.addColumn("move_index", table, DatabaseManager.DataType.Int, false);
        this.databaseManager.addColumn("partial_move_index", table, DatabaseManager.DataType.Int, false);
        this.databaseManager.addColumn("partial_move_text", table, DatabaseManager.DataType.String, false);
        this.databaseManager.addColumn("partial_move_type", table, DatabaseManager.DataType.String, false);
        this.databaseManager.addColumn("user_id", table, DatabaseManager.DataType.Long, false);
        this.databaseManager.addColumn("board_checksum", table, DatabaseManager.DataType.Int, false);
        this.databaseManager.addColumn("created_at", table, DatabaseManager.DataType.Date, false);
        this.databaseManager.addColumn("custom_properties", table, DatabaseManager.DataType.Long, false);
    }

    @Override
    protected PartialMove loadFromCursor(Cursor cursor) {
        // Reads only the row the cursor is on and does not move the cursor; the custom properties
        // text is turned back into a map.
        int localId = this.getIntColumn(cursor, "pk");
        String key = this.getStringColumn(cursor, "partial_move_id");
        long gameId = this.getLongColumn(cursor, "game_id");
        long moveId = this.getLongColumn(cursor, "move_id");
        int moveIndex = this.getIntColumn(cursor, "move_index");
        int partialMoveIndex = this.getIntColumn(cursor, "partial_move_index");
        String partialMoveText = this.getStringColumn(cursor, "partial_move_text");
        String partialMoveType = this.getStringColumn(cursor, "partial_move_type");
        long userId = this.getLongColumn(cursor, "user_id");
        int boardChecksum = this.getIntColumn(cursor, "board_checksum");
        Date createdAt = this.getDateColumn(cursor, "created_at");
        String customProperties = this.getStringColumn(cursor, "custom_properties");
        Map<String, String> customPropertiesMap = this.stringToMap(customProperties);
        return new PartialMove(localId, key, gameId, moveId, moveIndex, partialMoveIndex, partialMoveText, partialMoveType, userId, boardChecksum, createdAt, customPropertiesMap);
    }

    @Override
    protected ContentValues getContentValues(PartialMove partialMove) {
        ContentValues values = new ContentValues();
        values.put("partial_move_id", partialMove.getPartialMoveId());
        values.put("game_id", partialMove.getGameId());
        values.put("move_id", partialMove.getMoveId());
        values.put("move_index", partialMove.getMoveIndex());
        values.put("partial_move_index", partialMove.getPartialMoveIndex());
        values.put("partial_move_text", partialMove.getPartialMoveText());
        values.put("partial_move_type", partialMove.getPartialMoveType());
        values.put("user_id", partialMove.getUserId());
        values.put("board_checksum", partialMove.getBoardChecksum());
        // The date is stored as ISO-8601 text.
        values.put("created_at", DateUtils.dateToISO8601(partialMove.getCreatedAt()));
        values.put("custom_properties", this.mapToString(partialMove.getCustomProperties()));
        return values;
    }

    @Override
    protected String getTableName() {
        return "partial_moves";
    }

    @Override
    protected String[] getColumns() {
        return LocalStorageConstants.PARTIAL_MOVE_COLUMNS;
    }

    @Override
    protected String getServerKeyColumnName() {
        return "partial_move_id";
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);
        // Only an upgrade from below version 225 creates this table; every upgrade still runs the
        // base class step first.
        if(oldVersion < 225) {
            this.createTable();
        }

    }

    @Override
    public void save(@NonNull PartialMove partialMove) {
        // The row is matched by the composite key, not by partial_move_id.
        if(this.hasPartialMove(partialMove.getGameId(), partialMove.getMoveIndex(), partialMove.getPartialMoveIndex())) {
            ContentValues values = this.getContentValues(partialMove);
            // The placeholders and the parameters are filled in the same keySet loop, so position
            // i of each lines up; with the eleven values built by getContentValues there are
            // eleven "?" and eleven strings, and partial_move_id is rewritten too.
            String[] updateParams = new String[values.size()];
            StringBuilder sb = new StringBuilder("UPDATE ");
            sb.append(this.getTableName()).append(" SET ");
            int i = 0;

            for(String key : values.keySet()) {
                if(i > 0) {
                    sb.append(",");
                }

                sb.append(key).append(" = ?");
                updateParams[i] = values.getAsString(key);
                ++i;
            }

            // The key values are appended as numbers, so the WHERE clause selects the same row
            // hasPartialMove found.
            sb.append(" WHERE ").append("game_id").append(" = ").append(partialMove.getGameId());
            sb.append(" AND ").append("move_index").append(" = ").append(partialMove.getMoveIndex());
            sb.append(" AND ").append("partial_move_index").append(" = ").append(partialMove.getPartialMoveIndex());
            this.databaseManager.executeSqlStatement(sb.toString(), updateParams);
        } else {
            this.create(partialMove);
        }

    }

    /**
     * A null list is ignored; two elements with the same composite key leave the later one's
     * values in the row.
     */
    public void saveAll(List<PartialMove> partialMoves) {
        if(partialMoves != null) {
            for(PartialMove partialMove : partialMoves) {
                this.save(partialMove);
            }
        }

    }

    /**
     * The three names are passed both as the projection and as the selection columns, with the
     * three values as arguments; the cursor is closed in finally, and an exception from the query
     * propagates to the caller.
     */
    private boolean hasPartialMove(long gameId, int moveIndex, int partialMoveIndex) {
        boolean result = false;
        Cursor cursor = null;

        try {
            String[] columns = new String[]{"game_id", "move_index", "partial_move_index"};
            String[] selectionArgs = new String[]{String.valueOf(gameId), String.valueOf(moveIndex), String.valueOf(partialMoveIndex)};
            cursor = this.databaseManager.getCursor(this.getTableName(), columns, columns, selectionArgs);
            result = cursor.getCount() > 0;
        } finally {
            if(cursor != null) {
                cursor.close();
            }

        }

        return result;
    }

    public List<PartialMove> get(long gameId, int moveIndex) {
        // Returns the move's parts in ascending partial_move_index order, or an empty list when
        // moveToFirst finds no row.
        String query = "SELECT * FROM " + this.getTableName() + " WHERE game_id = " + gameId + " AND move_index = " + moveIndex + " ORDER BY partial_move_index ASC;";
        List<PartialMove> unionMembers = new ArrayList<>();
        Cursor cursor = null;

        try {
            cursor = this.databaseManager.getCursor(query);
            if(cursor.moveToFirst()) {
                unionMembers = this.loadAllFromCursor(cursor);
            }
        } catch (Exception e) {
            // The list is only replaced after loading finishes, so an exception leaves the empty
            // list to be returned.
            WFApplication.getInstance().caughtException(e);
        } finally {
            if(cursor != null) {
                cursor.close();
            }

        }

        return unionMembers;
    }

    /**
     * Returns null both when no row matches and after an exception.
     */
    public PartialMove get(long gameId, int moveIndex, int partialMoveIndex) {
        String query = "SELECT * FROM " + this.getTableName() + " WHERE game_id = " + gameId + " AND move_index = " + moveIndex + " AND partial_move_index = " + partialMoveIndex;
        PartialMove partialMove = null;
        Cursor cursor = null;

        try {
            cursor = this.databaseManager.getCursor(query);
            if(cursor.moveToFirst()) {
                partialMove = this.loadFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if(cursor != null) {
                cursor.close();
            }

        }

        return partialMove;
    }

    public void deletePartialMovesFromGame(long gameId) {
        this.databaseManager.executeSqlStatement("DELETE FROM " + this.getTableName() + " WHERE game_id = " + gameId);
    }

    public void deletePartialMovesFromGames(List<Long> gameIds) {
        // The ids are joined with ", ", so [3, 7] gives "game_id IN (3, 7)"; Guava's Joiner throws
        // a NullPointerException on a null element.
        this.databaseManager.executeSqlStatement("DELETE FROM " + this.getTableName() + " WHERE game_id IN (" + Joiner.on(", ").join(gameIds) + ")");
    }
}
