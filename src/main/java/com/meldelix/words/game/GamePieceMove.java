/*
 * Records one tile placement: the piece, its target board square, whether the square's tile bonus
 * counts, and the piece's text.
 */
package com.meldelix.words.game;

public class GamePieceMove {

    public int mPieceId;
    public GameBoardSquare mSquare;
    public boolean mIncludeTileBonus;
    public String mPieceString;
    
    
    public void initWithParams(int pieceId, GameBoardSquare boardSquare, boolean includeBonus, String pieceString) {
        mIncludeTileBonus = includeBonus;
        mPieceId = pieceId;
        mSquare = boardSquare;
        mPieceString = pieceString;
    }
}
