/*
 * Sets the 500-weight rounded Museo typeface from every constructor, so the font applies however
 * the view is created. isInErrorState reports whether error text is currently set.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.meldelix.WordsRichNotification.TypefaceCache;

/**
 * An AutoCompleteTextView set in the rounded Museo font. It is in the error state while an error
 * is set on it.
 */
public class AutoCompleteText_Museo extends AutoCompleteTextView {

    public AutoCompleteText_Museo(Context context) {
        super(context);
        init();
    }

    public AutoCompleteText_Museo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoCompleteText_Museo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The layout editor preview skips the font lookup and keeps the default typeface.
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-500.otf"));
        }
    }

    public boolean isInErrorState() {
        // True from the moment setError is given text until setError(null) clears it.
        return getError() != null;
    }
}
