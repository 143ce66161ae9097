/*
 * Models one player's rack in one game: a game id, a user id and seven tile-id slots, where -1
 * marks an empty slot. Slots are set at construction or all at once through setTiles. They are
 * read one by one, as a fresh array, by searching for an id, or by counting the filled ones. Only
 * the first constructor passes a primary key to WFModelObject.
 */
package com.meldelix.words.datamodel;

import com.meldelix.wfframework.datamodel.WFModelObject;

public class WordsTileRack extends WFModelObject {

  /**
   * -1 is the empty-slot marker that getNumberOfTiles skips and that the two-argument constructor
   * leaves in place.
   */
  private int mTileId1 = -1;
  private int mTileId2 = -1;
  private int mTileId3 = -1;
  private int mTileId4 = -1;
  private int mTileId5 = -1;
  private int mTileId6 = -1;
  private int mTileId7 = -1;

  private long mUserId;
  private long mGameId;

  /**
   * The primary key goes to WFModelObject; the other two constructors call its no-argument
   * constructor implicitly.
   */
  public WordsTileRack(int primaryKey, long gameId, long userId, int tileId1, int tileId2, int tileId3, int tileId4, int tileId5, int tileId6, int tileId7) {
    super(primaryKey);
    mUserId = userId;
    mGameId = gameId;
    mTileId1 = tileId1;
    mTileId2 = tileId2;
    mTileId3 = tileId3;
    mTileId4 = tileId4;
    mTileId5 = tileId5;
    mTileId6 = tileId6;
    mTileId7 = tileId7;
  }

  /**
   * Every slot keeps its -1 default, so getNumberOfTiles returns 0 until setTiles is called.
   */
  public WordsTileRack(long gameId, long userId) {
    mUserId = userId;
    mGameId = gameId;
  }

  public WordsTileRack(long gameId, long userId, int tileId1, int tileId2, int tileId3, int tileId4, int tileId5, int tileId6, int tileId7) {
    mUserId = userId;
    mGameId = gameId;
    mTileId1 = tileId1;
    mTileId2 = tileId2;
    mTileId3 = tileId3;
    mTileId4 = tileId4;
    mTileId5 = tileId5;
    mTileId6 = tileId6;
    mTileId7 = tileId7;
  }

  /**
   * Overwrites all seven slots at once; pass -1 for any slot that should be empty.
   */
  public void setTiles(int tileId1, int tileId2, int tileId3, int tileId4, int tileId5, int tileId6, int tileId7) {
    mTileId1 = tileId1;
    mTileId2 = tileId2;
    mTileId3 = tileId3;
    mTileId4 = tileId4;
    mTileId5 = tileId5;
    mTileId6 = tileId6;
    mTileId7 = tileId7;
  }

  public long getGameId() {
    return mGameId;
  }

  public long getUserId() {
    return mUserId;
  }

  public int getTileId1() {
    return mTileId1;
  }

  public int getTileId2() {
    return mTileId2;
  }

  public int getTileId3() {
    return mTileId3;
  }

  public int getTileId4() {
    return mTileId4;
  }

  public int getTileId5() {
    return mTileId5;
  }

  public int getTileId6() {
    return mTileId6;
  }

  public int getTileId7() {
    return mTileId7;
  }
  
  /**
   * A new array is built on each call, with slot 1 at index 0, so writing to it leaves the rack
   * unchanged.
   */
  public int[] getTileIds() {
    return new int[] {
        mTileId1,
        mTileId2,
        mTileId3,
        mTileId4,
        mTileId5,
        mTileId6,
        mTileId7
    };
  }
  
  /**
   * Returns the 1-based slot of the first match, or -1 when absent; for example, tile 42 held in
   * mTileId3 gives 3. Passing -1 finds the first empty slot.
   */
  public int containsTileId(int tileId) {  
    return 
        (mTileId1 == tileId) ? 1 : 
        (mTileId2 == tileId) ? 2 : 
        (mTileId3 == tileId) ? 3 :
        (mTileId4 == tileId) ? 4 :
        (mTileId5 == tileId) ? 5 :
        (mTileId6 == tileId) ? 6 :
        (mTileId7 == tileId) ? 7 :
        -1;
  }

  /**
   * Empty slots need not be at the end: slots holding 5, -1, 9, -1, 12, 3, 7 count as 5.
   */
  public int getNumberOfTiles() {
    int c = 0;
    if (mTileId1 != -1) {
      c++;
    }
    if (mTileId2 != -1) {
      c++;
    }
    if (mTileId3 != -1) {
      c++;
    }
    if (mTileId4 != -1) {
      c++;
    }
    if (mTileId5 != -1) {
      c++;
    }
    if (mTileId6 != -1) {
      c++;
    }
    if (mTileId7 != -1) {
      c++;
    }

    return c;
  }

  /**
   * Always -1, whatever the rack holds.
   */
  public long getServerId() {
    return -1;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("TILE RACK").append("\n");
    sb.append("PK = ").append(getPrimaryKey()).append("\n");
    sb.append("User Id = ").append(mUserId).append("\n");
    sb.append("Game Id = ").append(mGameId).append("\n");
    // Labels are 0-based, so mTileId1 prints as Slot 0 and mTileId7 as Slot 6.
    sb.append("Slot 0 = ").append(mTileId1).append("\n");
    sb.append("Slot 1 = ").append(mTileId2).append("\n");
    sb.append("Slot 2 = ").append(mTileId3).append("\n");
    sb.append("Slot 3 = ").append(mTileId4).append("\n");
    sb.append("Slot 4 = ").append(mTileId5).append("\n");
    sb.append("Slot 5 = ").append(mTileId6).append("\n");
    sb.append("Slot 6 = ").append(mTileId7).append("\n");

    return sb.toString();
  }
}
