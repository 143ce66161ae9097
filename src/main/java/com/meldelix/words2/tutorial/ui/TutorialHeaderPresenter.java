/*
 * Header for the help section with a close button. Closing it turns off the user's help and tips
 * preference, then calls the adapter's removeItem with this presenter and 2.
 */
package com.meldelix.words2.tutorial.ui;

import com.meldelix.words2.common.recyclerview.HeaderPresenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class TutorialHeaderPresenter extends HeaderPresenter<Void> {

    Words2UserPreferences userPreferences;

    @Inject
    public TutorialHeaderPresenter(Words2UserPreferences userPreferences) {
        super(R.string.gamelist_help);
        this.userPreferences =  userPreferences;
        super.setHeaderButtonOne(HeaderCellButton.CLOSE);
    }

    @Override
    public void handleButtonOneClick() {
        userPreferences.setIsLocalUserHelpAndTipsEnabled(false);
        this.adapter.removeItem(this, 2);
    }
}
