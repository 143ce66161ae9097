/*
 * Draws a score number on a badge image beside a board tile and plays short scale animations on
 * it. The constructor loads the blank badge and allocates an offscreen bitmap. init() must run
 * before set(), because composeBadge() draws with the paint that init() creates. set() positions
 * the badge and renders the score text into the offscreen bitmap once, so draw() only blits that
 * bitmap through a scaling matrix. startAnimation() picks durations and target scales, and
 * update(dt) steps through a delay phase and three interpolation phases that draw() reads through
 * mScale.
 */
package com.meldelix.words.game;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;

import com.meldelix.words.R;

public class ScoreBadge {

	public static final int sNoAnim = 0;
	public static final int sWordCompleteAnim = 2;
	public static final int sInitialBloopAnim = 3;

	private Bitmap mBadge;
	private Bitmap mBlankBadge;
	private Canvas mBadgeCanvas;
	private Paint mPaint;
	
	private Point mPoint;
	private Point mCenter;
	private Matrix mMatrix;

	private String mScore;
		
	private int mAnimType;
	/**
	 * The value is -1 when idle, 0 while waiting out mDelayTime, and 1 to 3 while interpolating;
	 * draw() hides the badge only in state 0.
	 */
	private int mAnimSubState;
	private float mAnimDuration1;
	private float mAnimDuration2;
	private float mAnimDuration3;
	private float mAnimScale1;
	private float mAnimScale2;
	private float mAnimScale3;
	private float mDT;
	private float mScale;
	private float mDelayTime;
	
		
	public ScoreBadge(Resources res) {		
		mBlankBadge = BitmapFactory.decodeResource(res, R.drawable.score_badge);
		mBadge = Bitmap.createBitmap(mBlankBadge.getWidth(), mBlankBadge.getHeight(), Bitmap.Config.ARGB_8888);
		mBadgeCanvas = new Canvas(mBadge);
		mPoint = new Point();
		mCenter = new Point();
		mMatrix = new Matrix();
		reset();
	}

	public void init() {
		// setup drawing variables
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(WordTile.getNumberFontSize());
		mPaint.setTypeface(WordTile.getTypeface());
		mPaint.setDither(false);
	}
	
	public void reset() {
		mScore = null;
		mScale = 1;
		mAnimType = sNoAnim;
		mAnimSubState = -1;
	}
	
	public void update(float dt) {
		if (mAnimType != sNoAnim) {
			mDT += dt;
			int prevSubState = mAnimSubState;
			// Each phase times mDT from 0 and clamps it to the phase length, so the scale lands
			// exactly on its target; with the bloop values the badge grows from 0 to 1.5 over 0.15
			// s, shrinks to 0.85 over 0.18 s, then settles at 1.0 over 0.3 s.
			switch (mAnimSubState) {
				case 0:
					if (mDT > mDelayTime) {
						mAnimSubState++;
					}
					break;
				case 1:
					if (mDT > mAnimDuration1) {
						mDT = mAnimDuration1;
						mAnimSubState++;
					}
					mScale = mAnimScale1 * (mDT / mAnimDuration1);
					break;
				case 2:
					if (mDT > mAnimDuration2) {
						mDT = mAnimDuration2;
						mAnimSubState++;
					}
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
			// A phase change restarts the timer, and once phase 3 ends every animation field
			// returns to its idle value so isAnimating() turns false.
			if (prevSubState != mAnimSubState) {
				mDT = 0;
				if (mAnimSubState > 3) {
					mScale = 1;
					mAnimType = sNoAnim;
					mAnimSubState = -1;
					mDelayTime = 0;
				}
			}
		}
	}
	
	public void set(Point pp, int score) {
		// The caller's Point object itself is kept and is shifted in place by calcDrawPoint().
		mPoint = pp;
		mScore = Integer.toString(score);
		calcDrawPoint();
		composeBadge();
	}
	
	public void set(int cellId, int score) {
		Point pt = GameBoard.convertCellIdToXY(cellId, true);
		set(pt, score);
	}

	public void startAnimation(int type, float delay) {
		mAnimType = type;
		mDT = 0;
		mDelayTime = delay;
		switch(mAnimType) {
			case sNoAnim:
				break;
			case sInitialBloopAnim:
				mAnimDuration1 = 0.15f;
				mAnimDuration2 = 0.18f;
				mAnimDuration3 = 0.3f;
				mAnimScale1 = 1.5f;
				mAnimScale2 = 0.85f;
				mAnimScale3 = 1.0f;
				mAnimSubState = 0;
				break;
			case sWordCompleteAnim:
				mAnimDuration1 = 0.3f;
				mAnimDuration2 = 0.175f;
				mAnimDuration3 = 0.15f;
				mAnimScale1 = 1.5f;
				mAnimScale2 = 0.85f;
				mAnimScale3 = 1.0f;
				mAnimSubState = 0;
				break;
		}
	}

	public void draw(Canvas c) {
		if (mAnimSubState != 0 && mScore != null) {
			mMatrix.reset();
			// Pre-multiplied steps apply in reverse order: the badge first moves to mPoint, then
			// scales about mCenter, which calcDrawPoint() set to the badge's middle.
			mMatrix.preTranslate(mCenter.x, mCenter.y);
			mMatrix.preScale(mScale, mScale);
			mMatrix.preTranslate(-mCenter.x, -mCenter.y);
			mMatrix.preTranslate(mPoint.x, mPoint.y);
			c.drawBitmap(mBadge, mMatrix, mPaint);
		}
	}
	
	private void calcDrawPoint() {
		// position to bottom right of tile and adjust center of badge accordingly
		mPoint.x += WordTile.getTileSize()  - mBadge.getWidth()  * .85f;
		mPoint.y += WordTile.getTileSize()  - mBadge.getHeight() * .75f;
		mCenter.x = mPoint.x + mBadge.getWidth() / 2;
		mCenter.y = mPoint.y + mBadge.getHeight() / 2;
	}
	
	private void composeBadge() {
		mBadgeCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
		mBadgeCanvas.drawBitmap(mBlankBadge, 0, 0, mPaint);
		int x = mBadge.getWidth() / 2;
		// The baseline sits 0.3 of the text size below the middle; for example, height 40 and size
		// 20 give 20 + 10 - 4 = 26.
		int y = (int)(mBadge.getHeight() / 2 + mPaint.getTextSize() / 2 - mPaint.getTextSize() / 5);
		mBadgeCanvas.drawText(mScore, x, y, mPaint);
	}
	
	public void cleanUp() {
		
		if (mBlankBadge != null) {
			mBlankBadge.recycle();
		}
		mBlankBadge = null;

		if (mBadge != null) {
			mBadge.recycle();
		}
		mBadge = null;

	}


	public boolean isAnimating() {
		return (mAnimType != sNoAnim);
	}
}
