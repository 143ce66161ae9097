/*
 * Stores only the letter. Each getter looks its tile type up in TileType again, so the id and
 * points come from that table on every call.
 */
package com.meldelix.words.ui.boardgame;

import com.meldelix.words.game.TileType;

/**
 * One typed letter of the word being checked, with its tile's id and points.
 */
public class WordTile {
    private final String letter;

    public WordTile(String letter) {
        this.letter = letter;
    }

    public String getLetter() {
        return letter;
    }

    /**
     * The letter id of its tile type (A is 0).
     */
    public int getLetterValue() {
        return TileType.getTileType(letter).getLetterId();
    }

    public int getPoints() {
        return TileType.getTileType(letter).getPointValue();
    }
}
