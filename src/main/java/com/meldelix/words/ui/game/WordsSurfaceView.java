/*
 * Renders and drives the interactive word-game board on a SurfaceView, turning touches into tile
 * pick-up, drag, drop and snap, and into board pan, fling and zoom. Surface size changes reach
 * onSurfaceSized, which rebuilds every child view in layoutBoard and works out the scroll range
 * and the zoomed-out scale. The ready flag is true only after that layout and turns false again
 * once release runs. A RenderThread is created with this view and its holder in surfaceCreated,
 * and its surfaceLock guards bitmap release while a frame is being drawn. Drawing is throttled by
 * idleFrames, which many state changes reset to 5, and game events go out to a GameListener while
 * shared flags mark rack changes and a held tile.
 */
package com.meldelix.words.ui.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.view.animation.Animation;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.flags.FlagStore;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.AppStore;
import com.meldelix.words.WordsConstants;
import com.meldelix.words.AppSettings;
import com.meldelix.words.R;
import com.meldelix.words.app.WordsAppController;
import com.meldelix.words.flags.GameFlags;
import com.meldelix.words.model.BoardCell;
import com.meldelix.words.model.Letter;
import com.meldelix.words.model.MoveTile;
import com.meldelix.words.model.PlayedMove;
import com.meldelix.words.model.ScoreResult;
import com.meldelix.words.model.SelectedTile;
import com.meldelix.words.model.TileEntry;
import com.meldelix.words.model.TurnResult;
import com.meldelix.words.model.WordTile;
import com.meldelix.words.model.WordTurn;

import java.util.ArrayList;
import java.util.List;

public class WordsSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Animation.AnimationListener {

    /**
     * Static, so one Paint is shared by every instance; draw sets its colour before each fill and
     * init sets its text size.
     */
    private static final Paint paint = new Paint( Paint.ANTI_ALIAS_FLAG );
    /**
     * Static, so it outlives any single view: the last tablet surface height seen while width
     * exceeded height by less than 200 pixels, used by onSurfaceSized when a first tablet layout
     * arrives in a wide shape.
     */
    private static int lastStableHeight = 0;

    /**
     * True while draw is inside its body; release reads it to decide whether to run cleanup, and
     * recycleBitmapSafely reads it to decide whether to take the render thread's surface lock.
     */
    boolean drawing;
    /**
     * Gate for touch handling, kept apart from the View enabled state: the setEnabled override
     * writes only this, while enableInput and super.setEnabled change the View state, and
     * onTouchEvent needs both to be on.
     */
    boolean inputEnabled;
    RenderThread renderThread;

    private Bitmap boardBitmap;
    Bitmap logoBitmap;

    private BoardTheme boardTheme;
    private GameListener listener;
    private boolean surfaceReady;
    private int viewWidth = 0;
    private int viewHeight = 0;
    /**
     * Centring offset of the zoomed-out board along its shorter padded axis, computed in
     * layoutBoard; it becomes panOffset when zoomed out and animates to 0 when zooming in.
     */
    private int offsetTop = 0;
    private int paddingX;
    private int paddingY;
    private int mode;
    private int margin = 0;
    /**
     * Extra translation draw adds along the padded axis; animated between offsetTop and 0 during
     * zooms.
     */
    private int panOffset = 0;

    // user interaction
    private float flingVelocityX = 0;
    private float flingVelocityY = 0;
    /**
     * Fling speed below which an axis is brought to rest in updateAnimation, in pixels per unit of
     * dt.
     */
    private float flingStopThreshold = 16;
    /**
     * Fraction of the view size a fling must travel before handleFling accepts it; 0.05 of a
     * 480-pixel-wide view is 24 pixels.
     */
    private float swipeThresholdRatio = 0.05f;
    /**
     * Current draw scale: 1 when zoomed in, minScale when zoomed out, and blended between the two
     * while a zoom runs.
     */
    private float scale = 1f;
    private float scaleEnd;
    /**
     * Scale that fits the whole board on screen, set in layoutBoard from the shorter available
     * dimension.
     */
    private float minScale = 0.25f;
    /**
     * Tablet-only factor: getTileSize multiplies the tray-derived size by it and getScaledTileSize
     * divides it back out.
     */
    private float zoomRatio = 1.5f;
    private boolean pinching = false;
    private float pinchStartDistance = 0;
    /**
     * Time left before another pinch may toggle zoom; set to 0.625 after a pinch zoom and counted
     * down by dt in updateAnimation.
     */
    private float pinchCooldown = 0.0f;
    /**
     * Endpoints of the zoom animation, set by startZoomToPoint or setZoom; zoomProgress runs from
     * 0 to 0.25 and the other values are blended by zoomProgress / 0.25.
     */
    private float zoomStartY, zoomStartX, zoomEndX, zoomEndY, zoomProgress, scaleStart, scrollStartOffset, scrollEndOffset;
    private boolean zoomingOut, zoomingIn;
    /**
     * True when the board shows at full size and can scroll; starts true in init and changes at
     * the end of a zoom animation or on a non-animated setZoom.
     */
    private boolean isZoomed;
    private int backgroundColor = 0xFFA7BCCB;

    // touch timing
    private long lastTouchTime = -1;
    long flingStartTime, flingEndTime;
    private long touchStartTime = 0;

    // board contents
    private int scrollX, scrollY;
    /**
     * Scroll bounds set by layoutBoard and enforced by setScroll.
     */
    private int minScrollX, maxScrollX;
    private int minScrollY, maxScrollY;

    /**
     * Child views created in layoutBoard and released and nulled in release; many methods check
     * them for null because they do not exist before the first layout or after release.
     */
    TileRack tileRack;
    TileTray tileTray;
    ScoreView dynamicScoreView;
    ScoreView normalScoreView;
    CursorView popupMenu;
    ConnectorView connectorLine;
    BoardView board;
    MeterModal meterModal;
    TileLayer tileLayer;

    /**
     * Number of frames <code>draw()</code> still renders after a change;
     * decreased upon each successive draw.
     */
    private int idleFrames;
    
    private int pixelFormat = PixelFormat.RGB_565;

    /**
     * Size from the previous onSurfaceSized, -1 before the first one; surfaceChanged compares
     * against it to decide whether to lay out again, and tablet keyboard detection compares
     * heights against it.
     */
    private int lastSurfaceWidth = -1;
	private int lastSurfaceHeight = -1;

    /**
     * Set on tablets when the surface height drops by more than 200 pixels between sizings; while
     * true, layoutBoard keeps its earlier scale and padding, startZoomToPoint does nothing and
     * setEnabled leaves input off.
     */
    private boolean keyboardVisible = false;
    private GestureDetector gestureDetector;
    /**
     * Tablet surface size held by surfaceChanged until the listener reports its layout ready; -1
     * means nothing is pending.
     */
    private int pendingWidth = -1;
    private int pendingHeight = -1;

    public WordsSurfaceView(Context context) {
        super(context);
        init(context);
    }

    public WordsSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WordsSurfaceView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Shared setup for all constructors: registers for surface callbacks, loads the logo bitmap
     * whose height boardToScreen uses on tablets, wires the gesture detector with long press
     * turned off, and picks a surface pixel format.
     */
    private void init(Context context) {
        SurfaceHolder sh = getHolder();
        sh.addCallback(this);
        setDrawingCacheEnabled(false);
        
        logoBitmap = BitmapFactory.decodeResource( getResources(), R.drawable.default_meldelix_logo_ingame );
        
        isZoomed = true;

        paint.setTextSize(16);
        pinching = false;
        pinchStartDistance = 0;

        gestureDetector = new GestureDetector(getContext(), gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        gestureDetector.setOnDoubleTapListener(doubleTapListener);

        final WindowManager winManager = (WindowManager) context.getSystemService( Context.WINDOW_SERVICE );
        Display display = winManager.getDefaultDisplay();   
        pixelFormat = display.getPixelFormat();

        // RGB_565 is used only when the display itself reports it; every other display format gets
        // RGBX_8888.
        if ( pixelFormat == PixelFormat.RGB_565 ) {
            sh.setFormat( PixelFormat.RGB_565 );
        } else {
            sh.setFormat( PixelFormat.RGBX_8888 );
        }
        
        // Makes the first frames after construction draw.
        idleFrames = 5;
    }
    
    public void setMode( int boardId )
    {
        mode = boardId;
    }

    final void setBoardTheme( BoardTheme theme ) {
        // The bitmap is loaded at once, so the cache key comes from the theme passed here.
        boardTheme = theme;
        loadBoardBitmap();
    }

    /**
     * Fetches the board bitmap from the shared bitmap cache under category, name and version
     * joined together, and takes the theme's background colour. An existing bitmap is kept, so a
     * new theme's bitmap only loads after recycleBitmapSafely has cleared the old one; a redraw is
     * requested even when nothing loads.
     */
    final void loadBoardBitmap() {
        if ( boardTheme != null && boardBitmap == null ) {
            final String key = boardTheme.getCategory() + boardTheme.getName() + boardTheme.getVersion();
            boardBitmap = ToyboxServices.getBitmapCache().getBitmap( key );
            backgroundColor = boardTheme.getBackgroundColor();
        }

        idleFrames = 5;
    }

    /**
     * Recycles the board bitmap; while draw is running it does so under the render thread's
     * surface lock so the bitmap is not recycled in the middle of a frame.
     */
    final void recycleBitmapSafely() {
        if ( drawing && renderThread != null ) {
            synchronized ( renderThread.surfaceLock ) {
                releaseBoardBitmap();
            }
        } else {
            releaseBoardBitmap();
        }
    }

    private void releaseBoardBitmap() {
        if ( boardBitmap != null ) {
            boardBitmap.recycle();
            boardBitmap = null;
        }
    }

    public final void setMargin( int value ) {
        margin = value;
    }
    
    public final void setListener( GameListener gameListener ) {
        listener = gameListener;
    }
    
    public final GameListener getListener() {
        return listener;
    }
    
    /**
     * Set true at the end of layoutBoard and false at the start of release; draw and onTouchEvent
     * do nothing while it is false.
     */
    private boolean ready;
    
    /**
     * Tears the view down in the background: ready is cleared at once so drawing and touch stop,
     * then a new thread stops the render thread, waits for it to end, and releases each child view
     * and bitmap, nulling every reference.
     */
    public final void release() {
        ready = false;
        
        new Thread() {
            public void run() {
                if ( renderThread != null ) {
                    renderThread.setRunning( false );
                    
                    boolean retry = true;
                    
                    // The join is retried until it completes, because an interruption would
                    // otherwise move on while the render thread might still be running.
                    while ( retry ) {
                        try {
                            renderThread.join();
                            retry = false;
                        } catch ( InterruptedException e ) {
                        }
                    }
                }

                // Cleanup runs only if no frame is being drawn at that moment.
                if ( !drawing ) {
                    if ( renderThread != null ) {
                        renderThread.cleanUp();
                    }
                    if (logoBitmap != null) {
                    	logoBitmap.recycle();
                    	logoBitmap = null;
                    }
                    
                    if ( tileRack != null ) {
                        tileRack.release();
                        tileRack = null;
                    }

                    if ( normalScoreView != null ) {
                        normalScoreView.release();
                        normalScoreView = null;
                    }

                    if ( dynamicScoreView != null ) {
                        dynamicScoreView.release();
                        dynamicScoreView = null;
                    }

                    if ( popupMenu != null ) {
                        popupMenu.release();
                        popupMenu = null;
                    }

                    if ( meterModal != null ) {
                        meterModal.release();
                        meterModal = null;
                    }

                    if ( connectorLine != null ) {
                        connectorLine.release();
                        connectorLine = null;
                    }
                    
                    if ( board != null ) {
                    	board.release();
                        board = null;
                    }
                    if ( tileLayer != null ) {
                    	tileLayer.release();
                        tileLayer = null;
                    }
                    
                    if ( tileTray != null ) {
                    	tileTray.release();
                    	tileTray = null;
                    }
                    
                    recycleBitmapSafely();
                }
            }
        }.start();
    }

    /**
     * Renders one frame when ready and idleFrames is positive; the post-decrement means a reset to
     * 5 gives five frames. Board layers draw translated by the scroll position and scaled by
     * scale, overlays draw after the scale is undone, and tray and rack layers draw after restore
     * in plain screen coordinates.
     */
    @Override
    public void draw( Canvas canvas ) {
        if ( ready && idleFrames-- > 0 ) {
            drawing = true;
            paint.setColor( backgroundColor );
            // On tablets the background fill stops 30 pixels above the bottom of the view.
            canvas.drawRect( 0, 0, viewWidth, ( AppServices.isTablet() ? viewHeight - 30 : viewHeight ), paint );
            canvas.save();

            // The centring pan applies along whichever axis layoutBoard padded: vertical when
            // paddingY is set, horizontal otherwise.
            if ( paddingY > 0 ) {
                canvas.translate( -scrollX, -scrollY + panOffset );
            } else {
                canvas.translate( -scrollX + panOffset, -scrollY );
            }

            // Scale is applied only below 1; at full zoom the board draws at its own size.
            if ( scale < 1 ) {
                canvas.scale( scale, scale );
            }

            if ( boardBitmap != null ) {
                final Rect src = null;
                final Rect dest = new Rect( 0, 0, board.getBoardHeight(), board.getBoardWidth() );
                canvas.drawBitmap( boardBitmap, src, dest, null );
            }

            board.draw( canvas );
            tileRack.draw( canvas );
            connectorLine.draw( canvas );

            // Undoes the board scale but keeps the scroll translation, so score views, cursor and
            // meter modal draw at their own size while staying placed relative to the board.
            canvas.scale( 1 / scale, 1 / scale );

            // The normal score is left out only when the dynamic score is visible and the two
            // overlap, so the dynamic score takes that spot.
            if ( !dynamicScoreView.isVisible() || !normalScoreView.overlaps( dynamicScoreView ) ) {
                normalScoreView.draw( canvas );
            }

            if ( dynamicScoreView != null ) {
                dynamicScoreView.draw( canvas );
            }

            if ( popupMenu != null ) {
                popupMenu.draw( canvas );
            }

            if ( meterModal != null ) {
                meterModal.draw( canvas );
            }

            // Returns to the state saved above, so everything after this is drawn in screen
            // coordinates.
            canvas.restore();

            // fill the area below the board
            if ( AppServices.isTablet() && !listener.isLandscape() ) {
                paint.setColor( backgroundColor );
                // In tablet portrait the board is a square viewWidth high, so this band starts at
                // y = viewWidth and covers twice the rack height.
                canvas.drawRect( 0, viewWidth, viewWidth, viewWidth + ( tileRack.getRackHeight() * 2 ), paint );
            }

            if ( tileTray != null ) {
                tileTray.draw( canvas );
            }

            if ( AppServices.isTablet() ) {
                tileRack.drawFloatingTiles( canvas );
            }

            tileRack.drawTiles( canvas );
            tileRack.drawOverlay( canvas );

            FlagStore flags = ToyboxServices.getFlags();

            // Marks the held-tile and rack-changed flags handled once a frame showing them has
            // been drawn.
            flags.markHandled( GameFlags.TILE_HELD );
            flags.markHandled( GameFlags.RACK_CHANGED );
            drawing = false;
        }
    }

    /**
     *
     * @param dt
     * @return true if anything is still animating, false otherwise
     */
    public final boolean updateAnimation( float dt ) {
        // A zoom animation takes precedence over a fling; only one of them advances per call.
        boolean needsRedraw = false;

        if ( isAnimating() ) {
            zoomProgress += dt;

            // 0.25 is the zoom length in dt units; clamping lets the equality check below end the
            // animation exactly. Example: after dt 0.1, progress 0.1 gives animProgress 0.4, so a
            // scroll from 0 to 300 lands at 120.
            if ( zoomProgress > 0.25f ) {
                zoomProgress = 0.25f;
            }

            float animProgress = zoomProgress / 0.25f;
            int x = (int) ( zoomStartX + ( zoomEndX - zoomStartX ) * animProgress );
            int y = (int) ( zoomStartY + ( zoomEndY - zoomStartY ) * animProgress );
            panOffset = (int) ( scrollStartOffset + ( scrollEndOffset - scrollStartOffset ) * animProgress );
            setScroll( x, y );
            needsRedraw = true;

            // When the animation ends, isZoomed becomes true only if this was a zoom in.
            if ( zoomProgress == 0.25f ) {
                isZoomed = zoomingIn;
                zoomingOut = false;
                zoomingIn = false;
            }

            // Scale is blended after the end check but with the clamped progress, so the last call
            // sets scale exactly to scaleEnd.
            scale = scaleStart + ( scaleEnd - scaleStart ) * ( zoomProgress / 0.25f );
        } else if ( flingVelocityX != 0 || flingVelocityY != 0 ) {
            // Deceleration grows with view width: a 480-pixel view at dt 0.016 loses about 7.7 per
            // call on each axis, and an axis is zeroed once it falls within ±16 of rest.
            float deceleration = viewWidth * dt;
            flingVelocityX -= Math.signum( flingVelocityX ) * deceleration;
            flingVelocityY -= Math.signum( flingVelocityY ) * deceleration;

            if ( flingVelocityX > -flingStopThreshold && flingVelocityX < flingStopThreshold ) {
                flingVelocityX = 0;
            }

            if ( flingVelocityY > -flingStopThreshold && flingVelocityY < flingStopThreshold ) {
                flingVelocityY = 0;
            }

            // setScroll clamps the result and zeroes the velocity of any axis that reaches a
            // bound.
            setScroll( scrollX + flingVelocityX * dt, scrollY + flingVelocityY * dt );
            needsRedraw = true;
        }

        if ( pinchCooldown > 0 ) {
            pinchCooldown -= dt;
        }

        // Child updates run only once the core child views exist, which is after layoutBoard.
        if ( connectorLine != null && normalScoreView != null && tileRack != null && board != null ) {
            needsRedraw |= connectorLine.update( dt );
            needsRedraw |= normalScoreView.update( dt );

            if ( dynamicScoreView != null ) {
                needsRedraw |= dynamicScoreView.update( dt );
            }

            if ( popupMenu != null ) {
                needsRedraw |= popupMenu.update( dt );
            }

            if ( meterModal != null ) {
                needsRedraw |= meterModal.update( dt );
            }

            if ( tileTray != null ) {
                needsRedraw |= tileTray.update( dt );
            }

            // While the rack-changed flag is set, it is cleared as soon as the rack reports it has
            // stopped animating.
            if ( ToyboxServices.getFlags().isSet( GameFlags.RACK_CHANGED ) ) {
                final boolean animating = tileRack.update( dt );
                needsRedraw |= animating;

                if ( !animating ) {
                    ToyboxServices.getFlags().set( GameFlags.RACK_CHANGED, false );
                }
            } else {
                needsRedraw |= tileRack.update( dt );
            }

            needsRedraw |= board.update( dt );
        }

        return needsRedraw;
    }

    /**
     * Recreates every child view for the given size, then works out the zoomed-out scale, centring
     * padding and scroll bounds; onSurfaceSized calls it on each resize, so earlier child views
     * are replaced.
     */
    private void layoutBoard(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        tileLayer = new TileLayer( getContext() ).init( this, boardTheme );
        board = new BoardView( getContext(), boardTheme, listener.getBoardType() ).init( this );
        connectorLine = new ConnectorView().init( getContext(), this );
        normalScoreView = new ScoreView( getContext() ).init( this, ScoreType.normalScore );
        dynamicScoreView = new ScoreView( getContext() ).init( this, ScoreType.dynamicScore );
        popupMenu = new CursorView().init(getContext(), this);
        meterModal = new MeterModal( getContext() ).init( this );
        tileRack = new TileRack().init( getContext(), this );

        // Tablets get TileTrayPlus, other devices the plain TileTray.
        if ( AppServices.isTablet() ) {
            tileTray = new TileTrayPlus( getContext() );
        } else {
            tileTray = new TileTray( getContext() );
        }

        // The tray is attached only when the listener provides a tray rectangle.
        if ( listener.getTrayRect() != null ) {
            tileTray.attach( this );
        }

        int rackHeight = tileRack.getRackHeight();

        // When the area above the rack is wider than tall, the board is fitted to height and
        // padded sideways; otherwise it is fitted to width and padded vertically. Example: 480x800
        // with an 80-pixel rack gives 480 ≤ 720, so minScale is 480 / board width and paddingY is
        // (800 - 80 - 480) / 2 = 120. With the keyboard visible these values stay as they were.
        if ( !keyboardVisible ) {
            if ( viewWidth > viewHeight - rackHeight ) {
                minScale = (float) ( viewHeight - rackHeight ) / (float) board.getBoardHeight();
                offsetTop = ( viewWidth - ( viewHeight - rackHeight ) ) / 2;
                paddingX = offsetTop;
                paddingY = 0;
            } else {
                minScale = (float) viewWidth / (float) board.getBoardWidth();
                offsetTop = ( viewHeight - rackHeight - viewWidth ) / 2;
                paddingY = offsetTop;
                paddingX = 0;
            }
        }

        // The range lets the board's far edge reach the view edge: a 1200-pixel board in a
        // 480-pixel view scrolls from 0 to 720. The vertical bound uses the board width plus the
        // rack height, so the bottom rows can scroll clear of the rack.
        minScrollX = 0;
        maxScrollX = board.getBoardWidth() - viewWidth;
        minScrollY = 0;
        maxScrollY = board.getBoardWidth() - viewHeight + tileRack.getRackHeight();

        // Tablet portrait drops the centring offset and reuses the horizontal range vertically.
        if (AppServices.isTablet() && !listener.isLandscape()) {
            offsetTop = 0;
            maxScrollY = maxScrollX;
        }

        ready = true;
    }

    public final int getViewHeight() {
        return viewHeight;
    }

    public final int getViewWidth() {
        return viewWidth;
    }

    public final int getPaddingX() {
        return paddingX;
    }

    public final int getPaddingY() {
        return paddingY;
    }

    /**
     * Rack tile size. Tablets: one seventh of the tray width less both margins, enlarged by
     * zoomRatio (a 560-pixel tray with no margin gives 80 × 1.5 = 120), or 0 when there is no
     * tray. Elsewhere: one seventh of the view width less margins (480 with margin 10 gives 460 /
     * 7 ≈ 65.7, rounded to 66). snapTileToBoard also uses it as the cell spacing.
     */
    public final int getTileSize() {
        if ( AppServices.isTablet() ) {
            Rect r = listener.getTrayRect();

            if ( r != null ) {
                return Math.round( (  ( r.width() - ( margin * 2 ) ) / 7.0f ) * zoomRatio );
            } else {
                return 0;
            }

        }

        return Math.round( ( viewWidth - ( margin * 2 ) ) / 7.0f );
    }

    /**
     * The tile size with the board zoomed out: one of the fifteen cells across the view.
     */
    public final int getSmallTileSize() {
        return getCellWidth();
    }

    public final int getCellWidth() {
        // Integer division: a 480-pixel view with no side padding gives 32.
        return ( viewWidth - ( paddingX * 2 ) ) / 15;
    }

    /**
     * On tablets removes the zoomRatio factor getTileSize adds; elsewhere it equals getTileSize.
     */
    public final int getScaledTileSize() {
        if ( AppServices.isTablet() ) {
            return Math.round( getTileSize() / zoomRatio );
        }

        return getTileSize();
    }
    
    public final float getZoomProgress() {
        return zoomProgress;
    }
    
    /**
     * Matches the zoom length written into updateAnimation.
     */
    public static float getMaxZoomProgress() {
    	return 0.25f;
    }

    public final boolean isZoomed() {
        return isZoomed;
    }

    public final boolean isZoomingIn() {
        return zoomingIn;
    }
    
    public final boolean isZoomingOut() {
    	return zoomingOut;
    }

    public final float getScale() {
        return scale;
    }

    public final int getMode() {
        return mode;
    }

    public final int getMargin() {
        return margin;
    }

    public final int getRackHeight() {
        return tileRack.getRackHeight();
    }

    public final int getBoardScrollX() {
        return scrollX;
    }

    public final int getBoardScrollY() {
        return scrollY;
    }

    public final TileLayer getTileLayer() {
        return tileLayer;
    }

    /**
     * Maps a touch to board pixels. The touch is first clamped to the view. Zoomed in, the scroll
     * position is added; zoomed out, the touch is scaled from the on-screen board area to the
     * board size after the padding is removed. Example: a 1200-pixel board shown 480 wide with no
     * padding gives 2.5 board pixels per screen pixel, so x 100 maps to 250.
     */
    private Point screenToBoard( final int x, final int y ) {
        Point point = new Point();
        int neutralizedX;
        int neutralizedY;
        
        if ( x < 0 ) {
            neutralizedX = 0;
        } else if ( x > viewWidth ) {
            neutralizedX = viewWidth;
        } else {
            neutralizedX = x;
        }

        if ( y < 0 ) {
            neutralizedY = 0;
        } else if ( y > viewHeight ) {
            neutralizedY = viewHeight;
        } else {
            neutralizedY = y;
        }

        if ( !isZoomed ) {
            int boardHeight;
            // Phones and tablet landscape take the board height as what is left above the rack
            // after vertical padding.
            if ( !AppServices.isTablet() || listener.isLandscape() ) {
                boardHeight = viewHeight - tileRack.getRackHeight() - ( paddingY * 2 );
            } else {
                // This writes the field itself, so padding stays 0 for later draw and coordinate
                // calls too.
                paddingY = 0;

                // Used when no window manager is available.
                float displayHeight = 752;

                WindowManager windowManager = (WindowManager)getContext().getSystemService( Context.WINDOW_SERVICE );

                if ( windowManager != null ) {
                    Display display = windowManager.getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    display.getMetrics( displayMetrics );
                    displayHeight = display.getHeight();
                }

                // The footer height is the display height less the stored fragment width (or a
                // dimension resource when none is stored) and the tablet header/footer height; the
                // board height is the view height less that footer.
                float displayFragmentWidth = ToyboxServices.getSettings().getFloat( "displayFragmentWidth", getContext().getResources().getDimension( R.dimen.wffwk_display_width ) );
                float tabletDefaultFooterHeaderHeight = getContext().getResources().getDimension( R.dimen.wffwk_tablet_default_footer_header_height );

                int footerHeight = (int) ( displayHeight - ( displayFragmentWidth + tabletDefaultFooterHeaderHeight) );
                boardHeight = viewHeight - footerHeight - ( paddingY * 2 );
            }
            int boardWidth = viewWidth - ( paddingX * 2 );
            float pixelsPerBoardWidth = board.getBoardWidth() / (float) boardWidth;
            float pixelsPerBoardHeight = board.getBoardHeight() / (float) boardHeight;
            point.x = (int) ( pixelsPerBoardWidth * ( neutralizedX - paddingX ) );
            point.y = (int) ( pixelsPerBoardHeight * ( neutralizedY - paddingY ) );
        } else {
            point.x = scrollX + neutralizedX;
            point.y = scrollY + neutralizedY;
        }

        return point;
    }

    /**
     * Maps board pixels to screen pixels for placing overlays: the point is clamped to the board,
     * then the scroll is subtracted when zoomed in. Zoomed out, tablets scale across the full view
     * width and add offsetTop, taking the height from the view less rack, twice offsetTop and the
     * logo height, or from the view width in portrait; phones scale into the padded area and add
     * the padding.
     */
    public final Point boardToScreen( final int x, final int y ) {
        Point point = new Point();
        int neutralizedX;
        int neutralizedY;

        if ( x < 0 ) {
            neutralizedX = 0;
        } else if ( x > board.getBoardWidth() ) {
            neutralizedX = board.getBoardWidth();
        } else {
            neutralizedX = x;
        }

        if ( y < 0 ) {
            neutralizedY = 0;
        } else if ( y > board.getBoardHeight() ) {
            neutralizedY = board.getBoardHeight();
        } else {
            neutralizedY = y;
        }

        if ( !isZoomed ) {
            if ( AppServices.isTablet() ) {
                int boardHeight = viewHeight - tileRack.getRackHeight() - (  offsetTop * 2 ) - logoBitmap.getHeight();

                if ( !listener.isLandscape() ) {
                    boardHeight = viewWidth;
                }

                float pixelsPerBoardWidth = viewWidth / (float)board.getBoardWidth();
                float pixelsPerBoardHeight = boardHeight / (float)board.getBoardHeight();
                point.x = (int) ( pixelsPerBoardWidth * neutralizedX );
                point.y = (int) ( pixelsPerBoardHeight * neutralizedY ) + offsetTop;
            } else {
                int boardHeight = viewHeight - tileRack.getRackHeight() - ( paddingY * 2 );
                int boardWidth = viewWidth - ( paddingX * 2 );
                float pixelsPerBoardWidth = boardWidth / (float)board.getBoardWidth();
                float pixelsPerBoardHeight = boardHeight / (float)board.getBoardHeight();
                point.x = (int) ( pixelsPerBoardWidth * neutralizedX ) + paddingX;
                point.y = (int) ( pixelsPerBoardHeight * neutralizedY ) + paddingY;
            }
        } else {
            point.x = neutralizedX - scrollX;
            point.y = neutralizedY - scrollY;
        }

        return point;
    }

    /**
     * Both tap hooks return false, so single taps are never reported to the gesture detector as
     * handled.
     */
    public static boolean consumeConfirmedTap() {
        return false;
    }

    public static boolean consumeSingleTap() {
        return false;
    }

    @Override
    public void setEnabled( boolean isEnabled ) {
        if ( AppServices.isTablet() ) {
            inputEnabled = isEnabled && !keyboardVisible;
        } else {
            inputEnabled = isEnabled;
        }
    }

    // enables the view itself, bypassing the override above
    final void enableInput() {
        super.setEnabled( true );
    }

    @Override
    public boolean onTouchEvent( MotionEvent event ) {
        boolean handled;

        if ( !isEnabled() ) {
            handled = true;
        } else if ( !inputEnabled ) {
            handled = true;
        } else if ( !ready ) {
            handled = true;
        } else {
            int action = event.getAction();
            int x = (int) event.getX();
            int y = (int) event.getY();

            if ( action == MotionEvent.ACTION_UP ) {
                // A pinch ends when the last finger lifts.
                if ( event.getPointerCount() == 1 && pinching ) {
                    pinching = false;
                }

                if ( tileRack.isDragging() ) {
                    TileRack.syncTiles();

                    // Checks the seven rack slots for a tile in state 1 and handles the drop of
                    // the first one found.
                    for ( int i = 0; i < 7; i++ ) {
                        final Tile tile = tileRack.getTile( i );

                        if ( tile != null && tile.getState() == 1 ) {
                            boolean handledTouch = false;

                            // Dropped over the rack: the slot under the finger is used, else the
                            // nearest slot, and failing both the tile goes back to the rack.
                            if ( tileRack.isDropInRack( x, y ) ) {
                                int tileIndex = tileRack.getSlotAt( new Point( x, y ) );

                                if ( tileIndex == -1 ) {
                                    tileIndex = tileRack.getNearestSlot( new Point( x, y ) );
                                }

                                if ( tileIndex == -1 ) {
                                    returnTileToRack( tile );
                                } else if ( i == tileIndex ) {
                                    tile.setState( 0 );
                                    tile.setDragPosition( x, y );
                                    placeTileAt( tile, tileIndex );
                                } else {
                                    // tile must be moved to the destination tile first in
                                    // order to be fully initialized, otherwise its y position
                                    // will not be correctly assigned when placed back on
                                    // tile rack
                                    tile.setDragPosition( x, y );
                                    moveTileTo( new Point( x, y ), tile );
                                    tile.setState( 0 );
                                    placeTileAt( tile, tileIndex );
                                }

                                listener.onTileDropped();
                                ToyboxServices.getFlags().set( GameFlags.TILE_HELD, false );
                                handledTouch = true;
                            } else {
                                // With the tray open, a drop outside the rack goes to the tray
                                // when it accepts the point; otherwise, or when the tray refuses
                                // the tile, the tile goes back to the rack.
                                if ( tileTray.isOpen() ) {
                                    if ( tileTray.canDropAt( x, y ) ) {
                                        if ( !tileTray.dropTile( new Point( x, y ), tile ) ) {
                                            returnTileToRack( tile );
                                        }

                                        handledTouch = true;
                                    } else {
                                        returnTileToRack( tile );
                                        handledTouch = true;
                                    }
                                } else {
                                    tile.setDragPosition( x, y );
                                    // Board drop: the touch is turned into board pixels and must
                                    // fall in one of the 225 cells of the 15-by-15 grid.
                                    final Point scrollOffset = screenToBoard( x, y );
                                    final int cellIndex = board.getCellIndexAt(scrollOffset.x, scrollOffset.y );
                                    boolean validTilePos = true;

                                    if ( cellIndex < 0 || cellIndex >= 225 ) {
                                        validTilePos = false;
                                    } else {
                                        final Point posOnBoard = board.getCellPosition( cellIndex, true );
                                        final BoardCell boardCell = board.getCellAt( posOnBoard.x, posOnBoard.y );

                                        if ( boardCell.row >= 15 || boardCell.column >= 15 ) {
                                            validTilePos = false;
                                        }
                                    }

                                    if ( validTilePos ) {
                                        if ( tileRack != null ) {
                                            ToyboxServices.getSoundPlayer().play( WordsConstants.SOUND_PIECE_PLACED );
                                            tile.setDropPosition( scrollOffset.x, scrollOffset.y );

                                            // Snapping picks the nearest qualifying cell; if none
                                            // qualifies the tile goes back to the rack.
                                            if ( !snapTileToBoard( scrollOffset, tile ) ) {
                                                returnTileToRack( tile );
                                            }
                                        }

                                        listener.onTileDropped();
                                    } else {
                                        // A drop off the board puts the tile back in its home
                                        // slot.
                                        placeTileAt( tile, tileRack.getHomeSlot( tile ) );
                                    }

                                    ToyboxServices.getFlags().set( GameFlags.TILE_HELD, false );
                                    handledTouch = true;
                                }
                            }

                            // Returns after the first handled tile, so one release drops one
                            // dragged tile.
                            if ( handledTouch ) {
                                return true;
                            }
                        }
                    }
                } else if ( tileTray.isOpen() ) {
                    // Without a drag, a release inside an open tray is handed to the tray and one
                    // outside closes it; both request redraws.
                    if ( tileTray.contains( x, y ) ) {
                        idleFrames = 5;
                        return tileTray.onTouchUp( x, y );
                    } else {
                        idleFrames = 5;
                        tileTray.close();
                    }
                }
            } else if ( action == MotionEvent.ACTION_DOWN ) {
                // Rack hits use screen coordinates; board hits use scrollOffset, the touch turned
                // into board pixels.
                boolean rackTouch = tileRack.isTouchInRack( x, y );

                final Point scrollOffset = screenToBoard( x, y );

                // An open tray gets first claim on a press outside the rack.
                if ( !rackTouch && tileTray.isOpen() && tileTray.contains( x, y ) && tileTray.onTouchDown( x, y ) ) {
                    return true;
                }

                WordsAppController controller = (WordsAppController) AppServices.getAppController();

                // With the word strength meter on, a press while the meter modal shows closes it,
                // reopens the cursor and logs the close, telling the listener of the tap only when
                // it fell inside the modal; a press on the cursor with the modal hidden reports
                // the meter state. Hit tests use board pixels when zoomed in and screen pixels
                // when zoomed out.
                if ( controller.isWordStrengthMeterEnabled() ) {
                    if ( meterModal.isShown() ) {
                        if ( (  isZoomed && meterModal.contains( scrollOffset.x, scrollOffset.y ) )
                                || (  !isZoomed && meterModal.contains( x, y ) ) ) {
                            listener.onMeterModalTapped();
                        }

                        popupMenu.setState( PopupState.open );
                        meterModal.hide();
                        ToyboxServices.getAnalytics().logEvent( "item", "word_strength_meter", "meter_modal_closed", null, null, null, null );

                        if (  ( isZoomed && popupMenu.contains( scrollOffset.x, scrollOffset.y ) )
                                || ( !isZoomed && popupMenu.contains( x, y ) ) ) {
                            // A press that also lands on the cursor is used up here instead of
                            // reaching tile pick-up.
                            return true;
                        }
                    } else if ( (  isZoomed && popupMenu.contains( scrollOffset.x, scrollOffset.y ) )
                            || (  !isZoomed && popupMenu.contains( x, y ) ) ) {
                        listener.onCursorTapped( meterModal.getMeterState() );

                        if ( gestureDetector.onTouchEvent( event ) ) {
                            return true;
                        }
                    }
                }

                TileRack.syncTiles();
                Tile tileAtLeastMatchingPos = null;
                Tile closestMatchingTile = null;

                // Looks for a tile under the finger: a direct hit ends the search, while a near
                // miss is remembered and later slots replace earlier ones. Rack presses consider
                // only state 0 tiles; board presses consider state 2 tiles in board pixels and
                // state 5 tiles by a hit in screen pixels or a near miss in either space.
                for ( int i = 0; i < 7; i++ ) {
                    final Tile tile = tileRack.getTile( i );

                    if ( tile == null ) {
                        continue;
                    }

                    if ( rackTouch ) {
                        if ( tile.getState() == 0 ) {
                            if ( tile.hitTest( x, y ) ) {
                                closestMatchingTile = tile;
                                break;
                            } else if ( tile.isNear( x, y ) ) {
                                tileAtLeastMatchingPos = tile;
                            }
                        }
                    } else {
                        if ( tile.getState() == 2 ) {
                            if ( tile.hitTest( scrollOffset.x, scrollOffset.y ) ) {
                                closestMatchingTile = tile;
                                break;
                            } else if ( tile.isNear( scrollOffset.x, scrollOffset.y ) ) {
                                tileAtLeastMatchingPos = tile;
                            }
                        } else if ( tile.getState() == 5 ) {
                            if ( tile.hitTest( x, y ) ) {
                                closestMatchingTile = tile;
                                break;
                            } else if ( tile.isNear( x, y ) || tile.isNear( scrollOffset.x, scrollOffset.y ) ) {
                                tileAtLeastMatchingPos = tile;
                            }
                        }
                    }
                }

                if ( closestMatchingTile != null ) {
                    tileAtLeastMatchingPos = closestMatchingTile;
                }

                // A state 0 rack tile is lifted, starts a drag and sets the held flag; a state 2
                // tile does the same and also clears the dynamic score and cursor; a state 5 tile
                // becomes the tray's active tile and starts a drag without being lifted.
                if ( tileAtLeastMatchingPos != null ) {
                    if ( rackTouch ) {
                        if ( tileAtLeastMatchingPos.getState() == 0 ) {
                            pickUpTile( tileAtLeastMatchingPos );
                            listener.onTileTouched();
                            tileAtLeastMatchingPos.startDrag( x, y );
                            ToyboxServices.getFlags().set( GameFlags.TILE_HELD, true );
                            return true;
                        }
                    } else if ( tileAtLeastMatchingPos.getState() == 2 ) {
                        pickUpTile( tileAtLeastMatchingPos );
                        listener.onTileTouched();
                        tileAtLeastMatchingPos.startDrag( x, y );
                        resetScore();
                        resetCursor();
                        ToyboxServices.getFlags().set( GameFlags.TILE_HELD, true );
                        return true;
                    } else if ( tileAtLeastMatchingPos.getState() == 5 ) {
                        ToyboxServices.getSoundPlayer().play( WordsConstants.SOUND_PIECE_PICKUP );
                        tileTray.setActiveTile( tileAtLeastMatchingPos.getId() );
                        tileAtLeastMatchingPos.startDrag( x, y );
                        return true;
                    }
                }
            } else if ( action == MotionEvent.ACTION_MOVE ) {
                final int fingerCount = event.getPointerCount();

                // With two or more fingers, the first move records the starting spread, and later
                // moves toggle zoom once the spread changes by a tenth of the view width (48
                // pixels on a 480-pixel view) in the direction that suits the current zoom state.
                if ( fingerCount > 1 ) {
                    if ( !pinching ) {
                        pinchStartDistance = getPinchDistance( event );
                        pinching = true;
                    } else {
                        float pinchDistance = getPinchDistance( event );
                        float checkDist = 0.1f * viewWidth;
                        boolean pinch = false;

                        if ( pinchDistance > pinchStartDistance + checkDist && !isZoomed ) {
                            // zoom in
                            pinch = true;
                        } else if ( pinchDistance < pinchStartDistance - checkDist && isZoomed ) {
                            // zoom out
                            pinch = true;
                        }

                        // The cooldown and the animation check keep one continuing pinch from
                        // toggling zoom again and again.
                        if ( pinch && !isAnimating() && pinchCooldown <= 0 ) {
                            handleDoubleTapZoom( event );
                            pinchCooldown = 0.625f;
                        }
                    }

                    // Multi-finger moves are used up here and do not reach the gesture detector.
                    return true;
                }
            }

            // let our gesture detector check the event
            handled = gestureDetector.onTouchEvent( event );
        }

        return handled;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if ( ( lastSurfaceWidth != -1 && lastSurfaceWidth != width ) || ( lastSurfaceHeight != -1 && lastSurfaceHeight != height ) ) {
            surfaceReady = false;
        }

        if ( !surfaceReady ) {
            if ( !AppServices.isTablet() ) {
                onSurfaceSized(width,height);
            } else {
                pendingHeight = height;
                pendingWidth = width;
                if (listener.isLayoutReady()) {
                    flushPendingSize();
                }
            }
        }
    }

    /**
     * Synchronized so a pending size is taken and cleared in one step. The layout is posted to the
     * UI thread's queue, and the pending values are reset right away, so a second call does
     * nothing until surfaceChanged stores a new size.
     */
    public final synchronized void flushPendingSize() {
        if (AppServices.isTablet() && !surfaceReady && pendingHeight >= 0 && pendingWidth >= 0) {
            final int width = pendingWidth;
            final int height = pendingHeight;

            post(new Runnable() {

                @Override
                public void run() {
                    onSurfaceSized(width, height);
                }
            });

            pendingWidth = -1;
            pendingHeight = -1;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if ( renderThread != null ) {
            renderThread.setRunning( false );
            renderThread = null;
        }

        renderThread = new RenderThread( this, holder );
        renderThread.setRunning( true );
        renderThread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if ( renderThread != null ) {
            renderThread.setRunning( false );
            boolean retry = true;

            while ( retry ) {
                try {
                    renderThread.join();
                    retry = false;
                } catch ( InterruptedException e ) {
                }
            }
        }
    }

    private boolean isAnimating() {
        return zoomingIn || zoomingOut;
    }

    /**
     * Starts the zoom-in animation centred on a board point. The scroll is set to the target first
     * so setScroll clamps it, and the clamped value becomes the end point; the next
     * updateAnimation call blends again from the recorded start. Nothing happens while animating,
     * with the keyboard visible, or when already zoomed in.
     */
    private void startZoomToPoint(Point point) {
        if ( !isAnimating() && !keyboardVisible && !isZoomed ) {
            zoomingIn = true;
            zoomingOut = false;

            // reset fling
            flingVelocityY = 0;
            flingVelocityX = 0;

            // set interp start x, y
            scale = minScale;
            scaleStart = minScale;
            scaleEnd = 1f;
            zoomProgress = 0;
            scrollStartOffset = offsetTop;
            scrollEndOffset = 0;
            zoomStartX = scrollX;
            zoomStartY = scrollY;
            setScroll( point.x - viewWidth / 2.0f, point.y - viewHeight / 2.0f );
            zoomEndX = scrollX;
            zoomEndY = scrollY;
        }
    }

    public final void zoomOut() {
        // Zooms out at once, without animation.
        setZoom( false, false );
    }

    /**
     * Zooms out, normally only from the zoomed-in state and when no zoom is running; resizing
     * skips both checks so layout changes can force the zoomed-out state. Animated, it blends from
     * the current scroll and full scale to the minimum scroll and minScale; otherwise it jumps
     * there at once and clears isZoomed.
     */
    public final void setZoom( boolean animated, boolean resizing ) {
        if ( ( !isAnimating() || resizing ) && ( isZoomed || resizing ) ) {
            if ( animated ) {
                zoomingOut = true;
                zoomingIn = false;

                // reset fling
                flingVelocityY = 0;
                flingVelocityX = 0;

                // set interp start x, y
                scrollStartOffset = 0;
                scrollEndOffset = offsetTop;
                zoomStartX = scrollX;
                zoomStartY = scrollY;
                zoomEndX = minScrollX;
                zoomEndY = minScrollY;
                scaleStart = 1;
                scale = 1;
                scaleEnd = minScale;
                zoomProgress = 0;
            } else {
                setScroll( minScrollX, minScrollY );
                panOffset = offsetTop;
                flingVelocityY = 0;
                flingVelocityX = 0;
                scale = minScale;
                isZoomed = false;
            }
        }
    }

    /**
     * Toggles zoom around the touch for double taps and pinches; presses below the rack's top edge
     * are ignored, and on tablets nothing happens while the tray is open.
     */
    private void handleDoubleTapZoom( MotionEvent event ) {
        // Check if tray or rack
        if ( tileRack != null && ( !AppServices.isTablet() || !tileTray.isOpen() ) ) {
            if ( event.getY() > tileRack.getTopY() ) {
                return;
            }

            if ( !isZoomed ) {
                Point point = screenToBoard( (int) event.getX(), (int) event.getY() );
                startZoomToPoint( point );
            } else {
                setZoom( true, false );
            }
        }
    }

    public final boolean isRackDragging() {
        return tileRack == null ? false : tileRack.isDragging();
    }

    /**
     * Reorders the rack to match the move. The tile list is built first, and the method returns
     * without changing anything if any id is missing from the rack. Null entries are skipped and
     * indices close up, so [A, null, B] puts A in slot 0 and B in slot 1. Each placed tile is made
     * the tray's active tile in turn, and a shuffle sound plays.
     */
    public final void updateRack( PlayedMove playedMove ) {
        if ( tileRack != null ) {
            List<Tile> tiles = new ArrayList<Tile>();
            int size = playedMove.size();

            for ( int i = 0; i < size; i++ ) {
                MoveTile move = playedMove.getTile( i );

                if ( move == null ) {
                    tiles.add( null );
                } else {
                    Tile tile = tileRack.getTileById( move.getId() );

                    if ( tile != null ) {
                        tiles.add( tile );
                    } else {
                        return;
                    }
                }
            }

            tileRack.clear();
            int i = 0;

            for ( Tile tile : tiles ) {
                if ( tile != null ) {
                    tileTray.setActiveTile( tile.getId() );
                    tileRack.addTile( tile, i++ );
                }
            }

            ToyboxServices.getSoundPlayer().play( WordsConstants.SOUND_SHUFFLE );
        }
    }

    public final void clearRackSelection() {
        if ( tileRack != null ) {
            tileRack.clearSelection();
        }
    }

    public final void resetRack() {
        if ( tileRack != null ) {
            tileRack.clear();
        }
    }

    /**
     * Rebuilds the rack from the move with new Tile objects and returns how many draw animations
     * started. Tiles absent from the selected list are appended; they animate only when nothing is
     * selected, staggered by 0.1 from 0.75 (the third starts at 0.95), and set the rack-changed
     * flag. Selected tiles are appended too but placed on the board at cell index row × 15 +
     * column, in state 2 with their assigned letter.
     */
    public final int syncPlayedTiles( PlayedMove playedMove, List<SelectedTile> selectedTiles ) {
        int tilesDrawnCount = 0;

        if ( tileRack != null && playedMove != null ) {
            List<Tile> drawnTiles = new ArrayList<Tile>();

            for ( MoveTile move : playedMove.getTiles() ) {
                Tile tile = new Tile( tileLayer, move.getId(), move.getLetter().getCode() );
                drawnTiles.add( tile );
            }

            for ( Tile tile : drawnTiles ) {
                SelectedTile selectedTile = null;

                for ( SelectedTile t : selectedTiles ) {
                    if ( t.getId() == tile.getId() ) {
                        selectedTile = t;
                        break;
                    }
                }

                if ( selectedTile == null ) {
                    // update rack, we've drawn this tile
                    tileRack.setAutoLayout( false );
                    tileRack.appendTile( tile );
                    tileRack.setAutoLayout( true );

                    if ( selectedTiles.size() == 0 ) {
                        ToyboxServices.getFlags().set( GameFlags.RACK_CHANGED, true );
                        tile.setAnimationListener( this );
                        tile.startDrawAnimation( (float) ( 0.75f + ( tilesDrawnCount * .1 ) ), true, tilesDrawnCount == 0 );
                        tilesDrawnCount++;
                    }
                } else {
                    // this tile is currently in play, but not on the rack. We need
                    // to add it back.
                    tileRack.setAutoLayout( false );
                    tileRack.appendTile( tile );
                    Point pos = board.getCellPosition( selectedTile.getRow() * 15 + selectedTile.getColumn(), false );
                    tile.setBoardPosition( pos.x, pos.y );
                    tile.setState( 2 );
                    tile.setAssignedLetter( selectedTile.getLetter() );
                    tileRack.setAutoLayout( true );
                }
            }
            
            // The View stays disabled while draw animations run; onAnimationEnd turns it back on.
            if ( tilesDrawnCount == 0) {
                super.setEnabled( true );
            } else {
                super.setEnabled( false );
            }
        }

        return tilesDrawnCount;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if ( !isRackFull() ) {
            post( new Runnable() {
                @Override
                public void run() {
                    enableInput();
                }
            });
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    public final boolean isRackFull() {
        return tileRack == null ? false : tileRack.isFull();
    }

    /**
     * Sets the rack to the move's tiles, reusing rack tiles with matching ids and creating new
     * ones for the rest. Unlike updateRack, the slot index counts null entries, so [A, null, B]
     * puts B in slot 2. Only new tiles animate, staggered by 0.1 from 0.75, and their count
     * decides whether the View is disabled until onAnimationEnd.
     */
    public final void setRackTiles( PlayedMove playedMove ) {
        if ( tileRack != null ) {
            List<Tile> drawnTiles = new ArrayList<Tile>();
            List<Boolean> newTile = new ArrayList<Boolean>();

            for ( MoveTile move : playedMove.getTiles() ) {
                if ( move == null ) {
                    drawnTiles.add( null );
                    newTile.add( false );
                } else {
                    Tile existingTile = tileRack.getTileById( move.getId() );
                    Tile tile;

                    if ( existingTile == null ) {
                        tile = new Tile( tileLayer, move.getId(), move.getLetter().getCode() );
                        newTile.add( true );
                    } else {
                        tile = existingTile;
                        newTile.add( false );
                    }

                    drawnTiles.add( tile );
                }
            }

            tileRack.clear();

            int i = 0;
            int drawnCount = 0;

            for ( Tile tile : drawnTiles ) {
                if ( tile != null ) {
                    boolean isNewTile = newTile.get( i );

                    if ( !isNewTile ) {
                        tileRack.addTile( tile, i );
                    } else {
                        // update rack, we've drawn this tile
                        tileRack.setAutoLayout( false );
                        tileRack.addTile( tile, i );
                        tileRack.setAutoLayout( true );
                        ToyboxServices.getFlags().set( GameFlags.RACK_CHANGED, true );
                        tile.setAnimationListener( this );
                        tile.startDrawAnimation( (float) ( 0.75f + ( drawnCount++ * .1 ) ), false, true );
                    }
                }

                i++;
            }
            
            if ( drawnCount == 0) {
                super.setEnabled( true );
            } else {
                super.setEnabled( false );
            }
        }
    }

    /**
     * Adds each occupied entry of the turn result to the board at its cell, highlighting tiles in
     * the applied score, with blank tiles carrying their chosen letter. It may then zoom out; for
     * an opponent's turn it draws a connector from the turn's first tile to its last and shows the
     * score at the last tile with a sound, or else shows only the score for a highlighted move.
     */
    public final void showMove( TurnResult turnResult, ScoreResult appliedScoreResult,
                                WordTurn opponentTurn, int opponentScore, boolean isOpponentTurn, boolean showMoveHighlight, boolean zoomToBoard ) {
        if ( tileRack != null && turnResult != null ) {
            for (TileEntry tileEntry : turnResult.getEntries()) {
                if ( tileEntry.isOccupied() ) {
                    int cellIndex = BoardView.toCellIndex( new BoardCell( tileEntry.getColumn(), tileEntry.getRow() ) );
                    Point point = board.getCellPosition( cellIndex, false );
                    boolean highlighted = appliedScoreResult != null && appliedScoreResult.contains( tileEntry.getTile().getId() );

                    if ( tileEntry.getTile().isBlank() ) {
                        board.addTile( tileLayer, tileEntry.getTile().getId(), tileEntry.getTile().getLetter().getCode(), tileEntry.getBlankLetter(), point.x, point.y, highlighted );
                    } else {
                        board.addTile( tileLayer, tileEntry.getTile().getId(), tileEntry.getTile().getLetter().getCode(), null, point.x, point.y, highlighted );
                    }
                }
            }
            
            // update the view if need be
            if ( isZoomed && zoomToBoard ) {
                setZoom( true, false );
            }
            
            if ( isOpponentTurn && opponentTurn != null ) {
                if ( tileRack != null ) {
                    WordTile opponentFirstTile = (WordTile) opponentTurn.getTiles().get( 0 );
                    WordTile opponentLastTile = getLastTile( opponentTurn );
                    Point firstTilePoint = board.getCellOrigin( new BoardCell( opponentFirstTile.getColumn(), opponentFirstTile.getRow() ) );
                    Point lastTilePoint = board.getCellOrigin( new BoardCell( opponentLastTile.getColumn(), opponentLastTile.getRow() ) );

                    // setup score view
                    connectorLine.connect( firstTilePoint.x, firstTilePoint.y, lastTilePoint.x, lastTilePoint.y );
                    normalScoreView.setScore( opponentLastTile.getColumn(), opponentLastTile.getRow(), opponentScore );
                    normalScoreView.show( 1, 0.333f );
                    ToyboxServices.getSoundPlayer().play( WordsConstants.SOUND_POINTS_SCORED );
                }
            } else if ( showMoveHighlight && opponentTurn != null ) {
                WordTile opponentLastTile = getLastTile( opponentTurn );
                int column = opponentLastTile.getColumn();
                int row = opponentLastTile.getRow();
                normalScoreView.setScore( column, row, opponentScore );
                normalScoreView.show( 2, 0.500f );
            }
        }
    }

    /**
     * Last tile of the turn, or null for a null turn.
     */
    private static WordTile getLastTile( WordTurn wordTurn ) {
        return wordTurn == null ? null : (WordTile) wordTurn.getTiles().get( wordTurn.getTileCount() - 1 );
    }

    public final void setTileLetter( int letterIndex, String letter ) {
        if ( tileRack != null ) {
            // Looked up by tile id, not by rack slot.
            Tile tile = tileRack.getTileById( letterIndex );
            tile.setAssignedLetter( letter );
        }
    }

    /**
     * Recalls only the first tile found in state 2 that is a blank with no assigned letter.
     */
    public final void recallBlankTiles() {
        if ( tileRack != null ) {
            List<Tile> tiles = tileRack.getTiles();

            for ( Tile tile : tiles ) {
                if ( tile != null
                        && tile.getState() == 2
                        && tile.getLetterCode() == Letter.Blank.getCode()
                        && tile.getAssignedLetter() == null ) {
                    int index = tile.getId();

                    if ( tileRack != null ) {
                        tileRack.recallTile( index );
                    }

                    break;
                }
            }
        }
    }

    /**
     * Shows a live score at the turn's last tile; nothing happens for a null turn.
     */
    public final void showDynamicScore( WordTurn wordTurn, int score ) {
        if ( dynamicScoreView != null ) {
            WordTile lastTile = getLastTile( wordTurn );

            if ( lastTile != null ) {
                dynamicScoreView.setScore( lastTile.getColumn(), lastTile.getRow(), score );
                dynamicScoreView.show( 1, 0.333f );
            }
        }
    }

    /**
     * Hands the turn to the cursor whenever it has a first tile, and moves the cursor there and
     * starts its animation only if that cell differs from the cursor's current one.
     */
    public final void showMoveHighlight( WordTurn wordTurn ) {
        if ( popupMenu != null ) {
            WordTile firstTile = wordTurn == null ? null : (WordTile) wordTurn.getTiles().get( 0 );

            if ( firstTile != null ) {
                popupMenu.setTurn( wordTurn );

                if ( popupMenu.getColumn() != firstTile.getColumn()
                        || popupMenu.getRow() != firstTile.getRow() ) {
                    popupMenu.setCell( firstTile.getColumn(), firstTile.getRow() );
                    popupMenu.startAnimation();
                }
            }
        }
    }

    public final void showScores( List<WordTurn> turns, int activePlayer ) {
        if ( meterModal != null ) {
            meterModal.setTurns( turns, activePlayer );
        }
    }

    /**
     * While zoomed in and not animating, sets fling velocity on the chosen axes to the vector from
     * the view centre, raised by the rack height, to the cursor's board point, so updateAnimation
     * scrolls toward the cursor and slows down as it goes.
     */
    public final void nudgeCursor( boolean x, boolean y ) {
        if ( isZoomed ) {
            if ( !isAnimating() ) {
                if ( x || y ) {
                    Point screenPoint = popupMenu.getScreenPoint();

                    if ( isZoomed ) {
                        Point centerPoint = new Point( scrollX + viewWidth / 2,
                                scrollY + viewHeight / 2 - tileRack.getRackHeight() );
                        // get vector
                        int dX = screenPoint.x - centerPoint.x;
                        int dY = screenPoint.y - centerPoint.y;
                        screenPoint.offset( -scrollX, -scrollY );

                        if ( x ) {
                            flingVelocityX = dX;
                        }

                        if ( y ) {
                            flingVelocityY = dY;
                        }
                    }
                }
            }
        }
    }

    public final void showMenuAtCenter() {
        showMenuAt( true, false, 0, 0, false );
    }

    public final void showMenu( boolean centered, int pointX, int pointY, boolean completeOnTouch ) {
        showMenuAt( false, centered, pointX, pointY, completeOnTouch );
    }

    /**
     * When the cursor is shown, closes it and opens the meter modal at the cursor's cell, with a
     * direction picked from the screen quadrant the cursor is in. Example: in a 480x800 view with
     * a vertical cursor at (200, 600), x ≤ 240 and y > 400 give UpRight.
     */
    private void showMenuAt( boolean centered, boolean windowCentered,
                             int menuPositionX, int menuPositionY, boolean completeOnTouch ) {
        if ( popupMenu != null && popupMenu.isShown() ) {
            popupMenu.setState( PopupState.close );
            int column = popupMenu.getColumn();
            int row = popupMenu.getRow();
            Point point = popupMenu.getScreenPoint();

            // The cursor point is in board pixels; when zoomed in, subtracting the scroll turns it
            // into a screen point.
            if ( isZoomed ) {
                point.offset( -scrollX, -scrollY );
            }

            PopupDirection popupDirection;

            if ( popupMenu.getOrientation().isVertical() ) {
                if ( point.x <= viewWidth >> 1 ) {
                    if ( point.y <= viewHeight >> 1 ) {
                        popupDirection = PopupDirection.DownRight;
                    } else {
                        popupDirection = PopupDirection.UpRight;
                    }
                } else if ( point.y <= viewHeight >> 1 ) {
                    popupDirection = PopupDirection.DownLeft;
                } else {
                    popupDirection = PopupDirection.UpLeft;
                }
            } else {
                if ( point.x <= viewWidth >> 1 ) {
                    if ( point.y <= viewHeight >> 1 ) {
                        popupDirection = PopupDirection.RightDown;
                    } else {
                        popupDirection = PopupDirection.RightUp;
                    }
                } else if ( point.y <= viewHeight >> 1 ) {
                    popupDirection = PopupDirection.LeftDown;
                } else {
                    popupDirection = PopupDirection.LeftUp;
                }
            }

            // showMenuAtCenter passes centered true and so uses showCentered; showMenu passes its
            // own centered flag on as windowCentered.
            if ( !centered ) {
                meterModal.showAt( column, row, popupDirection, windowCentered,
                        menuPositionX, menuPositionY, completeOnTouch );
            } else {
                meterModal.showCentered( column, row, popupDirection );
            }

            idleFrames = 5;
        }
    }

    public final void resetScore() {
        if ( dynamicScoreView != null ) {
            dynamicScoreView.setScore( 0, 0, 0 );
            dynamicScoreView.hide();
        }

        idleFrames = 5;
    }

    public final void resetCursor() {
        if ( popupMenu != null ) {
            popupMenu.clear();
        }

        idleFrames = 5;
    }

    public final void hideMenu() {
        if ( meterModal != null ) {
            meterModal.hide();
        }

        idleFrames = 5;
    }

    /**
     * Sends back to the rack each selected tile whose cell in the turn result is already occupied;
     * the loop walks a copy, so changes to the caller's list while tiles return do not disturb it.
     */
    public final void removeInvalidTiles( TurnResult turnResult, List<SelectedTile> selectedTileList ) {
        if ( tileRack != null ) {
            List<SelectedTile> copy = new ArrayList<SelectedTile>( selectedTileList );

            for ( SelectedTile selectedTile : copy ) {
                TileEntry entry = turnResult.getEntry( selectedTile.getColumn(), selectedTile.getRow() );

                if ( entry.isOccupied() ) {
                    Tile tile = tileRack.getTileById( selectedTile.getId() );

                    if ( tile != null ) {
                        returnTileToRack( tile );
                    }
                }
            }
        }
    }

    /**
     * Snaps a dropped tile to the nearest cell that is free or already holds this tile. Distances
     * are Manhattan distances from the drop point to each cell centre, spaced by getTileSize, and
     * ties keep the first cell in row order. Example: tile size 66 and drop (140, 40) give centre
     * (165, 33) for column 2, row 0, so distance 25 + 7 = 32. Returns false when no cell
     * qualifies.
     */
    private boolean snapTileToBoard( final Point point, final TileDrag tile ) {
        if ( tileRack == null ) {
            return false;
        }

        List<Point> offsets = new ArrayList<Point>();
        final int boardSize = 15;

        // collect offsets to every free cell and to the cell this tile already holds
        for ( int row = 0; row < boardSize; row++ ) {
            for ( int col = 0; col < boardSize; col++ ) {
                boolean matchesBlank = !listener.isCellOccupied( col, row );

                if ( matchesBlank || tile.getId() == listener.getTileIdAt( col, row ) ) {
                    int bX = getTileSize() * col + ( getTileSize() >> 1 );
                    int bY = getTileSize() * row + ( getTileSize() >> 1 );
                    offsets.add( new Point( point.x - bX, point.y - bY ) );
                }
            }
        }

        // find shortest distance from x,y of the board
        Point bestOffset = null;
        int shortDist = -1;

        for ( Point p : offsets ) {
            int dist = Math.abs( p.x ) + Math.abs( p.y );

            if ( shortDist == -1 || dist < shortDist ) {
                bestOffset = p;
                shortDist = dist;
            }
        }

        if ( bestOffset == null ) {
            return false;
        }

        // Subtracting the offset again gives the chosen cell centre itself.
        Point finalOffset = new Point( point.x - bestOffset.x, point.y - bestOffset.y );

        // use final offset to get final column, row pos
        BoardCell cell = board.getCellAt( finalOffset.x, finalOffset.y );

        // get x, y coordinates for final col, row
        Point finalPos = board.getCellOrigin( cell );
        tile.snapTo( (float) finalPos.x, (float) finalPos.y );

        // check if need to zoom in
        if ( !AppServices.isTablet() ) {
            startZoomToPoint( finalOffset );
        }

        // The listener learns the column and row only after the tile has snapped.
        listener.onTilePlaced( tile.getId(), cell.column, cell.row );
        return true;
    }

    /**
     * Reorders the rack while a tile is dragged over it, but only below the rack's top edge, or
     * anywhere in tablet portrait. The target is the slot under the point or else the nearest; the
     * tile moves only if a different tile sits in that slot, and the listener then learns the new
     * index.
     */
    private void moveTileTo( Point point, Tile tile ) {
        if ( tileRack != null
                && ( point.y > tileRack.getTopY()
                        || ( AppServices.isTablet() && !listener.isLandscape() ) ) ) {
            int newIndex = tileRack.getSlotAt( point );

            if ( newIndex < 0 ) {
                newIndex = tileRack.getNearestSlot( point );

                if ( newIndex < 0 ) {
                    return;
                }
            }

            Tile t = tileRack.getTile( newIndex );
            boolean userSwapped = t != tile;

            if ( userSwapped ) {
                tileRack.moveTile( tile, newIndex, false );
                listener.onTileMoved( tile.getId(), newIndex );
            }
        }
    }

    private void returnTileToRack( Tile tile ) {
        if ( tileRack != null ) {
            int index = tileRack.returnTile( tile );

            // The listener is told only when returnTile gives a slot rather than -1.
            if ( index != -1 ) {
                listener.onTileMoved( tile.getId(), index );
            }
        }
    }

    private void placeTileAt( Tile tile, int index ) {
        if ( tileRack != null ) {
            tileRack.placeTile( tile, index );
            listener.onTileMoved( tile.getId(), index );
        }
    }

    private void pickUpTile( Tile tile ) {
        if ( tileRack != null ) {
            ToyboxServices.getSoundPlayer().play( WordsConstants.SOUND_PIECE_PICKUP );
            tileRack.liftTile( tile.getId() );
            listener.onTileLifted();
        }
    }

    /**
     * Truncates to whole pixels and clamps each axis, zeroing that axis's fling velocity at a
     * bound so flings stop at the edges. Example: with maxScrollX 720, x 800 becomes 720.
     */
    private void setScroll( float x, float y ) {
        scrollX = (int)x;
        scrollY = (int)y;

        if ( scrollX < minScrollX ) {
            scrollX = minScrollX;
            flingVelocityX = 0;
        } else if ( scrollX > maxScrollX ) {
            scrollX = maxScrollX;
            flingVelocityX = 0;
        }

        if ( scrollY < minScrollY ) {
            scrollY = minScrollY;
            flingVelocityY = 0;
        } else if ( scrollY > maxScrollY ) {
            scrollY = maxScrollY;
            flingVelocityY = 0;
        }
    }

    /**
     * Starts a fling only while zoomed in, idle, not dragging and with input on, and only on axes
     * whose travel exceeds 5% of the view size. Velocities are negated because scrolling moves the
     * viewport the opposite way to the finger.
     */
    public final boolean handleFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {
        boolean isFling = false;

        if ( e1 != null
                && e2 != null
                && tileRack != null
                && !isAnimating()
                && isZoomed
                && !tileRack.isDragging()
                && inputEnabled ) {
            float x1 = e1.getX();
            float y1 = e1.getY();
            float x2 = e2.getX();
            float y2 = e2.getY();

            float deltaX = Math.abs( x2 - x1 );

            if ( deltaX > ( viewWidth * swipeThresholdRatio ) ) {
                // set velocity
                flingVelocityX = -velocityX;
                isFling = true;
            }

            float deltaY = Math.abs( y2 - y1 );

            if ( deltaY > ( viewHeight * swipeThresholdRatio ) ) {
                // set velocity
                flingVelocityY = -velocityY;
                isFling = true;
            }
        }

        return isFling;
    }

    /**
     * During a tile drag, moves the first state 1 tile with the finger and reorders the rack under
     * it; otherwise pans the board while zoomed in. GestureDetector reports distances as previous
     * minus current position, so adding them moves the board with the finger, and any fling is
     * cancelled.
     */
    public final boolean handleScroll( MotionEvent e2, float distanceX, float distanceY ) {
        idleFrames = 5;
        boolean scroll = false;

        if ( tileRack != null && !isAnimating() && inputEnabled ) {
            final int touchX = (int)e2.getX();
            final int touchY = (int)e2.getY();

            if ( tileRack.isDragging() ) {
                TileRack.syncTiles();

                for ( int i = 0; i < 7; i++ ) {
                    final Tile tile = tileRack.getTile( i );

                    if ( tile != null && tile.getState() == 1 ) {
                        tile.setDragPosition( touchX, touchY );
                        moveTileTo( new Point( touchX, touchY ), tile );
                        listener.onTileDragged();
                        scroll = true;
                        break;
                    }
                }
            } else {
                if ( isZoomed ) {
                    setScroll( scrollX + distanceX, scrollY + distanceY );
                    flingVelocityY = 0;
                    flingVelocityX = 0;
                    scroll = true;
                }
            }
        }

        return scroll;
    }

    private final GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {

        @Override
        public final boolean onDown( MotionEvent e ) {
            return true;
        }

        @Override
        public final boolean onFling( MotionEvent e1, MotionEvent e2,
                                      float velocityX, float velocityY) {
            return handleFling( e1, e2, velocityX, velocityY );
        }

        @Override
        public final void onLongPress( MotionEvent e ) {
        }

        @Override
        public final boolean onScroll( MotionEvent e1, MotionEvent e2,
                                       float distanceX, float distanceY) {
            return handleScroll( e2, distanceX, distanceY );
        }

        @Override
        public final void onShowPress( MotionEvent e ) {
        }

        @Override
        public final boolean onSingleTapUp( MotionEvent e ) {
            return WordsSurfaceView.consumeSingleTap();
        }
    };

    private final GestureDetector.OnDoubleTapListener doubleTapListener = new GestureDetector.OnDoubleTapListener() {

        @Override
        public final boolean onSingleTapConfirmed( MotionEvent e ) {
            return WordsSurfaceView.consumeConfirmedTap();
        }

        @Override
        public final boolean onDoubleTap( MotionEvent e ) {
            boolean result = false;

            if ( !isRackDragging() && inputEnabled ) {
                handleDoubleTapZoom( e );
                result = true;
            }

            return result;
        }

        @Override
        public final boolean onDoubleTapEvent( MotionEvent e ) {
            return false;
        }
    };

    /**
     * Distance between the first two pointers; it is only called while at least two pointers are
     * down.
     */
    private static float getPinchDistance( MotionEvent event ) {
        float x = event.getX( 0 ) - event.getX( 1 );
        float y = event.getY( 0 ) - event.getY( 1 );

        return (float)Math.sqrt( x * x + y * y  );
    }

    /**
     * Looks up a tile bitmap in the shared cache under the theme's key for the resource and
     * decodes the resource on a miss; the decoded bitmap is returned without being put into the
     * cache.
     */
    public static Bitmap loadTileBitmap( Context context, final int resId, final BitmapFactory.Options opts, final BoardTheme theme) {
        final String key = theme.getBitmapKey( context, resId );
        Bitmap bitmap = ToyboxServices.getBitmapCache().getBitmap( key );

        if ( bitmap == null ) {
            bitmap = BitmapFactory.decodeResource( context.getResources(), resId, opts );
        }
        
        return bitmap;
    }

    public final void requestRedraw() {
        // The next five frames will draw.
        idleFrames = 5;
    }

    public final void refreshRack() {
        if ( tileTray != null ) {
            tileTray.setNeedsRefresh( true );
        }
    }

    public final boolean isTrayAnimating() {
        return tileTray != null ? tileTray.isAnimating() : false;
    }

    public final boolean isTrayReady() {
        return tileTray != null ? tileTray.isOpen() : false;
    }

    public final TileRack getRack() {
        return tileRack;
    }

    /**
     * Makes the next surfaceChanged lay out again even when the size is the same.
     */
    public final void markSurfaceDirty() {
        this.surfaceReady = false;
    }

    /**
     * Applies a new surface size. On tablets a height drop of more than 200 pixels from the last
     * sizing means the keyboard appeared, so the board snaps to zoomed-out; an equal or larger
     * height means it has gone. Heights where width exceeds height by less than 200 are
     * remembered, and a first tablet sizing that is wider by more than 200 lays out with that
     * remembered height instead.
     */
    final void onSurfaceSized(final int width, final int height) {
        // For one store type on tablets, an unchanged height while no keyboard is flagged reports
        // the keyboard dismissed and forces a zoom out.
        if ( AppSettings.storeType == AppStore.NookShop && AppServices.isTablet() ) {
            if (lastSurfaceHeight == height &&  !keyboardVisible) {
                listener.onKeyboardDismissed();
                setZoom( false, true );
            }
        }

        if ( AppServices.isTablet() ) {
            if ( lastSurfaceHeight - height > 200 ) {
                setZoom( false, true );
                keyboardVisible = true;
            } else if ( (  lastSurfaceHeight - height ) <= 0 ) {
                keyboardVisible = false;
            }

            if ( width - height < 200) {
                lastStableHeight = height;
            }
        }

        if ( AppServices.isTablet() && lastSurfaceHeight == -1 && width - height > 200 ) {
            layoutBoard( width, lastStableHeight );
        } else {
            layoutBoard( width, height );
        }

        // The listener is told once the child views exist, and the size is recorded so
        // surfaceChanged can spot the next change.
        listener.onBoardLaidOut();
        
        surfaceReady = true;
        lastSurfaceWidth = width;
        lastSurfaceHeight = height;
        idleFrames = 5;
    }
}
