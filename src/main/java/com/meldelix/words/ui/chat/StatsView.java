/*
 * Two no-argument callbacks, one for each change of keyboard state.
 */
package com.meldelix.words.ui.chat;

/**
 * Told by WordsChatListView when the soft keyboard opens or closes (seen as the list's height
 * shrinking or not).
 */
public interface StatsView {

    void onKeyboardOpened();

    void onKeyboardClosed();
}
