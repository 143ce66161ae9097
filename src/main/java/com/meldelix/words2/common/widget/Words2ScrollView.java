package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Forwards each scroll position change to one optional listener, passing itself with the new and
 * old x and y offsets.
 */
public class Words2ScrollView extends ScrollView {
    private ScrollViewListener scrollListener = null;

    public Words2ScrollView(Context context) {
        super(context);
    }

    public Words2ScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Words2ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only one listener is kept: a new one replaces the old, and null stops the callbacks.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        scrollListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the view's own scroll handling finishes before the listener sees the
        // offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(Words2ScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
