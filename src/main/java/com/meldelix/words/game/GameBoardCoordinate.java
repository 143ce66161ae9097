/*
 * Holds a column and row pair in public mutable fields.
 */
package com.meldelix.words.game;

public class GameBoardCoordinate {

  public int column;
  public int row;

  public GameBoardCoordinate(int c, int r) {
    column = c;
    row = r;
  }
}
