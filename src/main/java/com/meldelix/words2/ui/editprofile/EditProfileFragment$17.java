/*
 * Runnable posted to the UI thread that forwards a save outcome message to the fragment's
 * listener. It calls onProfileEditSaveError when isError is true and onProfileEditSaveConfirmation
 * otherwise, with the same message.
 */
package com.meldelix.words2.ui.editprofile;

final class EditProfileFragment$17 implements Runnable {
  final EditProfileFragment fragment;
  final boolean isError;
  final String message;

  EditProfileFragment$17(EditProfileFragment fragment, boolean z, String s) {
    this.fragment = fragment;
    this.isError = z;
    this.message = s;
  }

  @Override
  public final void run() {
    if (this.isError) {
      this.fragment.listener.onProfileEditSaveError(message);
    } else {
      this.fragment.listener.onProfileEditSaveConfirmation(this.message);
    }
  }
}
