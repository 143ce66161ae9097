/*
 * Recolours views and takes a view tree apart, so its drawables and listeners no longer point back
 * into it. releaseView walks the tree depth-first and clears each view before its children are
 * detached.
 */
package com.meldelix.toybox.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * Helpers for views.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Tints the view in the colour: an image view's image, or the background of any other view.
     */
    public static void setViewColor(View view, int color) {
        // SRC_IN keeps the drawing's alpha and replaces its colour; an image view has its image
        // tinted, while any other view has its background tinted, and a view with neither is left
        // unchanged.
        if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (view != null && view.getBackground() != null) {
            // mutate gives this view its own drawable state, so drawables loaded from the same
            // resource elsewhere are not tinted as well.
            view.getBackground().mutate().setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Lets go of what a view tree holds, so that a screen that is gone is not kept in memory
     * through them: the drawables' callbacks, the background and image drawables, the click
     * listeners, and the children of plain view groups.
     */
    public static void releaseView(View view) {
        if (view == null) {
            return;
        }
        Drawable background = view.getBackground();
        if (background != null) {
            // The callback is cleared first, so the drawable no longer holds a reference to the
            // view.
            background.setCallback(null);
            view.setBackground(null);
        }
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable image = imageView.getDrawable();
            if (image != null) {
                image.setCallback(null);
            }
            imageView.setImageDrawable(null);
        }
        // AdapterView throws on setOnClickListener and on removeAllViews, so both calls are
        // skipped for it, but its children are still released.
        if (!(view instanceof AdapterView)) {
            view.setOnClickListener(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are released before removeAllViews, because after it getChildAt can no
                // longer reach them.
                releaseView(group.getChildAt(i));
            }
            if (!(view instanceof AdapterView)) {
                group.removeAllViews();
            }
        }
    }
}
