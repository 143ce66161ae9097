/*
 * Holds the table and column names for tile racks, shared by the data home's table creation, row
 * reading, content values and select queries.
 */
package com.meldelix.words.localstorage;

public class WordsLocalStorageConstants {

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private WordsLocalStorageConstants() {}
    
    /**
     * Tile Rack Table Columns
     */
    public static final String TABLE_TILE_RACK = "tile_racks";
    public static final String COLUMN_TILE_RACK_PRIMARY_KEY = "pk";
    public static final String COLUMN_TILE_RACK_GAME_ID = "game_id";
    public static final String COLUMN_TILE_RACK_USER_ID = "user_id";
    /**
     * A rack has exactly seven tile slots, one column per slot.
     */
    public static final String COLUMN_TILE_RACK_TILE_ID_1 = "piece_id_1";
    public static final String COLUMN_TILE_RACK_TILE_ID_2 = "piece_id_2";
    public static final String COLUMN_TILE_RACK_TILE_ID_3 = "piece_id_3";
    public static final String COLUMN_TILE_RACK_TILE_ID_4 = "piece_id_4";
    public static final String COLUMN_TILE_RACK_TILE_ID_5 = "piece_id_5";
    public static final String COLUMN_TILE_RACK_TILE_ID_6 = "piece_id_6";
    public static final String COLUMN_TILE_RACK_TILE_ID_7 = "piece_id_7";
    /**
     * Serves as the select projection. Unlike the content values, it includes the primary key. The
     * user id appears before the game id, which is harmless because loadFromCursor reads each
     * value by column name.
     */
    public static final String COLUMNS_TILE_RACK_ALL[] = 
        {
            COLUMN_TILE_RACK_PRIMARY_KEY,
            COLUMN_TILE_RACK_USER_ID,
            COLUMN_TILE_RACK_GAME_ID,
            COLUMN_TILE_RACK_TILE_ID_1,
            COLUMN_TILE_RACK_TILE_ID_2,
            COLUMN_TILE_RACK_TILE_ID_3,
            COLUMN_TILE_RACK_TILE_ID_4,
            COLUMN_TILE_RACK_TILE_ID_5,
            COLUMN_TILE_RACK_TILE_ID_6,
            COLUMN_TILE_RACK_TILE_ID_7
        };
}
