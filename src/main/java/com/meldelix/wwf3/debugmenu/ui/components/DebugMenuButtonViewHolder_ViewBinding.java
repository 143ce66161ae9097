/*
 * Wires the debug_menu_button view into its holder. The constructor finds the view, stores it cast
 * to Button in the holder's field, and installs a debouncing click listener that calls the
 * holder's onButtonClicked. unbind may be called only once per binding.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words.R;

/**
 * Binds the row's button and sends its clicks to onButtonClicked. unbind clears the field and
 * detaches the listener.
 */
public class DebugMenuButtonViewHolder_ViewBinding implements Unbinder {
  private DebugMenuButtonViewHolder target;

  private View button;

  public DebugMenuButtonViewHolder_ViewBinding(final DebugMenuButtonViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the description names the
    // field and method in that failure.
    view = Utils.findRequiredView(source, R.id.debug_menu_button, "field 'mButton' and method 'onButtonClicked'");
    target.mButton = Utils.castView(view, R.id.debug_menu_button, "field 'mButton'", Button.class);
    // The view is kept so unbind can detach its listener after the holder's field has been
    // cleared.
    button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DebugMenuButtonViewHolder target = this.target;
    // A second unbind throws rather than passing silently, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;

    button.setOnClickListener(null);
    button = null;
  }
}
