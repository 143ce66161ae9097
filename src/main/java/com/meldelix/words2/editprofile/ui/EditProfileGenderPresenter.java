/*
 * Runs the gender cell of the profile editor. A click opens a selector that lists the labels of
 * R.array.zn_gender_array, and the chosen position is mapped to a ProfileGender that updates the
 * cell text, selectedGender and the interactor. getUpdatedValues() reports the gender only when
 * the shown text differs from the original, so an untouched cell adds nothing to the save.
 */
package com.meldelix.words2.editprofile.ui;

import android.text.TextUtils;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class EditProfileGenderPresenter extends EditProfileBaseCellPresenter
        implements EditProfileGenderViewHolder.Presenter {

    EditProfileSelectorNavigator selectorNavigator;
    /**
     * Enum name to save for the gender. It is null after the first option is picked, which clears
     * the stored gender.
     */
    String selectedGender;

    @Inject
    public EditProfileGenderPresenter(EditProfileSelectorNavigator editProfileSelectorNavigator, Words2ZTrackHelper trackHelper) {
        super(ProfilesDefs.ProfileField.EditProfileGender, EditProfileGenderViewHolder.class);

        selectorNavigator = editProfileSelectorNavigator;

        this.trackHelper = trackHelper;
        this.profileField = ProfilesDefs.ProfileField.EditProfileGender;
    }

    @Override
    public void onClick() {
        // The flow is counted before the interactor check, so a click is tracked even when no
        // interactor is attached and no selector opens.
        countFlowProfile();

        final EditProfileBaseCellPresenter.Interactor interactor = getInteractor();
        if (interactor == null) {
            return;
        }

        if (interactor.shouldShowGenderPickerDialog()) {
            // These labels must line up with ProfileGender.values(), because the selected position
            // is used as an index into both.
            final String[] values = mContext.getResources().getStringArray(R.array.zn_gender_array);

            EditProfileNavigatorData data = new EditProfileNavigatorData(new EditProfileNavigatorData.EditProfileSelectorCallback<Object>() {
                @Override
                public void onSuccess(Object gender) {
                    if (interactor != null) {
                        interactor.dismissDialog();
                        // The selector returns its position as an Object that must hold an Integer
                        // within the range of ProfileGender.values(). For example, position 2 maps
                        // to values()[2].
                        applyGender(Profile.ProfileLocation.ProfileGender.values()[(Integer) gender]);
                    }
                }

                @Override
                public void onFailure(Object o) {
                    if (interactor != null) {
                        interactor.dismissDialog();
                    }
                }
            }, profileField, values);
            selectorNavigator.execute(data);
        }
    }

    private void applyGender(Profile.ProfileLocation.ProfileGender selectedGender) {
        String gender = selectedGender.toString();
        // The label is read by ordinal from the same array the selector showed, so the cell shows
        // the text the user picked.
        String newString = mContext.getResources().getStringArray(R.array.zn_gender_array)[selectedGender.ordinal()];

        // Any ordinal other than 0 stores its enum name and shows its label; for ordinal 1,
        // selectedGender becomes that enum's name and the cell shows array entry 1. A null label
        // also takes this branch.
        if (newString == null || selectedGender.ordinal() != 0) {
            this.selectedGender = gender;
            setNewText(newString);
        } else {
            // The first option clears the stored gender
            this.selectedGender = null;
            setNewText("");
        }

        updateCellSafe();

        // The interactor is read again from mInteractor instead of reusing the one from the click.
        // setGender always receives the enum name, even for ordinal 0, where the held
        // selectedGender is null.
        EditProfileBaseCellPresenter.Interactor interactor = mInteractor.get();
        if (interactor != null) {
            interactor.setGender(gender);
        }
    }

    @Override
    public void onTextViewFocus() {
        trackHelper.countFlowsProfile("edit_profile_screen", "edited", "first", null, null, null);
    }

    @Override
    public Map<ProfilesDefs.ProfileField, Object> getUpdatedValues() {
        Map<ProfilesDefs.ProfileField, Object> updatedValues = new HashMap<>();

        // TextUtils.equals counts two nulls as equal, so an unchanged cell gives an empty map.
        // After a change back to the first option, a null value is put so that the field is
        // cleared.
        if (!TextUtils.equals(originalText, text)) {
            updatedValues.put(profileField, selectedGender);
        }
        return updatedValues;
    }
}
