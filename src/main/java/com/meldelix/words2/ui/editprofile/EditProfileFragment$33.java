/*
 * Focus listener for the last-name field that sends a tracking event each time the field gains
 * focus; losing focus does nothing.
 */
package com.meldelix.words2.ui.editprofile;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class EditProfileFragment$33 implements View.OnFocusChangeListener {
  final EditProfileFragment fragment;

  EditProfileFragment$33(EditProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    if(hasFocus) {
      Words2ZTrackHelper.getInstance().countFlowsProfile("edit_profile_screen", "edited", "last", null, null, null);
    }
  }
}
