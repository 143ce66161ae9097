/*
 * Focus listener for the zip field. On losing focus it validates the text as a ZipCode and shows
 * any error with the red clear icon; gaining focus logs an edit event.
 */
package com.meldelix.words2.ui.editprofile;

import android.view.View;

import com.meldelix.words2.zlmc.domain.ProfilesDefs.ProfileField;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class EditProfileFragment$35 implements View.OnFocusChangeListener {
  final EditProfileFragment fragment;

  EditProfileFragment$35(EditProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    if(!hasFocus) {
      String error = this.fragment.check(ProfileField.ZipCode, this.fragment.zipCodeField.getText()).getError();
      // A passing zip is not used to clear an earlier error here; this listener only ever sets
      // one.
      if(error != null) {
        this.fragment.zipCodeField.setErrorWithClear(error, this.fragment.redClearDrawable);
      }
    } else {
      Words2ZTrackHelper.getInstance().countFlowsProfile("edit_profile_screen", "edited", "zip", null, null, null);
    }
  }
}
