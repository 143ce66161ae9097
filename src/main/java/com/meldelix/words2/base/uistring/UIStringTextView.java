/*
 * A TextView that also accepts a UIString and resolves it against the view's own context when the
 * text is set.
 */
package com.meldelix.words2.base.uistring;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class UIStringTextView extends TextView {

    public UIStringTextView(Context context) {
        super(context);
    }

    public UIStringTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIStringTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UIStringTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The UIString is resolved once, and setText(string) goes to TextView's CharSequence overload,
     * so later changes to the resolved text need another call.
     */
    public void setText(final UIString text) {
        final Context context = this.getContext();
        final String string = text.getString(context);
        setText(string);
    }

}
