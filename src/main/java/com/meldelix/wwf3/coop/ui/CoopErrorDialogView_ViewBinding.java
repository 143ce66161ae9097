/*
 * Connects CoopErrorDialogView's fields and click handler to views in its layout, and later undoes
 * that. The constructor looks up the body and title TextViews and the dismiss button, failing if
 * any is absent, and routes button clicks to onPositiveButtonPressed; unbind clears all of it.
 */
package com.meldelix.wwf3.coop.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class CoopErrorDialogView_ViewBinding implements Unbinder {
  private CoopErrorDialogView target;

  private View viewDismiss;

  @UiThread
  public CoopErrorDialogView_ViewBinding(CoopErrorDialogView target) {
    // With no root given, lookups start from the dialog window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoopErrorDialogView_ViewBinding(final CoopErrorDialogView target, View source) {
    this.target = target;

    View view;
    target.mBodyTextView = Utils.findRequiredViewAsType(source, R.id.dialog_coop_body_text, "field 'mBodyTextView'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_coop_title_text, "field 'mTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_coop_cta_dismiss, "method 'onPositiveButtonPressed'");
    viewDismiss = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap triggers a single
    // dismissal.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveButtonPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoopErrorDialogView target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBodyTextView = null;
    target.mTitleTextView = null;

    // Removing the listener stops the button from holding a reference back to the dialog view.
    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
  }
}
