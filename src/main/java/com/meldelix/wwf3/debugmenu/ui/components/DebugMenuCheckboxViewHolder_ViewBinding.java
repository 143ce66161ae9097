/*
 * Wires the debug_menu_checkbox view into its holder: the constructor finds it, stores it cast to
 * CheckBox, and installs a debouncing listener that calls the holder's onCheckboxClicked.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words.R;

/**
 * Binds the row's checkbox and sends its clicks to onCheckboxClicked. unbind clears the field and
 * detaches the listener.
 */
public class DebugMenuCheckboxViewHolder_ViewBinding implements Unbinder {
  private DebugMenuCheckboxViewHolder target;

  private View checkbox;

  public DebugMenuCheckboxViewHolder_ViewBinding(final DebugMenuCheckboxViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.debug_menu_checkbox, "field 'mCheckbox' and method 'onCheckboxClicked'");
    // castView fails if the view under that id is not a CheckBox.
    target.mCheckbox = Utils.castView(view, R.id.debug_menu_checkbox, "field 'mCheckbox'", CheckBox.class);
    checkbox = view;
    // The debouncing listener ignores clicks that follow one still being handled, so quick repeat
    // taps may reach the holder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckboxClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DebugMenuCheckboxViewHolder target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckbox = null;

    checkbox.setOnClickListener(null);
    checkbox = null;
  }
}
