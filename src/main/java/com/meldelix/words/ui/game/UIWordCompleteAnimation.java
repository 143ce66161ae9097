/*
 * Slides a tile-sized highlight image across a completed word on the canvas. startAnimation sets
 * the path and clip, gameTick advances elapsed time and steps the state from on, to stopping, to
 * off, and draw places the image at the interpolated point. initialize must run before
 * startAnimation, because startAnimation reads the scaled bitmap sizes. cleanUp recycles both
 * bitmaps.
 */
package com.meldelix.words.ui.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.meldelix.words.R;

public class UIWordCompleteAnimation implements UIDrawable 
{

	private Bitmap			mImgVertical;          
	private Bitmap			mImgHorizontal;
	
	/**
	 * Covers the word's row or column plus one tile, so the image is only visible over the word.
	 */
	private Rect			mClip;
	
	/**
	 * Elapsed time since startAnimation, in the units gameTick receives; it is clamped to
	 * mDuration.
	 */
	private float			mDT;
	private float			mDuration;
	
	private float			mStartX;
	private float			mStartY;
	
	private float			mEndX;
	private float			mEndY;
	
	private boolean			mVertical;
	
	private int				mState = ANIMATION_OFF;
	
	private static final int ANIMATION_OFF 		= 0;
	private static final int ANIMATION_STOPPING	= 1;
	private static final int ANIMATION_ON		= 2;
	
	private boolean			mInitialized;

	private WordsSurfaceView mSurfaceView;

	/**
	 * Runs only once until cleanUp resets mInitialized. Both images are scaled to a square of the
	 * surface's tile size.
	 */
	public UIWordCompleteAnimation initialize(Context context, WordsSurfaceView surfaceView)
	{
		if (!mInitialized)
		{
			mSurfaceView 		= surfaceView;
			mDuration 			= 0.5f;
			
			int tileSize = mSurfaceView.getTileSize();
			
			{
				Bitmap temp = BitmapFactory.decodeResource(context.getResources(), R.drawable.wwf_word_made_effect_horizontal);
				mImgHorizontal = Bitmap.createScaledBitmap(temp, tileSize, tileSize, true);
			}
			
			{
				Bitmap temp = BitmapFactory.decodeResource(context.getResources(), R.drawable.wwf_word_made_effect_vertical);
				mImgVertical = Bitmap.createScaledBitmap(temp, tileSize, tileSize, true);
			}
			
			mInitialized = true;
		}
		return this;
	}
	
	
	/**
	 * The stopping state lasts one tick, so draw still shows the final clamped position for one
	 * frame before the state turns off.
	 */
	public void gameTick(float dt) 
	{
		if (mState == ANIMATION_ON)
		{
			mDT += dt;
			if (mDT > mDuration)
			{
				mDT = mDuration;
				mState = ANIMATION_STOPPING;
			}
		}
		else if (mState == ANIMATION_STOPPING)
		{
			mState = ANIMATION_OFF;
		}
	}

	public void draw(Canvas canvas) 
	{
		if (!mInitialized || mState == ANIMATION_OFF)
		{
			return;
		}
		
		canvas.save();
		Point p = getPoint();
		
		canvas.clipRect(mClip);
		
		if (mVertical)
		{
			canvas.drawBitmap(mImgHorizontal, p.x, p.y, null);
		}
		else
		{
			canvas.drawBitmap(mImgVertical, p.x, p.y, null);
		}
		
		canvas.restore();
	}
	

	public void cleanUp()
	{
		mInitialized = false;
		
		if (mImgVertical != null)
		{
			mImgVertical.recycle();
			mImgVertical = null;
		}
		
		if (mImgHorizontal != null)
		{
			mImgHorizontal.recycle();
			mImgHorizontal = null;
		}
		
		mSurfaceView = null;
	}
	
	
	public void startAnimation(int startX, int startY, int endX, int endY)
	{
		// Any start and end whose x values differ, diagonal ones included, are treated as
		// horizontal.
		if (startX == endX)
		{
			mVertical = true;
		}
		else
		{
			mVertical = false;
		}
		
		mStartX = startX;
		mStartY = startY;
		
		mEndX = endX;
		mEndY = endY;
		
		mDT = 0;
		
		if (mVertical)
		{
			// For example, with tile 40, startY 100 and endY 220, the clip spans y 100 to 260. The
			// motion runs from 60 to 260, so the image enters from above and leaves fully below.
			mClip = new Rect(startX, startY, 
								(int)(startX + mImgVertical.getHeight()), (int)(endY + mImgVertical.getHeight()));
			
			//Slide off at the end. 
			mStartY -= mImgVertical.getHeight();
			mEndY += mImgVertical.getHeight();
		}
		else
		{
			mClip = new Rect(startX, startY, (int)(endX + mImgHorizontal.getWidth()), 
								(int)(startY + mImgHorizontal.getWidth()));
			
			mStartX -= mImgHorizontal.getWidth();
			mEndX += mImgHorizontal.getWidth();
		}
		
		mState = ANIMATION_ON;
	}
	
	
	/**
	 * Linear interpolation with at in the range 0 to 1. For example, at 0.5 with start 60 and end
	 * 260 gives 160.
	 */
	private Point getPoint()
	{
		Point p = new Point();
		float at = mDT/mDuration;	
		
		float deltaX = mEndX - mStartX;
		p.x = (int)(mStartX + deltaX * at);
		
		float deltaY = mEndY - mStartY;
		p.y = (int)(mStartY + deltaY * at);
		
		return p;
	}
}
