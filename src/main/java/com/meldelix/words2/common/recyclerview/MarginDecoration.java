/*
 * Item decoration that gives every item the same fixed spacing on each side. The spacing is either
 * one value for all four sides or four separate values.
 */
package com.meldelix.words2.common.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MarginDecoration extends RecyclerView.ItemDecoration {
    private int leftMargin;
    private int topMargin;
    private int rightMargin;
    private int bottomMargin;

    public MarginDecoration(int margin) {
        leftMargin = margin;
        topMargin = margin;
        rightMargin = margin;
        bottomMargin = margin;
    }

    public MarginDecoration(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public void getItemOffsets(
            final Rect outRect,
            final View view,
            final RecyclerView parent,
            final RecyclerView.State state) {
        // Offsets do not depend on position, so two adjacent items are separated by the sum of
        // their facing sides. For example, a margin of 8 gives 16 between neighbours.
        outRect.set(leftMargin, topMargin, rightMargin, bottomMargin);
    }
}
