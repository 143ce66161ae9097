package com.meldelix.words.game;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents the list of tiles contained in a Player's rack.  There are 7 slots in this rack.
 */
public class TileRack {

    public static final int TILE_RACK_SIZE = 7;

    /**
     * Always holds exactly TILE_RACK_SIZE entries, with null for an empty slot, so a tile's index
     * stays fixed when others are removed.
     */
    private List<Tile> mTiles = new ArrayList<Tile>(TILE_RACK_SIZE);

    /**
     * Pre-fill with nulls so that set(i, ...) is valid for every slot from the start.
     */
    public TileRack() {
        for(int i = 0 ; i < TILE_RACK_SIZE ; i++) {
            mTiles.add(null);
        }
    }

    /**
     * Copies slot by slot, keeping empty slots in place; the Tile objects are shared with the
     * other rack, not duplicated.
     */
    public TileRack(TileRack otherRack) {
        for(int i = 0 ; i < TILE_RACK_SIZE ; i++) {
            mTiles.add(otherRack.getTileAtIndex(i));
        }
    }

    /**
     * @return a List of all the Tiles in the rack in order from left to right.  The List is copy of the internal state and can be safely
     * modified. This can contain null if as slots are empty.
     */
    public List<Tile> getAllSlots() {
        return new ArrayList<Tile>(mTiles);
    }

    /**
     * @return a List of all the Tiles in the rack in order from left to right.  The List is copy of the internal state and can be safely
     * modified. This can NOT contain null as the list contain actual Tiles.
     */
    public List<Tile> getAllTiles() {
        List<Tile> tiles = new ArrayList<Tile>();
        for (int i = 0; i < mTiles.size(); i++) {
            Tile tile = mTiles.get(i);
            if(tile != null) {
                tiles.add(tile);
            }
        }
        return tiles;
    }

    /**
     * Look up a Tile be id in this rack.
     *
     * @param tileId to find.
     * @return the Tile.
     *         null if not found
     */
    public Tile getTileById(int tileId) {
        for (int i = 0; i < mTiles.size(); i++) {
            Tile tile = mTiles.get(i);
            if (tile != null && tile.getTileId() == tileId) {
                return tile;
            }
        }
        return null;
    }

    /**
     * Given an id of a tile, return the index in TileRack where the tile is stored.
     *
     * @param tileId to find.
     * @return the index of the tile.
     *         -1 if not found at all
     */
    public int getSlotById(int tileId) {
        for (int i = 0; i < mTiles.size(); i++) {
            Tile tile = mTiles.get(i);
            if (tile != null && tile.getTileId() == tileId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Remove a Tile be id in this rack.
     *
     * @param tileId to remove
     * @return the Tile.
     *         null if not found
     */
    public Tile removeTileById(int tileId) {
        for (int i = 0; i < mTiles.size(); i++) {
            Tile tile = mTiles.get(i);
            if (tile != null && tile.getTileId() == tileId) {
                // Clear the slot rather than removing it, so the list keeps its size and the other
                // tiles keep their indices.
                mTiles.set(i, null);
                return tile;
            }
        }
        return null;
    }

    /**
     * @return the tile in the rack at the given index, or null if the slot is empty or the index is out of range.
     */
    public Tile getTileAtIndex(int idx) {
        // An index out of range gives null, the same as an empty slot.
        Tile retVal = null;
        if (idx >= 0 && idx < mTiles.size()) {
            retVal = mTiles.get(idx);
        }
        return retVal;
    }

    public int getTileIdAtIndex(int idx) {
        // Gives -1 both for an empty slot and for an index out of range.
        int retVal = -1;
        if (idx >= 0 && idx < mTiles.size()) {
            Tile t = mTiles.get(idx);
            if (t != null) {
                retVal = t.getTileId();
            }
        }
        return retVal;
    }

    /**
     * Add a tile to the rack.
     *
     * @param tile that has not been added to the rack yet.
     * @throws IllegalStateException if the max rack size is exceeded.
     */
    public void addTile(Tile tile) {
        // Fills the leftmost empty slot; throws only when all TILE_RACK_SIZE slots are taken.
        for (int i = 0; i < mTiles.size(); i++) {
            Tile currentTile = mTiles.get(i);
            if (currentTile == null) {
                mTiles.set(i, tile);
                return;
            }
        }
        throw new IllegalStateException("Cannot expand tile rack beyond size " + TILE_RACK_SIZE);

    }

    /**
     * Move a tile from one slot to another. If there are any tiles in toSlot, then they will be shuffled over until a hole is created for the tile being moved.
     * If moving a tile from left to right, the holes will be put on the left of the slot.  And vice versa for moving right to left.
     *
     * @param tileId to move
     * @param toSlot new position the tile should be in, where 0 is the first slot and 6 is the last.
     */
    public void moveTileToSlot(final int tileId, final int toSlot) {
        // Checked before the tile lookup, so a bad toSlot throws even when the tile is not in the
        // rack.
        if (toSlot < 0 || toSlot >= mTiles.size()) {
            throw new IllegalStateException("Out of bounds on rack size: " + TILE_RACK_SIZE);
        }

        int fromSlot = getSlotById(tileId);
        // Moving a tile to the slot it already occupies changes nothing.
        if (toSlot != fromSlot) {
            Tile fromTile = getTileById(tileId);
            if (fromTile == null || fromSlot == -1) {
                throw new IllegalStateException("Tile could not be found in rack: " + tileId);
            }

            //Always start with creating a hole at the fromSlot.
            mTiles.set(fromSlot, null);

            //Now if there is a tile at the toSlot, we need to move over tiles until there is a hole.
            if (toSlot < fromSlot) {
                //Move over tiles to right to created hole at toSlot so fromTile can be copied over later.
                //Also have to shuffle hole at fromSlot over as well.
                int newFromSlot = toSlot;
                // Scan right from toSlot to the nearest hole; fromSlot was just emptied, so the
                // scan stops there at the latest. For example, [A,_,C,D] moving D to 0 stops at 1
                // and gives [D,A,C,_].
                while(newFromSlot < fromSlot && mTiles.get(newFromSlot) != null) {
                    newFromSlot++;
                }
                for (int i = newFromSlot; i > toSlot && i > 0; i--) {
                    mTiles.set(i, mTiles.get(i - 1));
                }
                //now finally copy the from Tile over
                mTiles.set(toSlot, fromTile);
            } else {
                //Move over tiles to left to created hole at toSlot so fromTile can be copied over later.
                //Also have to shuffle hole at fromSlot over as well.
                int newFromSlot = toSlot;
                // Mirror of the leftward case: scan left from toSlot to the nearest hole, stopping
                // at fromSlot at the latest. For example, [A,B,C,_] moving A to 2 gives [B,C,A,_].
                while(newFromSlot > fromSlot && mTiles.get(newFromSlot) != null) {
                    newFromSlot--;
                }
                for (int i = newFromSlot; i < toSlot; i++) {
                    mTiles.set(i, mTiles.get(i + 1));
                }
                //now finally copy the from Tile over
                mTiles.set(toSlot, fromTile);
            }
        }
    }

    /**
     * @return max size of rack
     */
    public int getSize() {
        // This is the number of slots, always TILE_RACK_SIZE, not the number of tiles held.
        return mTiles.size();
    }

    /**
     * @return number of non- empty slots
     */
    public int getNumberOfNonEmptySlots() {
        int count = 0;
        for (Tile t : mTiles) {
            if (t != null) {
                count++;
            }
        }
        return count;
    }

    /**
     * Sums the point values of the tiles present, so empty slots and blanks add nothing.
     */
    public int getScore() {
        int score = 0;
        for (Tile t : mTiles) {
            if (t != null) {
                score += t.getTileType().getPointValue();
            }
        }
        return score;
    }

    public void shuffle() {
        // The nulls take part in the shuffle, so empty slots can end up anywhere in the rack.
        Collections.shuffle(mTiles);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TILE RACK: ");

        boolean first = true;
        for(Tile tile : mTiles) {
            if(!first) {
                sb.append(",");
            }
            if(tile == null) {
                sb.append("NOTHING");
            } else {
                sb.append(tile.toString());
            }
            first = false;
        }
        return sb.toString();
    }

    /**
     * Removes null entries in the list that are inbetween real entries, and pushes real entries to the left.
     */
    public void condenseLeft() {
        //First remove all nulls to condense the array.
        while(mTiles.remove(null));
        //Fill in any holes on the right side of the array.
        for(int i = mTiles.size() ; i < TILE_RACK_SIZE ; i++) {
            // Pad back to TILE_RACK_SIZE so that index access and addTile keep working on the full
            // set of slots.
            mTiles.add(null);
        }
    }
}
