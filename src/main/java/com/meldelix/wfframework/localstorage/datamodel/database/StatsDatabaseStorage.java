/*
 * Maps a UserStats object to and from rows of the "stats" table, which is keyed by the user_id
 * column, on top of DatabaseModelStorage. There are two write paths. updateStats flattens every
 * field into a map of strings and hands it to the base class's updateRecord with the server id.
 * getContentValues builds typed ContentValues for the base class to use. loadFromCursor reverses
 * the mapping for one row, while createTable and upgradeTable build and extend the schema from
 * LocalStorageConstants. The same column names must be kept in step across updateStats,
 * getContentValues, loadFromCursor and LocalStorageConstants.userStatsColumns, or a field is
 * silently dropped or read from the wrong column.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.wfframework.datamodel.UserStats;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * StatsDatabaseStorage Class
 * @remark This is a convenience class for interacting with Database and UserStats model object.  This file
 * needs to be updated if any changes happen in either the datamodel.UserStats object or the tables/column structure.
 *
 */
public class StatsDatabaseStorage extends DatabaseModelStorage<UserStats> {

    /**
     * The database name is kept by the base class and later passed to DatabaseManager.getInstance
     * by createTable and upgradeTable, so every instance built with the same name shares one
     * manager.
     */
    public StatsDatabaseStorage(Context context, String databaseName) {
        super(context, databaseName);
    }

    /**
     * Convenience method for storing a UserStats object under its server id.
     * @param stats stats
     */
    public void updateStats(UserStats stats) {
        // A null argument writes nothing and raises no error, so callers cannot tell a skipped
        // update from a successful one.
        if (stats != null) {
            // Every value is turned into a string before storage: numbers go through
            // Integer.toString or Double.toString (an averageGameScore of 12.5 becomes "12.5"),
            // while the text fields are put as they are and may be null.
            Map<String, String> dataToUpdate = new HashMap<String, String>();

            // user_id is written into the row as well as passed as the record key at the end, so
            // both carry the same server id.
            dataToUpdate.put("user_id", Long.toString(stats.getServerId()));
            dataToUpdate.put("winCount", Integer.toString(stats.numWins));
            dataToUpdate.put("lossCount", Integer.toString(stats.numLosses));
            dataToUpdate.put("tieCount", Integer.toString(stats.numTies));
            dataToUpdate.put("gamesPlayed", Integer.toString(stats.numGames));
            dataToUpdate.put("averageGameScore", Double.toString(stats.averageGameScore));
            dataToUpdate.put("highestGameScore", Integer.toString(stats.highestGameScore));
            dataToUpdate.put("lowestGameScore", Integer.toString(stats.lowestGameScore));
            dataToUpdate.put("currentWinStreak", Integer.toString(stats.currentWinStreak));
            dataToUpdate.put("uniqueWordsCount", Integer.toString(stats.uniqueWordsCount));
            dataToUpdate.put("distanceOfTiles", Integer.toString(stats.distanceOfTiles));
            dataToUpdate.put("playedAll7TilesCount", Integer.toString(stats.playedAll7TilesCount));
            dataToUpdate.put("unique2LetterWordsCount", Integer.toString(stats.unique2LetterWordsCount));
            dataToUpdate.put("unique3LetterWordsCount", Integer.toString(stats.unique3LetterWordsCount));
            // The column name differs from the field name: uniqueJQXZWordsCount is stored as
            // uniqueScarceWordsCount, and loadFromCursor and getContentValues use the same
            // pairing.
            dataToUpdate.put("uniqueScarceWordsCount", Integer.toString(stats.uniqueJQXZWordsCount));
            dataToUpdate.put("averageMoveScore", Double.toString(stats.averageMoveScore));

            // A HashMap keeps no order, so the grouping of these puts carries no meaning for the
            // write.
            dataToUpdate.put("averageMoveScoreLastMonth", Double.toString(stats.averageMoveScoreLastMonth));
            dataToUpdate.put("moveScoreGraph", stats.moveScoreGraph);
            dataToUpdate.put("moveScoreGraphLastMonth", stats.moveScoreGraphLastMonth);
            dataToUpdate.put("longestWord", stats.longestWord);
            dataToUpdate.put("longestWord_score", Integer.toString(stats.longestWordScore));
            dataToUpdate.put("longestWordLastMonth", stats.longestWordLastMonth);
            dataToUpdate.put("longestWordLastMonth_score", Integer.toString(stats.longestWordLastMonthScore));
            // The topWord fields are stored in the topMove columns, and each score column takes
            // the suffix "_score".
            dataToUpdate.put("topMove", stats.topWord);
            dataToUpdate.put("topMove_score", Integer.toString(stats.topWordScore));
            dataToUpdate.put("topMoveLastMonth", stats.topWordLastMonth);
            dataToUpdate.put("topMoveLastMonth_score", Integer.toString(stats.topWordLastMonthScore));
            dataToUpdate.put("thirtyPointWordCount", Integer.toString(stats.numAbove30));
            dataToUpdate.put("thirtyPointWordCountLastMonth", Integer.toString(stats.numAbove30LastMonth));
            dataToUpdate.put("fiftyPointWordCount", Integer.toString(stats.numAbove50));
            dataToUpdate.put("fiftyPointWordCountLastMonth", Integer.toString(stats.numAbove50LastMonth));
            dataToUpdate.put("hundredPointWordCount", Integer.toString(stats.numAbove100));
            dataToUpdate.put("hundredPointWordCountLastMonth", Integer.toString(stats.numAbove100LastMonth));

            // The percent fields are stored in the columns ending in "Played"; they are written as
            // integer strings, so a value such as 12 is stored as "12".
            dataToUpdate.put("dlPlayed", Integer.toString(stats.percentDL));
            dataToUpdate.put("tlPlayed", Integer.toString(stats.percentTL));
            dataToUpdate.put("dwPlayed", Integer.toString(stats.percentDW));
            dataToUpdate.put("twPlayed", Integer.toString(stats.percentTW));
            dataToUpdate.put("dlPlayedLastMonth", Integer.toString(stats.percentDLLastMonth));
            dataToUpdate.put("tlPlayedLastMonth", Integer.toString(stats.percentTLLastMonth));
            dataToUpdate.put("dwPlayedLastMonth", Integer.toString(stats.percentDWLastMonth));
            dataToUpdate.put("twPlayedLastMonth", Integer.toString(stats.percentTWLastMonth));

            // The map is passed to the base class's updateRecord together with the server id; each
            // map key must be a real column name in this table.
            updateRecord(dataToUpdate, stats.getServerId());
        }
    }

    @Override
    public void createTable() {
        // The table and its columns are created through the shared DatabaseManager for this
        // database, using the same table name that the read and write paths use.
        DatabaseManager databaseManager = DatabaseManager.getInstance(databaseName);
        String tableName = getTableName();
        databaseManager.createTable(tableName);
        // userStatsColumns and userStatsColumnTypes are parallel arrays read with the same index.
        // The loop length comes from the names array alone, so the types array must be at least as
        // long, or the loop throws ArrayIndexOutOfBoundsException.
        int numColumns = LocalStorageConstants.userStatsColumns.length;
        for (int i = 0; i < numColumns; i++) {
            databaseManager.addColumn(LocalStorageConstants.userStatsColumns[i], tableName, LocalStorageConstants.userStatsColumnTypes[i], false);
        }
    }

    @Override
    public void upgradeTable(int fromVersion, int toVersion) {
        // The base class upgrade runs before the column additions below, so whatever it does to
        // this table has already happened when they are applied.
        super.upgradeTable(fromVersion, toVersion);

        String tableName = getTableName();
        // Only databases older than version 212 receive the two graph columns. For example, an
        // upgrade from 211 adds both, while an upgrade from 212 or later adds neither.
        if (fromVersion < 212) {
            DatabaseManager.getInstance(databaseName).addColumn("moveScoreGraph", tableName, DatabaseManager.DataType.String, false, null);
            DatabaseManager.getInstance(databaseName).addColumn("moveScoreGraphLastMonth", tableName, DatabaseManager.DataType.String, false, null);
        }
    }

    @Override
    public void dropTable() {
        // Delegates entirely to the base class; no table-specific cleanup is done here.
        super.dropTable();
    }

    @Override
    protected UserStats loadFromCursor(Cursor rawDataRow) {
        // A fresh object is filled field by field from the named columns, so the order of reads
        // does not depend on column positions in the cursor.
        UserStats userStats = new UserStats();
        userStats.setServerId(getLongColumn(rawDataRow, "user_id"));
        userStats.numWins = getIntColumn(rawDataRow, "winCount");
        userStats.numLosses = getIntColumn(rawDataRow, "lossCount");
        userStats.numTies = getIntColumn(rawDataRow, "tieCount");
        userStats.numGames = getIntColumn(rawDataRow, "gamesPlayed");
        userStats.averageGameScore = getDoubleColumn(rawDataRow, "averageGameScore");
        userStats.highestGameScore = getIntColumn(rawDataRow, "highestGameScore");
        userStats.lowestGameScore = getIntColumn(rawDataRow, "lowestGameScore");
        userStats.currentWinStreak = getIntColumn(rawDataRow, "currentWinStreak");
        userStats.uniqueWordsCount = getIntColumn(rawDataRow, "uniqueWordsCount");
        userStats.distanceOfTiles = getIntColumn(rawDataRow, "distanceOfTiles");
        userStats.playedAll7TilesCount = getIntColumn(rawDataRow, "playedAll7TilesCount");
        userStats.unique2LetterWordsCount = getIntColumn(rawDataRow, "unique2LetterWordsCount");
        userStats.unique3LetterWordsCount = getIntColumn(rawDataRow, "unique3LetterWordsCount");
        // This reverses the uniqueScarceWordsCount mapping used by both writers, which keeps round
        // trips consistent.
        userStats.uniqueJQXZWordsCount = getIntColumn(rawDataRow, "uniqueScarceWordsCount");
        userStats.averageMoveScore = getDoubleColumn(rawDataRow, "averageMoveScore");
        userStats.averageMoveScoreLastMonth = getDoubleColumn(rawDataRow, "averageMoveScoreLastMonth");

        userStats.longestWord = getStringColumn(rawDataRow, "longestWord");
        userStats.longestWordScore = getIntColumn(rawDataRow, "longestWord_score");
        userStats.longestWordLastMonth = getStringColumn(rawDataRow, "longestWordLastMonth");
        userStats.longestWordLastMonthScore = getIntColumn(rawDataRow, "longestWordLastMonth_score");
        userStats.topWord = getStringColumn(rawDataRow, "topMove");
        userStats.topWordScore = getIntColumn(rawDataRow, "topMove_score");
        userStats.topWordLastMonth = getStringColumn(rawDataRow, "topMoveLastMonth");
        userStats.topWordLastMonthScore = getIntColumn(rawDataRow, "topMoveLastMonth_score");
        userStats.numAbove30 = getIntColumn(rawDataRow, "thirtyPointWordCount");
        userStats.numAbove30LastMonth = getIntColumn(rawDataRow, "thirtyPointWordCountLastMonth");
        userStats.numAbove50 = getIntColumn(rawDataRow, "fiftyPointWordCount");
        userStats.numAbove50LastMonth = getIntColumn(rawDataRow, "fiftyPointWordCountLastMonth");
        userStats.numAbove100 = getIntColumn(rawDataRow, "hundredPointWordCount");
        userStats.numAbove100LastMonth = getIntColumn(rawDataRow, "hundredPointWordCountLastMonth");

        userStats.percentDL = getIntColumn(rawDataRow, "dlPlayed");
        userStats.percentTL = getIntColumn(rawDataRow, "tlPlayed");
        userStats.percentDW = getIntColumn(rawDataRow, "dwPlayed");
        userStats.percentTW = getIntColumn(rawDataRow, "twPlayed");
        userStats.percentDLLastMonth = getIntColumn(rawDataRow, "dlPlayedLastMonth");
        userStats.percentTLLastMonth = getIntColumn(rawDataRow, "tlPlayedLastMonth");
        userStats.percentDWLastMonth = getIntColumn(rawDataRow, "dwPlayedLastMonth");
        userStats.percentTWLastMonth = getIntColumn(rawDataRow, "twPlayedLastMonth");

        // The graph strings are read from the two columns that upgradeTable adds for databases
        // older than version 212.
        userStats.moveScoreGraph = getStringColumn(rawDataRow, "moveScoreGraph");
        userStats.moveScoreGraphLastMonth = getStringColumn(rawDataRow, "moveScoreGraphLastMonth");

        return userStats;
    }

    @Override
    protected ContentValues getContentValues(UserStats modelObject) {
        // Unlike updateStats, these values keep their Java types, because the ContentValues.put
        // overloads store a long, int, double or String as that type.
        ContentValues values = new ContentValues();
        // The server id is stored as a long here, whereas updateStats sends it as a decimal
        // string.
        values.put("user_id", modelObject.getServerId());
        values.put("winCount", modelObject.numWins);
        values.put("lossCount", modelObject.numLosses);
        values.put("tieCount", modelObject.numTies);
        values.put("gamesPlayed", modelObject.numGames);
        values.put("averageGameScore", modelObject.averageGameScore);
        values.put("highestGameScore", modelObject.highestGameScore);
        values.put("lowestGameScore", modelObject.lowestGameScore);
        values.put("currentWinStreak", modelObject.currentWinStreak);
        values.put("uniqueWordsCount", modelObject.uniqueWordsCount);
        values.put("distanceOfTiles", modelObject.distanceOfTiles);
        values.put("playedAll7TilesCount", modelObject.playedAll7TilesCount);
        values.put("unique2LetterWordsCount", modelObject.unique2LetterWordsCount);
        values.put("unique3LetterWordsCount", modelObject.unique3LetterWordsCount);
        values.put("uniqueScarceWordsCount", modelObject.uniqueJQXZWordsCount);
        values.put("averageMoveScore", modelObject.averageMoveScore);
        values.put("averageMoveScoreLastMonth", modelObject.averageMoveScoreLastMonth);
        values.put("longestWord", modelObject.longestWord);
        values.put("longestWord_score", modelObject.longestWordScore);
        values.put("longestWordLastMonth", modelObject.longestWordLastMonth);
        values.put("longestWordLastMonth_score", modelObject.longestWordLastMonthScore);
        values.put("topMove", modelObject.topWord);
        values.put("topMove_score", modelObject.topWordScore);
        values.put("topMoveLastMonth", modelObject.topWordLastMonth);
        values.put("topMoveLastMonth_score", modelObject.topWordLastMonthScore);
        values.put("thirtyPointWordCount", modelObject.numAbove30);
        values.put("thirtyPointWordCountLastMonth", modelObject.numAbove30LastMonth);
        values.put("fiftyPointWordCount", modelObject.numAbove50);
        values.put("fiftyPointWordCountLastMonth", modelObject.numAbove50LastMonth);
        values.put("hundredPointWordCount", modelObject.numAbove100);
        values.put("hundredPointWordCountLastMonth", modelObject.numAbove100LastMonth);

        values.put("dlPlayed", modelObject.percentDL);
        values.put("tlPlayed", modelObject.percentTL);
        values.put("dwPlayed", modelObject.percentDW);
        values.put("twPlayed", modelObject.percentTW);
        values.put("dlPlayedLastMonth", modelObject.percentDLLastMonth);
        values.put("tlPlayedLastMonth", modelObject.percentTLLastMonth);
        values.put("dwPlayedLastMonth", modelObject.percentDWLastMonth);
        values.put("twPlayedLastMonth", modelObject.percentTWLastMonth);

        values.put("moveScoreGraph", modelObject.moveScoreGraph);
        values.put("moveScoreGraphLastMonth", modelObject.moveScoreGraphLastMonth);

        return values;
    }

    @Override
    protected String getTableName() {
        // This name is used by createTable and upgradeTable through getTableName, so changing it
        // also changes the table that they create and alter.
        return "stats";
    }

    @Override
    protected String[] getColumns() {
        // Returns the shared constant array itself, the same one createTable iterates. Any change
        // a caller makes to it would also alter the schema that createTable builds.
        return LocalStorageConstants.userStatsColumns;
    }

    @Override
    protected String getServerKeyColumnName() {
        // This is the same user_id column that both writers fill from getServerId.
        return "user_id";
    }

}
