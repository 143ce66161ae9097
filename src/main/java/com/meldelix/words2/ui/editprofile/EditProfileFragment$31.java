/*
 * Click listener for the username field. Tapping the field while it has focus and shows an error
 * clears that error; focus and text stay as they are.
 */
package com.meldelix.words2.ui.editprofile;

import android.view.View;

final class EditProfileFragment$31 implements View.OnClickListener {
  final EditProfileFragment fragment;

  EditProfileFragment$31(EditProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    if(this.fragment.usernameField.isFocused() && this.fragment.usernameField.isInErrorState()) {
      this.fragment.usernameField.setErrorWithClear(null, null);
    }
  }
}
