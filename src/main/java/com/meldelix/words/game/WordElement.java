/*
 * Records one tile of a word: its id, its board column and row, whether that square's bonus
 * counts, and the letter a blank tile stands for. The constructor takes column before row. In
 * toString, tile 12 with no bonus and blank letter E gives "12[NOBONUS]-E".
 */
package com.meldelix.words.game;

public class WordElement {
    private int mTileId;
    private int mRow;
    private int mColumn;
    private boolean mIncludeTileBonus;
    private String mBlankLetter;

    public WordElement(int tileId, int column, int row, boolean includeTileBonus, String blankLetter) {
        mTileId = tileId;
        mRow = row;
        mColumn = column;
        mIncludeTileBonus = includeTileBonus;
        mBlankLetter = blankLetter;
    }

    public int getTileId() {
        return mTileId;
    }

    public boolean isIncludeTileBonus() {
        return mIncludeTileBonus;
    }

    public String getBlankLetter() {
        return mBlankLetter;
    }

    public int getColumn() {
        return mColumn;
    }

    public int getRow() {
        return mRow;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(mTileId);
        if (!mIncludeTileBonus) {
            sb.append("[NOBONUS]");
        }
        if(mBlankLetter != null) {
            sb.append("-").append(mBlankLetter);
        }
        return sb.toString();
    }
}
