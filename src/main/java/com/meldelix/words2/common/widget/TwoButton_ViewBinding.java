package com.meldelix.words2.common.widget;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

/**
 * Fills TwoButton's negative and positive button fields by required lookups of their ids under
 * source, and nulls them on unbind. A missing id or a view of another type makes binding fail.
 */
public class TwoButton_ViewBinding implements Unbinder {
  private TwoButton target;

  public TwoButton_ViewBinding(TwoButton target) {
    this(target, target);
  }

  public TwoButton_ViewBinding(TwoButton target, View source) {
    this.target = target;

    target.mNegativeButton = Utils.findRequiredViewAsType(source, R.id.dialog_widget_two_button_negative_button, "field 'mNegativeButton'", Button.class);
    target.mPositiveButton = Utils.findRequiredViewAsType(source, R.id.dialog_widget_two_button_positive_button, "field 'mPositiveButton'", Button.class);
  }

  @Override
  public void unbind() {
    TwoButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws instead of running twice.
    this.target = null;

    target.mNegativeButton = null;
    target.mPositiveButton = null;
  }
}
