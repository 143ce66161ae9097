/*
 * Handles the positive button of the simple confirmation dialog. It closes the dialog, clears the
 * activity's reference, and calls the activity's positive hook with the dialog id, the extra value
 * and the English language code.
 */
package com.meldelix.words2.common;

import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder.DialogClickListener;
import com.meldelix.words2.game.data.GameLanguage;

final class PositiveClickListener
  extends DialogClickListener
{
  final Words2UXBaseActivity activity;
  final int dialogId;
  final long extra;
  
  PositiveClickListener(Words2UXBaseActivity activity, int dialogId, long extra)
  {
    this.activity = activity;
    this.dialogId = dialogId;
    this.extra = extra;
  }
  
  public final void onClick(View v)
  {
    getDialog().dismiss();
    activity.confirmationDialog = null;
    // The language argument is always English, because this dialog makes no language selection.
    activity.onCustomDialogPositiveButtonClicked(dialogId, extra, GameLanguage.ENGLISH.toLanguageCode());
  }
}
