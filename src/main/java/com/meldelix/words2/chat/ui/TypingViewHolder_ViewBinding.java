/*
 * Binds the three typing-indicator circle views of a TypingViewHolder into its mCircles array and
 * clears it on unbind. Both the per-view lookups and the null filtering go through wrappers. Each
 * wrapper logs and times its call, and falls back to a generated result when the butterknife SDK
 * is reported disabled.
 */
package com.meldelix.words2.chat.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class TypingViewHolder_ViewBinding implements Unbinder {
  private TypingViewHolder target;

  @UiThread
  public TypingViewHolder_ViewBinding(TypingViewHolder target, View source) {
    this.target = target;

    // Each circle is looked up first, and then the array is passed through the null filter. With
    // the SDK disabled, the lookups yield three blank views and the filter yields a generated
    // object array, so mCircles need not hold the three layout circles.
    target.mCircles = (View[]) safedkArrayFilteringNull(new View[]{safedkFindRequiredView(source, R.id.circle_one, "field 'mCircles'"), safedkFindRequiredView(source, R.id.circle_two, "field 'mCircles'"), safedkFindRequiredView(source, R.id.circle_three, "field 'mCircles'")});
  }

  @Override
  @CallSuper
  public void unbind() {
    TypingViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircles = null;
  }

  // Wraps Utils.arrayFilteringNull with SafeDK logging and timing; returns an empty array when the SDK is disabled.
  public static Object[] safedkArrayFilteringNull(Object[] array) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->arrayFilteringNull([Ljava/lang/Object;)[Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Object[]) DexBridge.generateEmptyObject("[Ljava/lang/Object;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    // Timing brackets only the library call; an exception from that call skips stopMeasure.
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->arrayFilteringNull([Ljava/lang/Object;)[Ljava/lang/Object;");
    Object[] result = Utils.arrayFilteringNull(array);
    instance.stopMeasure("Lbutterknife/internal/Utils;->arrayFilteringNull([Ljava/lang/Object;)[Ljava/lang/Object;");
    return result;
  }

  // Wraps Utils.findRequiredView with SafeDK logging and timing; returns a blank view when the SDK is disabled.
  public static View safedkFindRequiredView(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The blank view is created on the SafeDK application context and is not part of source, so
      // nothing in the layout is touched.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, who);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
