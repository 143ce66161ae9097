/*
 * Keeps a LinearLayout from being measured wider than a styled maximum width, while passing every
 * other measurement through unchanged.
 */
package com.meldelix.words.ui.eog;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meldelix.words.StyleAttrs;

public class MaxWidthLinearLayout extends LinearLayout {
    private final int maxWidth;

    public MaxWidthLinearLayout(final Context context) {
        super(context);

        // Zero means no cap, because onMeasure only narrows when maxWidth is above zero.
        maxWidth = 0;
    }

    public MaxWidthLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final TypedArray array = getContext().obtainStyledAttributes(attrs, StyleAttrs.maxWidthLinearLayout);
        // When the attribute is absent, Integer.MAX_VALUE can never be below a spec size, so no
        // cap applies.
        maxWidth = array.getDimensionPixelSize(0, Integer.MAX_VALUE);
        array.recycle();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        final int specSize = MeasureSpec.getSize(widthMeasureSpec);
        int newWidthMeasureSpec = widthMeasureSpec;

        // For example, with maxWidth 600 and a spec of 1080 the layout measures against 600 in the
        // same mode. A spec of 400 is left untouched.
        if (maxWidth > 0 && maxWidth < specSize) {
            final int specMode = MeasureSpec.getMode(widthMeasureSpec);
            newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, specMode);
        }

        super.onMeasure(newWidthMeasureSpec, heightMeasureSpec);
    }
}
