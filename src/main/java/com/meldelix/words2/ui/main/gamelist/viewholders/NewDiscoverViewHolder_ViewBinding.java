/*
 * Binds the discover cell's loading view and snapping recycler view to a NewDiscoverViewHolder.
 * Both views are required, and a missing one makes the lookup throw. unbind clears both fields and
 * the target.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import com.meldelix.wwf2.free.R;

public class NewDiscoverViewHolder_ViewBinding<T extends NewDiscoverViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewDiscoverViewHolder_ViewBinding(T target, View view) {
    this.target = target;

    target.mLoadingView = Utils.findRequiredView(view, R.id.progress_bar_discover_container, "field 'mLoadingView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.discover_recyclerview, "field 'mRecyclerView'", SnappingRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoadingView = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
