/*
 * Both constructors end in init(), so the bold face applies whether the letter view is built in
 * code or inflated from layout XML.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldelix.WordsRichNotification.TypefaceCache;

/**
 * A TextView for one letter on a tile, set in the bold face that the score bubble beside the
 * tiles uses.
 */
public class TextView_Tile_Letter extends TextView {

    public TextView_Tile_Letter(Context context) {
        super(context);
        init();
    }

    public TextView_Tile_Letter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Skipped in the layout editor preview, which keeps the default typeface there.
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/Helvetica Neue Bold.ttf"));
        }
    }
}
