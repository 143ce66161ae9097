/*
 * Butter Knife binding for the loading dialog. It finds the progress view in the dialog's decor
 * view and assigns it to the dialog's field; unbind() clears both that field and the stored
 * target.
 */
package com.meldelix.words2.common.dialogs.loading;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.wwf2.free.R;

public class LoadingDialogView_ViewBinding implements Unbinder {
  private LoadingDialogView target;

  public LoadingDialogView_ViewBinding(LoadingDialogView target) {
    // The window's decor view serves as the root for the id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LoadingDialogView_ViewBinding(LoadingDialogView target, View source) {
    this.target = target;

    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.loading_dialog_progress_bar, "field 'mProgressView'", Words2ProgressView.class);
  }

  @Override
  public void unbind() {
    LoadingDialogView target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressView = null;
  }
}
