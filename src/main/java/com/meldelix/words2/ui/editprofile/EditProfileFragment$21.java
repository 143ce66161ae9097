/*
 * Cancel listener for the country picker. It clears countryPickerShowing so the country and gender
 * rows accept taps again after the dialog is cancelled.
 */
package com.meldelix.words2.ui.editprofile;

import android.content.DialogInterface;

final class EditProfileFragment$21 implements DialogInterface.OnCancelListener {
  final EditProfileFragment fragment;

  EditProfileFragment$21(EditProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    this.fragment.countryPickerShowing = false;
  }
}
