package com.meldelix.words.ui.game;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import com.meldelix.toybox.Toybox;
import com.meldelix.words.WordsConstants;
import com.meldelix.words.game.TileType;

/**
 * Holds the current state of a tile on the screen.  Tiles can be on the "rack", on the "board", or
 * being dragged. Tiles also have a collection of different animations that can run on them.
 *
 *
 */
public abstract class UITile implements UIDrawable {

    private static final float ANIMATION_DURATION = 0.25f;
    /**
     * Starts equal to the duration, that is, an interpolation already at its end (t = 1).
     */
    protected float mAnimateDT = ANIMATION_DURATION;



    /**
     * This tile is finished animating and is ready either for the user to move a finger over
     * it, or to be put on the board.
     */
    public static final int ON_RACK = 0;
    /**
     * This tile is currently being dragged by the user.
     */
    public static final int BEING_DRAGGED = 1;
    /**
     * This tile is on the board
     */
    public static final int ON_BOARD = 2;
    /**
     * This tile is moving from the board to the rack
     */
    public static final int MOVING_TO_RACK = 3;
    /**
     * This tile is being shuffled around on the rack
     */
    public static final int SHUFFLING = 4;

    protected static final int ANIM_NONE = 0;
    protected static final int ANIM_LERP_TO_POS = 1;
    protected static final int ANIM_BLOOP = 2;

    private static final float BLOOP_ANIM_TIME1 = 0.15f;
    private static final float BLOOP_ANIM_TIME2 = 0.18f;
    private static final float BLOOP_ANIM_TIME3 = 0.3f;
    /**
     * The tile overshoots to 1.1, dips to 0.85, then settles at 1.0. The total is 0.63 s after the
     * delay.
     */
    private static final float BLOOP_ANIM_SCALE1 = 1.1f;
    private static final float BLOOP_ANIM_SCALE2 = 0.85f;
    private static final float BLOOP_ANIM_SCALE3 = 1.0f;
    protected int mBloopSubState;
    protected float mBloopDelayTime;

    protected int mAnimationState;
    protected float mStartX;
    protected float mStartY;
    protected float mDestX;
    protected float mDestY;
    protected boolean mInitialBloop;
    protected boolean mPlaySound;

    protected int mBloopSound = 0;

    protected int mTileId;
    protected int mLetterId;
    protected int mPointValue;
    protected int mTileState;
    protected String mBlankLetter;
    protected String mLetter;
    protected Point mCenter;
    protected Matrix mMatrix;
    protected UITileHelper mTileHelper;
    protected float mScale;
    protected Rect mFrame;
    protected int mX;
    protected int mY;

    public UITile(UITileHelper uiHelper, int tileId, int letterId, String blankLetter) {
        mTileHelper = uiHelper;
        mBlankLetter = (blankLetter != null) ? blankLetter.toUpperCase() : null;
        mLetterId = letterId;
        mTileId = tileId;
        mScale = 1.0f;
        // 0 is ANIM_NONE.
        mAnimationState = 0;
        mTileState = ON_RACK;

        mCenter = new Point();
        mMatrix = new Matrix();
        mFrame = new Rect();

        mX = 0;
        mY = 0;

        TileType type = TileType.getTileType(letterId);
        mLetter = type.getLetter();
        mPointValue = type.getPointValue();
    }

    /* (non-Javadoc)
     * @see com.meldelix.words.ui.game.UIDrawable#gameTick(float)
     */
    @Override
    public void gameTick(float dT) {
        if (mAnimationState == ANIM_LERP_TO_POS) {
            mAnimateDT += dT;
            if (mAnimateDT > ANIMATION_DURATION) {
                mAnimateDT = ANIMATION_DURATION;
                mAnimationState = 0; // Return to normal state
                // The state changes before the final setPosition() below, so the last frame sizes
                // the frame and centre with the rack tile size.
                if (mTileState == MOVING_TO_RACK || mTileState == SHUFFLING) {
                    mTileState = ON_RACK;
                }
            }

            // With start 0, destination 100 and 0.1 s elapsed, t = 0.4 and the position is 40.
            // Positions truncate to whole pixels.
            float t = mAnimateDT / ANIMATION_DURATION;
            int x = (int)(mStartX + (mDestX - mStartX) * t);
            int y = (int)(mStartY + (mDestY - mStartY) * t);
            setPosition(x, y);
        }
        else if (mAnimationState == ANIM_BLOOP) {
            mAnimateDT += dT;
            int oldSubState = mBloopSubState;
            switch (mBloopSubState) {
            case 0:
                if (mAnimateDT > mBloopDelayTime) {
                    // An initial bloop plays the drop sound every time. Otherwise the letter sound
                    // plays only while mBloopSound is 0.
                    if (mInitialBloop) {
                        if (mPlaySound) {
                            // tile drop sound
                            Toybox.getSoundManager().playSound(WordsConstants.SOUND_BLOOP_0);
                        }
                    }
                    else if (mPlaySound) {
                        if (mBloopSound == 0) {
                            // letter sound
                            Toybox.getSoundManager().playSound(WordsConstants.SOUND_BLOOP_1);
                        }
                        // In this class the counter only grows and stops at 6, so it cannot wrap
                        // back to 0 and replay the letter sound.
                        mBloopSound++;
                        if (mBloopSound >= 6) {
                            mBloopSound = 6;
                        }
                    }
                    mBloopSubState++;
                }
                break;

            case 1:
                if (mAnimateDT > BLOOP_ANIM_TIME1) {
                    mAnimateDT = BLOOP_ANIM_TIME1;
                    mBloopSubState++;
                }
                // Scale is 0 from startBloopAnimation() during the delay, then grows to 1.1 here.
                mScale = BLOOP_ANIM_SCALE1 * (mAnimateDT / BLOOP_ANIM_TIME1);
                break;

            case 2:
                if (mAnimateDT > BLOOP_ANIM_TIME2) {
                    mAnimateDT = BLOOP_ANIM_TIME2;
                    mBloopSubState++;
                }
                mScale = BLOOP_ANIM_SCALE1
                + (BLOOP_ANIM_SCALE2 - BLOOP_ANIM_SCALE1) * (mAnimateDT / BLOOP_ANIM_TIME2);
                break;

            case 3:
                if (mAnimateDT > BLOOP_ANIM_TIME3) {
                    mAnimateDT = BLOOP_ANIM_TIME3;
                    mBloopSubState++;
                }
                mScale = BLOOP_ANIM_SCALE2
                + (BLOOP_ANIM_SCALE3 - BLOOP_ANIM_SCALE2) * (mAnimateDT / BLOOP_ANIM_TIME3);
                break;

            default:
                break;

            }

            if (oldSubState != mBloopSubState) {
                mAnimateDT = 0f;
                if (mBloopSubState > 3) {
                    mScale = 1f;
                    mAnimationState = ANIM_NONE;
                    // Every bloop ends on the rack, whatever state the tile had before.
                    mTileState = ON_RACK;
                }
            }
        }
    }

    /* (non-Javadoc)
     * @see com.meldelix.words.ui.game.UIDrawable#cleanUp()
     */
    @Override
    public void cleanUp() {
        mTileHelper = null;
    }

    /**
     * Sets the current position of the UITile
     * @param x
     * @param y
     */
    public void setPosition(int x, int y) {
        mX = x;
        mY = y;
        // The size depends on mTileState, so the state must be set before positioning. With size
        // 40 and x 100, the centre is 120 and the frame spans 100 to 140.
        mCenter.x = mX + (getImageSize() / 2);
        mCenter.y = mY + (getImageSize() / 2);
        // mFrame is the hit-test area used by isTouched().
        mFrame.left = mX;
        mFrame.right = mX + getImageSize();
        mFrame.top = mY;
        mFrame.bottom = mY + getImageSize();
    }

    /**
     * Sets the position but with respect to the center
     * @param x
     * @param y
     */
    public void setPositionCenteredAt(int x, int y) {
        // Uses the size for the current state, so the centre is right only if the state is already
        // set.
        setPosition(x - getImageSize() / 2,
                y - getImageSize() / 2);
    }

    /**
     * Starts an animation for this tile to bloop on the rack
     */
    public void startBloopAnimation(float delayTime) {
        // Any running animation is replaced; the warning is only logged in debug mode.
        if (WordsConstants.DEBUG_MODE && mAnimationState != ANIM_NONE) {
            Log.i("UITile", "*WARNING* recalling to rack with mAnimationState: " + mAnimationState);
        }

        mAnimationState = ANIM_BLOOP;
        mBloopSubState = 0;
        mAnimateDT = 0;
        mScale = 0f;
        mBloopDelayTime = delayTime;
    }

    /**
     * Get the matrix that represents the transformation needed for this tile to render properly
     * on the canvas.
     * @return Matrix
     */
    public Matrix getMatrix() {
        return mMatrix;
    }

    public boolean isBlooping() {
        return mAnimationState == ANIM_BLOOP;
    }

    /**
     * Determine if this tile was touched within the frame rect.
     * Throws away if this tile is currently animating
     * @param x
     * @param y
     * @return boolean
     */
    public boolean isTouched(int x, int y) {
        // Touches are ignored while any animation runs, including a delayed bloop that has not yet
        // started scaling.
        return mFrame.contains(x, y) && mAnimationState == 0;
    }

    /**
     * Get the proper image size (rack, drag, board)
     * @return int
     */
    private int getImageSize() {
        // Dragged uses the drag size, on-rack uses the rack size, and all other states (board,
        // moving to rack, shuffling) use the board tile size. Needs mTileHelper, which cleanUp()
        // sets to null.
        return (mTileState == BEING_DRAGGED
                ? mTileHelper.getDragTileSize()
                        : (mTileState == ON_RACK
                                ? mTileHelper.getRackTileSize()
                                        : mTileHelper.getTileSize()));
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    public int getTileState() {
        return mTileState;
    }

    public int getLetterId() {
        return mLetterId;
    }

    public int getTileId() {
        return mTileId;
    }

    public void setTileState(int newState) {
        mTileState = newState;
    }

    /**
     * Unlike the constructor, this stores the letter without upper-casing it.
     */
    public void setBlankLetter(String letter) {
        mBlankLetter = letter;
    }

    public String getBlankLetter() {
        return mBlankLetter;
    }

    public boolean isBlank() {
        return (mLetterId == TileType.Blank.getLetterId());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(mTileId)
        .append(" - State: ").append(mTileState)
        .append(" (").append(mX).append(",").append(mY)
        .append(")\n");

        return builder.toString();
    }
}
