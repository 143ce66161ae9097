package com.meldelix.words2.utils;

/** Represents a tile object found in a particular letter bag for a given game mode. */
public class LetterBag$Tile {
    /**
     * The bag that created this tile. The tile id is only meaningful within this bag and game
     * mode.
     */
    final LetterBag owner;

    private final int tileId;
    private final LetterBag$TileType tileType;

    /** Creates a tile with its index in the bag and its type. */
    LetterBag$Tile(LetterBag owner, int tileId, LetterBag$TileType tileType) {
        this.owner = owner;
        // Equal to this tile's position in its mode's list.
        this.tileId = tileId;
        this.tileType = tileType;
    }

    /** Exact index of this tile in the bag that it is a part of. */
    public int getTileId() {
        return tileId;
    }

    /** What letter or string should be rendered on the tile, as a String. */
    public String getLetterText() {
        return tileType.getLetterText();
    }

    /** Whether the tile is a blank tile. */
    public boolean isBlank() {
        return tileType.isBlank();
    }
}
