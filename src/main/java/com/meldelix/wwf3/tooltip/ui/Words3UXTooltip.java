/*
 * Wraps an abstract ContentView in a full-width PopupWindow tied to one anchor view. The
 * constructor first injects the connectivity manager through W3ComponentProvider, then sets up
 * dismissal. Both show methods go through canShow(), which blocks a second show and allows one
 * only when the anchor is attached and the device is connected. Showing above the anchor relies on
 * the ContentView's body and arrow heights, since the popup's own height is not known before it is
 * shown.
 */
package com.meldelix.wwf3.tooltip.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

/**
 * A tooltip that floats over the screen, pointing at an anchor view from above or below. A tap
 * outside it or on its close button dismisses it. It is not shown while the device is offline.
 */
public class Words3UXTooltip extends PopupWindow {

    /**
     * The tooltip's content: a body with a close button, and an arrow that points at the anchor.
     */
    public abstract static class ContentView extends FrameLayout {
        public ContentView(Context context) {
            super(context);
        }

        public abstract void setCloseButtonListener(View.OnClickListener listener);

        /**
         * Height of the body in pixels, estimated when the view has not been laid out yet.
         */
        public abstract int getBodyHeight();

        /**
         * Height of the arrow in pixels, measured when the view has not been laid out yet.
         */
        public abstract int getArrowHeight();
    }

    @Inject
    Words2ConnectivityManager mConnectionManager;

    private final ContentView mContentView;
    private final View mAnchor;

    public Words3UXTooltip(Context context, ContentView contentView, View anchor) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Injection runs in the constructor, so mConnectionManager is set before any show call can
        // read it in canShow().
        W3ComponentProvider.get().newTooltipDxComponent().inject(this);

        mContentView = contentView;
        mAnchor = anchor;

        // A background is needed for taps outside the window to reach it and dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // The close button uses the same dismiss() as a tap outside, so both paths close the
        // tooltip the same way.
        mContentView.setCloseButtonListener(view -> dismiss());
    }

    /**
     * Shows the tooltip right under the anchor, the arrow pointing up at it.
     */
    public void showTooltipBelowAnchor() {
        if (!canShow()) {
            return;
        }
        // Zero offsets put the popup's top-left corner at the anchor's bottom-left corner.
        showAsDropDown(mAnchor, 0, 0);
    }

    /**
     * Shows the tooltip right above the anchor, the arrow pointing down at it.
     */
    public void showTooltipAboveAnchor() {
        if (!canShow()) {
            return;
        }
        final int tooltipHeight = mContentView.getBodyHeight() + mContentView.getArrowHeight();
        // The negative y offset lifts the popup from the anchor's bottom by the anchor's height
        // plus the tooltip's height. E.g. a 40 px anchor with a 100 px body and a 20 px arrow
        // gives -160, so the tooltip's bottom meets the anchor's top.
        showAsDropDown(mAnchor, 0, -(mAnchor.getHeight() + tooltipHeight));
    }

    private boolean canShow() {
        // A detached anchor has no window to show in.
        return !isShowing() && mAnchor.getWindowToken() != null && mConnectionManager.isConnected();
    }
}
