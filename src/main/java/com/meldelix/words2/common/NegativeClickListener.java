/*
 * Handles the negative button of a confirmation dialog that may carry a picker listener. It
 * notifies that listener if there is one, closes the dialog, clears the activity's reference, and
 * passes the dialog id and extra value to the activity's negative hook.
 */
package com.meldelix.words2.common;

import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder.DialogClickListener;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder.FragmentDialogOnClickListener;

public final class NegativeClickListener
  extends DialogClickListener
{
  final Words2UXBaseActivity activity;
  final FragmentDialogOnClickListener listener;
  final int dialogId;
  final long extra;
  
  NegativeClickListener(Words2UXBaseActivity activity, FragmentDialogOnClickListener pickerDialogListener, int dialogId, long extra)
  {
    this.activity = activity;
    this.listener = pickerDialogListener;
    this.dialogId = dialogId;
    this.extra = extra;
  }
  
  public final void onClick(View v)
  {
    if (listener != null) {
      listener.onNegativeClicked();
    }
    getDialog().dismiss();
    // Clearing the field lets showConfirmationDialog open a new dialog, which it refuses to do
    // while one is still showing.
    activity.confirmationDialog = null;
    activity.onCustomDialogNegativeButtonClicked(dialogId, extra);
  }
}
