package com.meldelix.words.ui.game;

/**
 * Marks the activity that hosts InspirationFragment.
 */
public interface StoreListener {
}
