package com.meldelix.wfframework.ui.general;

import android.content.Context;
import android.view.View;

import com.meldelix.wfframework.ButtonStyle;
import com.meldelix.wfframework.ThemeManager;

/**
 * Styles a button of a screen with the text style that the game's theme gives (see ThemeManager).
 */
public final class ButtonStyler {

    private ButtonStyler() {
    }

    /**
     * Applies the theme's text appearance for the style, if the theme has one, and the background
     * drawable backgroundId; -1 keeps the button's own background.
     */
    public static void apply(Context context, View button, ButtonStyle style, int backgroundId) {
        if (ThemeManager.getInstance().hasStyle(style)) {
            ThemeManager.getInstance().applyStyle(button, style);
        }
        if (backgroundId != -1) {
            button.setBackgroundResource(backgroundId);
        }
    }
}
