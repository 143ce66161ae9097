package com.meldelix.words2.confirmationdialog.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that the builder gives its dialog, via setDialog, before attaching it to a button.
 */
public abstract class ConfirmationDialogBuilder$DialogClickListener implements View.OnClickListener {
  private Dialog dialog;

  public final void setDialog(Dialog dialog) {
    this.dialog = dialog;
  }

  public final Dialog getDialog() {
    return dialog;
  }
}
