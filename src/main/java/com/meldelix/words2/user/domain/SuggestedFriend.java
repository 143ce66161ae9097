/*
 * Pairs a User with the category under which they are suggested as a friend; both values are fixed
 * at construction. Each category carries a string returned by getZTrackFamily.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.words2.user.data.User;

public class SuggestedFriend {
    private final User user;
    private final SuggestedFriendCategory displayState;

    public SuggestedFriend(User user, SuggestedFriendCategory displayState) {
        this.user = user;
        this.displayState = displayState;
    }

    public User getUser() {
        return this.user;
    }

    public SuggestedFriendCategory getDisplayState() {
        return this.displayState;
    }

    public enum SuggestedFriendCategory {
        NewUser("new"),
        LowEngagement("low"),
        HighEngagement("high"),
        RecentOpponent("recent_opponent"),
        RecentPlayer("recent_player"),
        NewPlayer("new_user"),
        InactiveUser("inactive_user"),
        None("");

        /**
         * NewUser and NewPlayer carry different strings ("new" and "new_user"), so they report as
         * separate families.
         */
        private final String mZTrackFamily;

        SuggestedFriendCategory(String zTrackFamily) {
            mZTrackFamily = zTrackFamily;
        }

        public final String getZTrackFamily() {
            return mZTrackFamily;
        }
    }
}
