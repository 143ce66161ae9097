/*
 * Validator for the college autocomplete field. An empty entry, or one found in the sorted college
 * list, passes and is logged as an edit; anything else fails. On failure AutoCompleteTextView
 * calls fixText and replaces the text with its result. fixText shows a "not found" dialog whose
 * positive button is handled by EditProfileFragment$2$1.
 */
package com.meldelix.words2.ui.editprofile;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.AutoCompleteTextView;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

import java.util.Collections;
import java.util.List;

final class EditProfileFragment$2 implements AutoCompleteTextView.Validator {
  final EditProfileFragment fragment;
  final List colleges;

  EditProfileFragment$2(EditProfileFragment fragment, List list) {
    this.fragment = fragment;
    this.colleges = list;
  }

  @Override
  public final boolean isValid(CharSequence invalidText) {
    boolean result;
    // binarySearch needs the list sorted in natural String order, which onCreate provides with
    // Collections.sort. The comparison is case-sensitive, so "ohio state" is not found when the
    // list holds "Ohio State".
    if(TextUtils.isEmpty(invalidText) || Collections.binarySearch(this.colleges, invalidText.toString()) >= 0) {
      result = true;
      Words2ZTrackHelper.getInstance().countFlowsProfile("edit_profile_screen", "edited", "college", this.fragment.collegeField.getText().toString(), null, null);
    } else {
      result = false;
    }
    return result;
  }

  @Override
  public final CharSequence fixText(CharSequence invalidText) {
    ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
    // The dialog has no title or icon, only the "not found" message and a try-again button.
    builder.setBasicData(new BasicConfirmationDialogData(this.fragment.getActivity(), null, null, 0, this.fragment.getString(R.string.profile_edit_college_not_found_message), this.fragment.getString(R.string.dialog_try_again), null));
    builder.setPositiveListener(new EditProfileFragment$2$1(this));
    Dialog dialog = builder.getResult();
    Words2ZTrackHelper.getInstance().countFlowsProfile("edit_profile_screen", "viewed", "not_approved_college", null, null, null);
    dialog.show();
    // Returning null makes the widget replace the rejected text with empty text, so the field is
    // cleared while the dialog is shown.
    return null;
  }
}
