package com.meldelix.wfframework.datamodel;

import android.text.TextUtils;

import com.meldelix.wfframework.WFApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every counter starts at 0 and every text field at "", so a new instance reads as a player with
 * no games.
 */
public class UserStats extends WFModelObject
{
	/** The members. */
    // server ID
    private long mnUserId = 0;

    // number of wins
    public int numWins = 0;

    // number of losses
    public int numLosses = 0;

    // number of ties
    public int numTies = 0;

    // total number of games
    public int numGames = 0;

    // average score per game
    public double averageGameScore = 0;

    // highest game score
    public int highestGameScore = 0;

    // lowest game score
    public int lowestGameScore = 0;

    // current win streak
    public int currentWinStreak = 0;

    // best win streak
    public int bestWinStreak = 0;

    // unique words
    public int uniqueWordsCount = 0;

    // total distance of tiles played
    public int distanceOfTiles = 0;

    // total times all 7 tiles were played
    public int playedAll7TilesCount = 0;

    // total unique 2 letter words
    public int unique2LetterWordsCount = 0;

    // total unique 3 letter words
    public int unique3LetterWordsCount = 0;

    // total unique words with J, Q, X or Z
    public int uniqueJQXZWordsCount = 0;

    // average move score all time
    public double averageMoveScore = 0;

    // average move score last month
    public double averageMoveScoreLastMonth = 0;

    // all time number of moves by score bucket graph
    public String moveScoreGraph = "";

    // last month number of moves by score bucket graph
    public String moveScoreGraphLastMonth = "";

    // longest word of all time
    public String longestWord = "";
    /**
     * Score of longestWord; the same word/score pairing applies to the three fields below.
     */
    public int longestWordScore = 0;

    // longest word of last month
    public String longestWordLastMonth = "";
    public int longestWordLastMonthScore = 0;

    // highest scoring word of all time
    public String topWord = "";
    public int topWordScore = 0;

    // highest scoring word of last month
    public String topWordLastMonth = "";
    public int topWordLastMonthScore = 0;

    // how many moves all time that scored 30+ points
    public int numAbove30 = 0;

    // how many moves last month that scored 30+ points
    public int numAbove30LastMonth = 0;

    // how many moves all time that scored 50+ points
    public int numAbove50 = 0;

    // how many moves last month that scored 50+ points
    public int numAbove50LastMonth = 0;

    // how many moves all time that scored 100+ points
    public int numAbove100 = 0;

    // how many moves last month that scored 100+ points
    public int numAbove100LastMonth = 0;

    // percentage of games all time that the player hit a DL
    public int percentDL = 0;

    // percentage of games all time that the player hit a TL
    public int percentTL = 0;

    // percentage of games all time that the player hit a DW
    public int percentDW = 0;

    // percentage of games all time that the player hit a TW
    public int percentTW = 0;

    // percentage of games last month that the player hit a DL
    public int percentDLLastMonth = 0;

    // percentage of games last month that the player hit a TL
    public int percentTLLastMonth = 0;

    // percentage of games last month that the player hit a DW
    public int percentDWLastMonth = 0;

    // percentage of games last month that the player hit a TW
    public int percentTWLastMonth = 0;

    // total score all time
    public int totalScoreAllTime = 0;

    // current game user score
    public int currentGameUserScore = 0;

    // current game opponent score
    public int currentGameOpponentScore = 0;

    // current game DL hits by user
    public int currentGameDLPlayed = 0;

    // current game DW hits by user
    public int currentGameDWPlayed = 0;

    // current game TL hits by user
    public int currentGameTLPlayed = 0;

    // current game TW hits by user
    public int currentGameTWPlayed = 0;

    // last game user score
    public int lastGameUserScore = 0;

    // last game opponent score
    public int lastGameOpponentScore = 0;

    // last game DL hits by user
    public int lastGameDLPlayed = 0;

    // last game DW hits by user
    public int lastGameDWPlayed = 0;

    // last game TL hits by user
    public int lastGameTLPlayed = 0;

    // last game TW hits by user
    public int lastGameTWPlayed = 0;

	/** The construction. */
	public UserStats()
	{
	}

    /**
     * The id is only stored here; getServerId returns 0 until a constructor or setServerId
     * supplies one.
     */
    public UserStats(long nUserId)
    {
        mnUserId = nUserId;
    }

    public void setServerId(long nUserId)
    {
        mnUserId = nUserId;
    }

    @Override
    public long getServerId()
    {
        return mnUserId;
    }

	/**
	 * Convert the JSON string of the move frequency graph to a series of float values
	 */

	public float[] getMoveScoreGraph()
	{
		return getMoveScoreGraph(this.moveScoreGraph);
	}

	public float[] getMoveScoreGraphLastMonth()
	{
		return getMoveScoreGraph(this.moveScoreGraphLastMonth);
	}

	/**
	 * Always returns five values, one per score bucket. A null or empty string, or unparsable
	 * JSON, gives all zeros, and each missing bucket key gives 0. For example
	 * {"bucket1":3,"bucket3":1.5} gives [3, 0, 1.5, 0, 0].
	 */
	private static float[] getMoveScoreGraph(String moveGraph)
	{
		float[] moveData = new float[5];

		if(!TextUtils.isEmpty(moveGraph))
		{
			try
			{
				JSONObject moveDataJSON = new JSONObject(moveGraph);
				// JSON keys count from 1 ("bucket1" to "bucket5") while array slots count from 0,
				// so slot i reads bucket i+1.
				for(int i = 0; i < 5; i++)
				{
					moveData[i] = (float) moveDataJSON.optDouble("bucket" + (i + 1), 0);
				}
			}
			catch(JSONException e)
			{
				// The JSON parse fails before the loop runs, so the array is returned with all
				// zeros. The exception is reported, not rethrown.
				WFApplication.getInstance().caughtException(e);
			}
		}

		return moveData;
	}
}
