/*
 * Butter Knife binding for the single-button dialog. It finds the title and button in the dialog's
 * decor view and assigns them to the dialog's fields; unbind() nulls both fields and forgets the
 * target.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.wwf2.free.R;

public class SingleButtonDialogView_ViewBinding implements Unbinder {
  private SingleButtonDialogView target;

  public SingleButtonDialogView_ViewBinding(SingleButtonDialogView target) {
    // The dialog window's decor view is the root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SingleButtonDialogView_ViewBinding(SingleButtonDialogView target, View source) {
    this.target = target;

    // Both views are required; a missing id or wrong type makes the lookup fail with the quoted
    // field name in its message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_singlebutton_title, "field 'mTitle'", Title.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.dialog_singlebutton_button, "field 'mButton'", OneButton.class);
  }

  @Override
  public void unbind() {
    SingleButtonDialogView target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mButton = null;
  }
}
