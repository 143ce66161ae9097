/*
 * Binds and unbinds the three view fields of a StrategyDialogView. The constructor looks each one
 * up by id in the source view and assigns it to the target, and unbind clears them.
 */
package com.meldelix.words2.ui.dialog.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.dialog.widgets.OneButton;
import com.meldelix.wwf2.free.R;

public class StrategyDialogView_ViewBinding<T extends StrategyDialogView> implements Unbinder {
  protected T target;

  @UiThread
  public StrategyDialogView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and names the field in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_subtitle, "field 'mSubtitle'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.dialog_close, "field 'mButton'", OneButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mSubtitle = null;
    target.mButton = null;

    this.target = null;
  }
}
