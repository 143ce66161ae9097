package com.meldelix.words.ui.stats;

// The dialogs of this package's screens; a dialog's id is its ordinal.
public enum DialogId {
    Loading,
    FailedToLoadStats,
    CreateGame,
    CreatingGame,
    GameCreateError,
    NoNetwork,
    ThankYou
}
