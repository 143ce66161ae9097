/*
 * A pure callback contract with no state of its own. The implementer owns the tile list that
 * getTiles returns and answers each action.
 */
package com.meldelix.words.ui.boardgame;

import java.util.List;

/**
 * Holds the word being checked for WordsWordCheckView and takes its user actions.
 */
public interface WordCheckController {
    List<WordTile> getTiles();

    void addLetter(char letter);

    void removeLetter();

    void recall();

    void checkWord();

    void checkAnotherWord();

    boolean isChecking();

    void goBack();
}
