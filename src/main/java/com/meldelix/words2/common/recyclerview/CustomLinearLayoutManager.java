/*
 * A linear layout manager with a switch for each scroll axis and an adjustable smooth-scroll
 * speed. The switches only narrow what the orientation already allows. smoothScrollToPosition uses
 * a scroller whose duration is derived from the current speed and the screen density. The settings
 * are plain fields, read when they are needed, so later setter calls affect later scrolls.
 */
package com.meldelix.words2.common.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager whose horizontal and vertical scrolling can each be switched off, and whose
 * smooth scrolls run at 25 ms per inch unless setScrollSpeed sets another. androidx port of ui.discover.CustomLinearLayoutManager.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    /**
     * Kept so the smooth scroller can be created and the display density can be read when a scroll
     * runs.
     */
    private final Context context;
    private boolean scrollHorizontallyEnabled = true;
    // Vertical scrolling is off by default, as in the original.
    private boolean scrollVerticallyEnabled = false;
    /**
     * Scroll time per inch of travel. A larger value makes smooth scrolls slower.
     */
    private float millisecondsPerInch = 25f;

    public CustomLinearLayoutManager(Context context) {
        super(context);
        this.context = context;
    }

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
    }

    /**
     * The new speed also applies to a scroller that is already running, because the scroller reads
     * this field each time it computes a duration.
     */
    public void setScrollSpeed(int millisecondsPerInch) {
        this.millisecondsPerInch = millisecondsPerInch;
    }

    public void setCanScrollHorizontally(boolean enabled) {
        scrollHorizontallyEnabled = enabled;
    }

    public void setCanScrollVertically(boolean enabled) {
        scrollVerticallyEnabled = enabled;
    }

    @Override
    public boolean canScrollHorizontally() {
        // The flag can only switch scrolling off: a vertical list never scrolls horizontally,
        // whatever this flag says.
        return scrollHorizontallyEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        // With the default false, even a vertical list will not scroll until
        // setCanScrollVertically(true) is called.
        return scrollVerticallyEnabled && super.canScrollVertically();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {
            @Override
            protected int calculateTimeForScrolling(int dx) {
                // Converts pixels to inches through densityDpi and rounds up: 480 px at 480 dpi
                // and 25 ms per inch takes 25 ms. Rounding up keeps any non-zero distance above 0
                // ms.
                return (int) Math.ceil(Math.abs(dx) * millisecondsPerInch / context.getResources().getDisplayMetrics().densityDpi);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
