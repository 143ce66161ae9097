/*
 * Represents one board square: its position, its square type and, once a tile is placed, that tile
 * plus the letter a blank stands for. placeTile and removeTile set or clear the tile and the
 * letter together.
 */
package com.meldelix.words.game;

public class GameBoardSquare {
  private Tile mTile;

  // Only needed for blank tiles.
  private String mBlankLetter;

  public int mRow;
  public int mCol;

  private GameBoardSquareType mGameBoardSquareType;

  public static GameBoardSquare makeGameBoardSquare(int column, int row, GameBoardSquareType gameBoardSquareType) {
    return new GameBoardSquare(column, row, gameBoardSquareType);
  }

  /**
   * Maps a position number on a 15-wide board row by row: 47 gives column 2, row 3.
   */
  public static GameBoardSquare makeGameBoardSquare(int positionNumber, GameBoardSquareType gameBoardSquareType) {
    return new GameBoardSquare((positionNumber % 15), (positionNumber / 15), gameBoardSquareType);
  }

  /**
   * A bare position, without a square type, for walking the board.
   */
  public static GameBoardSquare GameBoardSquareMake(int row, int col) {
    // The argument order is row then column, the reverse of makeGameBoardSquare, and the square
    // type stays null.
    GameBoardSquare square = new GameBoardSquare();
    square.mRow = row;
    square.mCol = col;
    return square;
  }

  public GameBoardSquare() {
  }

  private GameBoardSquare(int column, int row, GameBoardSquareType gameBoardSquareType) {
    mRow = row;
    mCol = column;
    mGameBoardSquareType = gameBoardSquareType;
  }

  public int getCol() {
    return mCol;
  }

  public int getRow() {
    return mRow;
  }

  public GameBoardSquareType getGameBoardSquareType() {
    return mGameBoardSquareType;
  }

  public boolean hasTile() {
    return (mTile != null);
  }

  public Tile getTile() {
    return mTile;
  }

  public String getBlankLetter() {
    return mBlankLetter;
  }

  public void placeTile(Tile tile, String blankLetter) {
    mTile = tile;
    mBlankLetter = blankLetter;
  }

  public void removeTile() {
    mTile = null;
    mBlankLetter = null;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(mCol).append(":").append(mRow);
    sb.append("[").append(mGameBoardSquareType.name()).append("] - ");

    if (mTile != null) {
      // Blank tiles print the letter they stand for; other tiles print their type's letter.
      sb.append(mTile.isBlank() ? mBlankLetter : mTile.getLetter());
    } else {
      sb.append("NO LETTER");
    }

    return sb.toString();
  }
}
