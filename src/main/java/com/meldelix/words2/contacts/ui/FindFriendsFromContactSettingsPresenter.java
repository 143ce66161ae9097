/*
 * Drives the Settings checkbox for finding friends from contacts, using the getter use case passed
 * to CheckboxContentPresenter as its state source. Checking the box writes true at once.
 * Unchecking it opens the navigator's confirmation dialog, and the box becomes unchecked only when
 * the dialog's positive path calls onContactAcessDisabled.
 */
package com.meldelix.words2.contacts.ui;

import com.meldelix.words2.contacts.domain.GetFindFriendsFromContactNotifUseCase;
import com.meldelix.words2.contacts.domain.SetFindFriendsFromContactNotifUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Presenter responsible for the Find Friends from Contacts checkbox cell in Settings
 */

public class FindFriendsFromContactSettingsPresenter extends CheckboxContentPresenter
        implements AccessContactsListner {
    private SetFindFriendsFromContactNotifUseCase setNotifUseCase;
    private SettingsTaxonomyHelper taxonomyHelper;
    private FindFriendsFromContactSettingsNavigator navigator;

    @Inject
    public FindFriendsFromContactSettingsPresenter(
            GetFindFriendsFromContactNotifUseCase getNotifUseCase,
            SetFindFriendsFromContactNotifUseCase setNotifUseCase,
            SettingsTaxonomyHelper taxonomyHelper,
            FindFriendsFromContactSettingsNavigator navigator) {

        super(R.string.contacts_opt_out, getNotifUseCase);

        this.setNotifUseCase = setNotifUseCase;
        this.taxonomyHelper = taxonomyHelper;
        this.navigator = navigator;
    }

    @Override
    public int getBackgroundResource() {
        return 0;
    }

    @Override
    public void onCheckBoxClicked() {
        // checked holds the state before this click, so true means the user is trying to opt out.
        if (checked) { //already selected
            // Redraws with checked still true, so the cell stays checked while the dialog is open.
            updateCellSafe();
            taxonomyHelper.contactsAccessEnabled();
            navigator.execute(this);
        } else {
            // Flips false to true. The new state is shown and written without any dialog.
            checked = !checked;
            updateCellSafe();
            // Passes the new value, true, to the setter use case.
            setNotifUseCase.execute(checked);
        }
    }

    @Override
    public void onContactAcessDisabled() {
        // Only clears the flag. The navigator calls updateCellSafe right after, which redraws the
        // cell.
        checked = false;
    }
}
