/*
 * Runs on the UI thread after onSaveComplete to settle the form after a save. It hides the
 * overlay, drops saved entries from pendingChanges, puts the green check on a saved username and
 * re-evaluates the save button. With a message and no erroredField, the message is forwarded
 * through EditProfileFragment$17 as a save confirmation.
 */
package com.meldelix.words2.ui.editprofile;

import com.meldelix.words2.zlmc.domain.ProfilesDefs.ProfileField;

final class EditProfileFragment$15 implements Runnable {
  final EditProfileFragment fragment;
  final String errorMessage;

  EditProfileFragment$15(EditProfileFragment fragment, String s) {
    this.fragment = fragment;
    this.errorMessage = s;
  }

  @Override
  public final void run() {
    this.fragment.dismissProgress();
    // A null message clears every pending change and erroredField without any confirmation being
    // sent.
    if(this.errorMessage != null) {
      // When erroredField is set, only that one entry leaves pendingChanges. Other pending edits
      // stay, so the save button can remain enabled afterwards.
      if (this.fragment.erroredField != null) {
        if (this.fragment.erroredField == ProfileField.UserName) {
          this.fragment.usernameField.setCompoundDrawables(null, null, this.fragment.greenCheckDrawable, null);
        }
        this.fragment.pendingChanges.remove(this.fragment.erroredField);
        this.fragment.erroredField = null;
      } else {
        if (this.fragment.pendingChanges.containsKey(ProfileField.UserName)) {
          this.fragment.usernameField.setCompoundDrawables(null, null, this.fragment.greenCheckDrawable, null);
        }
        this.fragment.pendingChanges.clear();
        // The confirmation is posted only while the fragment is attached, since getActivity is
        // needed to post it.
        if (this.fragment.isAdded()) {
          this.fragment.getActivity().runOnUiThread(new EditProfileFragment$17(this.fragment, false, this.errorMessage));
        }
      }
    } else {
      this.fragment.pendingChanges.clear();
      this.fragment.erroredField = null;
    }
    this.fragment.enableOrDisableSaveAction();
  }
}
