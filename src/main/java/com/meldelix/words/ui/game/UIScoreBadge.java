/*
 * Shows a placed word's score as a badge on the board surface, pre-rendering the score text onto a
 * large and a small copy of the badge art. setLocation stores the tile coordinates and composes
 * both bitmaps, startAnimation arms a delayed three-stage scale animation that gameTick advances
 * each frame, and draw picks the large or small bitmap from the view's zoom state, places it
 * against the tile's corner and scales it about its own center. initialize must run before
 * setLocation or draw, since it creates the bitmaps, canvases and points they use; cleanUp
 * recycles the bitmaps and clears the flag that draw checks. Both Paint objects are static, so
 * every instance shares the same text settings and the latest initialize call sets them.
 */
package com.meldelix.words.ui.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;

import com.meldelix.words.R;

/**
 * The "bubble" that pops up over a word that was just placed down and shows the user's score
 * for the word.
 *
 *
 */
public class UIScoreBadge implements UIDrawable {
    private Bitmap mBlankBadge;
    private Bitmap mBadge;
    private Bitmap mSmallBlankBadge;
    private Bitmap mSmallBadge;
    private Canvas mBadgeCanvas;
    private Canvas mSmallBadgeCanvas;
    /**
     * Static and shared by all badges; initialize on any instance rewrites its alignment, color,
     * size and typeface.
     */
    private static final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final Paint mSmallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mColumn;
    private int mRow;
    private String mScore;
    /**
     * Makes repeated initialize calls reuse the existing bitmaps; draw renders nothing while it is
     * false.
     */
    private boolean mInitialized = false;
    private Point mPoint;
    private Point mCenter;
    private float mScale;
    private WordsSurfaceView mSurfaceView;

    /**
     * Seconds spent in substate 0 before the first scale stage starts, compared against the
     * accumulated mDT.
     */
    private float mDelayTime;

    public static final int NO_ANIMATION = 0;
    public static final int WORD_COMPLETE_ANIMATION = 1;
    public static final int INITIAL_BLOOP_ANIMATION = 2;

    private int mAnimType;
    /**
     * -1 means idle at scale 1, 0 means waiting out the delay (draw hides the badge then), 1 to 3
     * are the scale stages, and reaching 4 ends the animation.
     */
    private int mAnimSubState;
    private float mAnimScale1;
    private float mAnimScale2;
    private float mAnimScale3;
    private float mAnimDuration1;
    private float mAnimDuration2;
    private float mAnimDuration3;
    /**
     * Seconds elapsed within the current substate only; gameTick zeroes it on every substate
     * change.
     */
    private float mDT;

    private Matrix mMatrix;

    /**
     * Initialize this instance of UIScoreBadge
     * @param context - the context object
     * @param view - the WordsSurfaceView instance
     * @return this instance
     */
    public UIScoreBadge initialize(Context context, WordsSurfaceView view){
        if (!mInitialized) {
            mSurfaceView = view;
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setColor(0xff000000 | Color.WHITE);
            mPaint.setTextSize((float)mSurfaceView.getTileHelper().getNumberFontSize());
            mPaint.setTypeface(mSurfaceView.getTileHelper().getTypeface());
            mPaint.setDither(false);

            mSmallPaint.setTextAlign(Paint.Align.CENTER);
            mSmallPaint.setColor(0xff000000 | Color.WHITE);
            // The small badge text is 60% of the number font size, e.g. 20 becomes 12.
            mSmallPaint.setTextSize(0.6f * (float)mSurfaceView.getTileHelper().getNumberFontSize());
            mSmallPaint.setTypeface(mSurfaceView.getTileHelper().getTypeface());
            mSmallPaint.setDither(false);

            mBlankBadge = BitmapFactory.decodeResource(context.getResources(), R.drawable.wwf_score_badge);
            mSmallBlankBadge = BitmapFactory.decodeResource(context.getResources(), R.drawable.wwf_score_badge_mini);

            // Mutable ARGB copies the same size as the art, drawn into through the canvases below,
            // because decoded resource bitmaps are not guaranteed to be mutable.
            mBadge = Bitmap.createBitmap(
                    mBlankBadge.getWidth(),
                    mBlankBadge.getHeight(), Bitmap.Config.ARGB_8888);
            mSmallBadge = Bitmap.createBitmap(
                    mSmallBlankBadge.getWidth(),
                    mSmallBlankBadge.getHeight(), Bitmap.Config.ARGB_8888);

            mBadgeCanvas = new Canvas(mBadge);
            mSmallBadgeCanvas = new Canvas(mSmallBadge);

            mPoint = new Point();
            mCenter = new Point();
            mMatrix = new Matrix();

            // Leaves no score, so draw shows nothing until setLocation is called.
            reset();

            mInitialized = true;
        }

        return this;
    }

    /* (non-Javadoc)
     * @see com.meldelix.words.ui.game.UIDrawable#cleanUp()
     */
    @Override
    public void cleanUp() {
        // Clearing the flag first keeps draw from touching the recycled bitmaps or the nulled
        // view; a later initialize rebuilds everything.
        mInitialized = false;

        if (mBlankBadge != null) {
            mBlankBadge.recycle();
            mBlankBadge = null;
        }

        if (mBadge != null) {
            mBadge.recycle();
            mBadge = null;
        }

        if (mSmallBlankBadge != null) {
            mSmallBlankBadge.recycle();
            mSmallBlankBadge = null;
        }

        if (mSmallBadge != null) {
            mSmallBadge.recycle();
            mSmallBadge = null;
        }

        mSurfaceView = null;
    }

    /* (non-Javadoc)
     * @see com.meldelix.words.ui.game.UIDrawable#gameTick(float)
     */
    @Override
    public void gameTick(float dt) {
        if (mAnimType != NO_ANIMATION) {
            mDT += dt;
            // Kept to detect a stage transition after the switch, which triggers the mDT reset
            // below.
            int oldSubState = mAnimSubState;
            switch (mAnimSubState) {
            case 0:
                // Delay stage: the scale is untouched and draw skips this substate, so the badge
                // stays hidden.
                if (mDT > mDelayTime) {
                    mAnimSubState++;
                }
                break;

            case 1:
                if (mDT > mAnimDuration1) {
                    // Clamping lands the last frame of the stage exactly on its target scale; e.g.
                    // with a 0.3 s stage and scale 1.5, mDT 0.15 gives 0.75 and any overshoot
                    // gives 1.5.
                    mDT = mAnimDuration1;
                    mAnimSubState++;
                }
                mScale = mAnimScale1 *  (mDT / mAnimDuration1);
                break;

            case 2:
                if (mDT > mAnimDuration2) {
                    mDT = mAnimDuration2;
                    mAnimSubState++;
                }
                // Moves from the first scale to the second; with 1.5 and 0.85, halfway through
                // gives 1.175.
                mScale = mAnimScale1 + (mAnimScale2 - mAnimScale1) * (mDT / mAnimDuration2);
                break;

            case 3:
                if (mDT > mAnimDuration3) {
                    mDT = mAnimDuration3;
                    mAnimSubState++;
                }
                mScale = mAnimScale2 + (mAnimScale3 - mAnimScale2) * (mDT / mAnimDuration3);
                break;

            default:
                break;

            }

            // Each stage times from its own start, so time that overshot the previous stage
            // boundary is dropped.
            if (oldSubState != mAnimSubState) {
                mDT = 0f;
                // Past stage 3 the badge rests at scale 1 with substate -1, so draw keeps showing
                // it unanimated.
                if (mAnimSubState > 3) {
                    mScale = 1f;
                    mAnimType = NO_ANIMATION;
                    mAnimSubState = -1;
                    mDelayTime = 0f;
                }
            }
        }
    }

    /* (non-Javadoc)
     * @see com.meldelix.words.ui.game.UIDrawable#draw(android.graphics.Canvas)
     */
    @Override
    public void draw(Canvas canvas) {
        // A null score means reset was called without a later setLocation.
        if (mInitialized && mAnimSubState != 0 && mScore != null) {
            float tileSize;
            boolean useSmallImage;
            if (mSurfaceView.isZoomingIn()) {
                mPoint = new Point();
                // Mid-zoom the tile size is interpolated by the fraction of zoom elapsed; e.g.
                // small 20, full 40, a quarter through zooming in gives 25, and column 3 lands at
                // x = 75.
                tileSize = lerp(mSurfaceView.getSmallTileSize(),
                        mSurfaceView.getTileSize(),
                        (float)mSurfaceView.getZoomingDT()
                            / (float)mSurfaceView.getZoomingDuration());
                mPoint.x = (int)((float)mColumn * tileSize + 0.5f);
                mPoint.y = (int)((float)mRow * tileSize + 0.5f);
                useSmallImage = true;
            }
            else if (mSurfaceView.isZoomingOut()) {
                mPoint = new Point();
                tileSize = lerp(mSurfaceView.getTileSize(),
                        mSurfaceView.getSmallTileSize(),
                        (float)mSurfaceView.getZoomingDT()
                        / (float)mSurfaceView.getZoomingDuration());
                mPoint.x = (int)((float)mColumn * tileSize + 0.5f);
                mPoint.y = (int)((float)mRow * tileSize + 0.5f);
                useSmallImage = true;
            }
            else {
                // With no zoom in progress the large badge is used only when the board is fully
                // zoomed.
                mPoint = convertCoordinateToXY(mColumn, mRow, mSurfaceView.isZoomed());
                if (mSurfaceView.isZoomed()) {
                    tileSize = mSurfaceView.getTileSize();
                    useSmallImage = false;
                }
                else {
                    tileSize = mSurfaceView.getSmallTileSize();
                    useSmallImage = true;
                }
            }

            // Shifts mPoint against the tile corner and sets mCenter, the pivot used by the matrix
            // below.
            calcDrawPoint(!useSmallImage, tileSize);

            mMatrix.reset();

            // scale from the center
            mMatrix.preTranslate((float)mCenter.x, (float)mCenter.y);
            mMatrix.preScale(mScale, mScale);
            mMatrix.preTranslate((float)-mCenter.x, (float)-mCenter.y);

            // Pre-concatenation applies the last call first: the bitmap is moved to mPoint, then
            // scaled by mScale about mCenter.
            mMatrix.preTranslate((float)mPoint.x, (float)mPoint.y);

            if (!useSmallImage) {
                canvas.drawBitmap(mBadge, mMatrix, mPaint);
            }
            else {
                canvas.drawBitmap(mSmallBadge, mMatrix, mSmallPaint);
            }
        }
    }

    /**
     * Both known types run scale 1.5, then 0.85, then 1.0; they differ only in stage durations,
     * 0.3/0.175/0.15 s versus 0.15/0.18/0.3 s, after the given delay.
     */
    public void startAnimation(int animationType, float delayTime) {

        mAnimType = animationType;
        mDT = 0f;
        mDelayTime = delayTime;

        switch (mAnimType) {
        case WORD_COMPLETE_ANIMATION:
            mAnimDuration1 = 0.3f;
            mAnimDuration2 = 0.175f;
            mAnimDuration3 = 0.15f;
            mAnimScale1 = 1.5f;
            mAnimScale2 = 0.85f;
            mAnimScale3 = 1.0f;

            mAnimSubState = 0;
            break;

        case INITIAL_BLOOP_ANIMATION:
            mAnimDuration1 = 0.15f;
            mAnimDuration2 = 0.18f;
            mAnimDuration3 = 0.3f;
            mAnimScale1 = 1.5f;
            mAnimScale2 = 0.85f;
            mAnimScale3 = 1.0f;

            mAnimSubState = 0;
            break;
        }
    }

    /**
     * Clears the score so draw hides the badge, and stops any running animation at scale 1.
     */
    public void reset() {
        mScore = null;
        mScale = 1.0f;
        mAnimType = NO_ANIMATION;
        mAnimSubState = -1;
    }

    /**
     * Needs initialize first, since both compose methods draw through its canvases; the score text
     * is built once and baked into both bitmaps.
     */
    public void setLocation(int column, int row, int score) {
        mColumn = column;
        mRow = row;
        mScore = Integer.toString(score);

        composeBadge();
        composeSmallBadge();
    }

    /**
     * Calculate the {@link Point} on the canvas where the badge will be drawn, and its center
     * @param useLarge
     * @param tileSize
     */
    private void calcDrawPoint(boolean useLarge, float tileSize) {
        int width, height;
        if (useLarge) {
            width = mBadge.getWidth();
            height = mBadge.getHeight();
        }
        else {
            width = mSmallBadge.getWidth();
            height = mSmallBadge.getHeight();
        }
        // Places the badge so its right edge extends past the tile by 15% of its width; e.g. tile
        // 40 and width 30 shift x by 40 - 25.5 = 14.5, truncated to 14.
        mPoint.x += (int)(tileSize - 0.85f * (float)width);
        mPoint.y += (int)(tileSize - 0.75f * (float)height);

        // Badge center, used by draw as the scaling pivot.
        mCenter.x = mPoint.x + width / 2;
        mCenter.y = mPoint.y + height / 2;
    }

    /**
     * Compose the large badge with the back drop and the score value on top.
     */
    private void composeBadge() {
        // Clearing to transparent first keeps the previous score's digits from showing under the
        // new ones.
        mBadgeCanvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
        mBadgeCanvas.drawBitmap(mBlankBadge, 0, 0, mPaint);

        int x = mBadge.getWidth() / 2;
        // Baseline sits half a text size below the middle to roughly center the digits; height 60
        // and text 20 give y = 40.
        int y = mBadge.getHeight() / 2 + (int)(mPaint.getTextSize() / 2.0f);
        mBadgeCanvas.drawText(mScore, x, y, mPaint);
    }

    /**
     * Compose the small badge with the back drop and the score value on top.
     */
    private void composeSmallBadge() {
        mSmallBadgeCanvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
        mSmallBadgeCanvas.drawBitmap(mSmallBlankBadge, 0, 0, mSmallPaint);

        int x = mSmallBadge.getWidth() / 2;
        // The small badge baseline is lifted a further fifth of the text size; height 30 and text
        // 12 give 15 + 6 - 2 = 19.
        int y = mSmallBadge.getHeight() / 2 + (int)(mSmallPaint.getTextSize() / 2.0f)
        - (int)(mSmallPaint.getTextSize() / 5.0f);
        mSmallBadgeCanvas.drawText(mScore, x, y, mSmallPaint);
    }

    /**
     * True from startAnimation until stage 3 finishes, including the delay period.
     */
    public boolean isAnimating() {
        return mAnimType != NO_ANIMATION;
    }

    /**
     * Linearly interpolates between start and end.
     * @param start The start value
     * @param end The end value
     * @param t The interpolation factor
     * @return (start + (end - start) * t), which will be somewhere between start and end.
     */
    private float lerp(int start, int end, float t) {
        // A t outside 0 to 1 extrapolates past start or end rather than clamping.
        return ((float)start + ((float)end - (float)start) * t);
    }

    /**
     * Given the coordinates for a word tile on the board, provide the x,y values for where that
     * tile is in the board.
     * @param column
     * @param row
     * @param zoomedIn
     * @return Point
     */
    public Point convertCoordinateToXY(int column, int row, final boolean zoomedIn) {
        Point point = new Point();

        // Zoomed uses full tile size; otherwise each of 15 columns is a fifteenth of the view
        // width, e.g. width 480 and column 3 give x = 96.
        if (zoomedIn) {
            point.x = mSurfaceView.getTileSize() * column;
            point.y = mSurfaceView.getTileSize() * row;
        }
        else {
            point.x = (int)((double)column * ((double)mSurfaceView.getWidth()
                    * 1.0d/15.0d));
            point.y = (int)((double)row * ((double)mSurfaceView.getWidth()
                    * 1.0d/15.0d));
        }

        return point;
    }

}
