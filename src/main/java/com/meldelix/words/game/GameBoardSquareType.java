/*
 * Lists six square kinds; numberOfTypes counts them through values().
 */
package com.meldelix.words.game;

public enum GameBoardSquareType {
  Normal,
  DoubleWord,
  TripleWord,
  DoubleLetter,
  TripleLetter,
  Center;

  public static int numberOfTypes() {
    return GameBoardSquareType.values().length;
  }
}
