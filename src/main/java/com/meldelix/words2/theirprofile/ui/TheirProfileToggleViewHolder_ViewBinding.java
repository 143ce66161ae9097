/*
 * Binds the three toggle views of TheirProfileToggleViewHolder by id and attaches click listeners
 * that call its tap handlers. The constructor looks up each view, casts it to TextView and stores
 * it in the holder's field. It also keeps its own reference so unbind can later detach the
 * listener. Unbind clears the holder fields and listeners once and throws if called again. Lookups
 * and casts go through two static wrappers that log each call and skip the real ButterKnife call
 * when the library is reported disabled. Otherwise the wrappers time the call.
 */
package com.meldelix.words2.theirprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class TheirProfileToggleViewHolder_ViewBinding implements Unbinder {
  private TheirProfileToggleViewHolder target;

  private View viewLeftToggle;

  private View viewCenterToggle;

  private View viewRightToggle;

  @UiThread
  public TheirProfileToggleViewHolder_ViewBinding(final TheirProfileToggleViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string is what the ButterKnife helper puts in its error when the id is
    // missing from source or the view has the wrong type.
    view = safedkFindRequiredView(source, R.id.textview_stats_vs_toggle_left, "field 'mLeftToggle' and method 'onLeftToggleClicked'");
    target.mLeftToggle = (TextView) safedkCastView(view, R.id.textview_stats_vs_toggle_left, "field 'mLeftToggle'", TextView.class);
    viewLeftToggle = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap
    // reaches the holder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftToggleClicked();
      }
    });
    view = safedkFindRequiredView(source, R.id.textview_stats_vs_toggle_center, "field 'mCenterToggle' and method 'onCenterToggleClicked'");
    target.mCenterToggle = (TextView) safedkCastView(view, R.id.textview_stats_vs_toggle_center, "field 'mCenterToggle'", TextView.class);
    viewCenterToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCenterToggleClicked();
      }
    });
    view = safedkFindRequiredView(source, R.id.textview_stats_vs_toggle_right, "field 'mRightToggle' and method 'onRightToggleClicked'");
    target.mRightToggle = (TextView) safedkCastView(view, R.id.textview_stats_vs_toggle_right, "field 'mRightToggle'", TextView.class);
    viewRightToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightToggleClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TheirProfileToggleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail at the check above instead of
    // touching views that were already cleared.
    this.target = null;

    target.mLeftToggle = null;
    target.mCenterToggle = null;
    target.mRightToggle = null;

    // The anonymous listeners keep a reference to the holder, so they are removed from the stored
    // views to stop those views from calling it after unbind.
    viewLeftToggle.setOnClickListener(null);
    viewLeftToggle = null;
    viewCenterToggle.setOnClickListener(null);
    viewCenterToggle = null;
    viewRightToggle.setOnClickListener(null);
    viewRightToggle = null;
  }

  // Routes the ButterKnife call through SafeDK, which can disable and time the SDK.
  public static Object safedkCastView(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When the library is disabled, view and type are not examined and an empty TextView object is
    // returned instead.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // Timing wraps only the castView call, started and stopped under the same method signature
    // string.
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, description, type);
    stats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Routes the ButterKnife call through SafeDK, which can disable and time the SDK.
  public static View safedkFindRequiredView(View source, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // When the library is disabled, source is not searched and a new blank View on the
      // application context is returned. The holder's field and click listener then attach to that
      // view instead of the layout's.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, description);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
