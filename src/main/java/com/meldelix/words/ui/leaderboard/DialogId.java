package com.meldelix.words.ui.leaderboard;

// The dialogs of this package's screens; a dialog's id is its ordinal.
public enum DialogId {
    OptOutError,
    SuggestedFriend,
    CreatingGame,
    GameCreateError,
    Redeeming,
    RedeemSuccessed,
    LeaderboardsOptOutAreYouSure,
    Progress,
    LeaderboardFetchError,
    CreateGame,
    ShowOptOutModal,
    TimeSelectorMenu
}
