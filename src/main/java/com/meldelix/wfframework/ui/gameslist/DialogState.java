package com.meldelix.wfframework.ui.gameslist;

/**
 * The dialogs of the game list screen (GameListFragment); a dialog's id is the ordinal.
 */
public enum DialogState {
    Refreshing,
    Progress,
    CreatingGame,
    LaunchingGame,
    LoggingOut,
    DbReset,
    Error,
    NoNetwork,
    NoNetworkPrompt,
    ClientUpgrade,
    TosPrompt,
    CreateGamePrompt,
    CreateGameNotifPrompt,
    CreateGameUserNamePrompt,
    CreateGameFacebookUserPrompt,
    CreateGameNewInstallUX,
    SuggestedFriend,
    MergeRequest,
    MergeConfirm,
    Merging,
    MergeSuccess,
    MergeFailure,
    TwitterInvite,
    TwitterSuccess,
    CustomServerDialog
}
