package com.meldelix.words.ui.launch;

// Values that the screens of this package pass around by name.
public enum DialogAction {
    ExitGame,
    UpgradeAppForChallengeOfTheWeek
}
