/*
 * A ViewPager subclass with only two constructors, the second being the one that layout inflation
 * uses. It adds no behavior of its own.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager of the main screen's pages, inflated from the layout.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
