package com.meldelix.words.ui.findsomeone;

// The dialogs of this package's screens; a dialog's id is its ordinal.
public enum DialogType {
    CreateGame,
    Error,
    StartGamePrompt
}
