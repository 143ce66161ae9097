/*
 * Binds the holder's mRootLayout to the root_layout view under the source view, and clears it on
 * unbind. The lookup goes through a wrapper that logs and times the ButterKnife call. When that
 * SDK is reported disabled, the wrapper substitutes an empty LinearLayout instead.
 */
package com.meldelix.words2.reactnative;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class RNReactViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live. unbind sets it to null to mark the binding as cleared.
   */
  private RNReactViewHolder holder;

  @UiThread
  public RNReactViewHolder_ViewBinding(RNReactViewHolder holder, View source) {
    this.holder = holder;

    // Uses the optional lookup, so a layout without root_layout yields null rather than an
    // exception.
    holder.mRootLayout = (LinearLayout) safedkUtilsFindOptionalViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RNReactViewHolder holder = this.holder;
    // A second unbind throws, because the first one set holder to null.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    this.holder = null;
    holder.mRootLayout = null;
  }

  // Logs and times the lookup; returns an empty layout when ButterKnife is disabled.
  public static Object safedkUtilsFindOptionalViewAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The fallback is always an empty LinearLayout, whatever cls asks for. That matches the only
      // caller here, which casts to LinearLayout.
      return (LinearLayout) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    // The timing covers only the ButterKnife lookup; the log line and SDK check fall outside it.
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findOptionalViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
