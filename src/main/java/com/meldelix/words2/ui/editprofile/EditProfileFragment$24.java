/*
 * Cancel listener for the gender picker. It clears genderPickerShowing so the country and gender
 * rows accept taps again.
 */
package com.meldelix.words2.ui.editprofile;

import android.content.DialogInterface;

final class EditProfileFragment$24 implements DialogInterface.OnCancelListener {
  final EditProfileFragment fragment;

  EditProfileFragment$24(EditProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    this.fragment.genderPickerShowing = false;
  }
}
