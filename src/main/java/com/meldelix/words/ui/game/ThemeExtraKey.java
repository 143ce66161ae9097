package com.meldelix.words.ui.game;

/**
 * Intent extra keys (their names) that the theme picker reads.
 */
public enum ThemeExtraKey {
    CurrentThemeId
}
