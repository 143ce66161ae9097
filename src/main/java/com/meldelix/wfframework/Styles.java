/*
 * Copies StyleIds.dialogTheme, so both names always refer to one style resource.
 */
package com.meldelix.wfframework;

/**
 * The styles of the framework screens, by the names the block and welcome dialogs use.
 */
public final class Styles {
    private Styles() {
    }

    public static final int dialogTheme = StyleIds.dialogTheme;
}
