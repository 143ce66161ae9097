package com.meldelix.words.ui.stats;

// The dialogs of this package's screens; a dialog's id is its ordinal.
public enum DialogState {
    Loading,
    ThankYou
}
