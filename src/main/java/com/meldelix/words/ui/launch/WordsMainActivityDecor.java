/*
 * A root layout that watches touches for a horizontal fling that closes the menu, blocks
 * touch-downs in one region while a side menu is open, and tracks its own height to infer an
 * on-screen keyboard. dispatchTouchEvent passes every event to the GestureDetector first. That
 * detector's onFling checks touchHandled, which onTouchEvent sets on each ACTION_DOWN it receives.
 * The side-menu host and the close listener are set through setters and may stay null.
 */
package com.meldelix.words.ui.launch;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class WordsMainActivityDecor extends RelativeLayout implements GestureDetector.OnGestureListener
{
    private GestureDetector gestureDetector;
    private SideMenuHost edgeSwipeConfig;
    private MenuCloseListener swipeListener;
    /**
     * Updated only when an ACTION_DOWN reaches this view's own onTouchEvent; if a child consumes
     * the down, the previous value remains.
     */
    private boolean touchHandled;
    private int screenWidth;
    private int baseHeight;
    private int currentHeight;
    private boolean sizeInitialized;


    public WordsMainActivityDecor(Context context)
    {
        super(context);
        initGestures();
    }

    public WordsMainActivityDecor(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initGestures();
    }

    public WordsMainActivityDecor(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initGestures();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // baseHeight comes from the first size change and is set only once, while it is still 0.
        if (!sizeInitialized)
        {
          // Example: first layout at 1200 px gives baseHeight 1200, and later changes update only
          // currentHeight.
          if (baseHeight == 0)
          {
        	baseHeight = h;
          }
        }
        sizeInitialized = true;
        currentHeight = h;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            touchHandled = super.onTouchEvent(ev);
        }
        else if(touchHandled)
        {
            super.onTouchEvent(ev);
        }

        // Returning true keeps the rest of the gesture coming to this view even when the layout
        // itself did not consume the down.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        boolean touchHandledByGesture = false;
        // The detector sees every event, including ones later swallowed below or consumed by
        // children.
        gestureDetector.onTouchEvent(ev);

        // Swallow presses in the configured lower-right region
        if(edgeSwipeConfig != null &&
                edgeSwipeConfig.isSideMenuOpen() &&
                ev.getAction() == MotionEvent.ACTION_DOWN &&
                ev.getX() > (this.screenWidth - edgeSwipeConfig.getSideMenuWidth()) &&
                ev.getY() > edgeSwipeConfig.getSideMenuHeight())
        {
            // Example: with screenWidth 720 and a menu width of 600, any down with x above 120 and
            // y below the menu height is consumed without reaching children.
            touchHandledByGesture = true;
        }


        if(!touchHandledByGesture)
        {
            touchHandledByGesture = super.dispatchTouchEvent(ev);
        }

        return touchHandledByGesture;
    }

    private void initGestures()
    {
        gestureDetector = new GestureDetector(this);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = ((WindowManager)getContext()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getMetrics(dm);
        // The shorter display side is used, so the value does not depend on orientation at
        // construction; 1080x1920 gives 1080.
        screenWidth = dm.widthPixels < dm.heightPixels ? dm.widthPixels : dm.heightPixels;
    }


    public final void setEdgeSwipeConfig(SideMenuHost config)
    {
    	this.edgeSwipeConfig = config;
    }

    public final void setSwipeListener(MenuCloseListener swipeListener)
    {
    	this.swipeListener = swipeListener;
    }

    // The layout shrinking below its first measured height means the keyboard is shown
    public final boolean isKeyboardVisible()
    {
        boolean returnValue = false;

        int threshHold = baseHeight;
        // Example: baseHeight 1200 and currentHeight 700 give true; equal heights give false.
        if ( threshHold > this.currentHeight )
        {
            returnValue = true;
        }

        return returnValue;
    }


	@Override
	public boolean onDown(MotionEvent event)
	{
		return false;
	}

	@Override
	public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY)
	{
		boolean retVal = false;
		// A fling is ignored when the layout itself handled the starting touch.
		if(!touchHandled)
		{
			double dX = Math.abs(end.getX() - start.getX());
			// Needs mostly horizontal velocity and a travel over a quarter of screenWidth; integer
			// division turns 1080 into a 270 px threshold.
			if(Math.abs(velocityY) < Math.abs(velocityX) && dX > this.screenWidth / 4)
			{
				// Only a right-to-left fling closes the menu, but any qualifying horizontal fling
				// returns true, even without a listener.
				if (this.swipeListener != null && start.getX() > end.getX())
				{
					this.swipeListener.onCloseMenu();
				}
				retVal = true;
			}
		}
		return retVal;
	}

	@Override
	public void onLongPress(MotionEvent event)
	{
	}

	@Override
	public boolean onScroll(MotionEvent start, MotionEvent end, float distanceX, float distanceY)
	{
	    return false;
	}

	@Override
	public void onShowPress(MotionEvent event)
	{
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event)
	{
	    return false;
	}

}
