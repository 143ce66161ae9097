/*
 * Looks up the fragment's two views in the given source view and assigns them to its fields, and
 * unbind clears them again. A second unbind throws IllegalStateException.
 */
package com.meldelix.words2.creategame.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class NewCreateFragment_ViewBinding implements Unbinder {
  private NewCreateFragment target;

  public NewCreateFragment_ViewBinding(NewCreateFragment target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredView(source, R.id.create_fragment_root, "field 'mRootView'");
    // findRequiredViewAsType fails if the view is missing or not a RecyclerView, naming the field
    // in its error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.create_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewCreateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which is what makes a second unbind throw.
    this.target = null;

    target.mRootView = null;
    target.mRecyclerView = null;
  }
}
