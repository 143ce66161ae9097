/*
 * Smooth scroller that, when started toward a list position, finishes with that item's top edge
 * aligned to the top edge of the list.
 */
package com.meldelix.wwf2.free;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller of the store grid: it brings the target item to the top of the list, not just
 * into view.
 */
public class StoreSmoothScroller extends LinearSmoothScroller {

    public StoreSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
