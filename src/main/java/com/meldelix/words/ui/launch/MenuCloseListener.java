/*
 * One callback with no arguments; the listener decides how to close the menu.
 */
package com.meldelix.words.ui.launch;

// Told when a swipe on the main activity's decor asks to close the side menu.
public interface MenuCloseListener {
    void onCloseMenu();
}
