package com.meldelix.words.ui.challengeoftheweek;

// The dialogs of this package's screens; a dialog's id is its ordinal.
public enum ChallengeState {
    Loading,
    NoNetwork,
    BuyRetry,
    UsingRetry,
    Updating,
    CreatingGame,
    Redeeming,
    RedeemSuccessed,
    PreConditionFail
}
