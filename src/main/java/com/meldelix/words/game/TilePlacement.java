package com.meldelix.words.game;

import com.meldelix.toybox.utils.EqualsUtils;
import com.meldelix.toybox.utils.HashCodeUtils;

/** Class encapsulating the placement of a tile.
 * mBlankLetter should be null if the tile is not a blank.
 * if the tile IS a blank then mBlankLetter holds the letter the blank stands for.
 * **/
public class TilePlacement implements Comparable<TilePlacement> {

  private int mTileId;

  private int mRow;
  private int mColumn;

  /**
   * Set to the letter the blank stands for if the tile is a blank
   */
  private String mBlankLetter;

  /**
   * Takes column before row, matching GameBoardSquare.makeGameBoardSquare.
   */
  public TilePlacement(int tileId, int column, int row, String blankLetter) {
    mTileId = tileId;
    mRow = row;
    mColumn = column;
    mBlankLetter = blankLetter;
  }

  public int getTileId() {
    return mTileId;
  }

  public int getColumn() {
    return mColumn;
  }

  public int getRow() {
    return mRow;
  }

  public String getBlankLetter() {
    return mBlankLetter;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder();

    sb.append(mTileId).append("@").append(mColumn).append(":").append(mRow);
    if (mBlankLetter != null) {
      sb.append("-").append(mBlankLetter);
    }

    return sb.toString();
  }

  /**
   * Ordering ignores tile id and blank letter, so two placements on the same square compare as 0
   * even when equals is false.
   */
  public int compareTo(TilePlacement compareTo) {
    // Sort by position:
    // 1. column in increasing order
    // 2. row in increasing order
    if (getColumn() < compareTo.getColumn()) {
      return -1;
    } else if (getColumn() > compareTo.getColumn()) {
      return 1;
    } else if (getRow() < compareTo.getRow()) {
      return -1;
    } else if (getRow() > compareTo.getRow()) {
      return 1;
    }

    return 0;
  }

  /**
   * Compares tile id, row and column only. The same blank on the same square counts as equal
   * whatever letter it stands for.
   */
  public boolean equals(Object aThat) {
    //check for reference equality
    if ( this == aThat ) return true;

    //type check and cast
    if ( !(aThat instanceof TilePlacement) ) return false;
    TilePlacement that = (TilePlacement)aThat;

    return
        EqualsUtils.areEqual(this.mTileId, that.getTileId()) &&
        EqualsUtils.areEqual(this.mRow, that.getRow()) &&
        EqualsUtils.areEqual(this.mColumn, that.getColumn());
  }

  /**
   * Hashes the same three fields that equals compares, so equal placements get equal hash codes.
   */
  public int hashCode() {
    int result = 23;

    result =  HashCodeUtils.hash( result, mTileId );
    result =  HashCodeUtils.hash( result, mRow );
    result =  HashCodeUtils.hash( result, mColumn );

    return result;
  }
}
