/*
 * Lazily formats a string resource: the id and arguments are stored, and the text is produced only
 * when a Context is supplied.
 */
package com.meldelix.wwf2.free;

import android.content.Context;

import com.meldelix.words2.base.uistring.UIString;

/**
 * A UI string read from a format string resource and filled with the given arguments.
 */
public class FormattedResourceUIString implements UIString {
    private final int resourceId;
    private final Object[] params;

    public FormattedResourceUIString(int resourceId, Object... params) {
        this.resourceId = resourceId;
        this.params = params;
    }

    @Override
    public String getString(final Context context) {
        // Uses the resource as the format string, so params have to fit its placeholders; with no
        // arguments given, the array is empty.
        return context.getString(resourceId, params);
    }
}
