/*
 * Holds the text appearance a game registered for each ButtonStyle and applies it to views on
 * request. Registering and looking up share one EnumMap guarded by the instance's lock.
 * Registering a style again keeps the latest appearance.
 */
package com.meldelix.wfframework;

import android.view.View;
import android.widget.TextView;

import java.util.EnumMap;
import java.util.Map;

/**
 * The text appearances a game's theme gives to the framework's text styles.
 */
public final class ThemeManager {
    private static final ThemeManager INSTANCE = new ThemeManager();

    private final Map<ButtonStyle, Integer> styles = new EnumMap<ButtonStyle, Integer>(ButtonStyle.class);

    private ThemeManager() {
    }

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    /**
     * Gives the style a text appearance (a style resource).
     */
    public synchronized void registerStyle(ButtonStyle style, int textAppearance) {
        styles.put(style, Integer.valueOf(textAppearance));
    }

    public synchronized boolean hasStyle(ButtonStyle style) {
        return styles.containsKey(style);
    }

    /**
     * Sets the style's text appearance on a text view; other views and unthemed styles stay as
     * they are.
     */
    public void applyStyle(View view, ButtonStyle style) {
        Integer appearance;
        // Only the map read is locked, so styling the view never holds the lock.
        synchronized (this) {
            appearance = styles.get(style);
        }
        // Views that are not TextViews are skipped silently; buttons pass this check because
        // Button extends TextView.
        if (appearance != null && view instanceof TextView) {
            ((TextView) view).setTextAppearance(view.getContext(), appearance.intValue());
        }
    }
}
