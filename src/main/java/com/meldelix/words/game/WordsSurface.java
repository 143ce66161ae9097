/*
 * Runs a board-game view on a SurfaceView with its own render thread, which each frame advances
 * zoom and fling-scroll animations and the game parts, then draws the background, logo, board,
 * tiles, animations, badges and rack. Touch input flows three ways: a press lifts a rack or board
 * piece, a scroll drags that piece or pans the board, and a release drops it into a rack slot or
 * onto a board cell, while two-finger moves toggle between a zoomed-in panned view and a
 * zoomed-out fitted view. setActivity must run before the surface changes, because
 * calculateDimensions reads the activity's rack view and only then allows drawing. Many fields are
 * static so other classes can read canvas size, scroll bounds and tick times.
 */
package com.meldelix.words.game;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.meldelix.words.Constants;
import com.meldelix.words.R;

public class WordsSurface extends SurfaceView implements SurfaceHolder.Callback, Constants {
	/**
	 * Canvas size in pixels, set by calculateDimensions; zero until the surface first changes.
	 */
	public static int mCanvasWidth = 0;
	public static int mCanvasHeight = 0;
	/**
	 * One shared paint for all drawing here; draw and drawFPS set its colour before each use, so
	 * later drawing inherits the last colour set.
	 */
	public static final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Read from the display in setActivity; WordsThread uses it to choose RGB_565 or RGBX_8888 for
	 * the surface.
	 */
	private static int mDisplayPixelFormat = PixelFormat.RGB_565;

	/**
	 * Top-left of the visible window over the board, in board pixels; only setScrollPosition
	 * writes it, clamping to the min/max bounds.
	 */
	private int 		mScrollPosX;
	private int 		mScrollPosY;
	public static int 	mMinScrollX;
	public static int 	mMinScrollY;
	public static int 	mMaxScrollX;
	public static int 	mMaxScrollY;
	/**
	 * True when the board is drawn at full size and panned, false when it is scaled to fit the
	 * canvas width; init starts it true.
	 */
	private boolean 	mIsZoomed;
	/**
	 * Replaced in calculateDimensions by canvas width over board width, the scale at which the
	 * whole board fits across the screen.
	 */
	private float 		mZoomScale = 0.5f;
	/**
	 * Endpoints of the scale animation; gameTick moves mCurrentScale linearly from start to end
	 * over mZoomingDuration seconds.
	 */
	private float		mScaleStart;
	private float		mScaleEnd;
	/**
	 * At most one of these is set while a zoom animates; isZooming reports either.
	 */
	private boolean		mZoomingIn;
	private boolean		mZoomingOut;
	private final float	mZoomingDuration = 0.25f;
	/**
	 * Seconds elapsed in the current zoom, capped at mZoomingDuration so the final frame lands
	 * exactly on the end values.
	 */
	private float 		mZoomingDT;

	// Start and destination scroll positions of a zoom
	private float 		mZoomDestX;
	private float 		mZoomDestY;
	private float		mZoomStartX;
	private float		mZoomStartY;
	
	/**
	 * Set at the end of calculateDimensions and cleared by cleanUp; draw does nothing while it is
	 * false.
	 */
	public static boolean 	mCanDraw;
	/**
	 * True while draw is inside its body; cleanUp checks it before releasing board and badge
	 * resources.
	 */
	public static boolean 	mIsDrawing;
	public static float 	mDelta;
	/**
	 * Vertical gap that centres the zoomed-out board between the logo and the rack; clamped to
	 * never be negative.
	 */
	private static int 		mBoardOffset = 0;
	private static WordsThread mThread;
	/**
	 * Fling velocity in pixels per second, the negated velocity from onFling; a nonzero value on
	 * either axis makes isScrolling true.
	 */
	private float			mScrollVelocityX = 0;
	private float			mScrollVelocityY = 0;
	/**
	 * Scale applied when drawing; below 1 the board is drawn scaled instead of through the scroll
	 * window.
	 */
	private float 			mCurrentScale;
	/**
	 * Finger separation recorded when a second finger first moves; later distances are compared
	 * against it.
	 */
	private float 			mPinchDistance = 0;
	/**
	 * Seconds before another pinch may toggle zoom; set to sPinchDelayTime after each toggle and
	 * counted down in gameTick.
	 */
	private float 			mPinchDelay = 0;
	
	private static float	sScrollDrag = 200.0f;	// Virtual resistance (px/sec)
	private static float	sMinSwipeVelocity = 16.0f;			// Scrolling stops under this velocity (px/sec)
	private static float	sMinSwipeDistancePercentage = 0.05f;	// Swipe below this percentage of the screen size won't trigger a scroll (0 to 1.0f)	
	private static float	sPinchDelayTime = 0.625f;			// You can't pinch in/out with two fingers until this delay wears off
	/**
	 * Board offset endpoints for a zoom; gameTick lerps mCurrentBoardOffset between them, sliding
	 * the board to the top on zoom in and back down by mBoardOffset on zoom out.
	 */
	private static float	mBoardOffsetDest;
	private static float	mBoardOffsetStart;
	/**
	 * Vertical shift applied to board drawing and to touch conversion while zoomed out.
	 */
	private static int		mCurrentBoardOffset = 0;
	
	// Used to calculate delta time
	public static long 	mLastTickTime = 0;
	public static long 	mCurrentTickTime = 0;
	
	public GameBoard 		mGameBoard;
	public WordTile 			mWordTile;
	public WordCompleteAnimation 	mWordCompleteAnimation;
	public ScoreBadge	mScoreBadge;
	/**
	 * Set through setActivity; draw, gameTick and touch handling dereference it, and cleanUp nulls
	 * it after the thread stops.
	 */
	public WordsActivity	mActivity;
	
	private Bitmap			mImgLogo;
	
	
	/**
	 * Each constructor defers to init, so the view works whether built in code or inflated from a
	 * layout.
	 */
	public WordsSurface(Context context) {
		super(context);
		init(context);
	}

	public WordsSurface(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WordsSurface(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	/**
	 * Registers for surface callbacks, so surfaceCreated later starts the render loop, and builds
	 * the game parts, which stay unsized until calculateDimensions.
	 */
	public void init(Context context) {
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		
		setDrawingCacheEnabled(false);

		mGameBoard = new GameBoard();
		mWordTile = new WordTile();
		mWordCompleteAnimation = new WordCompleteAnimation();
		mScoreBadge = new ScoreBadge(context.getResources());
		
		// The logo's height also feeds the zoomed-out board offset in calculateDimensions.
		mImgLogo = BitmapFactory.decodeResource(getResources(), R.drawable.logo_ingame);
		
		this.mIsZoomed = true;
		mPaint.setTextSize(16);
		
		mHas2ndFinger = false;
		mPinchDistance = 0;
	}
	
	/**
	 * Must be called before the surface changes; surfaceCreated builds and starts its own thread,
	 * replacing the one made here.
	 */
	public void setActivity(WordsActivity activity) {
		mActivity = activity;
		mDisplayPixelFormat = mActivity.getWindowManager().getDefaultDisplay().getPixelFormat();
		mThread = new WordsThread(getHolder(), mDisplayPixelFormat);
	}

	/**
	 * Called by the render thread right after gameTick, inside the holder lock. The logo and the
	 * rack are drawn in screen coordinates; the board, tiles, animations and badges are drawn
	 * between save and restore under a translate by the negative scroll and the board offset.
	 */
	public void draw(Canvas canvas) {
		if (mCanDraw) {
			mIsDrawing = true;
			mPaint.setARGB(0xFF, 0xA7, 0xBC, 0xCB);
			canvas.drawRect(0, 0, mCanvasWidth, mCanvasHeight, mPaint);
			
			// canvas.save() & canvas.restore() are used as a method to temporarily
			// translate the canvas coordinates by the scroll position and restore
			// the by the inverse when we are done drawing.
			canvas.save();
			
			// Draw logo
			canvas.drawBitmap(mImgLogo, mCanvasWidth - mImgLogo.getWidth(), UIRackView.mRackY - mImgLogo.getHeight(), mPaint);
			
			// Shifting by the negative scroll maps board pixels to the screen; while zoomed out
			// the scroll sits at its minimum and the offset pushes the board down.
			canvas.translate(-mScrollPosX, -mScrollPosY + mCurrentBoardOffset);
			
			// Draw game board
			if(mCurrentScale < 1) {
				canvas.scale(mCurrentScale, mCurrentScale);
				mGameBoard.drawBoard(canvas, -99, -99);
				mWordTile.drawTilesToCanvas(canvas, -99, -99);
			}
			else {
				mGameBoard.drawBoard(canvas, mScrollPosX, mScrollPosY);
				mWordTile.drawTilesToCanvas(canvas, mScrollPosX, mScrollPosY);
			}
			mActivity.mRackView.drawTempBoardTiles();
			mWordTile.drawRackTilesToCanvas(canvas, mScrollPosX, mScrollPosY);
			
			// Draw any animations
			mWordCompleteAnimation.draw(canvas);
			
			// Draw score badges
			mScoreBadge.draw(canvas);
			
			// Undoes the translate and scale so the rack is drawn in plain screen coordinates on
			// top.
			canvas.restore();

			// Draw the rack on top of everything
			mActivity.mRackView.drawRack(canvas);
			mWordTile.drawRackTilesToCanvas(canvas, mScrollPosX, mScrollPosY);

			mIsDrawing = false;
		}
	}

	/**
	 * Runs once per frame before draw. A running zoom takes priority over fling scrolling; the
	 * pinch delay, animations, rack view and ad check update on every frame regardless.
	 */
	public void gameTick(float dt) {
		if (isZooming()) {
			// Animate our zooming in or out
			mZoomingDT += dt;
			if (mZoomingDT > mZoomingDuration)
				mZoomingDT = mZoomingDuration;
			// t runs from 0 to 1; with frames of 0.1 s a zoom takes three frames: 0.1/0.25 = 0.4,
			// then 0.8, then the capped 0.25 gives 1.
			float t = mZoomingDT / mZoomingDuration;
			int startX = (int) lerp( mZoomStartX , mZoomDestX , t);
			int startY = (int) lerp( mZoomStartY , mZoomDestY, t);
			mCurrentBoardOffset = (int) lerp( mBoardOffsetStart , mBoardOffsetDest, t);
			// Going through setScrollPosition keeps the interpolated position inside the scroll
			// bounds.
			setScrollPosition(startX, startY);
			
			// Exact equality holds because mZoomingDT was assigned mZoomingDuration when capped;
			// the zoomed state then follows the direction just finished.
			if (mZoomingDT == mZoomingDuration) {
				mIsZoomed = mZoomingIn;
				mZoomingOut = false;
				mZoomingIn = false;
			}
			// Computed after the flags clear, so the last frame still lands exactly on mScaleEnd.
			mCurrentScale = mScaleStart + (mScaleEnd - mScaleStart) * (mZoomingDT / mZoomingDuration);
		}
		else if (isScrolling()) {
			//Move our scrolling position based on our scroll velocity and drag/resistance
			float dragX = mCanvasWidth * dt;
			// Each axis loses canvas width times dt of speed per frame toward zero; with width 480
			// and dt 0.02 that removes 9.6 px/s.
			mScrollVelocityX -= Math.signum(mScrollVelocityX) * dragX;
			float dragY = mCanvasWidth * dt;
			mScrollVelocityY -= Math.signum(mScrollVelocityY) * dragY;
			
			// Stop the velocity if it's below a certain threshold
			if(mScrollVelocityX > -sMinSwipeVelocity && mScrollVelocityX < sMinSwipeVelocity) mScrollVelocityX = 0;
			if(mScrollVelocityY > -sMinSwipeVelocity && mScrollVelocityY < sMinSwipeVelocity) mScrollVelocityY = 0;
			
			// A position that hits a bound also zeroes that axis's velocity inside
			// setScrollPosition.
			setScrollPosition(	mScrollPosX + mScrollVelocityX * dt,
								mScrollPosY + mScrollVelocityY * dt);
		}
		
		if(mPinchDelay > 0) {
			mPinchDelay -= dt;
		}
		
		mWordCompleteAnimation.update(dt);
		
		mScoreBadge.update(dt);
		
		// Update the rack view
		mActivity.mRackView.gameTick(dt);
		
		// Launch ad if necessary
		if(mActivity.mDisplayFullScreenAd && !mActivity.mRackView.isRackBlooping() && !mScoreBadge.isAnimating() && !mWordCompleteAnimation.isAnimating()) {
			mActivity.launchAd();	
		}
	}

	/**
	 * Called once from surfaceChanged. Cells are a seventh of the width and mini tiles a
	 * fifteenth, so a 480-wide canvas gives 68 and 32 pixels; after every part is sized, the zoom
	 * scale, board offset and scroll bounds are derived and drawing is enabled last.
	 */
	public void calculateDimensions(int width, int height) {
		mCanvasWidth = width;
		mCanvasHeight = height;
		int cellSize = mCanvasWidth / 7;
		int miniTileSize = mCanvasWidth / 15;
		Resources resources = mActivity.getApplicationContext().getResources();

		mGameBoard.init(resources, mCanvasWidth, mCanvasHeight, cellSize, mDisplayPixelFormat);
		mWordTile.init(mActivity.getApplicationContext(), mCanvasWidth, mCanvasHeight, cellSize, miniTileSize);
		mActivity.mRackView.updateCanvasDimensions(resources, mCanvasWidth, mCanvasHeight, cellSize);
		mWordCompleteAnimation.init(resources);
		mScoreBadge.init();
		
		// E.g. a board 1020 pixels wide on a 480 canvas gives a scale of about 0.47.
		this.mZoomScale = (float) mCanvasWidth / (float) mGameBoard.getWidth();
		// The zoomed-out board is a square one canvas width tall; e.g. height 800, logo 40, rack
		// 120, width 480 gives (800 - 40 - 120 - 480) / 2 = 80.
		mBoardOffset = (mCanvasHeight - mImgLogo.getHeight() - mActivity.mRackView.getHeight() - mCanvasWidth) / 2;
		if(mBoardOffset < 0) {
			mBoardOffset = 0;
		}
		this.mMinScrollX = 0;
		this.mMaxScrollX = mGameBoard.getWidth() - mCanvasWidth;
		this.mMinScrollY = 0;
		// The vertical bound leaves room for the rack along the bottom and uses the board width as
		// its extent.
		this.mMaxScrollY = mGameBoard.getWidth() - mCanvasHeight + mActivity.mRackView.getHeight(); 
		mCanDraw = true;
	}	

	// Convert mouse/canvas coordinates to the gameboard coordinate system
	// i.e. if we aren't zoomed in the surface space is scaled down
	// compared to if when we are zoomed in
	public Point canvasToGameBoardCoordinates(int x, int y) {
		Point point = new Point();

		if (x < 0) x = 0;
		else if (x > mCanvasWidth) x = mCanvasWidth;
		if (y < 0) y = 0;
		else if (y > mCanvasHeight) y = mCanvasHeight;
		
		if (!mIsZoomed) {
			// Zoomed out, the board spans width by width canvas pixels below the board offset. y
			// is shifted up by the offset, kept between 0 and the width, and both axes are divided
			// by the width.
			int newY = y - mCurrentBoardOffset;
			if (newY < 0) newY = 0;
			else if (newY > mCanvasWidth) newY = mCanvasWidth;
			// E.g. width 480, offset 80, board 1020 wide and tall, touch (240, 320): newY 240,
			// both fractions 0.5, board point (510, 510).
			float percentX = (float)x / (float)mCanvasWidth;
			float percentY = (float)newY / (float)mCanvasWidth;
			point.x = (int) (((float)mGameBoard.getWidth()) * percentX);
			point.y = (int) (((float)mGameBoard.getHeight()) * percentY);
		}
		else {
			point.x = this.mScrollPosX + x;
			point.y = this.mScrollPosY + y;
		}

		return point;
	}	

	/**
	 * Board coordinates are clamped to the board first. Zoomed out, x scales to the canvas width
	 * and y to the canvas height minus the rack, with no board offset added; zoomed in, the scroll
	 * position is subtracted.
	 */
	public Point gameBoardToCanvasCoordiantes(int x, int y)
	{
		Point point = new Point();
		int canvasGameBoardHeight = mCanvasHeight - mActivity.mRackView.getHeight();

		if (x < 0)
			x = 0;
		else if (x > mGameBoard.getWidth())
			x = mGameBoard.getWidth();
		if (y < 0)
			y = 0;
		else if (y > mGameBoard.getHeight())
			y = mGameBoard.getHeight();

		if (!mIsZoomed)
		{
			float percentX = ((float) x) / ((float) mGameBoard.getWidth());
			float percentY = ((float) y) / ((float) mGameBoard.getHeight());
			point.x = (int) (((float) mCanvasWidth) * percentX);
			point.y = (int) (((float) canvasGameBoardHeight) * percentY);
		}
		else
		{
			point.x = x - mScrollPosX;
			point.y = y - mScrollPosY;
		}

		return point;
	}

	/**
	 * The Z key toggles zoom: zooming out animates, and zooming in centres on the middle of the
	 * board.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		if (keyCode == KeyEvent.KEYCODE_Z) {
			if (mIsZoomed) {
				zoomOut(true);
			}
			else {
				zoomIn(new Point(mGameBoard.getWidth() / 2, mGameBoard.getHeight() / 2));
			}
			return true;
		}
		return false;
	}

	/**
	 * Sets fling velocity only when zoomed in, not mid-zoom, with no piece in drag state 1 and the
	 * confirmation layout hidden. Each axis is set only if the swipe travelled over 5% of that
	 * canvas dimension, e.g. 24 pixels on a 480-wide canvas, and velocity is negated so the view
	 * moves opposite the finger; gameTick then decays it.
	 */
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if(mActivity == null) return false;
		if(mActivity.mRackView == null) return false;
		
		// Ignore scrolling if it is already processing a zoom or a piece is being dragged
		if (!isZooming() && mIsZoomed && !mActivity.mRackView.hasPieceWithState(1) && mActivity.mConfirmationLayout.getVisibility() != View.VISIBLE) {
			boolean scrolled = false;

			// Get full drags start and end position
			float startX = e1.getX();
			float startY = e1.getY();
			float endX = e2.getX();
			float endY = e2.getY();

			// Determine how much we have moved in each direction
			float diffX = Math.abs(endX - startX);
			float diffY = Math.abs(endY - startY);
			if (diffX > mCanvasWidth * sMinSwipeDistancePercentage) {
				mScrollVelocityX = -velocityX;
				scrolled = true;
			}

			if (diffY > mCanvasHeight * sMinSwipeDistancePercentage) {
				mScrollVelocityY = -velocityY;
				scrolled = true;
			}
			return scrolled;
		}
		return false;
	}

	/**
	 * Either moves the first piece in drag state 1 to the finger and lets the activity update the
	 * rack for that point, or, when zoomed in with nothing dragged, pans the board and cancels any
	 * fling.
	 */
	public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
		if (mActivity == null) return false;
		if (isZooming()) return false;
	
		// Disable moving tile when the confirmation layout is visible
		if(mActivity.mConfirmationLayout.getVisibility() == View.VISIBLE) return false;
		
		final int currentX = (int) e2.getX();
		final int currentY = (int) e2.getY();
		// State 1: piece is being dragged
		if (mActivity.mRackView.hasPieceWithState(1)) {
			PieceImage[] mDragPiece = mActivity.mRackView.mPieces;
			
			for (int i = 0 ; i < mActivity.mRackView.mPieces.length ; i++) {
				if (mDragPiece[i] != null && mDragPiece[i].mPieceState == 1) {
					mDragPiece[i].setPositionCenteredAt(currentX, currentY);
					Point dropOffset = new Point(currentX, currentY);
					mActivity.assignTileToRack(dropOffset, mDragPiece[i]);
					return true;
				}
			}
		} 
		else if(mIsZoomed) {
			// The gesture distances are the previous point minus the current one, so adding them
			// makes the board follow the finger.
			setScrollPosition(mScrollPosX + distanceX, mScrollPosY + distanceY);
			mScrollVelocityY = 0;
			mScrollVelocityX = 0;
			return true;
		}
		
		return false;
	}

	public boolean onSingleTapDown(MotionEvent e) { 
		return false;
	}

	public boolean onSingleTapUp(MotionEvent e) { 
		return false;
	}

	/**
	 * Handles drag ends, drag starts and two-finger pinches itself; any event not consumed here
	 * goes on to the gesture detector, which drives onScroll and onFling.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		int x = (int) event.getX();
		int y = (int) event.getY();

		if (action == MotionEvent.ACTION_UP) {
			if (mActivity.mRackView == null)
				return true;

			// On release, a dragged piece goes back into the rack when released over the extended
			// rack area, or onto the board otherwise.
			if (mActivity.mRackView.hasPieceWithState(1)) {
				for (int i = 0; i < mActivity.mRackView.mPieces.length; i++) {
					PieceImage curPiece = mActivity.mRackView.mPieces[i];
					if (curPiece != null && curPiece.mPieceState == 1) {
						if (mActivity.mRackView.isTouchedExtended(x, y)) {
							// -1 means no slot at that point; the expanded-down lookup is tried
							// before the piece is recalled.
							int slotIndex = mActivity.mRackView.getSlotFromPoint(new Point(x, y));
							
							// Expanded down support
							if(slotIndex == -1)
							{
								slotIndex = mActivity.mRackView.getSlotFromPointExpandedDown(new Point(x, y));
							}
							
							if (slotIndex == -1) {
								mActivity.mRackView.recallPiece(curPiece);
							} else {
								curPiece.mPieceState = 0;
								curPiece.setPositionCenteredAt(x, y);
								mActivity.mRackView.movePieceToSlot(curPiece, slotIndex);
							}
							// A piece returned to the rack is removed from the pending move, and
							// the buttons are refreshed to match.
							if(mActivity.mWordGame.mPendingMove != null) {
								mActivity.mWordGame.mPendingMove.removeMove(curPiece.mPieceId);
								mActivity.updateButtons();
							}
							return true;
						} // Rack touch up

						else {
							curPiece.mCurrentX = x;
							curPiece.mCurrentY = y;
							curPiece.setPositionCenteredAt(x, y);
							// The drop point is converted to board space and snapped to a cell; a
							// row or column of 15 or more sends the piece back to its own rack
							// slot instead of placing it.
							Point point = mActivity.mSurface.canvasToGameBoardCoordinates(x, y);
							// Check for valid board drop
							int gridIndex = GameBoard.convertXYToCellId(point.x, point.y);
							Point xy = GameBoard.convertCellIdToXY(gridIndex);
							GameBoardSquare sq = mActivity.mSurface.getBoardSquareFromPoint(xy);
							if (sq.mRow >= 15 || sq.mCol >= 15) {
								int piecePos = mActivity.mRackView.findPiece(curPiece);
								mActivity.mRackView.movePieceToSlot(curPiece, piecePos);								
							} else {
								mActivity.placeTile(point, curPiece);
							}
							return true;
						} // Board drop
					} // Find a piece being dragged
				} // Check all pieces
			}
		} else if (action == MotionEvent.ACTION_DOWN) {
			if (mActivity.mWordGame == null || mActivity.mRackView == null) {
				return true;
			}

			// Pieces may be lifted only while the game continues, the confirmation layout is
			// hidden and a move is allowed regardless of turn.
			if (!mActivity.mWordGame.isGameOver() && mActivity.mConfirmationLayout.getVisibility() != View.VISIBLE) {
				if (mActivity.mWordGame.canMakeMoveIgnoringTurn(true)) {
					Point point = canvasToGameBoardCoordinates(x, y);
					for (int i = 0; i < mActivity.mRackView.mPieces.length; i++) {
						PieceImage curPiece = mActivity.mRackView.mPieces[i];

						if (curPiece != null) {
							// Over the rack, only resting pieces hit in screen coordinates are
							// lifted; elsewhere, only placed pieces hit in board coordinates are.
							// The first match starts dragging.
							if (mActivity.mRackView.isTouched(x, y)) {
								// State 0: piece resting in the rack
								if (curPiece.mPieceState == 0 && curPiece.isTouched(x, y)) {
									mActivity.liftTile(curPiece.mPieceId);
									curPiece.startDragging(x, y);
									return true;
								}
							} 
							else {
								// State 2: piece placed on the board
								if (curPiece.mPieceState == 2 && curPiece.isTouched(point.x, point.y)) {
									mActivity.liftTile(curPiece.mPieceId);
									curPiece.startDragging(x, y);
									return true;
								}
							}
						}
					}
				}
			}
		}
		else if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() > 1) {
			// The first multi-finger move records the separation; later moves toggle zoom once it
			// changes by more than a tenth of the canvas width, e.g. 48 pixels on 480, then reset
			// and start the pinch delay. Every multi-finger move is consumed here and never
			// reaches the gesture detector.
			if(!mHas2ndFinger) {
				mPinchDistance = pinchZoomDist(event);
				mHas2ndFinger = true;
			}
			else {
				// Check the distance between finger 1 and 2
				float distance = pinchZoomDist(event);
				
				final float threshold = mCanvasWidth * 0.1f;
				// If we hit the threshold then perform a pinch zoom
				if((distance > mPinchDistance + threshold || distance < mPinchDistance - threshold) && !isZooming() && mPinchDelay <= 0)
				{				
					this.toggleZoom(event);
					mHas2ndFinger = false;
					mPinchDelay = sPinchDelayTime;
				}
			}
			return true;
		}

		// After cleanUp the activity is null, so this returns false.
		return mActivity != null && mActivity.mGestureDetector.onTouchEvent(event);
	}

	/**
	 * True once a two-finger move has recorded mPinchDistance; cleared after each toggle so the
	 * next pinch measures afresh.
	 */
	private boolean mHas2ndFinger = false;
	/**
	 * Lets surfaceChanged size the game and notify the activity only on the first change.
	 */
	private boolean mLoadOnce = false;
	
	/**
	 * Straight-line distance between pointers 0 and 1; callers make sure at least two pointers
	 * exist.
	 */
	private float pinchZoomDist(MotionEvent event) {
		// Figure out how far apart the two fingers are
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		
		return (float) Math.sqrt(x * x + y * y);
	}
	
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if(!mLoadOnce) {
			calculateDimensions(width, height);
			mActivity.surfaceLoaded(-1);
			mLoadOnce = true;
		}
	}

	/**
	 * A fresh thread is built on every creation, since a stopped Thread cannot be started again.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		mThread = new WordsThread(holder, mDisplayPixelFormat);
		mThread.setRunning(true);
		mThread.start();
	}

	/**
	 * Stops the loop and joins the thread, retrying whenever the join is interrupted, so no frame
	 * draws after the surface is gone.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		mThread.setRunning(false);
		while (retry) {
			try {
				mThread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}
	
	/**
	 * Render loop: each pass locks the canvas, runs gameTick and draw under the holder's lock,
	 * then posts the canvas.
	 */
	public class WordsThread extends Thread {
		private SurfaceHolder mSurfaceHolder;
		private boolean mRunning = false;
		private Canvas	mCanvas = null;

		public WordsThread(SurfaceHolder surfaceHolder, int pixelFormat) {
			mSurfaceHolder = surfaceHolder;
			

			if (pixelFormat == PixelFormat.RGB_565) {
				mSurfaceHolder.setFormat(PixelFormat.RGB_565);
			}
			else {
				mSurfaceHolder.setFormat(PixelFormat.RGBX_8888);
			}

			mDelta = 0;
			mLastTickTime = 0;
			mCurrentTickTime = 0;
		}

		public void run() {
			while (mRunning) {
				try {
					// The finally block posts only a non-null canvas, and releases the lock even
					// if gameTick or draw throws.
					mCanvas = mSurfaceHolder.lockCanvas();
					synchronized (mSurfaceHolder) {
						mCurrentTickTime = System.currentTimeMillis();
						// Wall-clock milliseconds become seconds; a 16 ms frame gives 0.016.
						mDelta = (mCurrentTickTime - mLastTickTime) / 1000.0f;

						gameTick(mDelta);
						draw(mCanvas);

						mLastTickTime = mCurrentTickTime;
					}
				} finally {
					if (mCanvas != null) {
						mSurfaceHolder.unlockCanvasAndPost(mCanvas);
					}
				}
			}
		}

		public void setRunning(boolean b) {
			mRunning = b;
		}
	}

	/**
	 * Stops drawing first, then stops and joins the render thread before releasing board and badge
	 * resources and dropping the activity.
	 */
	public void cleanUp() {
		boolean retry = true;
		mCanDraw = false;	
		mThread.setRunning(false);
		while (retry) {
			try {
				mThread.join();
				retry = false;
			} catch (InterruptedException e) { }
		}
		if (mGameBoard != null && !mIsDrawing) mGameBoard.cleanUp();
		if (mScoreBadge != null && !mIsDrawing) mScoreBadge.cleanUp();
		mActivity = null;
	}

	// Zoom Methods
	boolean isZooming() {
		return mZoomingIn || mZoomingOut;
	}

	/**
	 * Starts only when zoomed out and idle. The clamped scroll that centres zoomPoint is read back
	 * as the destination; gameTick overwrites the scroll from the start point on the next frame,
	 * lerping scale from mZoomScale to 1 and the board offset to 0.
	 */
	public void zoomIn(Point zoomPoint) {
		if (!isZooming() && !mIsZoomed) {
			// Start a zoom in action
			mZoomingIn = true;
			mZoomingOut = false;
			mScrollVelocityY = 0;
			mScrollVelocityX = 0;
			mCurrentScale = mZoomScale;
			mScaleStart = mZoomScale;
			mScaleEnd = 1.0f;
			mZoomingDT = 0;
			
			mBoardOffsetStart = mBoardOffset;
			mBoardOffsetDest = 0;
			
			mZoomStartX = mScrollPosX;
			mZoomStartY = mScrollPosY;
			
			// Scroll to center on the zoom point
			// (and make sure it doesn't go outside of the valid range)
			setScrollPosition(zoomPoint.x - mCanvasWidth/2.0f, zoomPoint.y - mCanvasHeight/2.0f);
			
			mZoomDestX = mScrollPosX;
			mZoomDestY = mScrollPosY;
		}
	}

	/**
	 * With forceTransition the move back to the minimum scroll, mZoomScale and the full board
	 * offset animates; otherwise the same end state is applied at once.
	 */
	public void zoomOut(boolean forceTransition) {
		if (!isZooming() && mIsZoomed) {
			// Start a zoom out action
			if (forceTransition) {
				mZoomingOut = true;
				mZoomingIn = false;
				mScrollVelocityY = 0;
				mScrollVelocityX = 0;
				mBoardOffsetStart = 0;
				mBoardOffsetDest = mBoardOffset;
				mZoomStartX = mScrollPosX;
				mZoomStartY = mScrollPosY;
				mZoomDestX = mMinScrollX;
				mZoomDestY = mMinScrollY;
				mCurrentScale = 1.0f;
				mScaleStart = 1.0f;
				mScaleEnd = mZoomScale;
				mZoomingDT = 0;
			}
			else {
				setScrollPosition(mMinScrollX, mMinScrollY);
				mCurrentBoardOffset = mBoardOffset;
				mScrollVelocityY = 0;
				mScrollVelocityX = 0;
				mCurrentScale = this.mZoomScale;
				mIsZoomed = false;
			}
		}
	}

	/**
	 * Ignores pinches above the view's top plus status bar or below the rack top. Zooming in first
	 * shifts y by the same amount into canvas space, then centres on the board point under the
	 * finger.
	 */
	public void toggleZoom(MotionEvent event) {
		if(event.getY() < mActivity.mStatusBarHeight + getTop()) return;
		if(event.getY() > UIRackView.mRackY + getTop() + mActivity.mStatusBarHeight) return;
		
		if(!mIsZoomed) {
			int touchX = (int)event.getX();
			int touchY = (int)(event.getY() - (getTop() + mActivity.mStatusBarHeight));
			
			// Move to correct location
			Point pt = canvasToGameBoardCoordinates(touchX, touchY);
			zoomIn(pt);
		}
		else {
			zoomOut(true);
		}
	}

	public static Double distanceBetweenTwoPoints(Point fromPoint, Point toPoint) {
		float dx = toPoint.x - fromPoint.x;
		float dy = toPoint.y - fromPoint.y;
		// Euclidean distance, returned boxed as a Double.
		return Math.sqrt(dx * dx + dy * dy);
	}

	public Point getPointFromBoardSquare(GameBoardSquare gameSquare) {
		int pieceSize = WordTile.getTileSize();
		Point point = new Point();
		// Row becomes x and column becomes y, each times the tile size; row 3 with 68-pixel tiles
		// gives x 204.
		point.x = gameSquare.mRow * pieceSize;
		point.y = gameSquare.mCol * pieceSize;
		return point;
	}

	public GameBoardSquare getBoardSquareFromPoint(Point point) {
		// Starts at -1 and is overwritten by the board conversion, whose x goes to mRow and y to
		// mCol.
		GameBoardSquare gameSquare = GameBoardSquare.GameBoardSquareMake(-1, -1);
		Point rowCol = GameBoard.convertXYToColRow(point.x, point.y);
		gameSquare.mRow = rowCol.x;
		gameSquare.mCol = rowCol.y;
		return gameSquare;
	}

	private boolean isScrolling() {
		return mScrollVelocityX != 0 || mScrollVelocityY != 0;
	}
	
	/**
	 * Truncates to int and clamps each axis separately; a clamped axis also loses its fling
	 * velocity, so flings stop at the edge.
	 */
	private void setScrollPosition(float x, float y) {
		mScrollPosX = (int)x;
		mScrollPosY = (int)y;
		
		if(mScrollPosX < mMinScrollX) {
			mScrollPosX = mMinScrollX;
			mScrollVelocityX = 0;
		}
		else if(mScrollPosX > mMaxScrollX) {
			mScrollPosX = mMaxScrollX;
			mScrollVelocityX = 0;
		}

		if(mScrollPosY < mMinScrollY) {
			mScrollPosY = mMinScrollY;
			mScrollVelocityY = 0;
		}
		
		else if(mScrollPosY > mMaxScrollY) {
			mScrollPosY = mMaxScrollY;
			mScrollVelocityY = 0;
		}
	}
	
	private float lerp(float start, float end, float t)
	{
		// t of 0 gives start and 1 gives end; e.g. 100 to 300 at 0.4 gives 180.
		return (end - start) * t + start; 
	}

	private long mLastFpsUpdate = 0;               // Last refresh of FPS counter
	private int mCounter;                // Frame count since last time stamp
	private int mFps;                    // Calculated fps from counter
	private long mStartTime = -1;
	private final static long FPS_COUNTER_DELAY = 3000;      // 3 seconds

	/**
	 * The counter advances only when mCurrentTickTime is at least three seconds past
	 * mLastFpsUpdate, and mFps takes the count once more than a second has passed since
	 * mStartTime; the value is then drawn at (5, 15).
	 */
	public void drawFPS(Canvas canvas)
	{
		// Update our FPS
		if (mStartTime == -1)
		{
			mStartTime = SystemClock.elapsedRealtime();
			mCounter = 0;
		}

		if (mLastFpsUpdate + FPS_COUNTER_DELAY <= mCurrentTickTime)
		{	
			long nowTime = SystemClock.elapsedRealtime();
			if((nowTime - mStartTime) > 1000) {
				mStartTime = nowTime;
				mFps = mCounter;
				mCounter = 0;
			}

			mLastFpsUpdate = nowTime;
			mCounter++;
		}

		//Draw our FPS
		mPaint.setColor(0xFFFF00FF);
		canvas.drawText(String.valueOf(mFps) + " fps", 5, 15, mPaint);
	}
}
