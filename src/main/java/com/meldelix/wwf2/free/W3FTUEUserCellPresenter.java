/*
 * Cell presenter for one user whose button text is set from a string resource after the superclass
 * constructor has run with that user.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.ftuev3.ui.W3FTUECellPresenter;

/**
 * FTUE cell of a suggested opponent, with a button that starts a game with that user.
 */
public class W3FTUEUserCellPresenter extends W3FTUECellPresenter {
    public W3FTUEUserCellPresenter(User user) {
        super(user);
        buttonString = mContext.getString(R.string.friends_item_play);
    }
}
