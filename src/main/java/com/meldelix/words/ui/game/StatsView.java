package com.meldelix.words.ui.game;

/**
 * Marks the activity that hosts AllWordsFragment.
 */
public interface StatsView {
}
