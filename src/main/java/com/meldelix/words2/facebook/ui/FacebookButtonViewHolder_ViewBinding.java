/*
 * Wires FacebookButtonViewHolder to its layout. It finds the button, stores it in the holder's
 * field, attaches the click handler, and undoes all of this in unbind.
 */
package com.meldelix.words2.facebook.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class FacebookButtonViewHolder_ViewBinding implements Unbinder {
  private FacebookButtonViewHolder target;

  private View viewFacebookButton;

  public FacebookButtonViewHolder_ViewBinding(final FacebookButtonViewHolder target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout has no facebook_button view.
    view = Utils.findRequiredView(source, R.id.facebook_button, "field 'mFacebookButton' and method 'onFacebookButtonClicked'");
    target.mFacebookButton = Utils.castView(view, R.id.facebook_button, "field 'mFacebookButton'", Button.class);
    viewFacebookButton = view;
    // The debouncing listener drops rapid repeat clicks, so one tap starts the Facebook flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onFacebookButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FacebookButtonViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFacebookButton = null;

    // Removing the listener releases the reference that the anonymous handler holds to the holder.
    viewFacebookButton.setOnClickListener(null);
    viewFacebookButton = null;
  }
}
