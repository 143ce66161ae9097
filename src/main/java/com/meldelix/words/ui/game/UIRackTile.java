/*
 * Player's tile, whose mTileState code picks how it draws: 0 on the rack, 1 while dragged, 2 on
 * the board, 3 when recalled to the rack and 4 when shuffled. recallToRack and shuffle record the
 * start and destination, reset elapsed time and set animation state 1. startBloopAnimation sets
 * animation state 2 and starts the scale at 0.
 */
package com.meldelix.words.ui.game;

import android.graphics.Canvas;

public class UIRackTile extends UITile {
	public UIRackTile(UITileHelper tileHelper, int letterIndex, int letterId, String letter) {
		super(tileHelper, letterIndex, letterId, letter);
	}

	@Override
	public void draw(Canvas canvas) {
		if (getTileState() == 0) {
			// Rack drawing shifts to mX, mY and then scales by mScale about mCenter; at scale 0,
			// as a bloop begins, the tile is drawn at no size.
			mMatrix.reset();

			mMatrix.preTranslate(mCenter.x, mCenter.y);
			mMatrix.preScale(mScale, mScale);
			mMatrix.preTranslate(-mCenter.x, -mCenter.y);
			
			mMatrix.preTranslate(mX, mY);
			
			mTileHelper.drawRackTile(canvas, getLetterId(), mMatrix);
		} else if (mTileState == 1) {
			mTileHelper.drawDraggingTile(canvas, isBlank() ? mBlankLetter : mLetter, mPointValue, getX(), getY());
		} else { // On the board or moving
			mTileHelper.drawTile(canvas, this.mLetterId, mPointValue, this.mBlankLetter, getX(), getY(), mTileState == 1);
		}
	}

	public void placeOnRack(int x, int y) {
		mTileState = 0;
		setPosition(x, y);
	}

	public void recallToRack(float destX, float destY) {
		mStartX = mX;
		mStartY = mY;
		mDestX = destX;
		mDestY = destY;
		mAnimateDT = 0.0f;
		mAnimationState = 1;
		mTileState = 3;
	}

	public void shuffle(float destX, float destY) {
		mStartX = mX;
		mStartY = mY;
		mDestX = destX;
		mDestY = destY;
		mAnimateDT = 0.0f;
		mAnimationState = 1;
		mTileState = 4;
	}

	public void startBloopAnimation(float delayTime, boolean initialBloop, boolean playSound) {
		mAnimationState = 2;
		mBloopSubState = 0;
		mAnimateDT = 0.0f;
		mScale = 0.0f;
		mBloopDelayTime = delayTime;
		mInitialBloop = initialBloop;
		mPlaySound = playSound;
	}

	@Override
	public boolean isBlooping() {
		return mAnimationState == 2 ? true : false;
	}

	@Override
	public boolean isTouched(int x, int y) {
		// Touches are ignored while any animation state other than 0 is active.
		return mFrame.contains(x, y) && mAnimationState == 0;
	}

	public void startDragging(int x, int y) {
		mTileState = 1;
		setPositionCenteredAt(x, y);
	}

	public void placeOnBoard(int x, int y) {
		mTileState = 2;
		setPositionCenteredAt(x, y);
	}

	public void resetBlankLetter() {
		mBlankLetter = null;
	}
}
