/*
 * Binds the clickable holder's container, which serves both as a field and as the click source.
 * The view is kept so unbind can detach the listener again.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words.R;

public class W3ClickableViewHolder_ViewBinding implements Unbinder {
  private W3ClickableViewHolder target;

  private View clickView;

  public W3ClickableViewHolder_ViewBinding(final W3ClickableViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the error message names both.
    view = Utils.findRequiredView(source, R.id.cell_click_viewgroup, "field 'mBaseContainer' and method 'onContainerClicked'");
    target.mBaseContainer = Utils.castView(view, R.id.cell_click_viewgroup, "field 'mBaseContainer'", ViewGroup.class);
    // The view is kept so unbind can remove the listener it attaches.
    clickView = view;
    view.setOnClickListener(new W3ClickableViewHolder_ViewBinding$1(this, target));
  }

  @Override
  public void unbind() {
    W3ClickableViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseContainer = null;

    // Removing the listener stops taps on a reused view from reaching the released holder.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
