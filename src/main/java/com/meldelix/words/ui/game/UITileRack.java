package com.meldelix.words.ui.game;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.meldelix.words.R;
import com.meldelix.words.game.TileType;

import java.util.Arrays;
import java.util.List;

/**
 * Fixed rack of seven slots; an empty slot holds null. Loops hard-code 7 to match mTiles. Tile
 * state 2 marks a tile on the board.
 */
public class UITileRack implements UIDrawable {
    private static final float MOVE_SPEED = 300.0f;

    private WordsSurfaceView mSurfaceView;
    private Bitmap  mRackImage;
    private int     mY;
    private int     mTopOffset;
    private int     mXOffset;
    private Rect    mRect, mTileRect;
    private UIRackTile[] mTiles = new UIRackTile[7];
    private boolean mAnimationEnabled;
    private boolean mInitialized = false;

    /**
     * Initialize the rack.
     */
    public UITileRack initialize(Context context, WordsSurfaceView surfaceView) {
        // Runs once; cleanUp does not clear this flag.
        if (!mInitialized) {
            mSurfaceView = surfaceView;
            mRackImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.wwf_rack_top);
            mRect = new Rect();
            mTileRect = new Rect();
            mAnimationEnabled = true;

            // mTopOffset and mXOffset are read before updateDimensions, which scales the rack
            // image with the top offset; the rack was just emptied, so no tile is placed yet.
            removeAllTiles();
            mTopOffset = surfaceView.getRackTopOffset();
            mXOffset = surfaceView.getRackXOffset();
            updateDimensions(context.getResources(), surfaceView.getCanvasWidth(), surfaceView.getCanvasHeight(), surfaceView.getTileSize());

            mInitialized = true;
        }
        return this;
    }

    @Override
    public void cleanUp() {
        // Afterwards mTiles and mSurfaceView are null and the rack cannot be used or
        // re-initialized.
        if (mRackImage != null) {
            mRackImage.recycle();
            mRackImage = null;
        }
        if (mTiles != null) {
            for (int i = 0; i < mTiles.length; i++) {
                if (mTiles[i] != null) {
                    mTiles[i].cleanUp();
                    mTiles[i] = null;
                }
            }
            mTiles = null;
        }
        mSurfaceView = null;
    }

    /**
     * Utility for drawing this object
     */
    @Override
    public void draw(Canvas c) {
        // Order sets stacking: background, then board tiles, then rack tiles on top.
        drawRackBackground(c);
        drawBoardTiles(c);
        drawRackTiles(c);
    }

    /**
     * Draw any tiles that are currently on the board (tile state 2).
     */
    public void drawBoardTiles(Canvas c) {
        for (int i = 0; i < 7; i++) {
            UIRackTile tile = mTiles[i];
            if ((tile != null) && (tile.getTileState() == 2)) {
                tile.draw(c);
            }
        }
    }

    /**
     * Draw the rack image.
     */
    public void drawRackBackground(Canvas c) {
        c.drawBitmap(mRackImage, 0.0f, mY, null);
    }

    /**
     * Draw the tiles not on the board; tiles in state 1 are drawn last, on top.
     */
    public void drawRackTiles(Canvas c) {
        // Two passes so tiles in state 1 are painted over the others.
        for (int i = 0; i < 7; i++) {
            UIRackTile tile = mTiles[i];
            if ((tile != null) && (tile.getTileState() != 2) && (tile.getTileState() != 1)) {
                tile.draw(c);
            }
        }
        for (int i = 0; i < 7; i++) {
            UIRackTile tile = mTiles[i];
            if ((tile != null) && (tile.getTileState() != 2) && (tile.getTileState() == 1)) {
                tile.draw(c);
            }
        }
    }

    /**
     * Called on game tick.
     */
    @Override
    public void gameTick(float dt) {
        // Allow the animation on our individual tiles to continue
        for (int i = 0; i < 7; i++) {
            UIRackTile tile = mTiles[i];
            if (tile != null) {
                tile.gameTick(dt);
            }
        }
    }

    public Point getRackPosition(int slot) {
        // No bounds check on slot; x steps by one tile size from mXOffset, and y is mTopOffset
        // below the rack's top edge.
        return new Point(mXOffset + (mSurfaceView.getTileSize() * slot), mTopOffset + mY);
    }

    /**
     * Resize the rack to match the dimensions of the canvas.
     */
    private void updateDimensions(Resources res, int w, int h, int tileSize) {
        // The image is rescaled only when shorter than a tile, and then to the full canvas width
        // w.
        if (mRackImage.getHeight() < tileSize) {
            Bitmap temp = BitmapFactory.decodeResource(res, R.drawable.wwf_rack_top);
            mRackImage = Bitmap.createScaledBitmap(temp, w, mTopOffset * 2 + tileSize, true);
        }

        // Bottom-aligns the rack: canvas height 800 and image height 100 give mY = 700.
        mY = h - mRackImage.getHeight();

        mRect.left = 0;
        mRect.right = mRackImage.getWidth();
        mRect.top = mY;
        mRect.bottom = mRect.top + mRackImage.getHeight();

        mTileRect.left = 0;
        // Slot width is the image width / 7, truncated: 480 px gives 68, leaving 4 px on the right
        // outside every slot.
        mTileRect.right = mRackImage.getWidth() / 7;
        mTileRect.top = mY;
        mTileRect.bottom = mRect.bottom;

        // Existing tiles jump to the new slot positions without animation.
        for (int i = 0; i < mTiles.length; i++) {
            Point pt = getRackPosition(i);
            if (mTiles[i] != null) {
                mTiles[i].placeOnRack(pt.x, pt.y);
            }
        }
    }

    /**
     * Returns true if the x,y is on the rack
     */
    public boolean isTouched(int x, int y) {
        return mRect.contains(x, y);
    }

    /**
     * Returns true if x,y is on the rack or directly below it.
     */
    public boolean isTouchedExtended(int x, int y) {
        // Works on a copy so mRect is untouched; the extra area below is as tall as the rack.
        Rect temp = new Rect(mRect);
        temp.bottom += temp.height();
        return temp.contains(x, y);
    }

    /**
     * Get the total height of the tile rack.
     */
    public int getHeight() {
        return mRackImage.getHeight();
    }

    /**
     * Get the rack's Y-coordinate.
     */
    public int getY() {
        return mY;
    }

    public int getTopOffset() {
        return mTopOffset;
    }

    /**
     * Remove a tile by id
     */
    public void removeTileById(int tileId) {
        int slot = findSlotForTile(tileId);
        if (slot >= 0) {
            removeTileAtSlot(slot);
        }
    }

    /**
     * Remove a tile w/o animation
     */
    public void removeTile(UIRackTile tile) {
        int slot = findSlotForTile(tile);
        if (slot >= 0) {
            removeTileAtSlot(slot);
        }
    }

    /**
     * Remove the tile at the given slot
     */
    public void removeTileAtSlot(int slot) {
        // Out-of-range slots are ignored; the tile is only dropped from the array, not cleaned up.
        if ((slot >= 0) && (slot < 7)) {
            mTiles[slot] = null;
        }
    }

    public int getNumberOfSlots() {
        return 7;
    }

    public int getNumberOfTiles() {
        int numUsed = 0;
        for (int i = 0; i < 7; i++) {
            if (mTiles[i] != null) {
                numUsed++;
            }
        }
        return numUsed;
    }

    public void removeAllTiles() {
        for (int i = 0; i < 7; i++) {
            mTiles[i] = null;
        }
    }

    public int findSlotForTile(int tileId) {
        for (int i = 0; i < 7; i++) {
            UIRackTile aTile = mTiles[i];
            if ((aTile != null) && (tileId == aTile.getTileId())) {
                return i;
            }
        }
        return -1;
    }

    public int findSlotForTile(UIRackTile tile) {
        for (int i = 0; i < 7; i++) {
            UIRackTile aTile = mTiles[i];
            if ((aTile != null) && (tile == aTile)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Add this tile to the rack.
     * @return true if the tile was added.
     */
    public boolean addTile(UIRackTile tile) {
        // Returns false if the tile is already on the rack or every slot is full; otherwise the
        // lowest open slot gets it, placed without animation.
        boolean added = false;

        if (findSlotForTile(tile) < 0) {
            int openSlot = findFirstOpenSlot();
            if (openSlot >= 0) {
                mTiles[openSlot] = tile;
                Point pt = getRackPosition(openSlot);
                mTiles[openSlot].placeOnRack(pt.x, pt.y);
                added = true;
            }
        }

        return added;
    }

    /**
     * Animate a shift of the tile to the given slot.
     */
    public void shuffleTileToSlot(UIRackTile tile, int slot) {
        Point pt = getRackPosition(slot);
        // With animation off the tile is placed at once instead of shuffled.
        if (mAnimationEnabled) {
            tile.shuffle(pt.x, pt.y);
        } else {
            tile.placeOnRack(pt.x, pt.y);
        }
    }

    /**
     * Animate a movement of the tile to the given slot.
     */
    public void moveTileToSlot(UIRackTile tile, int slot) {
        moveTileToSlot(tile, slot, MOVE_SPEED);
    }

    /**
     * Animate a movement of the tile to the given slot.
     */
    public void moveTileToSlot(UIRackTile tile, int slot, float animSpeedFactor) {
        Point pt = getRackPosition(slot);
        if (tile != null) {
            // A null tile is ignored; with animation off the tile jumps straight to the slot.
            if (mAnimationEnabled) {
                tile.recallToRack(pt.x, pt.y);
            } else {
                tile.placeOnRack(pt.x, pt.y);
            }
        }
    }

    public boolean isSlotOpen(int slot) {
        return ((slot >= 0) && (slot < 7) && (mTiles[slot] == null));
    }

    public boolean addTileAtSlot(UIRackTile tile, int slot) {
        return addTileAtSlot(tile, slot, MOVE_SPEED, true);
    }

    /**
     * Expects slot in 0..6 with some slot open once the tile is removed. Removing first frees the
     * tile's old slot, so a move within the rack shifts only the tiles between the two slots.
     * Always returns true.
     */
    public boolean addTileAtSlot(UIRackTile tile, int slot, float moveAnimationSpeedFactor, boolean placeUIRackTileOnRack) {
        // Remove this tile from its current slot, if it has one.
        removeTile(tile);

        // Open up a slot at the desired position (if necessary), then store tile
        if (!isSlotOpen(slot)) {
            // The slot is not open for use, we need to nudge all tiles one over
            // Find open slot on left
            int openSlot = -1;
            // The nearest open slot to the left is preferred; the right side is searched only if
            // none is found.
            for (int i = slot - 1; i >= 0; i--) {
                if (isSlotOpen(i)) {
                    openSlot = i;
                    break;
                }
            }
            // Find open slot on right
            if (openSlot < 0) {
                for (int i = slot + 1; i < 7; i++) {
                    if (isSlotOpen(i)) {
                        openSlot = i;
                        break;
                    }
                }
            }

            // Shift toward the open slot, walking from it so each tile is moved before its old
            // place is overwritten. Inserting at 3 with slot 1 open moves 2 to 1 and 3 to 2. The
            // target slot holds a duplicate until the assignment below.
            if (openSlot < slot) {
                for (int i = openSlot + 1; i <= slot; i++) {
                    int toSlot = i - 1;
                    UIRackTile p = mTiles[i];
                    mTiles[toSlot] = p;
                    // Tiles on the board change rack slot but are not moved on screen.
                    if (p.getTileState() != 2) {
                        shuffleTileToSlot(p, toSlot);
                    }
                }
            } else {
                for (int i = openSlot - 1; i >= slot; i--) {
                    int toSlot = i + 1;
                    UIRackTile p = mTiles[i];
                    mTiles[toSlot] = p;
                    if (p.getTileState() != 2) {
                        shuffleTileToSlot(p, toSlot);
                    }
                }
            }
        }

        mTiles[slot] = tile;
        // When false the tile only takes the slot; its position is left unchanged.
        if (placeUIRackTileOnRack) {
            moveTileToSlot(tile, slot, moveAnimationSpeedFactor);
        }
        return true;
    }

    public int findFirstOpenSlot() {
        for (int i = 0; i < 7; i++) {
            if (isSlotOpen(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Recalls a tile to the rack.
     */
    public int recallTile(UIRackTile tile) {
        int slot = findSlotForTile(tile);
        // Returns -1 when the tile is not on the rack.
        if(slot < 0) return -1;
        if(tile.getLetterId() == TileType.Blank.getLetterId()) {
            tile.resetBlankLetter();  // resets the letter for a blank tile if it's been played on the board
        }
        moveTileToSlot(tile, slot);
        return slot;
    }

    /**
     * Are any tiles blooping?
     */
    public boolean isRackBlooping() {
        for (int i = 0; i < mTiles.length; i++) {
            if ((mTiles[i] != null) && (mTiles[i].isBlooping())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recall all tiles.
     */
    public void recallAllTiles() {
        for (int i = 0; i < 7; i++) {
            UIRackTile tile = mTiles[i];
            // Only tiles on the board are recalled; each is looked up again by id.
            if ((tile != null) && (tile.getTileState() == 2)) {
                recallTileById(tile.getTileId());
            }
        }
    }

    // Animates the recall of one tile to its proper slot.
    public void recallTileById(int tileId) {
        int slotIndex = -1;
        UIRackTile tile = null;
        for(int i = 0; i < 7; i++) {
            if((mTiles[i] != null) && (mTiles[i].getTileId() == tileId)) {
                tile = mTiles[i];
                slotIndex = i;
                break;
            }
        }
        if(tile == null) return;
        if(tile.getLetterId() == TileType.Blank.getLetterId()) {
            tile.resetBlankLetter();  // resets the letter for a blank tile if it's been played on the board
        }

        // set the canvas coordinates for the recalled tile so that it can be animated back to the rack
        Point pt = mSurfaceView.gameBoardToCanvasCoordinates(tile.getX(), tile.getY());
        tile.setPosition(pt.x, pt.y);

        pt = getRackPosition(slotIndex);
        tile.recallToRack(pt.x, pt.y);
    }

    /**
     * Lift the tile with the given id, resetting the letter of a blank tile.
     */
    public void liftTile(int tileId) {
        UIRackTile tile = null;

        for (int i = 0; i < 7; i++) {
            if ((mTiles[i] != null) && (mTiles[i].getTileId() == tileId)) {
                tile = mTiles[i];
                break;
            }
        }

        // Only a blank's letter is reset; position and state are left unchanged.
        if (tile != null) {
            if (tile.getLetterId() == TileType.Blank.getLetterId()) {
                tile.resetBlankLetter();
            }
        }
    }

    /**
     * Returns which slot (0-6) a point falls into, or -1 if outside of the rack.
     */
    public int getSlotFromPoint(Point point) {
        for (int i = 0; i < 7; i++) {
            // Columns start at x = 0, not at mXOffset: with a 68 px slot width, slot 2 covers x
            // 136 to 203.
            int checkLeft = mTileRect.width() * i;
            int checkRight = checkLeft + mTileRect.width();
            int checkTop = mTileRect.top;
            int checkBottom = mTileRect.bottom;
            if ((point.x >= checkLeft) && (point.x < checkRight) && (point.y >= checkTop) && (point.y < checkBottom)) {
                return i;
            }
        }
        return -1;
    }

    public int getSlotFromPointExpandedDown(Point point) {
        for (int i = 0; i < 7; i++) {
            // Top moves down a quarter of the slot height and the bottom extends by a full height:
            // top 700, bottom 800 gives y 725 to 899.
            float offset = (mTileRect.bottom - mTileRect.top) * .25f;
            float yStart = mTileRect.top + offset;

            int checkLeft = mTileRect.width() * i;
            int checkRight = checkLeft + mTileRect.width();
            int checkTop = (int) yStart;
            int checkBottom = mTileRect.bottom + mTileRect.height();
            if ((point.x >= checkLeft) && (point.x < checkRight) && (point.y >= checkTop) && (point.y < checkBottom)) {
                return i;
            }
        }
        return -1;
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        mAnimationEnabled = animationEnabled;
    }

    public UIRackTile getTileAtSlot(int slot) {
        return ((slot >= 0) && (slot < 7)) ? mTiles[slot] : null;
    }

    /**
     * Find the tile within this tile rack for the given tile.
     */
    public UIRackTile getTileForId(int tileId) {
        for (UIRackTile t : mTiles) {
            if ((t != null) && (t.getTileId() == tileId)) {
                return t;
            }
        }
        return null;
    }

    public boolean hasTileWithState(int tileState) {
        for (int i = 0; i < mTiles.length; i++) {
            if ((mTiles[i] != null) && (mTiles[i].getTileState() == tileState)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a List object containing all tiles (empty slots are filled with null)
     */
    public List<UIRackTile> getAllTiles() {
        // A fixed-size view of mTiles: set writes through to the rack, and add or remove throw.
        return Arrays.asList(mTiles);
    }

    /**
     * Returns a String representation of this tile rack.
     */
    @Override
    public String toString() {
        return "" + getAllTiles().toString();
    }
}
