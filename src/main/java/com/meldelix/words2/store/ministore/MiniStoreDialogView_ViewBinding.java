/*
 * Binds MiniStoreDialogView's title and recycler fields and attaches click listeners to its
 * negative and info buttons; unbind reverses all of it.
 */
package com.meldelix.words2.store.ministore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncedOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.dialog.widgets.Title;
import com.meldelix.wwf2.free.R;

public class MiniStoreDialogView_ViewBinding<T extends MiniStoreDialogView> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View negativeButtonView;

  private View infoView;

  @UiThread
  public MiniStoreDialogView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.ministore_title, "field 'mTitle'", Title.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ministore_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView throws if the layout lacks the id, and the error message names the field or
    // method being bound.
    view = Utils.findRequiredView(source, R.id.ministore_button, "method 'onNegativeButtonPressed'");
    negativeButtonView = view;
    // A debounced listener, so rapid repeat taps are collapsed instead of each one calling the
    // target.
    view.setOnClickListener(new DebouncedOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.ministore_info, "method 'onInfoPressed'");
    infoView = view;
    view.setOnClickListener(new DebouncedOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mRecyclerView = null;

    // Clearing the listeners and fields drops every reference between the views and the target.
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    infoView.setOnClickListener(null);
    infoView = null;

    this.target = null;
  }
}
