package com.meldelix.words.ui.game;

/**
 * The need-a-hand screen's dialogs; each one's ordinal is its dialog id.
 */
public enum RivalItem {
    Progress
}
