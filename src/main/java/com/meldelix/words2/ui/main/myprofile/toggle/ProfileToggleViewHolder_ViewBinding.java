/*
 * Connects ProfileToggleViewHolder to its layout. The constructor finds the two toggle views by
 * id, stores them as TextViews in the holder's fields, and wires each one to its matching click
 * handler. It also keeps the raw views so unbind can detach the listeners. unbind may run only
 * once after construction.
 */
package com.meldelix.words2.ui.main.myprofile.toggle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class ProfileToggleViewHolder_ViewBinding<T extends ProfileToggleViewHolder> implements Unbinder {
  protected T target;

  private View leftToggleView;

  private View rightToggleView;

  @UiThread
  public ProfileToggleViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the text names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.textview_stats_one_toggle_left, "field 'mLeftToggle' and method 'onLeftToggleClicked'");
    target.mLeftToggle = Utils.castView(view, R.id.textview_stats_one_toggle_left, "field 'mLeftToggle'", TextView.class);
    leftToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onLeftToggleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_stats_one_toggle_right, "field 'mRightToggle' and method 'onRightToggleClicked'");
    target.mRightToggle = Utils.castView(view, R.id.textview_stats_one_toggle_right, "field 'mRightToggle'", TextView.class);
    rightToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onRightToggleClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLeftToggle = null;
    target.mRightToggle = null;

    // Removing the listeners stops the released views from calling back into the holder.
    leftToggleView.setOnClickListener(null);
    leftToggleView = null;
    rightToggleView.setOnClickListener(null);
    rightToggleView = null;

    this.target = null;
  }
}
