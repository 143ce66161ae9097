/*
 * Holds one tile's data, with the constructor setting all fields except the view.
 */
package com.meldelix.words.game;

import com.meldelix.words.Constants;

public class WordPiece implements Constants {

	public WordPiece(int pieceId, int letter, String pieceString, int pointValue){
		super();
		mPieceId = pieceId;
		mLetter = letter;
		mPieceString = pieceString;
		mPointValue = pointValue;
	}
	
	/**
	 * WordMove treats letter code 26 as a blank tile, writing or reading its chosen letter in the
	 * move text instead of using mPieceString.
	 */
	public int     mLetter;
	public int     mPieceId;
	public String mPieceString;
	public int     mPointValue;
	
	public PieceImage mPieceView;

}
