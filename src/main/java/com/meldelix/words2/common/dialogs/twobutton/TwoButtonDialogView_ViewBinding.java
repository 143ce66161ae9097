/*
 * Binds the title and button fields of a TwoButtonDialogView to views found by ID, and clears
 * those fields when unbound.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class TwoButtonDialogView_ViewBinding implements Unbinder {
  private TwoButtonDialogView target;

  public TwoButtonDialogView_ViewBinding(TwoButtonDialogView target) {
    // Without an explicit root, the lookup searches the dialog window's decor view, so the content
    // view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TwoButtonDialogView_ViewBinding(TwoButtonDialogView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is missing or the view has another type, and its
    // message names the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_twobutton_title, "field 'mTitle'", Title.class);
    target.mButtons = Utils.findRequiredViewAsType(source, R.id.dialog_twobutton_buttons, "field 'mButtons'", TwoButton.class);
  }

  @Override
  public void unbind() {
    TwoButtonDialogView target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mButtons = null;
  }
}
