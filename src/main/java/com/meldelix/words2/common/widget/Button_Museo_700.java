/*
 * Each of the three constructors ends in init(), so the 700-weight face applies whether the button
 * is built in code or inflated from a layout with or without a style.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.meldelix.WordsRichNotification.TypefaceCache;

/**
 * A Button set in the 700 weight of the rounded Museo font.
 */
public class Button_Museo_700 extends Button {

    public Button_Museo_700(Context context) {
        super(context);
        init();
    }

    public Button_Museo_700(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Button_Museo_700(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Skipped in the layout editor preview, which keeps the default typeface there.
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-700.otf"));
        }
    }
}
