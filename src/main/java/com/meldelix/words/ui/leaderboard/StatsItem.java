package com.meldelix.words.ui.leaderboard;

// The dialogs of this package's screens; a dialog's id is its ordinal.
public enum StatsItem {
    Redeeming,
    RedeemSuccessed,
    TimeSelectorMenu,
    OptOutError,
    SuggestedFriend,
    GameCreateError,
    LeaderboardsOptOutAreYouSure,
    CreatingGame,
    CreateGame,
    LeaderboardFetchError,
    ShowOptOutModal
}
