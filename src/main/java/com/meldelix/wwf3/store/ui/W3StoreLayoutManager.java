/*
 * Adds nothing to GridLayoutManager. The constructor passes span count, orientation and the
 * reverse-layout flag through unchanged, so a span count of 2 in vertical orientation gives two
 * columns.
 */
package com.meldelix.wwf3.store.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The store's grid: each store item spans as many columns as its presenter asks (set by the
 * fragment's span size lookup).
 */
public class W3StoreLayoutManager extends GridLayoutManager {

    public W3StoreLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
