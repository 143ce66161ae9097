/*
 * Slides a tile-sized bitmap along a straight row or column of tiles, clipped to the span those
 * tiles cover. init must run before start, because start reads the scaled bitmaps' sizes. start
 * sets the path and switches the animation on. Each update advances the elapsed time, and draw
 * places the bitmap at the matching fraction of the path. Once the duration passes, the state
 * holds for one more update before turning off.
 */
package com.meldelix.words.game;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.meldelix.words.R;

public class WordCompleteAnimation {
    /**
     * sStopping lasts exactly one update after the end, so the final position is still drawn once
     * before sOff hides it.
     */
    private static final int sOff = 0;
    private static final int sStopping = 1;
    private static final int sOn = 2;

    private int mState = sOff;
    
    private float mDuration = 0.5f;
    private float mDT;
    
    private Bitmap mImgHorizontal;
    private Bitmap mImgVertical;
    
    private float mStartX;
    private float mStartY;
    private float mEndX;
    private float mEndY;
    
    private boolean mVertical;
    
    private Rect mClip;
    
    public void init(Resources res){
        int tileSize = WordTile.getTileSize();
        Bitmap temp = BitmapFactory.decodeResource(res, R.drawable.word_made_effect_horizontal);
        mImgHorizontal = Bitmap.createScaledBitmap(temp, tileSize, tileSize, true);
        
        temp = BitmapFactory.decodeResource(res, R.drawable.word_made_effect_vertical);
        mImgVertical = Bitmap.createScaledBitmap(temp, tileSize, tileSize, true);
    }
    
    public Point getPoint(){
        Point point = new Point();
        // t stays within 0..1 because update clamps mDT; e.g. mDT 0.25 of 0.5 gives t 0.5, so x
        // goes halfway from 60 to 260, i.e. 160.
        float t = mDT / mDuration;
        point.x = (int)(mStartX + (mEndX - mStartX) * t);
        point.y = (int)(mStartY + (mEndY - mStartY) * t);
        
        return point;
    }
    
    public void update(float dt){
        if(mState == sOn){
            mDT = mDT + dt;
            // Clamping keeps getPoint from overshooting the end point on the last frame.
            if(mDT > mDuration){
                mDT = mDuration;
                mState = sStopping;
            }
        }
        else if(mState == sStopping){
            mState = sOff;
        }
    }
    
    public void start(int startX, int startY, int endX, int endY){
        // Only equal x values select the vertical path; any other pair, even a diagonal one, is
        // treated as a row.
        if(startX == endX){
            mVertical = true;
        }
        else{
            mVertical = false;
        }
        mStartX = startX;
        mStartY = startY;
        mEndX = endX;
        mEndY = endY;
        mDT = 0.0f;
        if(mVertical){
            // The clip spans the start tile through the end tile inclusive. Start and end are
            // pushed one image size beyond it, so the image enters from outside the clip and fully
            // leaves it.
            mClip = new Rect(startX, startY, startX + mImgVertical.getHeight(), endY + mImgVertical.getHeight());
            
            //Start the tile 1 full height off the top of the board
            mStartY = mStartY - (float)mImgVertical.getHeight();
            
            //Take the tile 1 full height off the bottom of the board.
            mEndY = mEndY + (float)mImgVertical.getHeight();
        }
        else{
            // Example with tile size 40, startX 100, endX 220: clip x runs 100..260 and the image
            // travels from x 60 to 260.
            mClip = new Rect(startX, startY, endX + mImgHorizontal.getWidth(), startY + mImgHorizontal.getWidth());
            mStartX = mStartX - (float)mImgHorizontal.getWidth();
            mEndX = mEndX + (float)mImgHorizontal.getWidth();
        }
        mState = sOn;
    }
    
    public void draw(Canvas canvas){
        if(!isAnimating()){
            return;
        }
        
        canvas.save();
        Point point = getPoint();
        canvas.clipRect(mClip);
        if(mVertical){
            canvas.drawBitmap(mImgHorizontal, point.x, point.y, null);
        }
        else{
            canvas.drawBitmap(mImgVertical, point.x, point.y, null);
        }
        canvas.restore();
    }
    
    /**
     * Also true during the single sStopping update.
     */
    public boolean isAnimating(){
        return mState != sOff;
    }
}
