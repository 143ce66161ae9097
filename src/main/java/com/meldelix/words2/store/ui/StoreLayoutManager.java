/*
 * Grid layout manager for the store list whose smooth scrolls are driven by StoreSmoothScroller
 * instead of the grid's default scroller.
 */
package com.meldelix.words2.store.ui;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.wwf2.free.StoreSmoothScroller;

public class StoreLayoutManager extends GridLayoutManager {

    public StoreLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The superclass starts its own default scroller here; the startSmoothScroll call below
        // stops any smooth scroller that is still running before it starts the store one, so the
        // StoreSmoothScroller is the one that reaches the target position.
        super.smoothScrollToPosition(recyclerView, state, position);
        RecyclerView.SmoothScroller smoothScroller = new StoreSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
