/*
 * Scroller that replaces every requested scroll duration with the fixed one given at construction,
 * so scrolls of any distance take the same time.
 */
package com.meldelix.wwf2.free;

import android.content.Context;
import android.widget.Scroller;

/**
 * A scroller that takes the same given time for every scroll, whatever duration the view pager
 * asks for.
 */
public class FixedDurationScroller extends Scroller {
    private final int durationMillis;

    public FixedDurationScroller(Context context, int durationMillis) {
        super(context);
        this.durationMillis = durationMillis;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, durationMillis);
    }

    /**
     * The duration argument is ignored; both overloads pass durationMillis, so no caller can
     * change the speed.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, durationMillis);
    }
}
