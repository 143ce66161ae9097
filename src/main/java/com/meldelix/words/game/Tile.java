/*
 * Pairs a tile id with a TileType; the letter and blank status come from the type, and toString
 * joins the id and letter with " - ".
 */
package com.meldelix.words.game;

public class Tile {
  private TileType mTileType;
  private int mTileId;

  public Tile(int tileId, TileType tileType) {
    mTileId = tileId;
    mTileType = tileType;
  }

  public TileType getTileType() {
    return mTileType;
  }

  public int getTileId() {
    return mTileId;
  }

  public String getLetter() {
    return mTileType.getLetter();
  }

  public boolean isBlank() {
    return (mTileType == TileType.Blank);
  }

  public String toString() {
    return new StringBuilder(String.valueOf(mTileId)).append(" - ").append(mTileType.getLetter()).toString();
  }
}
