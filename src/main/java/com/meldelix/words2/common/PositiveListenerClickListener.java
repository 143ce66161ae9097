/*
 * Handles the positive button of a confirmation dialog that may carry a picker listener. The
 * listener hears the positive click first; then the dialog is closed, the activity's reference is
 * cleared, and the activity's positive hook is called with the English language code.
 */
package com.meldelix.words2.common;

import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder.DialogClickListener;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder.FragmentDialogOnClickListener;
import com.meldelix.words2.game.data.GameLanguage;

final class PositiveListenerClickListener
  extends DialogClickListener
{
  final Words2UXBaseActivity activity;
  final FragmentDialogOnClickListener listener;
  final int dialogId;
  final long extra;
  
  PositiveListenerClickListener(Words2UXBaseActivity activity, FragmentDialogOnClickListener pickerDialogListener, int dialogId, long extra)
  {
    this.activity = activity;
    this.listener = pickerDialogListener;
    this.dialogId = dialogId;
    this.extra = extra;
  }
  
  public final void onClick(View v)
  {
    // The listener may be null, in which case only the activity is notified.
    if (listener != null) {
      listener.onPositiveClicked();
    }
    getDialog().dismiss();
    activity.confirmationDialog = null;
    activity.onCustomDialogPositiveButtonClicked(dialogId, extra, GameLanguage.ENGLISH.toLanguageCode());
  }
}
