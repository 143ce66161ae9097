package com.meldelix.words.ui.boardgame;

/**
 * The score pad's dialogs; getId is the id they are shown and built under.
 */
public enum ScorePadDialog {
    START_GAME,
    END_GAME,
    NEED_NAME;

    public int getId() {
        return ordinal();
    }
}
