/*
 * Holds one suggested player for a discovery list: the wrapped user, an optional image URL, mutual
 * friend ids, the last played time and a source set picked by matching a server string. The
 * constructor fixes those values. The game statistics stay zero until setStats gets a non-null
 * UserStats, which copies the counts, rebuilds a zero game count and averages a JSON move-score
 * graph. The getters then read these fields.
 */
package com.meldelix.wfframework.datamodel;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscoverUser {
    @NonNull private User mUser;
    private long mLastPlayedTime;
    private int mStatsGameCount;
    private int mStatsWins;
    private int mStatsTies;
    private int mStatsLosses;
    private int mStatsAverageMoveScore;
    private int mStatsAverageGameScore;
    /**
     * Never null after construction, because any unmatched server string falls back to
     * PLAYING_NOW.
     */
    private SourceSetType mSourceSetType;

    @Nullable private String mImageUrl;
    @Nullable private List<Long> mMutualFriendIds;

    /**
     * The constructor matches serverKey against the server's source set string. trackingKey
     * differs from serverKey only for ACTIVE_FRIEND.
     */
    public enum SourceSetType {
        PLAYING_NOW("playing_now", "playing_now", 0),
        MUTUAL_FRIEND("secondary", "secondary", 1),
        ACTIVE_FRIEND("active_friends", "alpha", 2);

        private String serverKey;
        private String trackingKey;
        private int index;

        SourceSetType(final String serverKey, final String trackingKey, final int index) {
            this.serverKey = serverKey;
            this.trackingKey = trackingKey;
            this.index = index;
        }

        public final String getServerKey() {
            return this.serverKey;
        }

        public final String getTrackingKey() {
            return this.trackingKey;
        }
    }

    public DiscoverUser(final User user, final String imageUrl, final String sourceSet, final List<Long> mutualFriendIds, final long lastPlayed) {
        mUser = user;
        mImageUrl = imageUrl;

        // sourceSet must not be null, since equals is called on it. Any string other than the two
        // keys tested here maps to PLAYING_NOW, including "playing_now" itself and unknown values.
        if (sourceSet.equals(SourceSetType.MUTUAL_FRIEND.getServerKey())) {
            mSourceSetType = SourceSetType.MUTUAL_FRIEND;
        } else if (sourceSet.equals(SourceSetType.ACTIVE_FRIEND.getServerKey())) {
            mSourceSetType = SourceSetType.ACTIVE_FRIEND;

        } else {
            mSourceSetType = SourceSetType.PLAYING_NOW;
        }
        mMutualFriendIds = mutualFriendIds;
        mLastPlayedTime = 1000L * lastPlayed; // Seconds to milliseconds.
    }

    public User getUser() {
        return mUser;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public long getLastPlayedTime() {
        return mLastPlayedTime;
    }

    /**
     * A null argument leaves every statistic as it was, which is zero if setStats was never
     * called.
     */
    public void setStats(final UserStats stats) {
        if (stats != null) {
            mStatsAverageGameScore = Math.round((float) stats.averageGameScore);
            mStatsGameCount = stats.numGames;
            mStatsWins = stats.numWins;
            mStatsTies = stats.numTies;
            mStatsLosses = stats.numLosses;

            // A zero count from the server is rebuilt from the results. For example, 5 wins, 1 tie
            // and 4 losses give 10 games.
            if (mStatsGameCount == 0) {
                mStatsGameCount = mStatsWins + mStatsTies + mStatsLosses;
            }

            if (stats.moveScoreGraph == null) {
                mStatsAverageMoveScore = 0;
            } else {
                try {
                    // Each value in the graph object must be numeric. The average is the sum
                    // divided by the key count, so {"a":10,"b":15} gives 12.5, rounded to 13. An
                    // empty object gives 0/0, which is NaN, and Math.round turns that into 0.
                    // Unparsable text or a non-numeric value ends in the catch and also yields 0.
                    final JSONObject moveScoreObj = new JSONObject(stats.moveScoreGraph);
                    final Iterator<String> keys = moveScoreObj.keys();
                    double totalScore = 0;
                    while (keys.hasNext()) {
                        String key = keys.next();
                        totalScore += moveScoreObj.getDouble(key);
                    }
                    mStatsAverageMoveScore = Math.round((float)(totalScore / moveScoreObj.length()));
                } catch (JSONException e) {
                    mStatsAverageMoveScore = 0;
                }
            }
        }
    }

    public int getGameCount() {
        return mStatsGameCount;
    }

    public int getWins() {
        return mStatsWins;
    }

    public int getTies() {
        return mStatsTies;
    }

    public int getLosses() {
        return mStatsLosses;
    }

    public int getAverageMoveScore() {
        return mStatsAverageMoveScore;
    }

    public int getAverageGameScore() {
        return mStatsAverageGameScore;
    }

    /**
     * The percentage is truncated, not rounded: 7 wins of 9 games is 77.7, returned as 77. With no
     * stats set, the division is 0.0/0, which is NaN, and the int cast makes that 0.
     */
    public int getGameWonPercentage() {
        return (int)(((double)mStatsWins / mStatsGameCount)*100);
    }

    public SourceSetType getSourceSetType() {
        return mSourceSetType;
    }

    public List<Long> getMutualFriendIds() {
        return mMutualFriendIds;
    }

}
