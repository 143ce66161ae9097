/*
 * The buttons a leaderboard dialog can report; LeaderboardDialogListener receives one with each
 * result.
 */
package com.meldelix.words.ui.leaderboard;

// Values that the screens of this package pass around by name.
public enum DialogButton {
    Cancel,
    Ok,
    InviteFriends
}
