/*
 * Holds one discover suggestion: the wrapped User, optional display and user names, an image URL,
 * mutual friend ids, a last-played time converted from seconds to milliseconds, and a source set
 * resolved from the server's key through SourceSetType.fromServerKey. Stats arrive in a separate
 * call. setStats copies counts from a UserStats, rebuilds a missing game count and averages a JSON
 * move-score graph. getDisplayName picks the first non-empty of the display name, the username and
 * the user's own name. getGameWonPercentage derives a percentage from the stored counts.
 */
package com.meldelix.words2.discover.domain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserStats;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One suggested opponent, with the source set it was suggested from. The stats fields stay zero
 * until setStats is called with a non-null UserStats.
 */
public class DiscoverUser {
    /**
     * Assumed non-null: getDisplayName calls getName on it when both names are empty.
     */
    @NonNull private User mUser;
    @Nullable private String mDisplayName;
    @Nullable private String mUsername;
    private long mLastPlayedTime;
    private int mStreamIndex;
    /**
     * Set by the first setStats call with non-null stats and never cleared; a later null call
     * leaves every stats field as it was.
     */
    private boolean mStatsSetup;
    private int mStatsGameCount;
    private int mStatsWins;
    private int mStatsTies;
    private int mStatsLosses;
    private int mStatsAverageMoveScore;
    private int mStatsAverageGameScore;
    /**
     * Never null after construction, since fromServerKey always returns a constant.
     */
    private SourceSetType mSourceSetType;

    @Nullable private String mImageUrl;
    @Nullable private List<Long> mMutualFriendIds;

    /**
     * The set a suggestion comes from, by the key the server sends and the key that tracking
     * reports. ACTIVE_FRIEND has a tracking key that differs from its server key.
     */
    public enum SourceSetType {
        PLAYING_NOW("playing_now", "playing_now"),
        MUTUAL_FRIEND("secondary", "secondary"),
        /**
         * ACTIVE_FRIEND and ALPHA share the tracking key "alpha", so a tracking key cannot be
         * mapped back to a single type.
         */
        ACTIVE_FRIEND("active_friends", "alpha"),
        PRIMARY("primary", "primary"),
        NEW("new", "new"),
        REACT("react", "react"),
        ALPHA("alpha", "alpha"),
        ONLINE("online", "online"),
        PLAYED_BEFORE("played_before", "played_before"),
        LAST_PLAYED("last_played", "last_played"),
        RECENTLY_PLAYED("recently_played", "recently_played"),
        RECOMMENDED("recommended", "recommended"),
        NEW_USER("new_user", "new_user"),
        RETURNING("returning", "returning"),
        FEATURED_USER("featured_user", "featured_user"),
        ACHIEVEMENTS("achievements", "achievements");

        private final String serverKey;
        private final String trackingKey;

        SourceSetType(final String serverKey, final String trackingKey) {
            this.serverKey = serverKey;
            this.trackingKey = trackingKey;
        }

        public final String getServerKey() {
            return this.serverKey;
        }

        public final String getTrackingKey() {
            return this.trackingKey;
        }

        /**
         * A null or unknown key maps to PLAYING_NOW.
         */
        static SourceSetType fromServerKey(final String serverKey) {
            for (SourceSetType type : values()) {
                // Calling equals on the constant's key lets a null argument fall through without
                // throwing. The match is exact and case-sensitive, so "Alpha" gives PLAYING_NOW.
                if (type.serverKey.equals(serverKey)) {
                    return type;
                }
            }
            return PLAYING_NOW;
        }
    }

    /**
     * lastPlayed is in seconds; it is kept in milliseconds.
     */
    public DiscoverUser(final User user, final String imageUrl, final String sourceSet, final List<Long> mutualFriendIds, final long lastPlayed) {
        // Passes null for both names, so getDisplayName returns the user's own name.
        this(user, null, null, imageUrl, sourceSet, mutualFriendIds, lastPlayed);
    }

    /**
     * displayName and username may be null or empty; getDisplayName then falls back to the user's
     * own name.
     */
    public DiscoverUser(final User user, final String displayName, final String username, final String imageUrl, final String sourceSet, final List<Long> mutualFriendIds, final long lastPlayed) {
        mUser = user;
        mDisplayName = displayName;
        mUsername = username;
        mImageUrl = imageUrl;
        // An unmatched key such as "active" yields PLAYING_NOW rather than failing.
        mSourceSetType = SourceSetType.fromServerKey(sourceSet);
        mMutualFriendIds = mutualFriendIds;
        // For example, 90 seconds is stored as 90000.
        mLastPlayedTime = 1000L * lastPlayed; // Seconds to milliseconds.
    }

    public User getUser() {
        return mUser;
    }

    /**
     * An empty string counts like null here, so displayName "" with username "bob" returns "bob".
     */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(mDisplayName)) {
            return mDisplayName;
        }
        if (!TextUtils.isEmpty(mUsername)) {
            return mUsername;
        }
        return mUser.getName();
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public long getLastPlayedTime() {
        return mLastPlayedTime;
    }

    /**
     * Position of this suggestion in the discover stream, reported with the profile card events.
     */
    public int getStreamIndex() {
        return mStreamIndex;
    }

    public boolean hasSetupStats() {
        return mStatsSetup;
    }

    public void setStats(final UserStats stats) {
        if (stats != null) {
            mStatsSetup = true;
            // Rounds half up after narrowing to float, so an average of 12.5 is stored as 13.
            mStatsAverageGameScore = Math.round((float) stats.averageGameScore);
            mStatsGameCount = stats.gamesPlayed;
            mStatsWins = stats.winCount;
            mStatsTies = stats.tieCount;
            mStatsLosses = stats.lossCount;

            // A zero game count is rebuilt from the outcome totals.
            if (mStatsGameCount == 0) {
                // For example, 3 wins, 1 tie and 2 losses give a count of 6.
                mStatsGameCount = mStatsWins + mStatsTies + mStatsLosses;
            }

            if (stats.moveScoreGraph == null) {
                mStatsAverageMoveScore = 0;
            } else {
                // Averages every value in the graph object; an empty object gives NaN, which
                // rounds to 0.
                try {
                    // Malformed JSON text lands in the catch and leaves the average at 0. So does
                    // a value that getDouble cannot read as a number, even partway through the
                    // loop.
                    final JSONObject moveScoreObj = new JSONObject(stats.moveScoreGraph);
                    final Iterator<String> keys = moveScoreObj.keys();
                    double totalScore = 0;
                    while (keys.hasNext()) {
                        totalScore += moveScoreObj.getDouble(keys.next());
                    }
                    // For {"a": 10, "b": 21} the total 31 over 2 keys gives 15.5, stored as 16.
                    mStatsAverageMoveScore = Math.round((float) (totalScore / moveScoreObj.length()));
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

    public int getWinCount() {
        return mStatsWins;
    }

    public int getTies() {
        return mStatsTies;
    }

    public int getLosses() {
        return mStatsLosses;
    }

    public int getLossCount() {
        return mStatsLosses;
    }

    public int getAverageMoveScore() {
        return mStatsAverageMoveScore;
    }

    public int getAverageGameScore() {
        return mStatsAverageGameScore;
    }

    /**
     * Truncates, so 2 wins out of 3 games gives 66.
     */
    public int getGameWonPercentage() {
        // Before setStats, or with no games at all, 0 divided by 0 in double is NaN, and the int
        // cast turns NaN into 0.
        return (int) (((double) mStatsWins / mStatsGameCount) * 100);
    }

    public SourceSetType getSourceSetType() {
        return mSourceSetType;
    }

    /**
     * Returns the constructor's list itself, which may be null.
     */
    public List<Long> getMutualFriendIds() {
        return mMutualFriendIds;
    }
}
