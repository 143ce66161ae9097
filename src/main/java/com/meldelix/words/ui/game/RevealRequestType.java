package com.meldelix.words.ui.game;

/**
 * The reveal screen's dialogs; getValue is the id they are shown and built under.
 */
public enum RevealRequestType {
    ConsumingReveal,
    NetworkError;

    public int getValue() {
        return ordinal();
    }
}
