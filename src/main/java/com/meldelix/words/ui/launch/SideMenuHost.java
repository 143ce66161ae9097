/*
 * The values are asked for, not pushed, so the host answers with the menu's current open state and
 * size whenever it is asked.
 */
package com.meldelix.words.ui.launch;

// The main activity's side menu, as its decor sees it: while the menu is open, presses in the
// lower-right region outside it (beyond the menu's width, below its height) are swallowed.
public interface SideMenuHost {
    boolean isSideMenuOpen();

    int getSideMenuWidth();

    int getSideMenuHeight();
}
