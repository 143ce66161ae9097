package com.meldelix.words.game;

import java.util.Locale;

/**
 * Defines the distinct type of tile. There are 27 tile types in the tile bag.
 *
 */
public enum TileType {
    /**
     * Each letterId equals the constant's ordinal, because getTileType(int) indexes values() with
     * it. New constants must keep the ids and the declaration order matched.
     */
    A(0, "A", 1),
    B(1, "B", 4),
    C(2, "C", 4),
    D(3, "D", 2),
    E(4, "E", 1),
    F(5, "F", 4),
    G(6, "G", 3),
    H(7, "H", 3),
    I(8, "I", 1),
    J(9, "J", 10),
    K(10, "K", 5),
    L(11, "L", 2),
    M(12, "M", 4),
    N(13, "N", 2),
    O(14, "O", 1),
    P(15, "P", 4),
    Q(16, "Q", 10),
    R(17, "R", 1),
    S(18, "S", 1),
    T(19, "T", 1),
    U(20, "U", 2),
    V(21, "V", 5),
    W(22, "W", 4),
    X(23, "X", 8),
    Y(24, "Y", 3),
    Z(25, "Z", 10),
    Blank(26, "?", 0);

    private final int mLetterId;
    private final String mLetter;
    private final int mPointValue;

    public static int numberOfTypes() {
        return TileType.values().length;
    }

    /**
     * get a TileType by letter id.
     * @param letterId the ordinal of the tile type.
     * @return the corresponding TileType.
     */
    public static TileType getTileType(int letterId) {
        // A letterId outside 0 to 26 throws ArrayIndexOutOfBoundsException.
        return TileType.values()[letterId];
    }

    /**
     * Get a TileType by the letter character provided.
     * @param letter the character.
     * @return the corresponding TileType.
     */
    public static TileType getTileType(char letter) {
        return TileType.getTileType(new String(new char[]{letter}));
    }

    /**
     * Get a TileType from a String of length 1.
     * @return the corresponding TileType.
     */
    public static TileType getTileType(String letter) {
        return TileType.getTileType(letter, 0);
    }

    /**
     * Get a TileType from a String, but at the given letter offset.
     * @return the corresponding TileType.
     */
    public static TileType getTileType(String word, int position) {
        // Only A to Z resolve, matched by constant name and ignoring case. Any other character,
        // including "?", makes valueOf throw IllegalArgumentException, and a position past the end
        // throws StringIndexOutOfBoundsException.
        String uLetter = word.substring(position, position+1).toUpperCase(Locale.ROOT);
        return TileType.valueOf(uLetter);
    }

    private TileType(int letterId, String character, int pointValue) {
        mLetterId = letterId;
        mLetter = character;
        mPointValue = pointValue;
    }

    public int getLetterId() {
        return mLetterId;
    }

    public String getLetter() {
        return mLetter;
    }

    public int getPointValue() {
        return mPointValue;
    }

    public char toChar() {
        return mLetter.charAt(0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // For example, E gives "4-E-1".
        sb.append(mLetterId).append("-")
          .append(mLetter).append("-")
          .append(mPointValue);
        return sb.toString();
    }
}
