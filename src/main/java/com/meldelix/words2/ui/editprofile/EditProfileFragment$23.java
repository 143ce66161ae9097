/*
 * Focus listener for the username field. Gaining focus logs an edit event. Losing focus with empty
 * text, or with any space or whitespace character, reports a required-field error on the username.
 */
package com.meldelix.words2.ui.editprofile;

import android.text.TextUtils;
import android.view.View;

import com.meldelix.words2.zlmc.domain.ProfilesDefs.ProfileField;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.wwf2.free.R;

final class EditProfileFragment$23 implements View.OnFocusChangeListener {
  final EditProfileFragment fragment;

  EditProfileFragment$23(EditProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    if (!hasFocus) {
      if (TextUtils.isEmpty(this.fragment.usernameField.getText()) || EditProfileFragment.containsWhitespace(this.fragment.usernameField)) {
        // onSaveError uses runOnUiThread, which runs EditProfileFragment$16 at once because focus
        // changes arrive on the UI thread. That handler therefore sees UserName here and marks
        // this field, instead of matching server messages.
        this.fragment.erroredField = ProfileField.UserName;
        this.fragment.onSaveError(this.fragment.getString(R.string.profile_edit_required_field));
        this.fragment.erroredField = null;
      }
    } else {
      Words2ZTrackHelper.getInstance().countFlowsProfile("edit_profile_screen", "edited", "username", null, null, null);
    }
  }
}
