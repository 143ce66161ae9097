/*
 * Click handler for the gender picker. It clears genderPickerShowing and maps the chosen row to
 * ProfileGender by index. The gender string array must therefore list its rows in the same order
 * as the enum's constants.
 */
package com.meldelix.words2.ui.editprofile;

import android.content.DialogInterface;

import com.meldelix.words2.zlmc.domain.Profile;

final class EditProfileFragment$25 implements DialogInterface.OnClickListener {
  final EditProfileFragment fragment;

  EditProfileFragment$25(EditProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.fragment.genderPickerShowing = false;
    this.fragment.onGenderSelected(Profile.ProfileLocation.ProfileGender.values()[which]);
  }
}
