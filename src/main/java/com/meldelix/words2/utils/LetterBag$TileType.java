package com.meldelix.words2.utils;

/** Represents a type of tile that is stored in a LetterBag. */
public class LetterBag$TileType {
    /**
     * The bag that created this type. One instance is shared by the tiles of both modes.
     */
    final LetterBag owner;

    private final String letterText;
    private final boolean blank;

    /** Creates a tile type with its text and whether it is blank. */
    LetterBag$TileType(LetterBag owner, String letterText, boolean blank) {
        this.owner = owner;
        this.letterText = letterText;
        // True only for the first entry of the bag's letter data.
        this.blank = blank;
    }

    /** What letter or string should be rendered on the tile, as a String. */
    public String getLetterText() {
        return letterText;
    }

    /** Whether the tile is a blank tile. */
    public boolean isBlank() {
        return blank;
    }
}
