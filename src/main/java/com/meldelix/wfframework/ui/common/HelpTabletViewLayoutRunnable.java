/*
 * Moves the help view's arrow by changing its margins. It must run after layout, so that the
 * arrow's width and the view's screen position are known.
 */
package com.meldelix.wfframework.ui.common;

import android.view.ViewGroup;

/**
 * Places the help arrow under the view the help was opened from, once the view is laid out.
 */
final class HelpTabletViewLayoutRunnable implements Runnable {
    private final HelpTabletView view;
    private final int[] bounds;

    /**
     * @param bounds {left, top, width, height} of the launching view, in screen pixels
     */
    HelpTabletViewLayoutRunnable(HelpTabletView view, int[] bounds) {
        this.view = view;
        this.bounds = bounds;
    }

    @Override
    public void run() {
        // Skips when there is no arrow image or when fewer than four bounds are given.
        if (view.arrowImage == null || bounds.length < 4) {
            return;
        }
        int[] origin = new int[2];
        view.getLocationOnScreen(origin);
        ViewGroup.LayoutParams params = view.arrowImage.getLayoutParams();
        // Only margin-based layout params can move the arrow; other params leave it where it is.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            // The arrow's middle under the launching view's middle, its top at that view's bottom.
            margins.leftMargin = bounds[0] - origin[0] + (bounds[2] - view.arrowImage.getWidth()) / 2;
            // Example: launch view at (300, 200), size 100x40, help view at (100, 50), arrow 20
            // wide. leftMargin = 300-100+(100-20)/2 = 240, and topMargin = 200-50+40 = 190.
            margins.topMargin = bounds[1] - origin[1] + bounds[3];
            view.arrowImage.setLayoutParams(margins);
        }
    }
}
