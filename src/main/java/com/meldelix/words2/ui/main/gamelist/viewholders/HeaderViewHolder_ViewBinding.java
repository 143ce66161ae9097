/*
 * Binds a HeaderViewHolder's views and click handlers, and unbinds them. Only the title is
 * required; the right button container and both buttons may be missing from the layout, in which
 * case their fields stay null and no listener is set. unbind clears the fields, detaches any
 * listeners and then drops the target.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class HeaderViewHolder_ViewBinding<T extends HeaderViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  private View buttonOneView;

  private View buttonTwoView;

  @UiThread
  public HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTitleTextView'", TextView.class);
    // A plain lookup with no check, so this field is null when the layout has no such container.
    target.mRightButtonContainer = source.findViewById(R.id.section_header_right_button_container);
    View buttonOne = source.findViewById(R.id.header_button_one);
    // A listener is attached, and the view is remembered for unbind, only when the button exists.
    if (buttonOne != null) {
      buttonOneView = buttonOne;
      buttonOne.setOnClickListener(new HeaderViewHolder_ViewBinding$1(this, target));
    }
    View buttonTwo = source.findViewById(R.id.header_button_two);
    if (buttonTwo != null) {
      buttonTwoView = buttonTwo;
      buttonTwo.setOnClickListener(new HeaderViewHolder_ViewBinding$2(this, target));
    }
    // Missing buttons are left out of the list, so it can hold zero, one or two views.
    target.mButtons = Utils.listFilteringNull(
        Utils.findOptionalViewAsType(source, R.id.header_button_one, "field 'mButtons'", TextView.class), 
        Utils.findOptionalViewAsType(source, R.id.header_button_two, "field 'mButtons'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTextView = null;
    target.mRightButtonContainer = null;
    target.mButtons = null;

    if (buttonOneView != null) {
      buttonOneView.setOnClickListener(null);
      buttonOneView = null;
    }
    if (buttonTwoView != null) {
      buttonTwoView.setOnClickListener(null);
      buttonTwoView = null;
    }

    this.target = null;
  }
}
