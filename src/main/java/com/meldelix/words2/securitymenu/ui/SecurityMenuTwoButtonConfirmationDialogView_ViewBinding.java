/*
 * Wires a confirmation view's title and two-button widgets into the target's fields, and later
 * clears them. The constructors look up each widget by resource id under a root view and store it
 * in the target. unbind() nulls those fields and the target reference, so each binding can be
 * unbound only once; a second call throws.
 */
package com.meldelix.words2.securitymenu.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class SecurityMenuTwoButtonConfirmationDialogView_ViewBinding implements Unbinder {
  private SecurityMenuTwoButtonConfirmationDialogView target;

  @UiThread
  public SecurityMenuTwoButtonConfirmationDialogView_ViewBinding(
      SecurityMenuTwoButtonConfirmationDialogView target) {
    // Uses the target's window decor view as the root, so the target must already have a window
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityMenuTwoButtonConfirmationDialogView_ViewBinding(
      SecurityMenuTwoButtonConfirmationDialogView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_confirmation_title, "field 'mTitle'", Title.class);
    target.mTwoButton = Utils.findRequiredViewAsType(source, R.id.dialog_confirmation_twobutton, "field 'mTwoButton'", TwoButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityMenuTwoButtonConfirmationDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTwoButton = null;
  }
}
