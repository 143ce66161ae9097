/*
 * Cell presenter for one user that starts in the searching state by setting the inherited
 * searching flag.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.ftuev3.ui.W3FTUECellPresenter;

/**
 * FTUE cell shown while a game with the user is being looked for: it shows the progress
 * indicator and no button.
 */
public class W3FTUESearchingCellPresenter extends W3FTUECellPresenter {
    public W3FTUESearchingCellPresenter(User user) {
        super(user);
        // Set after super(user), so it replaces whatever value the superclass constructor left.
        searching = true;
    }
}
