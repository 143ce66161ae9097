package com.meldelix.words2.localization.ui;

/**
 * Flow that opened the dialog; picks the builder, texts and analytics. REMATCH takes the default
 * create-game path.
 */
public enum LocalizationGridDialog$DialogExperience {
    FTUE,
    CREATE_GAME,
    SMART_MATCH,
    CREATE_GAME_SOLO,
    REMATCH;
}
