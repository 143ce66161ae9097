/*
 * Butter Knife binding for ClickableViewHolder. The constructor finds the container view in the
 * source view, assigns it to the holder, and attaches a click listener that calls
 * onContainerClicked. unbind reverses each of these steps, and the two calls are meant to happen
 * once each, in that order.
 */
package com.meldelix.words2.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class ClickableViewHolder_ViewBinding<T extends ClickableViewHolder> implements Unbinder {
  protected T target;

  private View containerView;

  @UiThread
  public ClickableViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks the id, and the description names the field and
    // method it was needed for.
    View view = Utils.findRequiredView(source, R.id.cell_click_viewgroup, "field 'mBaseContainer' and method 'onContainerClicked'");
    target.mBaseContainer = Utils.castView(view, R.id.cell_click_viewgroup, "field 'mBaseContainer'", ViewGroup.class);
    // The view is kept so that unbind can remove the listener even after the holder's field has
    // been cleared.
    containerView = view;
    // The debouncing listener drops a tap that closely follows another, so a double tap calls
    // onContainerClicked only once.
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
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBaseContainer = null;
    // Clearing the listener stops a later tap from calling a holder that has already been unbound.
    containerView.setOnClickListener(null);
    containerView = null;
    this.target = null;
  }
}
