/*
 * A TextView whose three constructors all call init, which sets the 900-weight rounded Museo font
 * from TypefaceCache, so every instance uses it however it is created.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldelix.WordsRichNotification.TypefaceCache;

/**
 * A TextView set in the 900 weight of the rounded Museo font.
 */
public class TextView_Museo_900 extends TextView {

    public TextView_Museo_900(Context context) {
        super(context);
        init();
    }

    public TextView_Museo_900(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextView_Museo_900(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The layout editor preview keeps the default typeface.
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-900.otf"));
        }
    }
}
