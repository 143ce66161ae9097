/*
 * Backs the checkbox for finding friends through contacts. Turning it on is written straight
 * through the write use case. Turning it off is handed to a navigator, with this presenter as the
 * listener, and checked is not changed at click time. The navigator flow can later call
 * onContactAcessDisabled, which is what sets checked to false. The label string and read use case
 * go to the superclass.
 */
package com.meldelix.words2.ui.settings.presenter.Privacy;

import com.meldelix.words2.contacts.ui.FindFriendsFromContactSettingsNavigator;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetFindFriendsFromContactNotifUseCase;
import com.meldelix.words2.contacts.domain.SetFindFriendsFromContactNotifUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * Implements the listener so it can pass itself to the navigator in the checked branch.
 */
public class FindFriendsFromContactSettingsPresenter extends CheckboxContentPresenter implements AccessContactsListner {


    private SettingsTaxonomyHelper taxonomyHelper;
    private FindFriendsFromContactSettingsNavigator friendsNavigator;
    private SetFindFriendsFromContactNotifUseCase findFriendsToggleUseCase;

    @Inject
    public FindFriendsFromContactSettingsPresenter(GetFindFriendsFromContactNotifUseCase gefindFriendsFromContactNotifUseCase,
                                                   SetFindFriendsFromContactNotifUseCase findFriendsToggleUseCase,
                                                   SettingsTaxonomyHelper settingsTaxonomyHelper,
                                                   FindFriendsFromContactSettingsNavigator friendsNavigator) {
        super(R.string.contacts_opt_out, gefindFriendsFromContactNotifUseCase);
        this.findFriendsToggleUseCase = findFriendsToggleUseCase;
        taxonomyHelper = settingsTaxonomyHelper;
        this.friendsNavigator = friendsNavigator;

    }

    @Override
    public void onCheckBoxClicked() {

        // Checked branch: checked is left as is. The cell is updated, the helper is told, and the
        // navigator takes over with this presenter as callback target.
        if(checked) {
            updateCellSafe();
            taxonomyHelper.contactsAccessEnabled();
            friendsNavigator.execute(this);

        }else {

            // Unchecked branch: flip to true, update and write, e.g. false becomes true and true
            // is sent.
            checked = !checked;
            updateCellSafe();

            findFriendsToggleUseCase.execute(checked,new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {
                    
                }

                @Override
                public void onError(Throwable e) {
                    
                }

                @Override
                public void onNext(Boolean aBoolean) {
                  //do nothing
                }
            });
        }
    }

    @Override
    public int getBackgroundResource() {
        // Returns 0 rather than a drawable resource id.
        return 0;
    }


    @Override
    public void onContactAcessDisabled() {
        // Sets checked to false directly. It calls neither updateCellSafe nor the write use case
        // here.
        checked = false;
    }
}
