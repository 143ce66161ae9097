package com.meldelix.words.ui.store;

/**
 * Marks the activity that hosts WordsStoreFailureFragment.
 */
public interface StoreFailureHost {
}
