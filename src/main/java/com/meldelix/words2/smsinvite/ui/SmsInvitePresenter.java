/*
 * The fragment forwards user input to its presenter through these calls: a send button press, a
 * tap on a contact cell with that cell's presenter, and each change of the search text.
 */
package com.meldelix.words2.smsinvite.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentPresenter;
import com.meldelix.words2.smsinvite.SmsInviteContactPresenter;

/**
 * What the fragment asks of its presenter.
 */
public interface SmsInvitePresenter extends FragmentPresenter {
    void onSendClicked();

    void onSmsInviteCellSelected(SmsInviteContactPresenter contactPresenter);

    void onSearchTextChanged(String query);
}
