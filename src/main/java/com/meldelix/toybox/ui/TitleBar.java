/*
 * Forwards both title setters to the held activity, by string resource id or by text.
 */
package com.meldelix.toybox.ui;

import android.app.Activity;

/**
 * The title bar of an activity: the title its window shows.
 */
public class TitleBar {
    private final Activity activity;

    public TitleBar(Activity activity) {
        this.activity = activity;
    }

    public void setTitle(int titleId) {
        activity.setTitle(titleId);
    }

    public void setTitle(CharSequence title) {
        activity.setTitle(title);
    }
}
