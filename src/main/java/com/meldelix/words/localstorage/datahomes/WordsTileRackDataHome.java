/*
 * Maps WordsTileRack objects to rows of the tile rack table on top of the framework's generic
 * database data home. createTable defines the schema, loadFromCursor turns a row into a rack, and
 * getContentValues turns a rack into column values for writes. getTableName and getColumns tell
 * the base class which table and projection to use. Lookups run a parameterized select on game id
 * and user id, and updates target a row by the rack's primary key. Racks have no server key
 * column.
 */
package com.meldelix.words.localstorage.datahomes;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.wfframework.localstorage.datahomes.WFDatabaseDataHome;
import com.meldelix.words.datamodel.WordsTileRack;
import com.meldelix.words.localstorage.WordsLocalStorageConstants;

public class WordsTileRackDataHome extends WFDatabaseDataHome<WordsTileRack>{ 
    
    @Override
    public void createTable() {
        // The table must exist before the columns below can be added to it.
        getDbManager().createTable(WordsLocalStorageConstants.TABLE_TILE_RACK);
        // The game and user id columns are added with one type argument and the seven tile columns
        // with another. loadFromCursor reads them back as long and int respectively.
        getDbManager().addColumn(WordsLocalStorageConstants.COLUMN_TILE_RACK_GAME_ID,
                                 WordsLocalStorageConstants.TABLE_TILE_RACK,
                                 7,
                                 false);
        getDbManager().addColumn(WordsLocalStorageConstants.COLUMN_TILE_RACK_USER_ID,
                                 WordsLocalStorageConstants.TABLE_TILE_RACK,
                                 7,
                                 false);
        getDbManager().addColumn(WordsLocalStorageConstants.COLUMN_TILE_RACK_TILE_ID_1,
                                 WordsLocalStorageConstants.TABLE_TILE_RACK,
                                 1,
                                 false);
        getDbManager().addColumn(WordsLocalStorageConstants.COLUMN_TILE_RACK_TILE_ID_2,
                                 WordsLocalStorageConstants.TABLE_TILE_RACK,
                                 1,
                                 false);
        getDbManager().addColumn(WordsLocalStorageConstants.COLUMN_TILE_RACK_TILE_ID_3,
                                 WordsLocalStorageConstants.TABLE_TILE_RACK,
                                 1,
                                 false);
        getDbManager().addColumn(WordsLocalStorageConstants.COLUMN_TILE_RACK_TILE_ID_4,
                                 WordsLocalStorageConstants.TABLE_TILE_RACK,
                                 1,
                                 false);
        getDbManager().addColumn(WordsLocalStorageConstants.COLUMN_TILE_RACK_TILE_ID_5,
                                 WordsLocalStorageConstants.TABLE_TILE_RACK,
                                 1,
                                 false);
        getDbManager().addColumn(WordsLocalStorageConstants.COLUMN_TILE_RACK_TILE_ID_6,
                                 WordsLocalStorageConstants.TABLE_TILE_RACK,
                                 1,
                                 false);
        getDbManager().addColumn(WordsLocalStorageConstants.COLUMN_TILE_RACK_TILE_ID_7,
                                 WordsLocalStorageConstants.TABLE_TILE_RACK,
                                 1,
                                 false);
        // Indexes the game id and user id pair that getCursorByGameIdPlayerId filters on.
        // getTableName() returns the same table name as the constant used above.
        getDbManager().addIndexToColumn(WordsLocalStorageConstants.COLUMN_TILE_RACK_GAME_ID,
                                        WordsLocalStorageConstants.COLUMN_TILE_RACK_USER_ID,
                                        getTableName(),
                                        true);
        
    }

    /**
     * Reads the cursor's current row, so the caller must already have positioned it on a valid
     * row, as get does with moveToFirst. The primary key is read as an int.
     */
    @Override
    protected WordsTileRack loadFromCursor(Cursor cursor) {
        // Load in the various columns
        int pk = getInt(cursor, WordsLocalStorageConstants.COLUMN_TILE_RACK_PRIMARY_KEY);
        long gameId = getLong(cursor, WordsLocalStorageConstants.COLUMN_TILE_RACK_GAME_ID);
        long userId = getLong(cursor, WordsLocalStorageConstants.COLUMN_TILE_RACK_USER_ID);
        int tileId1 = getInt(cursor, WordsLocalStorageConstants.COLUMN_TILE_RACK_TILE_ID_1);
        int tileId2 = getInt(cursor, WordsLocalStorageConstants.COLUMN_TILE_RACK_TILE_ID_2);
        int tileId3 = getInt(cursor, WordsLocalStorageConstants.COLUMN_TILE_RACK_TILE_ID_3);
        int tileId4 = getInt(cursor, WordsLocalStorageConstants.COLUMN_TILE_RACK_TILE_ID_4);
        int tileId5 = getInt(cursor, WordsLocalStorageConstants.COLUMN_TILE_RACK_TILE_ID_5);
        int tileId6 = getInt(cursor, WordsLocalStorageConstants.COLUMN_TILE_RACK_TILE_ID_6);
        int tileId7 = getInt(cursor, WordsLocalStorageConstants.COLUMN_TILE_RACK_TILE_ID_7);

        // Construct the tile rack object
        WordsTileRack tile = new WordsTileRack(pk, gameId, userId, tileId1,
                tileId2, tileId3, tileId4, tileId5, tileId6, tileId7);

        // Return the loaded object
        return tile;
    }

    /**
     * The primary key is left out, so inserts and updates never write the pk column. update
     * identifies its row separately through getPrimaryKey.
     */
    @Override
    protected ContentValues getContentValues(WordsTileRack tileRack) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(WordsLocalStorageConstants.COLUMN_TILE_RACK_GAME_ID, tileRack.getGameId());
        contentValues.put(WordsLocalStorageConstants.COLUMN_TILE_RACK_USER_ID, tileRack.getUserId());
        contentValues.put(WordsLocalStorageConstants.COLUMN_TILE_RACK_TILE_ID_1, tileRack.getTileId1());
        contentValues.put(WordsLocalStorageConstants.COLUMN_TILE_RACK_TILE_ID_2, tileRack.getTileId2());
        contentValues.put(WordsLocalStorageConstants.COLUMN_TILE_RACK_TILE_ID_3, tileRack.getTileId3());
        contentValues.put(WordsLocalStorageConstants.COLUMN_TILE_RACK_TILE_ID_4, tileRack.getTileId4());
        contentValues.put(WordsLocalStorageConstants.COLUMN_TILE_RACK_TILE_ID_5, tileRack.getTileId5());
        contentValues.put(WordsLocalStorageConstants.COLUMN_TILE_RACK_TILE_ID_6, tileRack.getTileId6());
        contentValues.put(WordsLocalStorageConstants.COLUMN_TILE_RACK_TILE_ID_7, tileRack.getTileId7());

        return contentValues;
    }

    @Override
    protected String getTableName() {
        return WordsLocalStorageConstants.TABLE_TILE_RACK;
    }

    @Override
    protected String[] getColumns() {
        return WordsLocalStorageConstants.COLUMNS_TILE_RACK_ALL;
    }
    
    /**
     * Rack rows have no server-side key column to report.
     */
    @Override
    protected String getServerKeyColumnName() {
        return null;
    }
    
    /**
     * Appends a WHERE clause on game id and user id to the base select. Both values are bound
     * through placeholders as strings; for example, game 42 and user 7 become the arguments "42"
     * and "7".
     */
    protected Cursor getCursorByGameIdPlayerId(long gameId, long userId) {
        StringBuilder sqlCommand = new StringBuilder();

        sqlCommand.append(getDbManager().buildSelectStatement(getTableName(), getColumns()));
        sqlCommand.append(" WHERE ")
            .append(WordsLocalStorageConstants.COLUMN_TILE_RACK_GAME_ID)
            .append("=?");
        sqlCommand.append(" AND ")
            .append(WordsLocalStorageConstants.COLUMN_TILE_RACK_USER_ID)
            .append("=?");

        // Run the SELECT command
        return getDbManager().getCursor(sqlCommand.toString(), 
                new String[] {gameId + "", userId + ""});
    }
    
    /**
     * Returns the first matching row as a rack, or null when none matches. The cursor is closed on
     * both branches. If several rows matched, only the first would be used.
     */
    public WordsTileRack get(long gameId, long userId) {
        Cursor cursor = getCursorByGameIdPlayerId(gameId, userId);
        WordsTileRack tileRack = null;
        if (!cursor.moveToFirst()) {
            cursor.close();
        } else {
            tileRack = loadFromCursor(cursor);
            cursor.close();
        }
        return tileRack;
    }
    
    /**
     * Writes every column except the primary key to the row whose pk equals the rack's primary
     * key.
     */
    public void update(WordsTileRack tileRack) {
        getDbManager().updateRow(getTableName(), tileRack.getPrimaryKey(), getContentValues(tileRack));
    }
}
