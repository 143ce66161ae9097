package com.meldelix.wwf3.soloseries;

/**
 * Adding or reordering constants changes ordinal() and the order of values().
 */
public enum W3SoloSeriesConstants$ClickFlow {
    FEATURE_CAROUSEL,
    FAB,
    CREATE_GAME,
    FTUE_FEATURE_CAROUSEL,
    FTUE_CREATE_GAME;
}
