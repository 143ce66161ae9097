/*
 * UIString that ignores the Context and always returns the string given to its constructor, null
 * included.
 */
package com.meldelix.wwf2.free;

import android.content.Context;

import com.meldelix.words2.base.uistring.UIString;

/**
 * A UI string given as it is shown.
 */
public class LiteralUIString implements UIString {
    private final String string;

    public LiteralUIString(String string) {
        this.string = string;
    }

    @Override
    public String getString(final Context context) {
        return string;
    }
}
