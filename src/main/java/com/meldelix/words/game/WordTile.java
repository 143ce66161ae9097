/*
 * Renders word-game letter tiles onto Android canvases from static state shared by the whole
 * process. init loads and scales the blank tile images, sizes the fonts and creates two reusable
 * off-screen bitmaps, one tile-sized and one 2.5 times larger. Board tiles stay in a list until
 * they are removed or cleared, and they are redrawn each frame. Rack tiles are queued for a single
 * frame and discarded after drawRackTilesToCanvas. Every tile is painted into a back buffer first
 * and then copied to the target canvas, so a buffer holds only one tile at a time. The board list
 * is locked on its own monitor, while the rack list and the loaded flag are locked on the class.
 */
package com.meldelix.words.game;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PorterDuff;
import android.graphics.Typeface;

import com.meldelix.words.R;

import java.util.ArrayList;

/**
 * All fields are static and shared by every instance; mInstance exists only to be the outer object
 * for inner Tile instances.
 */
public class WordTile implements WordTypes
{
	public static final int mTextColor = 0xff4e1c00;
	static private Bitmap   mTileBackBuffer = null;
	static private Canvas   mTileCanvas = null;
	static private Bitmap   mLargeTileBackBuffer = null;
	static private Canvas   mLargeTileCanvas = null;
	/**
	 * One Paint is shared by every draw call, so each call sets alignment, colour and size before
	 * drawing text, because earlier calls leave them changed.
	 */
	static private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	static private Bitmap   mBlankTile = null;
	static private Bitmap   mBlankTileDragging = null;
	/**
	 * Stays -1 until init runs; used with the map offset to cull board tiles that are off screen.
	 */
	static private int      mCanvasWidth = -1;
    static private int      mCanvasHeight = -1;
	static private int      mTileSize = 0;
	static private int      mLargeTileSize = 0;
	static private int      mLetterFontSize = 0;
	static private int      mNumberFontSize = 0;
	static private int      mLargeLetterFontSize = 0;
	static private int      mLargeNumberFontSize = 0;
	/**
	 * Anchor of the letter inside a normal tile, set by init.
	 */
	static private int      mTileCX = 0, mTileCY = 0;
    static private int      mLargeTileCX = 0, mLargeTileCY = 0;
	static private Typeface mTypeface = null;
	static private ArrayList<Tile> mTiles = null;
	static private ArrayList<Tile> mRackTiles = null;
	/**
	 * Set by the first init and cleared by cleanUp; it gates init and is the outer instance for
	 * every Tile, so adding tiles before init fails.
	 */
	static private WordTile mInstance = null;
	/**
	 * Set true at the end of init and false at the start of cleanUp; both addRackTile overloads
	 * and both draw methods do nothing while it is false.
	 */
	static private boolean mImagesLoaded = false;
	
	/**
	 * One tile to draw: its position, upper-cased letter and highlight and dragging flags. Points
	 * are kept as text, empty when points is 0 or less, so no number is printed. An optional
	 * matrix, when set, replaces the position.
	 */
	public class Tile
	{
        int mX = 0;
        int mY = 0;
        String mLetter = null;
        String mPoints = null;
        boolean mHighlight = false;
        boolean mIsDragging = false;
        Matrix mMatrix = null;
        
        public Tile(int x, int y, String letter, int points, boolean highlight, boolean isDragging, Matrix matrix)
        {
        	mX = x;
        	mY = y;
        	mLetter = letter.toUpperCase();
        	mPoints = (points > 0) ? String.valueOf(points) : "";
        	mHighlight = highlight;
        	mIsDragging = isDragging;
        	mMatrix = matrix;
        }
        
        public Tile(int x, int y, String letter, int points, boolean highlight, boolean isDragging)
        {
        	mX = x;
        	mY = y;
        	mLetter = letter.toUpperCase();
        	mPoints = (points > 0) ? String.valueOf(points) : "";
        	mHighlight = highlight;
        	mIsDragging = isDragging;
        	mMatrix = null;
        }
	}
	
	public static int getTileSize()
	{
		return mTileSize;
	}
	
	public static int getLargeTileSize()
	{
		return mLargeTileSize;
	}
	
	public static int getLetterFontSize()
	{
		return mLetterFontSize;
	}

	public static int getNumberFontSize()
	{
		return mNumberFontSize;
	}

	public static Typeface getTypeface()
	{
		return mTypeface;
	}

	/**
	 * Only the first call made while mInstance is null does any work; later calls ignore their
	 * arguments until cleanUp resets it, and miniSize is not read. With size 48 the large tile is
	 * 120, the letter font 36, the number font 12, the large letter font 72 and the large number
	 * font (int) 31.2 = 31.
	 */
	public void init(Context context, int width, int height, int size, int miniSize)
	{
		if (mInstance == null)
		{
			mInstance = new WordTile();
	        mCanvasWidth = width;
	        mCanvasHeight = height;
	        mTileSize = size;
	        mLargeTileSize = (int)(mTileSize * 2.5f);
	        mLetterFontSize = mTileSize - 12;
	        mNumberFontSize = mTileSize / 4;
	        mLargeLetterFontSize = (int)(mLetterFontSize * 2.0f);
	        mLargeNumberFontSize = (int)(mNumberFontSize * 2.6f);
	        
	        // Centre anchor for the letter: with size 48, inset = (24 - 16) / 2 = 4, so mTileCX =
	        // 16 + 4 = 20 and mTileCY = 24 - 2 = 22; a large tile of 120 gives inset 10, 50 and
	        // 55.
	        int inset = ((mTileSize / 2) - (mTileSize / 3)) / 2;  
	        mTileCX = (mTileSize / 3) + inset;
	        mTileCY = (mTileSize / 2) - (inset / 2);
	        
	        inset = ((mLargeTileSize / 2) - (mLargeTileSize / 3)) / 2;  
	        mLargeTileCX = (mLargeTileSize / 3) + inset;
	        mLargeTileCY = (mLargeTileSize / 2) - (inset / 2);
	        
	        Resources resources = context.getResources();
	        Bitmap bmp;
	        BitmapFactory.Options options = new BitmapFactory.Options();
	        options.inDither = false;
	        // ARGB_8888 keeps the alpha channel of the tile images through decoding and scaling.
	        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
	        
	        bmp = BitmapFactory.decodeResource(resources, R.drawable.letterblank, options);
	        mBlankTile = Bitmap.createScaledBitmap(bmp, mTileSize, mTileSize, true);
	        
	        bmp = BitmapFactory.decodeResource(resources, R.drawable.letterblank_shadow, options);
	        mBlankTileDragging = Bitmap.createScaledBitmap(bmp, mLargeTileSize, mLargeTileSize, true);
	        
			mTileBackBuffer = Bitmap.createBitmap(mTileSize, mTileSize, Bitmap.Config.ARGB_8888); 
			mTileCanvas = new Canvas(mTileBackBuffer);
			
			mLargeTileBackBuffer = Bitmap.createBitmap(mLargeTileSize, mLargeTileSize, Bitmap.Config.ARGB_8888); 
			mLargeTileCanvas = new Canvas(mLargeTileBackBuffer);

			mTypeface = Typeface.createFromAsset(context.getAssets(), "HelveticaAndBold.ttf");
			mPaint.setTypeface(mTypeface);
	        
			// The lists are created once and survive cleanUp, which only empties them.
			if (mTiles == null)
			{
				mTiles = new ArrayList<Tile>();
			}

			if (mRackTiles == null)
			{
				mRackTiles = new ArrayList<Tile>();
			}
			
			mImagesLoaded = true;
		}
	}
	
    /**
     * Appends a board tile that stays until removeTile or clearTiles. init must run first, since
     * both the lock target and mInstance are created there.
     */
    public static void addTile(int x, int y, String letter, int points, boolean highlight)
    {
    	synchronized (mTiles)
    	{
    		mTiles.add(mInstance.new Tile(x, y, letter, points, highlight, false));
    	}
    }

    /**
     * Removes only the first tile at exactly this position whose highlight flag matches, so tiles
     * with the other flag stay; breaking right after the removal stops the loop from reading past
     * the shrunken list.
     */
    public static void removeTile(int tileX, int tileY, boolean withHighlight)
    {
    	synchronized (mTiles)
    	{
	    	int tileCount = mTiles.size();
	    	
	    	for (int i = 0; i < tileCount; i++)
	    	{
	    		Tile t = mTiles.get(i);
	    		
	    		if (t.mX == tileX && t.mY == tileY && t.mHighlight == withHighlight)
	    		{
	    			mTiles.remove(i);
	    			break;
	    		}
	    	}
    	}
    }

    /**
     * Queues a rack tile for the next drawRackTilesToCanvas only, which empties the queue; calls
     * made before init or after cleanUp are dropped. isSelected becomes the dragging flag.
     */
    public static void addRackTile(int x, int y, String letter, int points, boolean highlight, boolean isSelected)
    {
        synchronized (WordTile.class)
        {
        if (mImagesLoaded)
        {
        	mRackTiles.add(mInstance.new Tile(x, y, letter, points, highlight, isSelected));
        }
        }
    }
    
    /**
     * Same as above, but the tile is placed by a matrix, and its x and y are ignored when drawing.
     */
    public static void addRackTile(Matrix matrix, String letter, int points, boolean highlight, boolean isSelected)
    {
        synchronized (WordTile.class)
        {
        if (mImagesLoaded)
        {
        	mRackTiles.add(mInstance.new Tile(0, 0, letter, points, highlight, isSelected, matrix));
        }
        }
    }
    
    /**
     * A mapX of -99 draws every tile regardless of position. Otherwise a tile is drawn when its
     * corner lies within one tile size beyond the offset area: with mapX 100, size 48 and width
     * 480, x values from 52 to 628 pass.
     */
    public void drawTilesToCanvas(Canvas canvas, int mapX, int mapY)
    {
        if (mImagesLoaded)
        {
        	synchronized (mTiles)
        	{
	        	if (mapX == -99)
	        	{
	        		// Draw one-time map
			        for (Tile tile : mTiles)
			        {
			        	drawTile(tile.mLetter, tile.mPoints, tile.mHighlight);
		    			// Each tile is first rendered into the one shared buffer and then copied,
		    			// so the buffer is overwritten for every tile.
		    			canvas.drawBitmap(mTileBackBuffer, tile.mX, tile.mY, mPaint);
			        }
	        	}
	        	else
	        	{
	        		// Draw only tiles on screen
			        for (Tile tile : mTiles)
			        {
			        	if (   tile.mX >= mapX - mTileSize
			        		&& tile.mX <= mCanvasWidth + mapX + mTileSize
			        		&& tile.mY >= mapY - mTileSize
			        		&& tile.mY <= mCanvasHeight + mapY + mTileSize)
			        	{
				        	drawTile(tile.mLetter, tile.mPoints, tile.mHighlight);
			    			canvas.drawBitmap(mTileBackBuffer, tile.mX, tile.mY, mPaint);
			        	}
			        }
	        	}
            }
        }
    }

    /**
     * Draws the queued rack tiles in order, but holds back the dragging tile so it is drawn last,
     * larger and on top. If several tiles are flagged as dragging, only the last one is drawn and
     * the earlier ones are skipped. offsetX and offsetY are not read.
     */
    public void drawRackTilesToCanvas(Canvas canvas, int offsetX, int offsetY)
    {
      synchronized (WordTile.class)
      {
        if (mImagesLoaded)
        {
        	Tile draggingTile = null;
        	
	        for (Tile tile : mRackTiles)
	        {
	        	if (tile.mIsDragging)
	        	{
	        		draggingTile = tile;
	        	}
	        	else
	        	{
		        	drawTile(tile.mLetter, tile.mPoints, tile.mHighlight);
	        		
	        		if (tile.mMatrix != null)
	        		{
	        			canvas.drawBitmap(mTileBackBuffer, tile.mMatrix, mPaint);
	        		}
		        	else
	        		{
			        	canvas.drawBitmap(mTileBackBuffer, tile.mX, tile.mY, mPaint);
	        		}
	        	}
	        }
	        
	        if (draggingTile != null)
	        {
	        	drawDraggingTile(draggingTile.mLetter, draggingTile.mPoints);
	        	if (draggingTile.mMatrix != null)
	        	{
	        		canvas.drawBitmap(mLargeTileBackBuffer, draggingTile.mMatrix, mPaint);
	        	}
	        	else
	        	{
	        		canvas.drawBitmap(mLargeTileBackBuffer, draggingTile.mX, draggingTile.mY, mPaint);
	        	}
	        }
	        
	        // Empties the queue, so the caller must add the rack tiles again before every frame.
	        mRackTiles.clear();
        }
      }
    }
    
    /**
     * Paints the blank tile at 0,0 over the shared buffer, then the letter centred on the anchor
     * and the points right-aligned at the top right. With size 48 the letter baseline is at y 22 +
     * 18 = 40, and the points end at x 48 - 6 = 42 with baseline 12.
     */
    private void drawTile(String letter, String points, boolean highlight)
    {
    	//----------------------------------
    	// Tile background
    	//----------------------------------
    	
        mTileCanvas.drawBitmap(mBlankTile, 0, 0, mPaint);
        
    	//----------------------------------
    	// Tile letter
    	//----------------------------------
        
        mPaint.setTextAlign(Align.CENTER);
        // Highlighted letters are white; the colour is set back for the points below.
        mPaint.setColor(highlight ? 0xffffffff : mTextColor);
        mPaint.setTextSize(mLetterFontSize);
    	mTileCanvas.drawText(letter, mTileCX, mTileCY + (mLetterFontSize / 2), mPaint);
        
    	//----------------------------------
    	// Tile points
    	//----------------------------------
    	
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mNumberFontSize);
        mPaint.setTextAlign(Align.RIGHT);
        mTileCanvas.drawText(points, mBlankTile.getWidth() - (mNumberFontSize / 2), mNumberFontSize, mPaint);
    }
    
    private void drawDraggingTile(String letter, String points)
    {
    	// Clearing to transparent first stops the previous dragging tile from showing through any
    	// transparent parts of the shadow image.
    	mLargeTileCanvas.drawColor(0xffffffff, PorterDuff.Mode.CLEAR);
    	
    	//----------------------------------
    	// Tile background
    	//----------------------------------
    	
        mLargeTileCanvas.drawBitmap(mBlankTileDragging, 0, 0, mPaint);
        
    	//----------------------------------
    	// Tile letter
    	//----------------------------------
        
        mPaint.setTextAlign(Align.CENTER);
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mLargeLetterFontSize);
    	mLargeTileCanvas.drawText(letter, mLargeTileCX, mLargeTileCY + (mLargeLetterFontSize / 2), mPaint);
        
    	//----------------------------------
    	// Tile points
    	//----------------------------------
    	
        mPaint.setTextSize(mLargeNumberFontSize);
        mPaint.setTextAlign(Align.RIGHT);
        // With a large number font of 31 on a 120 tile, the points end at x 120 - 15 - 7 = 98 with
        // baseline 31.
        mLargeTileCanvas.drawText(points, 
        		                  mBlankTileDragging.getWidth() - (mLargeNumberFontSize / 2) - (mLargeNumberFontSize / 4), 
        		                  mLargeNumberFontSize, 
        		                  mPaint);
    }
    
    /**
     * Clears the loaded flag first, so rack calls under the same lock stop touching bitmaps, then
     * empties both lists and recycles and drops all four bitmaps and their canvases. It also
     * resets mInstance so the next init reloads everything; the typeface is kept.
     */
    public static void cleanUp()
    {
      synchronized (WordTile.class)
      {
    	mImagesLoaded = false;
    	clearTiles();

    	if (mTileBackBuffer != null)
    		mTileBackBuffer.recycle();
		mTileBackBuffer = null;
    	mTileCanvas = null;
			    	
    	if (mLargeTileBackBuffer != null)
    		mLargeTileBackBuffer.recycle();
		mLargeTileBackBuffer = null;
    	mLargeTileCanvas = null;
    	
    	if (mBlankTile != null)
    		mBlankTile.recycle();
		mBlankTile = null;
    	
    	if (mBlankTileDragging != null)
    		mBlankTileDragging.recycle();
		mBlankTileDragging = null;
		mInstance = null;
      }
    }
    
	/**
	 * Empties both lists, taking each lock separately rather than nested.
	 */
	public static void clearTiles()
    {
    	synchronized (mTiles)
    	{
    		mTiles.clear();
    	}
    	synchronized (WordTile.class)
    	{
    		mRackTiles.clear();
    	}
    }
}
