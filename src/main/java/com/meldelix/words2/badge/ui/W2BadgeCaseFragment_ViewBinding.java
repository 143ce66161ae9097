/*
 * Connects a W2BadgeCaseFragment's layout views to its fields and click handlers, and later
 * disconnects them. The constructor looks up each view by id in source and stores it on the
 * target. It also attaches debouncing click listeners to the ftue layout, its close view and the
 * header back button, keeping those three views so unbind can detach the listeners. Every lookup
 * goes through a tracked* wrapper that logs the call. If the "butterknife" key is disabled, the
 * wrapper returns a placeholder object; otherwise it times the ButterKnife Utils call and returns
 * its result. unbind may be called only once per binding.
 */
package com.meldelix.words2.badge.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class W2BadgeCaseFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private W2BadgeCaseFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the same applies to ftueCloseView
   * and backButtonView.
   */
  private View ftueLayoutView;

  private View ftueCloseView;

  private View backButtonView;

  @UiThread
  public W2BadgeCaseFragment_ViewBinding(final W2BadgeCaseFragment target, View source) {
    this.target = target;

    View view;
    // The description string is what ButterKnife reports in its error if the id is missing or the
    // view has the wrong type, so it should keep naming the field.
    target.mRecyclerView = (RecyclerView) trackedFindRecyclerView(source, R.id.badge_case_content, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler. The found view is then cast
    // separately through trackedCastToFrameLayout rather than looked up again as a FrameLayout.
    view = trackedFindRequiredView(source, R.id.badge_case_ftue_layout, "field 'mBadgeCaseFtueLayout' and method 'onFtueBackgroundClicked'");
    target.mBadgeCaseFtueLayout = (FrameLayout) trackedCastToFrameLayout(view, R.id.badge_case_ftue_layout, "field 'mBadgeCaseFtueLayout'", FrameLayout.class);
    ftueLayoutView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // onFtueBackgroundClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFtueBackgroundClicked();
      }
    });
    view = trackedFindRequiredView(source, R.id.badge_case_ftue_layout_close, "field 'mBadgeCaseFtueLayoutClose' and method 'onFtueCloseClicked'");
    // The close control is stored as a plain View without a cast, so any view type in the layout
    // is accepted.
    target.mBadgeCaseFtueLayoutClose = view;
    ftueCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFtueCloseClicked();
      }
    });
    target.mImageViewBadgeLeft = (ImageView) trackedFindImageView(source, R.id.badge_ftue_left_imageview, "field 'mImageViewBadgeLeft'", ImageView.class);
    target.mImageViewBadgeCenter = (ImageView) trackedFindImageView(source, R.id.badge_ftue_center_imageview, "field 'mImageViewBadgeCenter'", ImageView.class);
    target.mImageViewBadgeRight = (ImageView) trackedFindImageView(source, R.id.badge_ftue_right_imageview, "field 'mImageViewBadgeRight'", ImageView.class);
    target.mTextViewFtueCTA = (TextView) trackedFindTextView(source, R.id.badge_case_ftue_cta, "field 'mTextViewFtueCTA'", TextView.class);
    // The back button has no field on the target. It is kept here only so its listener can be
    // cleared in unbind.
    view = trackedFindRequiredView(source, R.id.button_headerwithback_back, "method 'onHeaderBackClicked'");
    backButtonView = view;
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
    W2BadgeCaseFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped before the target's fields are cleared. The local
    // copy is used for the rest of the method.
    this.target = null;

    target.mRecyclerView = null;
    target.mBadgeCaseFtueLayout = null;
    target.mBadgeCaseFtueLayoutClose = null;
    target.mImageViewBadgeLeft = null;
    target.mImageViewBadgeCenter = null;
    target.mImageViewBadgeRight = null;
    target.mTextViewFtueCTA = null;

    // The anonymous listeners capture the final target. Removing them stops the views from holding
    // the fragment after unbind.
    ftueLayoutView.setOnClickListener(null);
    ftueLayoutView = null;
    ftueCloseView.setOnClickListener(null);
    ftueCloseView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }

  // SafeDK wrapper: logs and times the call, or returns an empty view when the butterknife SDK is disabled.
  public static Object trackedCastToFrameLayout(View view, int id, String description, Class<?> type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When the key is disabled, no cast or check happens. The caller receives DexBridge's empty
    // FrameLayout object instead of the view passed in.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
    }
    // startMeasure takes the SDK key and the call signature, and stopMeasure repeats the same
    // signature. If Utils.castView throws, stopMeasure is not reached because there is no
    // try/finally.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Same log, disable and time pattern as trackedCastToFrameLayout, but performs a typed lookup;
   * the placeholder is an empty RecyclerView object.
   */
  public static Object trackedFindRecyclerView(View view, int id, String description, Class<?> type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (RecyclerView) DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Identical to trackedFindRecyclerView except that the disabled case returns an empty TextView
   * object.
   */
  public static Object trackedFindTextView(View view, int id, String description, Class<?> type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Identical to trackedFindRecyclerView except that the disabled case returns an empty ImageView
   * object.
   */
  public static Object trackedFindImageView(View view, int id, String description, Class<?> type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static View trackedFindRequiredView(View view, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The disabled case builds a new, detached View on SafeDK's application context. The click
      // listeners set in the constructor then attach to that view rather than to one in source.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View result = Utils.findRequiredView(view, id, description);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return result;
  }
}
