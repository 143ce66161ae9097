package com.meldelix.words.ui.game;

/**
 * Result extra keys (their names) that the theme picker returns.
 */
public enum ThemeResultKey {
    SelectedThemeId
}
