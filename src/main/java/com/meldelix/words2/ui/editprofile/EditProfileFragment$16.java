/*
 * Runs on the UI thread after onSaveError to show a failed save. It hides the overlay, tells the
 * listener the exit is cancelled, marks the offending field red and sends a tracking event. It
 * then re-evaluates the save button and clears profileSaving. The field is taken from erroredField
 * when code validating a single field set it. Otherwise it is found by comparing the message with
 * the username, email and phone "already exists" strings.
 */
package com.meldelix.words2.ui.editprofile;

import com.meldelix.words2.zlmc.domain.ProfilesDefs.ProfileField;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.wwf2.free.R;

final class EditProfileFragment$16 implements Runnable {
  final EditProfileFragment fragment;
  final String errorMessage;

  EditProfileFragment$16(EditProfileFragment fragment, String s) {
    this.fragment = fragment;
    this.errorMessage = s;
  }

  @Override
  public final void run() {
    this.fragment.dismissProgress();
    // This is called before any branch, so the listener hears the cancel even when the message is
    // null.
    this.fragment.listener.onRequestExitCancel();
    // A null message marks no field and sends no tracking event; only the save button and
    // profileSaving are updated.
    if(this.errorMessage != null) {
      // erroredField is set around a direct onSaveError call, as the username focus listener does.
      // The message is shown as given on that field, with the red clear icon and the error text
      // color.
      if (this.fragment.erroredField != null) {
        if (this.fragment.erroredField == ProfileField.UserName) {
          Words2ZTrackHelper.getInstance().countFlowsProfile("edit_profile_screen", "error", "username", this.errorMessage, null);
          this.fragment.usernameField.setErrorWithClear(this.errorMessage, this.fragment.redClearDrawable);
          this.fragment.usernameField.setCompoundDrawables(null, null, this.fragment.redClearDrawable, null);
          this.fragment.usernameField.setTextColor(this.fragment.getResources().getColor(R.color.profile_section_error_text));
        } else if (this.fragment.erroredField == ProfileField.Email) {
          Words2ZTrackHelper.getInstance().countFlowsProfile("edit_profile_screen", "error", "email", this.errorMessage, null);
          this.fragment.emailField.setErrorWithClear(this.errorMessage, this.fragment.redClearDrawable);
          this.fragment.emailField.setCompoundDrawables(null, null, this.fragment.redClearDrawable, null);
          this.fragment.emailField.setTextColor(this.fragment.getResources().getColor(R.color.profile_section_error_text));
        } else if (this.fragment.erroredField == ProfileField.Phone) {
          this.fragment.phoneField.setErrorWithClear(this.errorMessage, this.fragment.redClearDrawable);
          this.fragment.phoneField.setCompoundDrawables(null, null, this.fragment.redClearDrawable, null);
          this.fragment.phoneField.setTextColor(this.fragment.getResources().getColor(R.color.profile_section_error_text));
        } else {
          Words2ZTrackHelper.getInstance().countFlowsProfile("edit_profile_screen", "error", "save", this.errorMessage, null);
        }
        // Cleared so the next save is not treated as a single-field error; onProfileUpdate returns
        // early while erroredField is non-null.
        this.fragment.erroredField = null;
      } else {
        boolean showToast = true;
        // The server message is matched against string resources by exact equality. A reply that
        // differs in any character falls through with showToast still true. A match replaces the
        // text with a local hint and sets showToast to false.
        if (this.errorMessage.equals(this.fragment.getString(R.string.zn_profile_username_exists))) {
          this.fragment.usernameField.setErrorWithClear(this.fragment.getString(R.string.profile_edit_error_username), this.fragment.redClearDrawable);
          this.fragment.usernameField.setCompoundDrawables(null, null, this.fragment.redClearDrawable, null);
          this.fragment.usernameField.setTextColor(this.fragment.getResources().getColor(R.color.profile_section_error_text));
          showToast = false;
        } else if (this.errorMessage.equals(this.fragment.getString(R.string.zn_profile_email_exists))) {
          this.fragment.emailField.setErrorWithClear(this.fragment.getString(R.string.profile_edit_error_email), this.fragment.redClearDrawable);
          this.fragment.emailField.setCompoundDrawables(null, null, this.fragment.redClearDrawable, null);
          this.fragment.emailField.setTextColor(this.fragment.getResources().getColor(R.color.profile_section_error_text));
          showToast = false;
        } else if (this.errorMessage.equals(this.fragment.getString(R.string.zn_profile_phone_number_exists))) {
          this.fragment.phoneField.setErrorWithClear(this.fragment.getString(R.string.profile_edit_error_phone), this.fragment.redClearDrawable);
          this.fragment.phoneField.setCompoundDrawables(null, null, this.fragment.redClearDrawable, null);
          this.fragment.phoneField.setTextColor(this.fragment.getResources().getColor(R.color.profile_section_error_text));
          showToast = false;
        }
        // showToast decides which listener callback EditProfileFragment$17 calls. A detached
        // fragment skips the listener entirely.
        if (this.fragment.isAdded()) {
          this.fragment.getActivity().runOnUiThread(new EditProfileFragment$17(this.fragment, showToast, this.errorMessage));
        }
        // The "save" error event is sent whether or not a field matched.
        Words2ZTrackHelper.getInstance().countFlowsProfile("edit_profile_screen", "error", "save", this.errorMessage, null);
      }
    }
    this.fragment.enableOrDisableSaveAction();
    // Clearing profileSaving lets onProfileUpdate fill the form again from later profiles.
    this.fragment.profileSaving = false;
  }
}
