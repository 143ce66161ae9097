/*
 * Keeps only the resource id and looks the text up on each getString call, so the result follows
 * the Context passed at that time.
 */
package com.meldelix.wwf2.free;

import android.content.Context;

import com.meldelix.words2.base.uistring.UIString;

/**
 * A UI string read from a string resource.
 */
public class ResourceUIString implements UIString {
    private final int resourceId;

    public ResourceUIString(int resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public String getString(final Context context) {
        return context.getString(resourceId);
    }
}
