/*
 * Click listener for the gender row. It opens the gender picker and logs the edit only when
 * neither picker is showing. The flag is set first, so repeated taps cannot stack dialogs.
 */
package com.meldelix.words2.ui.editprofile;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class EditProfileFragment$36 implements View.OnClickListener {
  final EditProfileFragment fragment;

  EditProfileFragment$36(EditProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    if (!this.fragment.countryPickerShowing && !this.fragment.genderPickerShowing) {
      this.fragment.genderPickerShowing = true;
      this.fragment.showGenderPickerDialog();
      Words2ZTrackHelper.getInstance().countFlowsProfile("edit_profile_screen", "edited", "gender", null, null, null);
    }
  }
}
