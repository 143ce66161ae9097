/*
 * Holds no state of its own: the three constructors only forward to FrameLayout. A subclass
 * supplies the layout, the state behind isShowing() and both animations, and callers drive it
 * through the abstract methods alone.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A tooltip overlay that the UX activity shows over a highlighted view: it is reset, given its
 * text, placed against the view and animated in and out.
 */
public abstract class TooltipView extends FrameLayout {

    public TooltipView(Context context) {
        super(context);
    }

    public TooltipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TooltipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Puts the tooltip back in its first placement, before it is shown again. */
    public abstract void reset();

    /**
     * Lets a caller check whether the tooltip is up before animating it out or showing it again.
     */
    public abstract boolean isShowing();

    /** Places the tooltip against the given view. */
    public abstract void attachToView(View view);

    /**
     * Title and message come as separate strings, so a subclass can place them apart.
     */
    public abstract void setText(String title, String message);

    public abstract void animateTooltipOut();

    public abstract void animateIn();
}
