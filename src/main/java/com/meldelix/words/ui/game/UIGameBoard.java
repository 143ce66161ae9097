/*
 * Draws the 15 by 15 board: square backgrounds from six bitmaps scaled to one tile, then the
 * placed tiles on top. initialize must run before draw; it reads canvas and tile sizes from the
 * surface view and decodes the square images. It does nothing again until cleanUp recycles them
 * and clears the flag. draw uses the prebuilt whole-board bitmap when zoomed out and that bitmap
 * exists; otherwise it draws squares and tiles within one tile of the scrolled view. Cell ids
 * number squares row by row as column + row * 15, and the convert methods map between ids,
 * coordinates and pixels.
 */
package com.meldelix.words.ui.game;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.Log;

import com.meldelix.words.R;
import com.meldelix.words.game.GameBoard;
import com.meldelix.words.game.GameBoardCoordinate;
import com.meldelix.words.game.GameBoardSquareType;

import java.util.ArrayList;
import java.util.List;

public class UIGameBoard implements UIDrawable {
	private static final String LOG_TAG = "UIGameBoard";
	public static final int FORCE_OFFSET = -99;

	private WordsSurfaceView mSurfaceView;
	private int mTileSize;
	private int mSmallTileSize;
	private int mBoardHeight;
	private int mBoardWidth;
	private int mCanvasWidth;
	private int mCanvasHeight;
	private boolean mInitialized;
	private Bitmap[] mSquareImages;
	private Bitmap mFullGameBoard;
	private List<UIBoardTile> mTiles = new ArrayList<UIBoardTile>();

	public UIGameBoard() {
	}

	public UIGameBoard initialize(Context context, WordsSurfaceView surfaceView) {
		if (mInitialized == false) {
			mSurfaceView = surfaceView;
			// cleanUp sets mTiles to null, so a later initialize must recreate it; until then
			// addTile and gameTick cannot be used.
			if (mTiles == null)
				mTiles = new ArrayList<UIBoardTile>();
			
			mCanvasWidth = surfaceView.getCanvasWidth();
			mCanvasHeight = surfaceView.getCanvasHeight();
			mTileSize = surfaceView.getTileSize();
			mSmallTileSize = surfaceView.getSmallTileSize();

			// Example: a tile size of 40 gives a 600 by 600 pixel board.
			mBoardWidth = mTileSize * 15;
			mBoardHeight = mTileSize * 15;

			// Indexed by square type ordinal, so each square's type picks its image directly.
			mSquareImages = new Bitmap[GameBoardSquareType.numberOfTypes()];

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;

			Bitmap temp;
			Resources r = context.getResources();

			temp = BitmapFactory.decodeResource(r, R.drawable.wwf_whitesquarehires, options);
			mSquareImages[GameBoardSquareType.Normal.ordinal()] = Bitmap.createScaledBitmap(temp, mTileSize, mTileSize, true);
			temp = BitmapFactory.decodeResource(r, R.drawable.wwf_doublewordsquarehires, options);
			mSquareImages[GameBoardSquareType.DoubleWord.ordinal()] = Bitmap.createScaledBitmap(temp, mTileSize, mTileSize, true);
			temp = BitmapFactory.decodeResource(r, R.drawable.wwf_triplewordsquarehires, options);
			mSquareImages[GameBoardSquareType.TripleWord.ordinal()] = Bitmap.createScaledBitmap(temp, mTileSize, mTileSize, true);
			temp = BitmapFactory.decodeResource(r, R.drawable.wwf_doublelettersquarehires, options);
			mSquareImages[GameBoardSquareType.DoubleLetter.ordinal()] = Bitmap.createScaledBitmap(temp, mTileSize, mTileSize, true);
			temp = BitmapFactory.decodeResource(r, R.drawable.wwf_triplelettersquarehires, options);
			mSquareImages[GameBoardSquareType.TripleLetter.ordinal()] = Bitmap.createScaledBitmap(temp, mTileSize, mTileSize, true);
			temp = BitmapFactory.decodeResource(r, R.drawable.wwf_doublelettercenterhires, options);
			mSquareImages[GameBoardSquareType.Center.ordinal()] = Bitmap.createScaledBitmap(temp, mTileSize, mTileSize, true);

			mFullGameBoard = null;

			mInitialized = true;
		}

		return this;
	}

	public void cleanUp() {
		// Cleared first, so draw does nothing once cleanup has started.
		mInitialized = false;
		
		if (mSquareImages != null) {
			for (int i = 0; i < GameBoardSquareType.numberOfTypes(); i++) {
				if (mSquareImages[i] != null) {
					mSquareImages[i].recycle();
					mSquareImages[i] = null;
				}
			}

			mSquareImages = null;
		}

		if (mFullGameBoard != null) {
			mFullGameBoard.recycle();
			mFullGameBoard = null;
		}

		if (mTiles != null) {
			for (UIBoardTile tile : mTiles)
				tile.cleanUp();
			mTiles.clear();
			mTiles = null;
		}

		mSurfaceView = null;
	}
	
	public void draw(Canvas canvas) {
		if (mInitialized == true) {
			// A scale below 1.0 means zoomed out; without a built full-board bitmap, the
			// per-square path runs instead and draws everything.
			if (mSurfaceView.getCurrentScale() < 1.0 && mFullGameBoard != null) {
				drawFullGameBoard(canvas);
				drawFullGameBoardTiles(canvas);
			} else {
				drawPartialGameBoard(canvas);
				drawPartialGameBoardTiles(canvas);
			}
		}
	}

	public void gameTick(float dt) {
		for (UIBoardTile tile : mTiles)
			tile.gameTick(dt);
	}

	public void addTile(UITileHelper tileHelper, int letterIndex, int letterId, String letter, int x, int y, boolean highlighted) {
		mTiles.add(new UIBoardTile(tileHelper, letterIndex, letterId, letter, x, y, highlighted));
	}

	public int getBoardHeight() {
		return mBoardHeight;
	}

	public int getBoardWidth() {
		return mBoardWidth;
	}

	public Point convertCellIdToColRow(int cellId) {
		Point point = new Point();

		// Example: cell 37 gives column 37 % 15 = 7 and row 37 / 15 = 2.
		point.x = cellId % 15;
		point.y = cellId / 15;

		return point;
	}

	// Returns the upper left corner of square
	public Point convertCellIdToXY(int cellId, boolean zoomedOut) {
		Point point = new Point();

		// zoomedOut picks the small tile size; convertCoordinateToXY takes the opposite flag,
		// where true picks the full size.
		if (zoomedOut == true) {
			point.x = (cellId % 15) * mSmallTileSize;
			point.y = (cellId / 15) * mSmallTileSize;
		} else {
			point.x = (cellId % 15) * mTileSize;
			point.y = (cellId / 15) * mTileSize;
		}

		return point;
	}

	// Returns the cell Id at X, Y coordinate
	public int convertXYToCellId(int x, int y) {
		// Example: with tile size 40, x 130 and y 45 give column 3 and row 1, so cell 3 + 15 = 18.
		// Points beyond the board give -1.
		int col = x / mTileSize;
		int row = y / mTileSize;

		// Sanity check
		if (col < 0 || col >= 15 || row < 0 || row >= 15)
			return -1;

		return (col + (row * 15));
	}

	public int convertCoordinateToCellId(GameBoardCoordinate coordinate) {
		int cellId = coordinate.column + (coordinate.row * 15);
		return cellId;
	}

	public GameBoardCoordinate convertXYToCoordinate(int x, int y) {
		// Unlike convertXYToCellId, this does no range check, so points off the board give
		// out-of-range coordinates.
		return new GameBoardCoordinate(x / mTileSize, y / mTileSize);
	}
	
	public Point convertCoordinateToXY(GameBoardCoordinate coordinate, boolean zoomed) {
		Point point = new Point();

		if (zoomed == true) {
			point.x = coordinate.column * mTileSize;
			point.y = coordinate.row * mTileSize;
		} else {
			point.x = coordinate.column * mSmallTileSize;
			point.y = coordinate.row * mSmallTileSize;
		}

		return point;
	}

	/**
	 * Renders every square once into a board-sized bitmap; a square that throws is logged and left
	 * blank while the rest are still drawn.
	 */
	private Bitmap createFullGameBoard() {
		Bitmap bitmap = Bitmap.createBitmap(mBoardWidth, mBoardHeight, Bitmap.Config.ARGB_8888);
		Bitmap tileImage;

		Canvas canvas = new Canvas(bitmap);

		int x, y;

		for (int row = 0; row < 15; row++) {
			y = row * mTileSize;

			for (int col = 0; col < 15; col++) {
				x = col * mTileSize;

				try {
					// Square types come from the empty board, so the background never depends on
					// played letters.
					tileImage = mSquareImages[GameBoard.EMPTY_GAME_BOARD.getGameBoardSquare(col, row).getGameBoardSquareType().ordinal()];
					canvas.drawBitmap(tileImage, x, y, null);
				} catch (Exception e) {
					Log.e(LOG_TAG, "Error in drawBoard: " + e.getLocalizedMessage());
				}
			}
		}

		return bitmap;
	}

	private void drawFullGameBoard(Canvas canvas) {
		canvas.drawBitmap(mFullGameBoard, 0, 0, null);
	}

	private void drawPartialGameBoard(Canvas canvas) {
		// When zoomed out, the window test is skipped and all 225 squares are drawn.
		boolean force = mSurfaceView.getCurrentScale() < 1.0;
		int minX;
		int minY;
		int maxX;
		int maxY;
		int x;
		int y;
		int col;
		int row;

		// The visible window is widened by one tile on each side, so squares cut by an edge are
		// still drawn. Example: scroll x 100, tile 40 and canvas width 480 give x from 60 to 620;
		// the square at x 80, spanning 80 to 120, is drawn.
		minX = mSurfaceView.getScrollPosX() - mTileSize;
		minY = mSurfaceView.getScrollPosY() - mTileSize;
		maxX = mSurfaceView.getScrollPosX() + mCanvasWidth + mTileSize;
		maxY = mSurfaceView.getScrollPosY() + mCanvasHeight + mTileSize;

		Bitmap tileImage;

		for (row = 0; row < 15; row++) {
			for (col = 0; col < 15; col++) {
				x = col * mTileSize; 
				y = row * mTileSize;

				if (force == true || (x >= minX && x <= maxX && y >= minY && y <= maxY)) {
					tileImage = mSquareImages[GameBoard.EMPTY_GAME_BOARD.getGameBoardSquare(col, row).getGameBoardSquareType().ordinal()];
					canvas.drawBitmap(tileImage, x, y, null);
				}
			}
		}
	}

	public void drawFullGameBoardTiles(Canvas canvas) {
		int count = mTiles.size();

		// The count is taken once; if the list has shrunk below it, drawing stops rather than
		// reading past the end.
		for (int i = 0; i < count; i++) {
			int newcount = mTiles.size();
			if (count > newcount)
				break;

			UIBoardTile tile = mTiles.get(i);
			tile.draw(canvas);
		}
	}

	public void drawPartialGameBoardTiles(Canvas canvas) {
		boolean force = mSurfaceView.getCurrentScale() < 1.0;
		int minX = mSurfaceView.getScrollPosX() - mTileSize;
		int minY = mSurfaceView.getScrollPosY() - mTileSize;
		int maxX = mSurfaceView.getScrollPosX() + mSurfaceView.getCanvasWidth() + mTileSize;
		int maxY = mSurfaceView.getScrollPosY() + mSurfaceView.getCanvasHeight() + mTileSize;

		int count = mTiles.size();

		for (int i = 0; i < count; i++) {
			int newcount = mTiles.size();
			if (count > newcount)
				break;

			UIBoardTile tile = mTiles.get(i);
			// Tiles are culled by their top-left corner against the same widened window used for
			// squares.
			if (force == true || (tile.getX() >= minX && tile.getX() <= maxX && tile.getY() >= minY && tile.getY() <= maxY))
				tile.draw(canvas);
		}
	}
}
