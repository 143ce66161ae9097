/*
 * Horizontal LinearLayoutManager whose scrolling on each axis can be switched off at runtime, and
 * whose smooth scrolls move at a fixed 25 ms per inch of travel, scaled by screen density.
 * Horizontal scrolling starts enabled and vertical starts disabled.
 */
package com.meldelix.words2.ui.discover;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager
{
	/**
	 * Held for the smooth scroller, which needs it to build the scroller and to read densityDpi.
	 */
	private Context context;

	// This allows you to lock the scrolling programmatically
	private boolean scrollHorizontallyEnabled;
	private boolean scrollVerticallyEnabled;

	public CustomLinearLayoutManager(Context context)
	{
		super(context);
		this.context = context;
		scrollHorizontallyEnabled = true;
		scrollVerticallyEnabled = false;
	}

	public void setCanScrollHorizontally(boolean scrollHorizontallyEnabled)
	{
		this.scrollHorizontallyEnabled = scrollHorizontallyEnabled;
	}

	public void setCanScrollVertically(boolean scrollVerticallyEnabled)
	{
		this.scrollVerticallyEnabled = scrollVerticallyEnabled;
	}

	@Override
	public boolean canScrollHorizontally()
	{
		// Both the flag and the base orientation check must pass, so enabling the flag does
		// nothing for a vertical layout.
		return scrollHorizontallyEnabled && super.canScrollHorizontally();
	}

	@Override
	public boolean canScrollVertically()
	{
		return scrollVerticallyEnabled && super.canScrollVertically();
	}

	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position)
	{
		LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context)
		{
			@Override
			protected int calculateTimeForScrolling(int dx)
			{
				// 25 ms per inch of scrolled distance
				float MILLISECONDS_PER_INCH = 25f;
				// Example: dx of -1000 px on a 320 dpi screen gives 1000 * 25 / 320 = 78.125,
				// rounded up to 79 ms. A zero distance gives 0.
				return (int)Math.ceil(Math.abs(dx) * MILLISECONDS_PER_INCH / context.getResources().getDisplayMetrics().densityDpi);
			}
		};
		smoothScroller.setTargetPosition(position);
		startSmoothScroll(smoothScroller);
	}
}
