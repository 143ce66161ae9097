/*
 * Positive-button handler for the camera-unavailable dialog shown by takePhoto; it only dismisses
 * its own dialog.
 */
package com.meldelix.words2.ui.editprofile;

import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class EditProfileFragment$28 extends ConfirmationDialogBuilder.DialogClickListener {
  final EditProfileFragment fragment;

  EditProfileFragment$28(EditProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    this.getDialog().dismiss();
  }
}
