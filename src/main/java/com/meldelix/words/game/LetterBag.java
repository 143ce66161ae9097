/*
 * Holds a game's tiles, created in a fixed order with sequential ids, plus a separate list of
 * pieces. Each list can be drawn from at random with a supplied generator, searched or removed by
 * id, or read by index. getSize and isEmpty look only at tiles, and getNumber looks only at
 * pieces.
 */
package com.meldelix.words.game;

import com.meldelix.toybox.utils.MersenneTwisterFast;

import java.util.ArrayList;
import java.util.List;

public class LetterBag {

  /**
   * One shared bag built at class load; a draw from it removes the tile for every user of this
   * field.
   */
  public static final LetterBag FULL_LETTER_BAG = new LetterBag();

  private List<Tile> mTiles;

  /**
   * The pieces of a game of WordGame (or of a player's rack there), apart from the tiles above.
   */
  public ArrayList<WordPiece> mPieceList = new ArrayList<WordPiece>();

  public LetterBag() {
    mTiles = new ArrayList<Tile>();

    // The order fixes the ids, since each tile gets the bag size at creation. The two blanks are
    // ids 0 and 1, the 13 E tiles ids 2 to 14, and the 104 tiles end at id 103. Reordering these
    // lines changes which letter any stored id means.
    createAndAddTiles(TileType.Blank, 2);
    createAndAddTiles(TileType.E, 13);
    createAndAddTiles(TileType.A, 9);
    createAndAddTiles(TileType.I, 8);
    createAndAddTiles(TileType.O, 8);
    createAndAddTiles(TileType.N, 5);
    createAndAddTiles(TileType.R, 6);
    createAndAddTiles(TileType.T, 7);
    createAndAddTiles(TileType.D, 5);
    createAndAddTiles(TileType.L, 4);
    createAndAddTiles(TileType.S, 5);
    createAndAddTiles(TileType.U, 4);
    createAndAddTiles(TileType.G, 3);
    createAndAddTiles(TileType.B, 2);
    createAndAddTiles(TileType.C, 2);
    createAndAddTiles(TileType.F, 2);
    createAndAddTiles(TileType.H, 4);
    createAndAddTiles(TileType.M, 2);
    createAndAddTiles(TileType.P, 2);
    createAndAddTiles(TileType.V, 2);
    createAndAddTiles(TileType.W, 2);
    createAndAddTiles(TileType.Y, 2);
    createAndAddTiles(TileType.J, 1);
    createAndAddTiles(TileType.K, 1);
    createAndAddTiles(TileType.Q, 1);
    createAndAddTiles(TileType.X, 1);
    createAndAddTiles(TileType.Z, 1);

  }

  private void createAndAddTiles(TileType tileType, int count) {
    for (int i = 0; i < count; i++) {
      Tile newT = new Tile(mTiles.size(), tileType);
      mTiles.add(newT);
    }
  }

  public Tile removeTileUsingRandomGenerator(MersenneTwisterFast randomGenerator) {
    Tile selectedLetter;

    if (mTiles.size() == 0) {
      selectedLetter = null;
    } else {
      int count = mTiles.size();
      // The generator value modulo the bag size picks a position: with 104 tiles, a value of 250
      // picks index 42. The same generator state and bag contents give the same draw.
      long idx = randomGenerator.nextIntAsLong() % count;

      selectedLetter = mTiles.get((int) idx);
      // Removal shifts later tiles down, so an index does not stay tied to a tile; use ids to find
      // a tile again.
      mTiles.remove((int) idx);
    }

    return selectedLetter;
  }

  /**
   * Linear scan that returns null when no tile in the bag has that id, including after that tile
   * was drawn.
   */
  public Tile getTileById(int tileId) {
    Tile foundTile = null;

    for (int i = 0; i < mTiles.size(); ++i) {
      Tile tile = mTiles.get(i);

      if (tile.getTileId() == tileId) {
        foundTile = tile;
        break;
      }
    }

    return foundTile;
  }

  /**
   * Removes only the first tile with that id and reports whether one was found.
   */
  public boolean removeTileById(int tileId) {
    boolean removed = false;

    for (int i = 0; i < mTiles.size(); ++i) {

      Tile tile = mTiles.get(i);
      if (tile.getTileId() == tileId) {
        mTiles.remove(i);
        removed = true;
        break;
      }
    }

    return removed;
  }

  public Tile getTileAtIndex(int idx) {
    Tile tile = null;

    if (idx >= 0 && idx < mTiles.size()) {
      tile = mTiles.get(idx);
    }

    return tile;
  }

  /**
   * Appends without checking whether a tile with the same id is already present.
   */
  public void addTile(Tile tile) {
    mTiles.add(tile);
  }

  public int getSize() {
    return mTiles.size();
  }

  public boolean isEmpty() {
    return (getSize() == 0);
  }

  public void addPiece(WordPiece piece) {
    mPieceList.add(piece);
  }

  public int getNumber() {
    return mPieceList.size();
  }

  /**
   * Draws a piece as removeTileUsingRandomGenerator draws a tile; null on an empty bag.
   */
  public WordPiece removePieceUsingRandomGenerator(MersenneTwisterFast randomGenerator) {
    WordPiece selectedPiece = null;

    if (mPieceList.size() != 0) {
      int count = mPieceList.size();
      long idx = randomGenerator.nextIntAsLong() % count;

      selectedPiece = mPieceList.remove((int) idx);
    }

    return selectedPiece;
  }

  /**
   * Returns the first piece with a matching id, or null.
   */
  public WordPiece getPieceById(int pieceId) {
    for (WordPiece piece : mPieceList) {
      if (piece.mPieceId == pieceId) {
        return piece;
      }
    }
    return null;
  }

  /**
   * Removes only the first piece with that id; returns false if the bag holds none.
   */
  public boolean removePieceByID(int pieceId) {
    for (int i = 0; i < mPieceList.size(); ++i) {
      if (mPieceList.get(i).mPieceId == pieceId) {
        mPieceList.remove(i);
        return true;
      }
    }
    return false;
  }

  /**
   * idx is a position in the current list. Out of range gives null.
   */
  public WordPiece getPieceAtIndex(int idx) {
    return (idx >= 0 && idx < mPieceList.size()) ? mPieceList.get(idx) : null;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("LETTER BAG: ").append(mTiles.size()).append("\n");
    for (Tile t : mTiles) {
      sb.append(t.toString()).append(",");
    }

    return sb.toString();
  }

}
