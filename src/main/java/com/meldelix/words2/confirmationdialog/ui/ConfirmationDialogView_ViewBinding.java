/*
 * Binds ConfirmationDialogView's three view fields by id from a root view, and clears them again
 * on unbind.
 */
package com.meldelix.words2.confirmationdialog.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.wwf2.free.R;

public class ConfirmationDialogView_ViewBinding implements Unbinder {
  private ConfirmationDialogView view;

  public ConfirmationDialogView_ViewBinding(ConfirmationDialogView target) {
    // Uses the window's decor view as the search root, so the target's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmationDialogView_ViewBinding(ConfirmationDialogView target, View source) {
    this.view = target;

    // The title and button are required lookups that throw when the id is missing; the check mark
    // lookup may leave its field null.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_confirmation_title, "field 'mTitle'", Title.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.dialog_confirmation_button, "field 'mButton'", OneButton.class);
    target.mCheckMark = Utils.findOptionalViewAsType(source, R.id.dialog_confirmation_checkmark, "field 'mCheckMark'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConfirmationDialogView target = this.view;
    // A second unbind finds view null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.view = null;

    target.mTitle = null;
    target.mButton = null;
    target.mCheckMark = null;
  }
}
