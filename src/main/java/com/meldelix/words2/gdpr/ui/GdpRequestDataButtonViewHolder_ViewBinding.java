/*
 * ButterKnife binding for GdpRequestDataButtonViewHolder. The constructor finds the request-data
 * button in the row view and attaches a debouncing click listener that calls onButtonClick. unbind
 * detaches that listener and releases both references.
 */
package com.meldelix.words2.gdpr.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class GdpRequestDataButtonViewHolder_ViewBinding implements Unbinder {
  private GdpRequestDataButtonViewHolder target;

  private View requestDataButton;

  public GdpRequestDataButtonViewHolder_ViewBinding(final GdpRequestDataButtonViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no button_request_data. The description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.button_request_data, "method 'onButtonClick'");
    requestDataButton = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // leads to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails immediately, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    requestDataButton.setOnClickListener(null);
    this.requestDataButton = null;
  }
}
