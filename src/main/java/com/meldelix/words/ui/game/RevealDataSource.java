/*
 * Both arrays share one index, so each holds 27 entries, at positions 0 through 26.
 */
package com.meldelix.words.ui.game;

/**
 * Supplies RevealView with each letter's count and whether that letter is revealed, both indexed
 * A to Z at 0 to 25 and the blank tile at 26.
 */
public interface RevealDataSource {
    int[] getRevealLetters();

    boolean[] getRevealedLetters();
}
