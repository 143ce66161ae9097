/*
 * Each of the three constructors ends in init(), so the 500-weight face applies whether the view
 * is built in code or inflated from a layout with or without a style.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldelix.WordsRichNotification.TypefaceCache;

/**
 * A TextView set in the 500 weight of the rounded Museo font.
 */
public class TextView_Museo_500 extends TextView {

    public TextView_Museo_500(Context context) {
        super(context);
        init();
    }

    public TextView_Museo_500(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextView_Museo_500(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Skipped in the layout editor preview, which keeps the default typeface there.
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-500.otf"));
        }
    }
}
