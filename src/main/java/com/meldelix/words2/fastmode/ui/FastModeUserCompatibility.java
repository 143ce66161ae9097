package com.meldelix.words2.fastmode.ui;

/**
 * Whether a fast mode game can be made with a given opponent and in a given dialog.
 */
public enum FastModeUserCompatibility {
    /**
     * Both players can play fast mode in a shared language.
     */
    FAST_MODE_COMPATIBLE,
    /**
     * The players share no language that fast mode supports.
     */
    FAST_MODE_INCOMPATIBLE,
    /**
     * The opponent's app does not support fast mode.
     */
    FAST_MODE_DOES_NOT_SUPPORT,
    /**
     * The opponent would need to update the app to play fast mode.
     */
    FAST_MODE_SUGGEST_UPGRADE
}
