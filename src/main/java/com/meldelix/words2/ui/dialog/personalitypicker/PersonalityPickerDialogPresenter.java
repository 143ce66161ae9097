/*
 * Keeps no state of its own beyond what the base class holds; every personality change goes
 * through the PersonalityManager singleton.
 */
package com.meldelix.words2.ui.dialog.personalitypicker;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.datamodel.Personality;
import com.meldelix.words2.managers.PersonalityManager;

/**
 * Shows the personality picker. A pick is stored through PersonalityManager, handed to the result
 * callback and closes the picker; backing out opts the user out of it. Either way the manager is
 * told that the dialog closed.
 */
public class PersonalityPickerDialogPresenter extends DialogMvpPresenter<DialogMvpModel, PersonalityPickerDialogView, DialogMvpModel.DialogMvpData, Personality> {

    public PersonalityPickerDialogPresenter(DialogMvpPresenter.DialogResultCallback<Personality> resultCallback) {
        super(resultCallback);
    }

    @Override
    protected PersonalityPickerDialogView buildDialogView() {
        // Builds the view against the activity held by the base class.
        return new PersonalityPickerDialogView(this, mActivity.get());
    }

    /**
     * The choice is saved before the callback runs, so the callback can read it back from
     * PersonalityManager; close comes last.
     */
    public void onPersonalitySelected(Personality personality) {
        PersonalityManager.getInstance().setPersonality(personality);
        // The result callback may be null; in that case the pick is still saved and the dialog
        // still closes.
        if (mCallback != null) {
            mCallback.onComplete(personality);
        }
        close();
    }

    /**
     * Only records the opt-out; it does not close the dialog.
     */
    public void onOptOut() {
        PersonalityManager.getInstance().optOutOfFTUE();
    }

    @Override
    protected void onClose() {
        // A hook that the base class runs on closing; it only tells PersonalityManager.
        PersonalityManager.getInstance().setDialogClosed();
    }
}
