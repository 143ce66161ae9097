/*
 * Turns a downward drag at the top of a list into a refresh request. onTouchEvent tracks the drag
 * from startY to lastY, feeds the pulled fraction to the PullToRefreshBar given to setRefreshBar,
 * and tells the listener when the threshold is passed, when a pull is cancelled and, through a
 * posted runnable, when to refresh. refreshing stays true from triggerRefresh until
 * onRefreshComplete, and it blocks new triggers and cancels in the meantime. Pulling works only
 * after setPullEnabled(true).
 */
package com.meldelix.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.meldelix.wwf2.free.R;

// Lets the user pull to refresh a ListView using a customizable progress bar
public class PullToRefreshListView extends ListView {

	private PullToRefreshBar refreshBar;
	PullToRefreshListener listener;
	private boolean pullEnabled = false,
									refreshing = false;
	
	/**
	 * -1 means no pull is being tracked; the next touch event in the top area starts one.
	 */
	private int lastY = -1,
							startY = -1;
	
	private boolean thresholdReached = false;
	/**
	 * The pull fraction, from 0 to 1, at which onPullThresholdReached fires once per pull; it is
	 * read from the ptrThreshold attribute and defaults to 0.
	 */
	private float threshold = 0.0F;
	
	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(context.obtainStyledAttributes(attrs, PullToRefreshStyleable.attrs));
	}
	
	public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
    applyAttributes(context.obtainStyledAttributes(attrs, PullToRefreshStyleable.attrs));
	}
	
	public final void setListener(PullToRefreshListener listener) {
		this.listener = listener;
	}
	
	private void applyAttributes(TypedArray attrs) {
		threshold = attrs.getFloat(R.styleable.PullToRefresh_ptrThreshold, 0.0F);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		boolean withinMax = false;
		int childTop = 0;
		
		if (!pullEnabled) {
			return super.onTouchEvent(e);
		}
		
		if (getCount() == 0) {
			// If the ListView is empty and not touching the top of on-screen area we allow.
			withinMax = true;
		} else if (getFirstVisiblePosition() == 0) {
			final View firstChild = getChildAt(0);
			if (firstChild != null) {
				childTop = firstChild.getTop();
				// The first row may be scrolled up to 10 pixels off the top and still count as
				// being at the top.
				withinMax = childTop >= -10;
			}
		} else {
			withinMax = false;
		}
		
		if (!withinMax) {
			cancelPull();
			return super.onTouchEvent(e);
		}
		
		// Tracking starts on the first event seen at the top even when it is not ACTION_DOWN, for
		// example a move that has just scrolled the list to its top.
		if(startY < 0) {
			startY = (int) e.getY();
			lastY = startY;
		}
		
		switch(e.getAction()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if ((lastY - startY) >= getPullDistance()) {
					triggerRefresh();
				} else {
					cancelPull();
				}
	
				break;
	
			case MotionEvent.ACTION_DOWN:
				startY = (int) e.getY();
				lastY = startY;
				break;
	
			case MotionEvent.ACTION_MOVE:
				if (refreshing) {					
					return super.onTouchEvent(e);
				}
	
				int currentY = (int) e.getY();
				
				if (currentY != lastY) {
					// Moving up by more than 5 pixels ends the pull and hands the gesture back to
					// normal scrolling; smaller jitters are ignored.
					int dY = currentY - lastY;
	
					// Allow overscroll to provide smooth transition from
          // list view to scrolling.
					if (dY < -5) {
						cancelPull();
						return super.onTouchEvent(e);
					}
					
          float maxPullDistance = getPullDistance();
					// This holds the pulled distance in pixels; dividing it by half the view
					// height and clamping gives the fraction. Example: a height of 800 gives 400,
					// so a 100-pixel pull gives 0.25.
					float fractionComplete = (float) (currentY - startY);
          
					if (fractionComplete < maxPullDistance) {
            float pullFraction =
              Math.max(0.0f, Math.min(1.0f, fractionComplete / maxPullDistance));
						if (!thresholdReached && pullFraction >= threshold) { 
							thresholdReached = true;
							listener.onPullThresholdReached();
						}
            
						refreshBar.setProgressFraction(pullFraction);
					}
	
					// lastY only moves down, so the small upward jitters allowed above do not
					// shrink the pull.
					if (dY > 0) {
						lastY = currentY;
					}
          
          // Reaching half the height starts the refresh during the move itself, without waiting
          // for release.
          if ((lastY - startY) >= getPullDistance()) {
            triggerRefresh();
          }
				}
				
				break;
		}
		
		return super.onTouchEvent(e);
	}
	
	private void triggerRefresh() {
		if(!refreshing) {
			refreshBar.setProgressFraction(0.0f);
			// Tracking is reset so the next gesture starts fresh; the listener is called later
			// through post, after this event has been handled.
			lastY = startY = -1;
			thresholdReached = false;
			post(new PullToRefreshListView$1(this));
			
			refreshing = true;
			refreshBar.startIndeterminate();
		}
	}
	
	private void cancelPull() {
		if(!refreshing) {
			refreshBar.setProgressFraction(0.0f);
			lastY = startY = -1;
			thresholdReached = false;
			listener.onPullCancelled();
		}
	}
	
	private float getPullDistance() {
		return getHeight() * 0.50f;
	}
	
	public final void onRefreshComplete() {
		// Clear out everything and get ready for next refresh
		refreshing = false;
		refreshBar.stopIndeterminate();
	}
	
	public final void setPullEnabled(boolean enabled) {
		this.pullEnabled = enabled;
	}
	
	public final void setRefreshBar(PullToRefreshBar bar) {
		this.refreshBar = bar;
	}
}
