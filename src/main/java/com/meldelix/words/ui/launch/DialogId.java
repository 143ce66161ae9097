package com.meldelix.words.ui.launch;

// The dialogs of WordsMainMainActivity; a dialog's id is its ordinal.
public enum DialogId {
    ExitGame,
    UpgradeAppForChallengeOfTheWeek;

    public int getId() {
        return ordinal();
    }
}
