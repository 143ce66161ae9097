/*
 * Binds both toggle text views and routes their taps to the holder's click methods. Each view is
 * looked up once and that one view serves both as the field and as the click source; it is cast to
 * TextView through a separate step. The views are kept so that unbind can detach their listeners.
 * The lookup and the cast each check DexBridge for the SDK key: when enabled they run
 * ButterKnife's lookup or cast, timed; when disabled they return placeholders.
 */
package com.meldelix.words2.myprofile.ui;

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

public class ProfileToggleViewHolder_ViewBinding implements Unbinder {
  private ProfileToggleViewHolder target;

  /**
   * Kept only so that unbind can remove the click listeners set in the constructor.
   */
  private View leftToggleView;
  private View rightToggleView;

  @UiThread
  public ProfileToggleViewHolder_ViewBinding(ProfileToggleViewHolder target, View source) {
    this.target = target;

    View leftToggle = measuredFindRequiredView(source, R.id.textview_stats_one_toggle_left, "field 'mLeftToggle' and method 'onLeftToggleClicked'");
    target.mLeftToggle = (TextView) measuredCastView(leftToggle, R.id.textview_stats_one_toggle_left, "field 'mLeftToggle'", TextView.class);
    leftToggleView = leftToggle;
    // ButterKnife's debouncing listener drops rapid repeat taps before they reach the holder.
    leftToggle.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls the constructor's target parameter, not the field, so it keeps
        // working until unbind removes it.
        target.onLeftToggleClicked();
      }
    });

    View rightToggle = measuredFindRequiredView(source, R.id.textview_stats_one_toggle_right, "field 'mRightToggle' and method 'onRightToggleClicked'");
    target.mRightToggle = (TextView) measuredCastView(rightToggle, R.id.textview_stats_one_toggle_right, "field 'mRightToggle'", TextView.class);
    rightToggleView = rightToggle;
    rightToggle.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightToggleClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileToggleViewHolder target = this.target;
    // Unbinding twice throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftToggle = null;
    target.mRightToggle = null;

    // Removing the listeners stops the views from calling into the holder after unbind.
    leftToggleView.setOnClickListener(null);
    leftToggleView = null;
    rightToggleView.setOnClickListener(null);
    rightToggleView = null;
  }

  /**
   * When the key is disabled, an empty TextView is returned whatever class is asked for, and the
   * passed view is ignored.
   */
  public static Object measuredCastView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Falls back to an empty view while the SDK is disabled
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * When disabled, this returns a new blank View on the application context. A listener can still
   * be attached to it, but that view is not part of the layout.
   */
  public static View measuredFindRequiredView(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // Falls back to a blank view while the SDK is disabled
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, who);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
