/*
 * Static helpers that resolve a UIString against a context, for plain TextViews or for emptiness
 * checks.
 */
package com.meldelix.words2.base.uistring;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Helpers for showing a UIString in views that are not UIStringTextViews.
 */
public final class UIStringUtils {

    private UIStringUtils() {
    }

    /**
     * Resolves the text against the view's context at call time, as UIStringTextView does.
     */
    public static void setText(TextView view, UIString text) {
        // A null text throws NullPointerException here; there is no empty fallback.
        view.setText(text.getString(view.getContext()));
    }

    /**
     * @return true for a null text or one that resolves to an empty string
     */
    public static boolean isEmpty(UIString text, Context context) {
        // Checking for null first means getString is never called on null.
        return text == null || TextUtils.isEmpty(text.getString(context));
    }
}
