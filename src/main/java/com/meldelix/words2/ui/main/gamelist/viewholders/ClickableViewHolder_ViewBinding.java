/*
 * Binds the cell_click_viewgroup view into a ClickableViewHolder and routes debounced clicks on it
 * to onContainerClicked. Subclass bindings run this constructor first and reach this unbind
 * through super.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class ClickableViewHolder_ViewBinding<T extends ClickableViewHolder> implements Unbinder {
  public T target;

  private View containerView;

  @UiThread
  public ClickableViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup, so binding fails at once when the layout lacks the container view.
    View view = Utils.findRequiredView(source, R.id.cell_click_viewgroup, "field 'mBaseContainer' and method 'onContainerClicked'");
    target.mBaseContainer = Utils.castView(view, R.id.cell_click_viewgroup, "field 'mBaseContainer'", ViewGroup.class);
    // The view is kept so unbind can remove its click listener.
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContainerClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of each unbind, so a second unbind on the same binding throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBaseContainer = null;

    containerView.setOnClickListener(null);
    containerView = null;

    this.target = null;
  }
}
