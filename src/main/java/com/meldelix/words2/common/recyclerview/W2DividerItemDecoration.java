/*
 * Item decoration that draws a solid line between rows in the friend list divider colour, one dp
 * thick, instead of the theme's default divider drawable.
 */
package com.meldelix.words2.common.recyclerview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;

/**
 * A one-pixel line between the rows of a list, in the friend list divider colour.
 */
public class W2DividerItemDecoration extends DividerItemDecoration {

    public W2DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
        // A GradientDrawable with only a colour set draws a solid rectangle.
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(context.getResources().getColor(R.color.react_friend_divider_color));
        // DividerItemDecoration uses the drawable's intrinsic height or width as the line
        // thickness, depending on orientation, so both are set to one dp.
        divider.setSize(Words2UXMetrics.dp(1), Words2UXMetrics.dp(1));
        setDrawable(divider);
    }
}
