/*
 * Connects FacebookButtonViewHolder to its layout. The constructor finds the required button,
 * stores it in the holder and attaches a debounced listener that calls the holder's handler.
 * unbind reverses this and may run only once.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class FacebookButtonViewHolder_ViewBinding<T extends FacebookButtonViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the listener after the holder's field is nulled.
   */
  private View facebookButtonView;

  @UiThread
  public FacebookButtonViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.facebook_button, "field 'mFacebookButton' and method 'onFacebookButtonClicked'");
    target.mFacebookButton = Utils.castView(view, R.id.facebook_button, "field 'mFacebookButton'", Button.class);
    facebookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFacebookButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, because the first call nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFacebookButton = null;

    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;

    // Cleared last; this null is what the guard above tests.
    this.target = null;
  }
}
