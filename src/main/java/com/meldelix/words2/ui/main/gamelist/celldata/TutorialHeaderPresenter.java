/*
 * Tutorial header cell showing the gamelist help title with a close button; clicking that button
 * asks the adapter to remove this header.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class TutorialHeaderPresenter extends HeaderPresenter<Void> {
    @Inject
    public TutorialHeaderPresenter() {
        super(R.string.gamelist_help);
        setHeaderButtonOne(HeaderCellButton.CLOSE);
    }

    @Override
    public void handleButtonOneClick() {
        adapter.removeItem(this, 2);
    }
}
