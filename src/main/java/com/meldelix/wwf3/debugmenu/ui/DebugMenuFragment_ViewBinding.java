/*
 * Binds the fragment's list and header fields to views found in the inflated layout and routes
 * clicks on the header's back button to onHeaderBackPressed. unbind clears those fields and the
 * listener, and it may run only once.
 */
package com.meldelix.wwf3.debugmenu.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words.R;
import com.meldelix.words2.common.header.HeaderWithBack;

public class DebugMenuFragment_ViewBinding implements Unbinder {
  private DebugMenuFragment target;

  private View headerBackButton;

  public DebugMenuFragment_ViewBinding(DebugMenuFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field or method in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.debug_menu_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.debug_menu_header, "field 'mHeader'", HeaderWithBack.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_headerwithback_back, "method 'onHeaderBackPressed'");
    headerBackButton = view;
    // The debouncing listener ignores a click that comes too soon after a previous one, so rapid
    // taps do not pop back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onHeaderBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    DebugMenuFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mHeader = null;

    headerBackButton.setOnClickListener(null);
    headerBackButton = null;
  }
}
