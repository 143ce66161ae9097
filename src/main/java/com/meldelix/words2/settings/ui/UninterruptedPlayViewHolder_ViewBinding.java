/*
 * Finds the view holder's three views in the inflated row by resource id, and attaches a
 * debouncing click listener to the action button that calls the holder's onActionButtonClicked.
 * unbind reverses this by clearing the view fields and the listener, and it can succeed only once.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class UninterruptedPlayViewHolder_ViewBinding implements Unbinder {
  private UninterruptedPlayViewHolder target;

  private View clickView;

  @UiThread
  public UninterruptedPlayViewHolder_ViewBinding(
      final UninterruptedPlayViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.ads_section_title,
        "field 'mTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_action_ads, "field 'mButton' and method 'onActionButtonClicked'");
    target.mButton = Utils.castView(view, R.id.button_action_ads, "field 'mButton'", Button.class);
    // Kept so that unbind can remove the listener from the same view it was set on.
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionButtonClicked();
      }
    });
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.remove_ads_layout, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UninterruptedPlayViewHolder target = this.target;
    // A second unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mButton = null;
    target.mFrameLayout = null;

    // The listener holds the holder it was created for, so removing it stops taps from reaching a
    // holder whose views are now cleared.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
