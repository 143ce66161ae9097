/*
 * Handles the negative button of the simple confirmation dialog by closing the dialog and clearing
 * the activity's dialog reference, so another dialog can be shown.
 */
package com.meldelix.words2.common;

import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder.DialogClickListener;

final class DismissClickListener
  extends DialogClickListener
{
  final Words2UXBaseActivity activity;
  
  DismissClickListener(Words2UXBaseActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View v)
  {
    getDialog().dismiss();
    activity.confirmationDialog = null;
  }
}
