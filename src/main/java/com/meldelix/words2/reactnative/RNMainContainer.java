/*
 * A layout that can block touches from its children. While touches are disabled it intercepts
 * every event, and its onTouchEvent returns false, so intercepted events are not consumed here.
 */
package com.meldelix.words2.reactnative;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class RNMainContainer extends LinearLayout {
    /**
     * Starts enabled, so children receive touches until disableRNTouches is called.
     */
    private boolean touchesEnabled = true;

    public RNMainContainer(final Context context) {
        super(context);
    }

    public RNMainContainer(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableRNTouches() {
        this.touchesEnabled = true;
    }

    public void disableRNTouches() {
        this.touchesEnabled = false;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        return !this.touchesEnabled;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        return false;
    }
}
