package com.meldelix.words.ui.store;

/**
 * Marks the activity that hosts WordsStoreSuccessFragment.
 */
public interface StoreSuccessHost {
}
