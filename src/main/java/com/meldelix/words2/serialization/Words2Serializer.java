/*
 * Turns statistics JSON into UserStats objects, on top of the base Serializer. Each entry of the
 * incoming object is keyed by two ids joined by "_". The two map methods walk those keys, rewrap
 * each entry as a one-key object and pass it to parseBigData, which takes the first id as the
 * server id and copies counts, scores, words and bonus-tile percentages. parseBigDataUsersStats
 * keeps only entries whose two ids are equal, while parseBigDataRivalStats labels each entry by
 * which of its ids match the current user, read from the application.
 */
package com.meldelix.words2.serialization;

import android.util.Log;

import com.google.gson.Gson;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserStats;

import java.util.HashMap;
import java.util.Iterator;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Words2Serializer extends Serializer implements IWords2Serializer
{
    /**
     * All four dependencies go unchanged to Serializer; the Gson injected is the one bound under
     * the name "wf_autovalue_gson".
     */
    @Inject
    public Words2Serializer(final EventBus eventBus, final ExceptionLogger exceptionLogger, final IFeatureManager featureManager, @Named("wf_autovalue_gson") final Gson gson) {
        super(eventBus, exceptionLogger, featureManager, gson);
    }

    @Override
    public UserStats parseBigDataUserStats(JSONObject jsonStats) throws JSONException
    {
        // Expects stats wrapped under a "<id>_..." key, as the two map methods build; an object
        // with no keys yields a UserStats with every field at its default, and a non-numeric first
        // id yields null.
        return parseBigData(jsonStats);
    }


    @Override
    public HashMap<Long, UserStats> parseBigDataUsersStats(JSONObject users) throws JSONException
    {
        HashMap<Long, UserStats> usersStats = new HashMap<Long, UserStats>();

        Iterator bigDataKeys = users.keys();

        // parse users stats
        while (bigDataKeys.hasNext())
        {
            // The iterator is raw, so each key needs this cast; org.json object keys are always
            // strings.
            String bigDataKey = (String) bigDataKeys.next();

            // A key such as "12_34" splits into ["12", "34"]: the first part is the stats owner
            // and the second the other player.
            String[] ids = bigDataKey.split("_");

            // parse user json
            JSONObject jsonBigData = users.getJSONObject(bigDataKey);

            // parseBigData reads only the first key of its argument, so each entry is rewrapped
            // alone to make sure this key, and no other, is the one read.
            JSONObject wrappedBigData = new JSONObject();
            wrappedBigData.put(bigDataKey, jsonBigData);

            // parse user stats
            UserStats userStats = parseBigData(wrappedBigData);

            try
            {
                // Only self entries are kept: "12_12" stores its stats under 12, while "12_34" is
                // dropped; parsing as numbers means "012_12" also matches and is stored under 12.
                long userId = Long.parseLong(ids[0]);
                if (userId == Long.parseLong(ids[1]))
                {
                    usersStats.put(userId, userStats);
                }
            }
            catch (NumberFormatException e)
            {
                // skip bad data without user ids
            }
        }

        return usersStats;
    }

    @Override
    public HashMap<String, UserStats> parseBigDataRivalStats(JSONObject rivalsData) throws JSONException
    {
        HashMap<String, UserStats> rivalsStats = new HashMap<String, UserStats>();

        // id of the current user
        long userId;

        // The current user's id comes from the application's user center; with no user, the
        // exception is reported and null is returned instead of a map, so callers must handle
        // null.
        try
        {
            userId = Words2Application.getInstance().getUserCenter().getUserId();
        }
        catch (UserNotFoundException e)
        {
            Words2Application.getInstance().caughtException(e);
            return null;
        }

        // Ids are compared as decimal strings, so a key part such as "012" does not match user id
        // 12.
        String stringUserId = String.valueOf(userId);

        Iterator rivalKeys = rivalsData.keys();

        while (rivalKeys.hasNext())
        {
            String rivalKey = (String) rivalKeys.next();

            String[] ids = rivalKey.split("_");

            // parse user json
            JSONObject jsonBigData = rivalsData.getJSONObject(rivalKey);

            JSONObject wrappedJsonBigData = new JSONObject();
            wrappedJsonBigData.put(rivalKey, jsonBigData);

            // Unlike parseBigDataUsersStats, a null result from a non-numeric first id is stored
            // as is.
            UserStats rivalStat = parseBigData(wrappedJsonBigData);

            // With current user 12: "12_12" becomes user_user, "12_34" user_opponent, "34_12"
            // opponent_user and "56_34" opponent_opponent; each label holds one entry, so a later
            // key with the same label replaces an earlier one.
            if (ids[0].equals(stringUserId))
            {
                if (ids[1].equals(stringUserId))
                {
                    rivalsStats.put("user_user", rivalStat);
                } else
                {
                    rivalsStats.put("user_opponent", rivalStat);
                }
            }
            else if (ids[1].equals(stringUserId))
            {
                rivalsStats.put("opponent_user", rivalStat);
            } else
            {
                rivalsStats.put("opponent_opponent", rivalStat);
            }
        }

        return rivalsStats;
    }

    /**
     * Fields whose JSON key is missing keep the defaults of the opt calls: 0 for optInt, NaN for
     * optDouble and the empty string for optString, except the percentages, which toPercent turns
     * from NaN into 0.
     */
    protected UserStats parseBigData(final JSONObject jsonBigData) throws JSONException
    {

        UserStats userStats = new UserStats();

        String userKey;
        JSONObject jsonUserStats = null;

        /**
         * only the first key of the stats data object is read;
         * its first "_"-separated part is the user id
         */
        Iterator keys = jsonBigData.keys();
        if (keys.hasNext())
        {
            // get key
            userKey = (String) keys.next();

            String[] ids = userKey.split("_");

            // Throws JSONException if the value under the key is not a JSON object.
            jsonUserStats = jsonBigData.getJSONObject(userKey);

            try
            {
                // For "12_34" the server id becomes 12; for "abc_34" the error is logged and null
                // is returned before any stats are read.
                userStats.setServerId(Integer.parseInt(ids[0]));
            }
            catch (NumberFormatException e)
            {
                Log.e(Words2Serializer.class.getName(), "Could not parse user id from json");
                return null;
            }

        }
        // parse user stats
        if (jsonUserStats != null)
        {

            // Win, loss and tie counts live in one nested object; if it is absent, all three keep
            // their defaults.
            JSONObject jsonWinCount = jsonUserStats.optJSONObject("winLossCount");
            if (jsonWinCount != null)
            {
                userStats.winCount = jsonWinCount.optInt("winCount");
                userStats.lossCount = jsonWinCount.optInt("lossCount");
                userStats.tieCount = jsonWinCount.optInt("tieCount");
            }

            userStats.gamesPlayed = jsonUserStats.optInt("gamesPlayed");
            // optDouble is called with no fallback here, so a missing average becomes NaN rather
            // than 0.
            userStats.averageGameScore = jsonUserStats.optDouble("averageGameScore");

            JSONObject jsonHighestGameScore = jsonUserStats.optJSONObject("highestGameScore");
            if (jsonHighestGameScore != null)
            {
                userStats.highestGameScore = jsonHighestGameScore.optInt("score");
            }

            JSONObject jsonLowestGameScore = jsonUserStats.optJSONObject("lowestGameScore");
            if (jsonLowestGameScore != null)
            {
                userStats.lowestGameScore = jsonLowestGameScore.optInt("score");
            }

            userStats.currentWinStreak = jsonUserStats.optInt("currentWinStreak");
            userStats.bestWinStreak = jsonUserStats.optInt("bestWinStreak");
            userStats.uniqueWordsCount = jsonUserStats.optInt("uniqueWordsCount");
            userStats.distanceOfTiles = jsonUserStats.optInt("distanceOfTiles");
            userStats.playedAll7TilesCount = jsonUserStats.optInt("playedAll7TilesCount");
            userStats.unique2LetterWordsCount = jsonUserStats.optInt("unique2LetterWordsCount");
            userStats.unique3LetterWordsCount = jsonUserStats.optInt("unique3LetterWordsCount");
            userStats.uniqueScarceWordsCount = jsonUserStats.optInt("uniqueScarceWordsCount");

            JSONObject jsonMoveScoreGraph = jsonUserStats.optJSONObject("moveScoreGraph");
            if (jsonMoveScoreGraph != null)
            {
                // The whole graph object is kept as its JSON text, and bucket5 is also read out on
                // its own, with 0 when absent.
                userStats.moveScoreGraph = jsonMoveScoreGraph.toString();
                userStats.moveScoreGraphBucket5 = jsonMoveScoreGraph.optDouble("bucket5", 0);
            }

            JSONObject jsonMoveScoreGraphLastMonth = jsonUserStats.optJSONObject("moveScoreGraphLastMonth");
            if (jsonMoveScoreGraphLastMonth != null)
            {
                userStats.moveScoreGraphLastMonth = jsonMoveScoreGraphLastMonth.toString();
                userStats.moveScoreGraphLastMonthBucket5 = jsonMoveScoreGraphLastMonth.optDouble("bucket5", 0);
            }

            JSONObject jsonLongestWord = jsonUserStats.optJSONObject("longestWord");
            if (jsonLongestWord != null)
            {
                userStats.longestWord = jsonLongestWord.optString("word");
                userStats.longestWordScore = jsonLongestWord.optInt("score");
            }

            JSONObject jsonLongestWordLastMonth = jsonUserStats.optJSONObject("longestWordLastMonth");
            if (jsonLongestWordLastMonth != null)
            {
                userStats.longestWordLastMonth = jsonLongestWordLastMonth.optString("word");
                userStats.longestWordLastMonthScore = jsonLongestWordLastMonth.optInt("score");
            }

            JSONObject jsonTopMove = jsonUserStats.optJSONObject("topMove");
            if (jsonTopMove != null)
            {
                JSONArray words = jsonTopMove.optJSONArray("wordsInMove");
                // An absent or empty word list leaves the word unset rather than storing the empty
                // string getLongestWord would return.
                if (words != null && words.length() > 0)
                {
                    userStats.topMoveWord = getLongestWord(words);
                }

                userStats.topMoveScore = jsonTopMove.optInt("score");
            }


            JSONObject jsonLongestWordThisMonth = jsonUserStats.optJSONObject("topMoveLastMonth");
            if (jsonLongestWordThisMonth != null)
            {
                JSONArray words = jsonLongestWordThisMonth.optJSONArray("wordsInMove");
                if (words != null && words.length() > 0)
                {
                    userStats.topMoveLastMonthWord = getLongestWord(words);
                }

                userStats.topMoveLastMonthScore = jsonLongestWordThisMonth.optInt("score");
            }


            userStats.thirtyPointWordCount = jsonUserStats.optInt("thirtyPointWordCount");
            userStats.thirtyPointWordCountLastMonth = jsonUserStats.optInt("thirtyPointWordCountLastMonth");
            userStats.fiftyPointWordCount = jsonUserStats.optInt("fiftyPointWordCount");
            userStats.fiftyPointWordCountLastMonth = jsonUserStats.optInt("fiftyPointWordCountLastMonth");
            userStats.hundredPointWordCount = jsonUserStats.optInt("hundredPointWordCount");
            userStats.hundredPointWordCountLastMonth = jsonUserStats.optInt("hundredPointWordCountLastMonth");

            // The server sends these as fractions, and toPercent turns each into a whole percent
            // between 0 and 100.
            userStats.dlPlayedPercent = toPercent(jsonUserStats.optDouble("dlPlayed"));
            userStats.tlPlayedPercent = toPercent(jsonUserStats.optDouble("tlPlayed"));
            userStats.dwPlayedPercent = toPercent(jsonUserStats.optDouble("dwPlayed"));
            userStats.twPlayedPercent = toPercent(jsonUserStats.optDouble("twPlayed"));

            userStats.dlPlayedLastMonthPercent =  toPercent(jsonUserStats.optDouble("dlPlayedLastMonth"));
            userStats.tlPlayedLastMonthPercent =  toPercent(jsonUserStats.optDouble("tlPlayedLastMonth"));
            userStats.dwPlayedLastMonthPercent =  toPercent(jsonUserStats.optDouble("dwPlayedLastMonth"));
            userStats.twPlayedLastMonthPercent =  toPercent(jsonUserStats.optDouble("twPlayedLastMonth"));

            userStats.totalScore = jsonUserStats.optInt("totalScore");
            userStats.totalMoves = jsonUserStats.optInt("totalMoves");

            // rivalry stats
            JSONObject jsonCurrentGameScoreAgainst = jsonUserStats.optJSONObject("currentGameScoreAgainst");
            // Score pairs and bonus-tile sections below are optional objects; whichever are absent
            // leave their fields at the defaults.
            if (jsonCurrentGameScoreAgainst != null)
            {
                userStats.currentGameScore = jsonCurrentGameScoreAgainst.optInt("score");
                userStats.currentGameOppScore = jsonCurrentGameScoreAgainst.optInt("oppScore");
            }

            JSONObject jsonLastGameScoreAgainst = jsonUserStats.optJSONObject("lastGameScoreAgainst");
            if (jsonLastGameScoreAgainst != null)
            {
                userStats.lastGameScore = jsonLastGameScoreAgainst.optInt("score");
                userStats.lastGameOppScore = jsonLastGameScoreAgainst.optInt("oppScore");
            }

            JSONObject jsonCurrentGameStats = jsonUserStats.optJSONObject("currentGameBonusTiles");
            if (jsonCurrentGameStats != null)
            {
                userStats.currentGameDlPlayedPercent = toPercent(jsonCurrentGameStats.optDouble("dlPlayed"));
                userStats.currentGameDwPlayedPercent = toPercent(jsonCurrentGameStats.optDouble("dwPlayed"));
                userStats.currentGameTlPlayedPercent = toPercent(jsonCurrentGameStats.optDouble("tlPlayed"));
                userStats.currentGameTwPlayedPercent = toPercent(jsonCurrentGameStats.optDouble("twPlayed"));
            }

            JSONObject jsonLastMonthStats = jsonUserStats.optJSONObject("lastGameBonusTiles");
            if (jsonLastMonthStats != null)
            {
                userStats.lastGameDlPlayedPercent = toPercent(jsonLastMonthStats.optDouble("dlPlayed"));
                userStats.lastGameDwPlayedPercent = toPercent(jsonLastMonthStats.optDouble("dwPlayed"));
                userStats.lastGameTlPlayedPercent = toPercent(jsonLastMonthStats.optDouble("tlPlayed"));
                userStats.lastGameTwPlayedPercent = toPercent(jsonLastMonthStats.optDouble("twPlayed"));
            }
        }

        return userStats;
    }

    /**
     * Clamps a fraction to 0..1 and scales it to a whole percent: 0.456 gives round(45.6f) = 46,
     * 1.5 gives 100, -0.2 gives 0, and NaN fails both checks and rounds to 0.
     */
    private static int toPercent (double percent)
    {
        if (percent > 1)
        {
            return 100;
        }
        if (percent < 0)
        {
            return 0;
        }
        return Math.round(Float.valueOf((float) percent * 100));
    }

    /**
     * Only a strictly longer word replaces the current one, so ties keep the earliest: ["AX",
     * "QUIZ", "JOKE"] gives "QUIZ", and a null or empty array gives "".
     */
    private static String getLongestWord(JSONArray words) throws JSONException
    {
        String longestWord = "";
        if (words != null)
        {
            final int wordsNum = words.length();
            for (int i = 0; i < wordsNum; ++i)
            {
                final String word = words.getString(i);

                if (word.length() > longestWord.length())
                {
                    longestWord = word;
                }
            }
        }
        return longestWord;
    }
}
