/*
 * Callers of AchievementHudPresenterFactory.create pass one of these to choose which header the
 * presenter gets.
 */
package com.meldelix.wwf3.hud.ui;

/**
 * Kinds of HUD header: STANDARD has the badge, coins and click handlers; WITH_BACK_BUTTON and
 * MINIMAL hide the store; FIXED takes its level and XP from the caller; ACHIEVEMENTS heads the
 * achievement screens.
 */
public enum HeaderType {
    STANDARD,
    WITH_BACK_BUTTON,
    MINIMAL,
    FIXED,
    ACHIEVEMENTS
}
