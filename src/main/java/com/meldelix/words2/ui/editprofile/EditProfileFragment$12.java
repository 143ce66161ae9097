/*
 * Scroll listener for the edit-profile scroll view. While the fragment's scrollCheckEnabled flag
 * is set, any scroll checks the username, email and phone fields. Each of them that has focus and
 * shows an error gets that error cleared and loses focus.
 */
package com.meldelix.words2.ui.editprofile;

import com.meldelix.words2.common.widget.Words2ScrollView;

final class EditProfileFragment$12 implements Words2ScrollView.ScrollViewListener {
  final EditProfileFragment fragment;

  EditProfileFragment$12(EditProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onScrollChanged(Words2ScrollView scrollview, int x, int y, int oldX, int oldY) {
    // performSave turns this flag off, so scrolling during a save leaves field errors in place
    // until enableScrollCheck runs.
    if (this.fragment.scrollCheckEnabled) {
      if (this.fragment.usernameField.isFocused() && this.fragment.usernameField.isInErrorState()) {
        this.fragment.usernameField.setErrorWithClear(null, null);
        this.fragment.usernameField.clearFocus();
      }
      if (this.fragment.emailField.isFocused() && this.fragment.emailField.isInErrorState()) {
        this.fragment.emailField.setErrorWithClear(null, null);
        this.fragment.emailField.clearFocus();
      }
      if (this.fragment.phoneField.isFocused() && this.fragment.phoneField.isInErrorState()) {
        this.fragment.phoneField.setErrorWithClear(null, null);
        this.fragment.phoneField.clearFocus();
      }
    }
  }
}
