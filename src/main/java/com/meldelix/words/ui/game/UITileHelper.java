/*
 * Builds and draws letter-tile graphics for the game board, the rack and dragging. configure reads
 * tile sizes from the surface view, loads and scales the blank tile images, and derives the text
 * positions and font sizes. It then sets up the six shared static Paints and pre-renders one
 * normal and one highlighted rack bitmap per tile type. The draw methods stamp a letter and a
 * point value onto the scaled blank tile. configure must run before any draw; tearDown recycles
 * the bitmaps and clears the flag so the next configure rebuilds everything.
 */
package com.meldelix.words.ui.game;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.meldelix.words.R;
import com.meldelix.words.game.TileType;

/**
 * Helper for managing painting and compositing tiles as bitmaps.
 */
public class UITileHelper {
    private static final String TRUE_TYPE_FONT = "HelveticaAndBold.ttf";
    private Typeface mTypeface;

    // Tile/Font metrics
    private int mTileSize = 0;
    private int mSmallTileSize = 0;
    private int mOffset = 0;
    private int mTileCX = 0, mTileCY = 0;
    private int mLetterFontSize = 0;
    private int mNumberFontSize = 0;

    private int mDragTileSize = 0;
    private int mDragOffset = 0;
    private int mDragTileCX = 0, mDragTileCY = 0;
    private int mDragLetterFontSize = 0;
    private int mDragNumberFontSize = 0;

    // Paint for letters and numbers
    private static final Paint LETTER_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The paints are static, so every instance shares them, and the most recent configure decides
     * their typeface and sizes.
     */
    private static final Paint HIGHLIGHTED_LETTER_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final Paint POINT_VALUE_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final Paint HIGHLIGHTED_POINT_VALUE_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final Paint DRAG_LETTER_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final Paint DRAG_POINT_VALUE_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);

    private static final int TEXT_COLOR = 0xFF4E1C00;
    private static final int HIGHLIGHTED_TEXT_COLOR = 0xFFFFFFFF;

    private Bitmap mBlankTile;              // Tiles for drawing on game board
    private Bitmap mDragBlankTile;          // Tiles for drawing a "drop shadow"
    private Bitmap[] mRackTiles;            // Tiles for drawing on rack
    private Bitmap[] mHighlightedRackTiles; // Tiles for drawing on rack, when selected

    /**
     * Guards configure so it does its work only once between tearDown calls; later calls with a
     * different surface size keep the old metrics.
     */
    private boolean mInitialized = false;

    /**
     * Load the tile images.  Loads a tile image scaled to the tile size,
     * and composites letters and numbers programatically.
     * @param surfaceView the surface view
     */
    public UITileHelper configure(Context context, WordsSurfaceView surfaceView) {
        if (!mInitialized) {
            mTileSize = surfaceView.getTileSize();
            mSmallTileSize = surfaceView.getSmallTileSize();
            // The cast truncates; for example, a tile size of 61 gives 152.5, stored as 152.
            mDragTileSize = (int)((float) mTileSize * 2.5f);
            Resources res;
            Bitmap temp;

            mTypeface = Typeface.createFromAsset(context.getAssets(), TRUE_TYPE_FONT);
            res = context.getResources();
            BitmapFactory.Options options;

            // Blank tile
            options = new BitmapFactory.Options();
            // The same options object is reused for the shadow tile decode below, so both bitmaps
            // decode as ARGB_8888 without dithering.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            temp = BitmapFactory.decodeResource(res, R.drawable.wwf_letterblank, options);
            mBlankTile = Bitmap.createScaledBitmap(temp, mTileSize, mTileSize, true);
            // Worked example with a tile size of 60: offset = (30 - 20) / 2 = 5, CX = 20 + 5 = 25,
            // CY = 30 - 5/2 = 28, letter font 48 and number font 15.
            mOffset = ((mTileSize / 2) - (mTileSize / 3)) / 2;
            mTileCX = (mTileSize / 3) + mOffset;
            mTileCY = (mTileSize / 2) - (mOffset / 2);
            mLetterFontSize = mTileSize - 12;
            mNumberFontSize = mTileSize / 4;

            // Drag tile (larger)
            temp = BitmapFactory.decodeResource(res, R.drawable.wwf_letterblank_shadow, options);
            mDragBlankTile = Bitmap.createScaledBitmap(temp,mDragTileSize,mDragTileSize,true);
            mDragOffset = ((mDragTileSize / 2) - (mDragTileSize / 3)) / 2;
            mDragTileCX = (mDragTileSize / 3) + mDragOffset;
            // Unlike the board tile, the full drag offset is subtracted here. With a drag size of
            // 150: offset = (75 - 50) / 2 = 12, CX = 62, CY = 63.
            mDragTileCY = (mDragTileSize / 2) - (mDragOffset);
            mDragLetterFontSize = (int)((float) mLetterFontSize * 2.0f);
            mDragNumberFontSize = (int)((float) mNumberFontSize * 2.2f);

            // configurePaint reads mTypeface, so this must follow the font load above. The sizes
            // repeat the expressions used for the font-size fields.
            configurePaint(LETTER_PAINT, Paint.Align.CENTER, mTileSize - 12, TEXT_COLOR);
            configurePaint(POINT_VALUE_PAINT, Paint.Align.RIGHT, mTileSize / 4, TEXT_COLOR);
            configurePaint(HIGHLIGHTED_LETTER_PAINT, Paint.Align.CENTER, mTileSize - 12, HIGHLIGHTED_TEXT_COLOR);
            configurePaint(HIGHLIGHTED_POINT_VALUE_PAINT, Paint.Align.RIGHT, mTileSize / 4, HIGHLIGHTED_TEXT_COLOR);
            configurePaint(DRAG_LETTER_PAINT,Paint.Align.CENTER,(int)((float) mLetterFontSize * 2.0f), TEXT_COLOR);
            configurePaint(DRAG_POINT_VALUE_PAINT,Paint.Align.RIGHT,(int)((float) mNumberFontSize * 2.2f), TEXT_COLOR);

            // Both arrays are indexed by tile-type index. drawRackTile indexes mRackTiles directly
            // with its letterId, so that id must lie in 0..numberOfTypes()-1.
            mRackTiles = new Bitmap[TileType.numberOfTypes()];
            mHighlightedRackTiles = new Bitmap[TileType.numberOfTypes()];

            for (int tileIndex = 0; tileIndex < TileType.numberOfTypes(); tileIndex++) {
                TileType tileType = TileType.getTileType(tileIndex);
                // The blank type gets a null letter, so its bitmap shows only the background plus
                // its point value when that value is positive.
                mRackTiles[tileIndex] = createBitmap(
                        tileType == TileType.Blank ? null : tileType.getLetter(),
                        tileType.getPointValue(),
                        false);
                mHighlightedRackTiles[tileIndex] = createBitmap(
                        tileType == TileType.Blank ? null : tileType.getLetter(),
                        tileType.getPointValue(),
                        true);
            }
            // The flag is set only after every bitmap exists, so an exception midway lets the next
            // configure start over.
            mInitialized = true;
        }
        return this;
    }

    /**
     * Resets the flag first so a later configure rebuilds everything. The typeface and the static
     * paints are left as they are, and the draw methods must not run again until configure has
     * rebuilt the bitmaps.
     */
    public void tearDown() {
        mInitialized = false;
        if (mBlankTile != null) {
            mBlankTile.recycle();
            mBlankTile = null;
        }

        if (mDragBlankTile != null) {
            mDragBlankTile.recycle();
            mDragBlankTile = null;
        }

        if (mRackTiles != null){
            for (int i = 0; i < mRackTiles.length; i++){
                // The loop does not check for null elements; configure fills every slot, so each
                // element is a bitmap here.
                mRackTiles[i].recycle();
                mRackTiles[i] = null;
            }
            mRackTiles = null;
        }

        if (mHighlightedRackTiles != null) {
            for (int i = 0; i < mHighlightedRackTiles.length; i++) {
                mHighlightedRackTiles[i].recycle();
                mHighlightedRackTiles[i] = null;
            }
            mHighlightedRackTiles = null;
        }
    }

    /**
     * Draw a "drag" tile.
     */
    public void drawDraggingTile(Canvas c, String letter, int pointValue, int x, int y) {
        c.drawBitmap(mDragBlankTile, x, y, null);
        if (letter != null) {
            // The baseline is the tile centre plus half the font size, so the centre-aligned glyph
            // sits near (CX, CY) relative to the top-left corner x,y.
            c.drawText(letter, mDragTileCX + x, mDragTileCY + y + (mDragLetterFontSize / 2), DRAG_LETTER_PAINT);
        }
        // Values of zero or less draw no number. With width 150 and a drag number font of (int)(15
        // * 2.2) = 33, the right edge is at x + 150 - 33 - 8 = x + 109, and the baseline is at y +
        // 37.
        if (pointValue > 0) {
            c.drawText(pointValue + "",
                        mDragBlankTile.getWidth() + x - mDragNumberFontSize - (mDragNumberFontSize / 4),
                        y + mDragNumberFontSize + 4,
                        DRAG_POINT_VALUE_PAINT);
        }
    }

    /**
     * Draw a tile at the specified x,y position.
     * @param c the canvas to draw on
     * @param letterId the id for the tile type
     * @param blankLetter the letter to show for a blank tile, if the tile type is blank
     */
    public void drawTile(Canvas c, int letterId, int pointValue, String blankLetter, int x, int y, boolean highlighted) {
        // Blank tiles show the caller's blankLetter instead of the type letter, and a point value
        // of 0 so no number appears; a null blankLetter leaves the face empty.
        if (letterId != TileType.Blank.getLetterId()) {
            TileType tileType = TileType.getTileType(letterId);
            String letterString = tileType.getLetter();
            drawTileToCanvas(c,letterString,pointValue,highlighted,x,y);
        } else {
            drawTileToCanvas(c,blankLetter,0,highlighted,x,y);
        }
    }

    /**
     * Draw a rack tile.
     */
    public void drawRackTile(Canvas c, int letterId, Matrix drawPosition) {
        // The matrix supplies both position and any transform, and only the non-highlighted
        // bitmaps are used here.
        c.drawBitmap(mRackTiles[letterId], drawPosition, null);
    }

    private Bitmap createBitmap(String letter, int pointValue, boolean highlighted) {
        // The tile is composited at the origin of a mutable tile-sized buffer, and then a bitmap
        // is built from that buffer.
        Bitmap backBuffer = Bitmap.createBitmap(mTileSize, mTileSize, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(backBuffer);
        int x = 0, y = 0;

        drawTileToCanvas(c, letter, pointValue, highlighted, x, y);

        return Bitmap.createBitmap(backBuffer);
    }

    /**
     * Shared by drawTile and createBitmap, so board tiles and pre-rendered rack tiles have the
     * same layout. With tile 60 and number font 15, the right-aligned number ends at x + 53 with
     * its baseline at y + 17.
     */
    private void drawTileToCanvas(Canvas c, String letter, int pointValue, boolean highlighted, int x, int y) {
        c.drawBitmap(mBlankTile, x, y, null);
        if (letter != null) {
            c.drawText(letter, mTileCX + x, mTileCY + y + (mLetterFontSize / 2), highlighted ? HIGHLIGHTED_LETTER_PAINT : LETTER_PAINT);
        }
        if (pointValue > 0) {
            c.drawText(pointValue + "",
                        mBlankTile.getWidth() + x - (mNumberFontSize / 2),
                        y + mNumberFontSize + 2,
                        highlighted ? HIGHLIGHTED_POINT_VALUE_PAINT : POINT_VALUE_PAINT);
        }
    }

    public int getTextColor() {
        return TEXT_COLOR;
    }

    public int getTileSize() {
        return mTileSize;
    }

    public int getSmallTileSize() {
        return mSmallTileSize;
    }

    /**
     * Rack tiles use the same size as board tiles.
     */
    public int getRackTileSize() {
        return mTileSize;
    }

    public int getDragTileSize() {
        return mDragTileSize;
    }

    public int getLetterFontSize() {
        return mLetterFontSize;
    }

    public int getNumberFontSize() {
        return mNumberFontSize;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    private void configurePaint(Paint paint, Paint.Align align, int size, int color) {
        paint.setTypeface(mTypeface);
        paint.setTextAlign(align);
        paint.setTextSize(size);
        paint.setColor(color);
    }
}
