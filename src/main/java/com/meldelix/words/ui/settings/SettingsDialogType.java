package com.meldelix.words.ui.settings;

// The dialogs of this package's screens; a dialog's id is its ordinal.
public enum SettingsDialogType {
    Loading,
    Saving,
    Error,
    LoggingOut,
    Password,
    InvalidPassword,
    PromptFacebookLogout,
    LeaderboardsOptOutAreYouSure
}
