/*
 * Holds one user's statistics as flat public fields that a parser fills directly, plus a server id
 * reported through ModelObject's serverId. The two move score graphs arrive as JSON text and are
 * turned into numbers only when read. Both public graph getters go through one private parser that
 * always returns a five-element array, and the three count getters just expose the public fields.
 */
package com.meldelix.words2.user.data;

import com.meldelix.words2.base.localstorage.ModelObject;

/**
 * A user's game statistics as the big data stats call returns them (Words2Serializer.parseBigData
 * fills the public fields; the percentages are whole percents). The server id is the user id the
 * stats belong to, 0 until set. The wfframework UserStats is the older, different class.
 */
public class UserStats extends ModelObject {

    private long serverId;

    public int winCount;
    public int lossCount;
    public int tieCount;
    public int gamesPlayed;
    public int highestGameScore;
    public int lowestGameScore;
    public int currentWinStreak;
    public int bestWinStreak;
    public int uniqueWordsCount;
    public int distanceOfTiles;
    public int playedAll7TilesCount;
    public int unique2LetterWordsCount;
    public int unique3LetterWordsCount;
    public int uniqueScarceWordsCount;
    public int longestWordScore;
    public int longestWordLastMonthScore;
    public int topMoveScore;
    public int topMoveLastMonthScore;
    public int thirtyPointWordCount;
    public int thirtyPointWordCountLastMonth;
    public int fiftyPointWordCount;
    public int fiftyPointWordCountLastMonth;
    public int hundredPointWordCount;
    public int hundredPointWordCountLastMonth;
    public int dlPlayedPercent;
    public int tlPlayedPercent;
    public int dwPlayedPercent;
    public int twPlayedPercent;
    public int dlPlayedLastMonthPercent;
    public int tlPlayedLastMonthPercent;
    public int dwPlayedLastMonthPercent;
    public int twPlayedLastMonthPercent;
    public int totalScore;
    public int totalMoves;
    public int currentGameScore;
    public int currentGameOppScore;
    public int lastGameScore;
    public int lastGameOppScore;
    public int currentGameDlPlayedPercent;
    public int currentGameDwPlayedPercent;
    public int currentGameTlPlayedPercent;
    public int currentGameTwPlayedPercent;
    public int lastGameDlPlayedPercent;
    public int lastGameDwPlayedPercent;
    public int lastGameTlPlayedPercent;
    public int lastGameTwPlayedPercent;

    public double averageGameScore;
    public double averageMoveScore;
    public double moveScoreGraphBucket5;
    public double moveScoreGraphLastMonthBucket5;
    public double averageMoveScoreLastMonth;

    /**
     * The text fields start empty rather than null, so a stats object that was never filled still
     * reads as blank strings and as an empty graph.
     */
    public String moveScoreGraph = "";
    public String moveScoreGraphLastMonth = "";
    public String longestWord = "";
    public String longestWordLastMonth = "";
    public String topMoveWord = "";
    public String topMoveLastMonthWord = "";

    public UserStats() {
    }

    @Override
    public long serverId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public float[] getMoveScoreGraph() {
        return getMoveScoreGraph(moveScoreGraph);
    }

    public float[] getMoveScoreGraphLastMonth() {
        return getMoveScoreGraph(moveScoreGraphLastMonth);
    }

    /**
     * A move score graph as five values, one per score bucket, read from the server's JSON object
     * ("bucket1" to "bucket5"); a missing bucket, an empty or unreadable graph gives 0.
     */
    private static float[] getMoveScoreGraph(String moveGraph) {
        // The array size fixes five buckets; index i holds key "bucket" + (i + 1), so index 0
        // reads "bucket1".
        float[] buckets = new float[5];
        if (moveGraph != null && !moveGraph.isEmpty()) {
            try {
                // Text that is not a JSON object makes this constructor throw, and the catch below
                // then leaves the array as all zeros.
                org.json.JSONObject graph = new org.json.JSONObject(moveGraph);
                for (int i = 0; i < buckets.length; i++) {
                    // Example: {"bucket1": 2.5, "bucket3": 10} gives [2.5, 0, 10, 0, 0]; the
                    // doubles are narrowed to float.
                    buckets[i] = (float) graph.optDouble("bucket" + (i + 1), 0);
                }
            } catch (org.json.JSONException e) {
                // An unreadable graph stays all zeros.
            }
        }
        // A null or empty input skips parsing and returns the zeros of a fresh array, so callers
        // never get null.
        return buckets;
    }

    public int getWinCount() {
        return winCount;
    }

    public int getLossCount() {
        return lossCount;
    }

    public int getTieCount() {
        return tieCount;
    }
}
