/*
 * Tracks one letter tile's position, hit box and state, such as on the rack, dragged, on the
 * board, or moving. It also runs two per-frame animations: a linear move used by recall and
 * shuffle, and a "bloop" pop-in that scales the tile up, past full size, and back. gameTick(dt)
 * advances whichever animation is active, using dt in the same seconds as the animation constants.
 * setPosition keeps mX/mY, mCenter and mFrame in step, and the tile size depends on whether the
 * tile is being dragged. draw hands the result to WordTile.
 */
package com.meldelix.words.game;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import com.meldelix.gwf.SoundManager;

public class PieceImage {
    public  static final int ON_RACK = 0,
                             BEING_DRAGGED = 1,
                             ON_BOARD = 2,
                             MOVING_TO_RACK = 3,
                             SHUFFLING = 4;
    private static final int ANIM_NONE = 0,
                             ANIM_LERP_TO_POS = 1,
                             ANIM_BLOOP = 2;
    
    /**
     * The bloop scales 0 to 1.1 over 0.15 s, then 1.1 to 0.85 over 0.18 s, then 0.85 to 1.0 over
     * 0.3 s, with the clock reset at each stage.
     */
    private static final float BLOOP_ANIM_TIME1 = 0.15f, BLOOP_ANIM_SCALE1 = 1.1f;
    private static final float BLOOP_ANIM_TIME2 = 0.18f, BLOOP_ANIM_SCALE2 = 0.85f;
    private static final float BLOOP_ANIM_TIME3 = 0.3f,  BLOOP_ANIM_SCALE3 = 1.0f;
    
    public int mPieceId;
    public int mPointValue;
    public String mPieceStringLabel;
    public int mPieceState;
    public Rect mFrame;
    public int mAnimationState;
    private float mDestX, mDestY, mStartX, mStartY;
    private float mBloopDelayTime;
    /**
     * Seconds elapsed in the current animation or bloop stage.
     */
    public float mAnimateDT = 0.25f;

    private final float sAnimationDuration = 0.25f;
    
    private int mX, mY; // these are the top-left corner of the tile - NOT the center

    /**
     * The last canvas touch point while the piece is dragged over the board.
     */
    public int mCurrentX, mCurrentY;

    public int getX()
    {
        return mX;
    }



    public int getY()
    {
        return mY;
    }



    private int mBloopSubState;
    private float mScale;
    /**
     * Shared across all pieces, so consecutive bloops step through seven sound ids in turn.
     */
    public static int iBloopSound = 0;
    public  Point   mCenter = null; // the center of the tile
    public  Point   mStartLocation;
    
    private	Matrix  mMatrix = null;
    
    public PieceImage()
    {
       
        mCenter = new Point();
        mMatrix = new Matrix();
    }


	static public PieceImage createPieceView(int pieceId, String pieceString, int pointValue)
    {
        PieceImage pv = new PieceImage();
        pv.mPieceId = pieceId;
        pv.mPieceStringLabel = pieceString.toUpperCase();
        pv.mPointValue = pointValue;
        pv.mFrame = new Rect();
        pv.mScale = 1;
        
        pv.mAnimationState = ANIM_NONE;
        pv.mPieceState = ON_RACK;
        
        return pv;
    }

	/**
	 * On the rack, the matrix moves the tile to mX/mY and scales it by mScale about its center, so
	 * the bloop grows the tile in place. In other states the tile is drawn unscaled, and the last
	 * flag is set while it is being dragged.
	 */
	public void draw()
    {

        if(mPieceState == ON_RACK)
        {
            mMatrix.reset();
            mMatrix.preTranslate(mCenter.x, mCenter.y); 
            mMatrix.preScale(mScale, mScale);
            mMatrix.preTranslate( -mCenter.x, -mCenter.y);
            mMatrix.preTranslate(mX, mY);

            WordTile.addRackTile(mMatrix ,  mPieceStringLabel, mPointValue, false, false);
        }
        else
        {
            WordTile.addRackTile(mX, mY,  mPieceStringLabel, mPointValue, false, mPieceState == BEING_DRAGGED);
        }
    }
    float delta;
    int  x,y ;
    /**
     * Advances the active animation by dt.
     */
    public void gameTick(float dt) {
        
        
        if (mAnimationState == ANIM_LERP_TO_POS) {            
            mAnimateDT += dt;
            // Clamps at the full duration so the last frame lands exactly on the destination. Only
            // recall and shuffle finish back on the rack.
            if (mAnimateDT > sAnimationDuration) {
                mAnimateDT = sAnimationDuration;
                mAnimationState = ANIM_NONE;
                if(mPieceState == MOVING_TO_RACK || mPieceState == SHUFFLING)
                	mPieceState = ON_RACK; // tiles no longer moving
            }
            
            // Linear interpolation. For example, from 0 to 100 with ticks of 0.1 s, x is 40 after
            // one tick, 80 after two, and 100 after the third, once the time is clamped to 0.25.
            delta = mAnimateDT / sAnimationDuration;
            x = (int)(mStartX + (mDestX - mStartX) * (delta));
            y = (int)(mStartY + (mDestY - mStartY) * (delta));
                       		
            setPosition(x, y);	
            
        } else if (mAnimationState == ANIM_BLOOP) {
            mAnimateDT += dt;
            int priorSubState = mBloopSubState;
            switch (mBloopSubState) {
                case 0:
                    // Stage 0 waits out the start delay, then plays a sound and moves on without
                    // scaling.
                    if (mAnimateDT > mBloopDelayTime) {
                        SoundManager.playSound(iBloopSound + 9);
                        iBloopSound++;
                        if(iBloopSound >= 7)
                        	iBloopSound = 0;
                        mBloopSubState++;
                    }
                    break;
                case 1:
                    if (mAnimateDT > BLOOP_ANIM_TIME1) {
                        mAnimateDT = BLOOP_ANIM_TIME1;
                        mBloopSubState++;
                    }
                    // Halfway through stage 1, at 0.075 s, the scale is 0.5 × 1.1 = 0.55.
                    mScale = (mAnimateDT / BLOOP_ANIM_TIME1) * BLOOP_ANIM_SCALE1;                                
                    break;
                case 2:
                    if (mAnimateDT > BLOOP_ANIM_TIME2) {
                        mAnimateDT = BLOOP_ANIM_TIME2;
                        mBloopSubState++;
                    }
                    mScale = BLOOP_ANIM_SCALE1 + (mAnimateDT / BLOOP_ANIM_TIME2) * (BLOOP_ANIM_SCALE2 - BLOOP_ANIM_SCALE1);                                
                    break;
                case 3:
                    if (mAnimateDT > BLOOP_ANIM_TIME3) {
                        mAnimateDT = BLOOP_ANIM_TIME3;
                        mBloopSubState++;
                    }
                    mScale = BLOOP_ANIM_SCALE2 + (mAnimateDT / BLOOP_ANIM_TIME3) * (BLOOP_ANIM_SCALE3 - BLOOP_ANIM_SCALE2);                                
                    break;
            }
            // When the stage changes, its clock restarts at zero. After stage 3 the tile is left
            // at full scale, idle and on the rack.
            if (priorSubState != mBloopSubState) {
                mAnimateDT = 0;
                if (mBloopSubState > 3) {
                    mScale = 1;
                    mAnimationState = ANIM_NONE;
                    mPieceState = ON_RACK; // tiles no longer moving
                }
            }
        }
    }
    
    /**
     * The center and the frame both use getImageSize, so the current piece state must be set
     * before calling this.
     */
    public void setPosition(int x, int y)
    {
        this.mX = x;
        this.mY = y;
        this.mCenter.x = mX + (getImageSize() / 2);
        this.mCenter.y = mY + (getImageSize() / 2);
        updateFrame();
    }
    
    public void setPositionCenteredAt(int x, int y)
    {
        setPosition(x - getImageSize() / 2, y - getImageSize() / 2);
    }    
    
    public void placeOnRack(int x, int y)
    {
        mPieceState = ON_RACK;
        setPosition(x, y);
    }
    
    /**
     * Starts a 0.25 s move from the current top-left corner to the given corner. gameTick puts the
     * piece back to ON_RACK when it arrives.
     */
    public void recallToRack(float destX, float destY)
    {
        mStartX = mX;
        mStartY = mY;
        mDestX  = destX;
        mDestY  = destY;

        mAnimateDT = 0;
        mAnimationState = ANIM_LERP_TO_POS;
        mPieceState = MOVING_TO_RACK;
    }

    /**
     * Same move as recallToRack, but it marks the piece SHUFFLING until gameTick completes it.
     */
    public  void shuffle(float destX, float destY)
    {
        mStartX = mX;
        mStartY = mY;
        mDestX  = destX;
        mDestY  = destY;

        mAnimateDT = 0;
        mAnimationState = ANIM_LERP_TO_POS;
        mPieceState = SHUFFLING;
    }
    
    /**
     * Scale starts at 0, so the tile is invisible during the delay until stage 1 begins growing
     * it.
     */
    public void startBloopAnimation(float delayTime) 
    {
        mAnimationState   = ANIM_BLOOP;
        mBloopSubState    = 0;
        mAnimateDT        = 0;
        mScale            = 0;
        mBloopDelayTime   = delayTime;
        bNotPlayedSound   = true;
    }
    static boolean bNotPlayedSound = false;
    public boolean isBlooping() 
    {
        return (mAnimationState == ANIM_BLOOP);
    }
    
    public void updateFrame()
    {
        mFrame.left   = mX;
        mFrame.right  = mX + getImageSize();
        mFrame.top    = mY;
        mFrame.bottom = mY + getImageSize();
    }
    
    /**
     * Pieces that are animating cannot be picked up, even when the touch falls inside their frame.
     */
    public boolean isTouched(int touchX, int touchY)
    {
        return mFrame.contains(touchX, touchY) && mAnimationState == ANIM_NONE;
    }
    
    public void startDragging(int x, int y)
    {
        // The state is set first so that the centering and the frame use the large dragging size.
        mPieceState = BEING_DRAGGED;
        setPositionCenteredAt(x, y);    
    }

    
    public void finishTouchesEnded(Point gamePoint)
    {
        // snap the piece to the board cell under the touch point
        int cell = GameBoard.convertXYToCellId(gamePoint.x, gamePoint.y);
        
        Point point = GameBoard.convertCellIdToXY(cell);
        // Set before setPosition so the frame shrinks back to normal tile size instead of the
        // large dragging size.
        mPieceState = ON_BOARD;
        setPosition(point.x, point.y);
    }    
    
    int getImageSize()
    {
        // Dragged tiles use the large tile size; every other state uses the normal size.
        return mPieceState == BEING_DRAGGED ? WordTile.getLargeTileSize() : WordTile.getTileSize();
    }
}
