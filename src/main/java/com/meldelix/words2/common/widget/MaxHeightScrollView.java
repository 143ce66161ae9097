/*
 * Scroll view whose measured height is capped at maxHeight pixels, 10000 by default. Each
 * constructor that takes attributes reads the maxHeight attribute, except in edit mode, and
 * onMeasure swaps the parent's height spec for an AT_MOST spec of that cap.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.meldelix.wwf2.free.R;

public class MaxHeightScrollView extends ScrollView {
    /**
     * Fallback used when the attribute is absent.
     */
    private final int defaultMaxHeight;
    /**
     * Set from attributes. When the view is built from code, in edit mode or with null attrs,
     * it keeps the default maximum.
     */
    private int maxHeight = 10000;

    public MaxHeightScrollView(Context context) {
        super(context);
        this.defaultMaxHeight = 10000;
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.defaultMaxHeight = 10000;
        if (!this.isInEditMode()) {
            this.readAttributes(context, attrs);
        }

    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.defaultMaxHeight = 10000;
        if (!this.isInEditMode()) {
            this.readAttributes(context, attrs);
        }

    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.defaultMaxHeight = 10000;
        if (!this.isInEditMode()) {
            this.readAttributes(context, attrs);
        }

    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
            // getDimensionPixelSize turns dp or sp values into pixels. If the attribute is absent,
            // the value is 10000.
            this.maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, this.defaultMaxHeight);
            typedArray.recycle();
        }

    }

    // Measures the height with AT_MOST maxHeight.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is discarded. With maxHeight 300, content 800 tall measures 300
        // and scrolls, and content 200 tall measures 200.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.AT_MOST));
    }
}
