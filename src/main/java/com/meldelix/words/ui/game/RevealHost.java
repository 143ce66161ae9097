package com.meldelix.words.ui.game;

/**
 * The activity that hosts RevealFragment: told when the player closes the reveal screen, so that it
 * returns the revealed letters.
 */
public interface RevealHost {
    void onConfirm();
}
