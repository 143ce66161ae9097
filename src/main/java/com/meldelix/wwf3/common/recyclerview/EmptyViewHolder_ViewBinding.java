/*
 * Connects the empty holder's container field to its view by id, and clears the field on unbind.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words.R;

public class EmptyViewHolder_ViewBinding implements Unbinder {
  private EmptyViewHolder target;

  public EmptyViewHolder_ViewBinding(EmptyViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a FrameLayout.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.empty_view_container, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EmptyViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
  }
}
