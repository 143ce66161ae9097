package com.meldelix.words.ui.leaderboard;

// The host of the leaderboard, asked to open the friend invites.
public interface LeaderboardInviteListener {
    void inviteFriends();
}
