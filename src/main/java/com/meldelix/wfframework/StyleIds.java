/*
 * The single name for the framework's dialog theme style; Styles re-exports this same value.
 */
package com.meldelix.wfframework;

/**
 * The styles of the framework screens, by the names their code uses.
 */
public final class StyleIds {
    private StyleIds() {
    }

    public static final int dialogTheme = R.style.wffwk_dialog_theme;
}
