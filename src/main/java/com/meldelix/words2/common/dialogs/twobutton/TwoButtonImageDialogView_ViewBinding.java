/*
 * Binds the title, subtitle and button fields of a TwoButtonImageDialogView to views found by ID,
 * and clears those fields when unbound.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class TwoButtonImageDialogView_ViewBinding implements Unbinder {
  private TwoButtonImageDialogView target;

  public TwoButtonImageDialogView_ViewBinding(TwoButtonImageDialogView target) {
    // Without an explicit root, the lookup runs over the dialog window's decor view, which only
    // holds these IDs after the content layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public TwoButtonImageDialogView_ViewBinding(TwoButtonImageDialogView target, View source) {
    this.target = target;

    // Each lookup fails if its ID is absent or the view has a different type, and the error
    // message names the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_twobutton_title_text, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.twobutton_image_textview_subtitle, "field 'mSubtitle'", TextView.class);
    target.mButtons = Utils.findRequiredViewAsType(source, R.id.dialog_twobutton_buttons, "field 'mButtons'", TwoButton.class);
  }

  @Override
  public void unbind() {
    TwoButtonImageDialogView target = this.target;
    // The target is cleared on the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mButtons = null;
  }
}
