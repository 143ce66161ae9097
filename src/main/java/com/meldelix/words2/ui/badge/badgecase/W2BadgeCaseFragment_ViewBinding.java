/*
 * Connects W2BadgeCaseFragment's fields and click handlers to views in the inflated layout, then
 * undoes that in unbind. Every lookup is required, so a missing view or one of the wrong type
 * fails at binding time. The three clickable views are also kept here so unbind can remove their
 * listeners after the fragment's own fields are cleared.
 */
package com.meldelix.words2.ui.badge.badgecase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class W2BadgeCaseFragment_ViewBinding<T extends W2BadgeCaseFragment> implements Unbinder {
  protected T target;

  private View ftueLayoutView;

  private View ftueCloseView;

  private View headerBackView;

  /**
   * Must run after the layout is inflated. The fragment calls it through ButterKnife.bind with the
   * root view.
   */
  @UiThread
  public W2BadgeCaseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.badge_case_content, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.badge_case_ftue_layout, "field 'mBadgeCaseFtueLayout' and method 'onFtueBackgroundClicked'");
    target.mBadgeCaseFtueLayout = Utils.castView(view, R.id.badge_case_ftue_layout, "field 'mBadgeCaseFtueLayout'", FrameLayout.class);
    // Kept here as well as on the fragment, because unbind nulls the fragment's field before it
    // removes this listener.
    ftueLayoutView = view;
    // The debouncing listener drops a click that arrives right after another one, so one double
    // tap cannot call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFtueBackgroundClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.badge_case_ftue_layout_close, "field 'mBadgeCaseFtueLayoutClose' and method 'onFtueCloseClicked'");
    // Stored as a plain View, because the fragment field needs no cast.
    target.mBadgeCaseFtueLayoutClose = view;
    ftueCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFtueCloseClicked();
      }
    });
    target.mImageViewBadgeLeft = Utils.findRequiredViewAsType(source, R.id.badge_ftue_left_imageview, "field 'mImageViewBadgeLeft'", ImageView.class);
    target.mImageViewBadgeCenter = Utils.findRequiredViewAsType(source, R.id.badge_ftue_center_imageview, "field 'mImageViewBadgeCenter'", ImageView.class);
    target.mImageViewBadgeRight = Utils.findRequiredViewAsType(source, R.id.badge_ftue_right_imageview, "field 'mImageViewBadgeRight'", ImageView.class);
    target.mTextViewFtueCTA = Utils.findRequiredViewAsType(source, R.id.badge_case_ftue_cta, "field 'mTextViewFtueCTA'", TextView.class);
    // The back button has no fragment field. Only this class holds it, for removing its listener
    // later.
    view = Utils.findRequiredView(source, R.id.button_headerwithback_back, "method 'onHeaderBackClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHeaderBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mBadgeCaseFtueLayout = null;
    target.mBadgeCaseFtueLayoutClose = null;
    target.mImageViewBadgeLeft = null;
    target.mImageViewBadgeCenter = null;
    target.mImageViewBadgeRight = null;
    target.mTextViewFtueCTA = null;

    // Removing the listeners stops the views from calling back into a fragment whose fields are
    // now null.
    ftueLayoutView.setOnClickListener(null);
    ftueLayoutView = null;
    ftueCloseView.setOnClickListener(null);
    ftueCloseView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;

    // Cleared last, which marks the binding as finished for the check above.
    this.target = null;
  }
}
