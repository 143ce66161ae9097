/*
 * Connects the separator holder's container field to its view by id, and clears the field on
 * unbind.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words.R;

public class CellSeparatorViewHolder_ViewBinding implements Unbinder {
  private CellSeparatorViewHolder target;

  public CellSeparatorViewHolder_ViewBinding(CellSeparatorViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a ViewGroup.
    target.mView = Utils.findRequiredViewAsType(source, R.id.cell_seperator_layout, "field 'mView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CellSeparatorViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
  }
}
