package com.meldelix.words2.localization.ui;

/**
 * Presentation variants for opponent, solo, smart match, featured friend and discover cards.
 */
public enum LocalizationGridDialog$DialogDisplay {
    VS_PLAYER,
    VS_SOLO,
    VS_SMARTMATCH,
    FEATURED_FRIEND,
    DISCOVER,
    DISCOVER_ALPHA,
    DISCOVER_SECONDARY,
}
