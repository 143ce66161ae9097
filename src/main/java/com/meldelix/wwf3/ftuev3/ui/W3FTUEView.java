/*
 * Implemented on the view side of the first-run picker; only inFragment returns a value.
 */
package com.meldelix.wwf3.ftuev3.ui;

/**
 * What the first-run opponent picker hands to its presenter: search input, skipping, and whether
 * the screen counts as entered.
 */
public interface W3FTUEView {

    void onSearchTextChanged(String query);

    void onSkipClicked();

    boolean inFragment();
}
