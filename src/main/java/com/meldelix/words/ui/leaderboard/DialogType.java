package com.meldelix.words.ui.leaderboard;

// The dialogs of this package's screens; a dialog's id is its ordinal.
public enum DialogType {
    Progress,
    LonelyboardsNotLeaderboards,
    Like
}
