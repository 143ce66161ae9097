/*
 * Item decoration that adds extra space before the first item and after the last item of a
 * LinearLayoutManager list, along the list's scroll axis.
 */
package com.meldelix.words2.common.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class OffsetFirstAndLastItemDecoration extends RecyclerView.ItemDecoration {

    private int offset;

    public OffsetFirstAndLastItemDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any other layout manager gets no offset at all.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int orientation = ((LinearLayoutManager)layoutManager).getOrientation();
        boolean orientationHorizontal = orientation == LinearLayoutManager.HORIZONTAL;
        boolean orientationVertical = orientation == LinearLayoutManager.VERTICAL;
        boolean isFirst = parent.getChildAdapterPosition(view) == 0;
        // The last item is judged against state.getItemCount(), the count for the current layout
        // pass.
        boolean isLast = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
        if (orientationHorizontal) {
            // The first-item branch is checked first, so a list with a single item gets only the
            // leading offset: left in a horizontal list, top in a vertical one.
            if (isFirst) {
                outRect.left = offset;
            } else if (isLast) {
                outRect.right = offset;
            }
        } else if (orientationVertical){
            if (isFirst) {
                outRect.top = offset;
            } else if (isLast) {
                outRect.bottom = offset;
            }
        }
    }
}
