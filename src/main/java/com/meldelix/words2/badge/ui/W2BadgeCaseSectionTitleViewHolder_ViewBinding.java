/*
 * Binds the section title TextView of a W2BadgeCaseSectionTitleViewHolder and clears it on unbind.
 * The lookup goes through trackedFindTextView, which logs the call. When the "butterknife" key is
 * enabled, it times ButterKnife's findRequiredViewAsType; otherwise it returns a placeholder
 * TextView from DexBridge. This binding has no click listeners, so unbind only nulls the field.
 */
package com.meldelix.words2.badge.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class W2BadgeCaseSectionTitleViewHolder_ViewBinding implements Unbinder {
  private W2BadgeCaseSectionTitleViewHolder target;

  @UiThread
  public W2BadgeCaseSectionTitleViewHolder_ViewBinding(W2BadgeCaseSectionTitleViewHolder target,
      View source) {
    this.target = target;

    // If the id is missing from the item layout, the enabled path fails with an error that quotes
    // this description.
    target.mTitleTextView = (TextView) trackedFindTextView(source, R.id.badge_case_collection_section_title, "field 'mTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W2BadgeCaseSectionTitleViewHolder target = this.target;
    // A second unbind throws, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
  }

  // SafeDK wrapper: logs and times the call, or returns an empty view when the butterknife SDK is disabled.
  public static Object trackedFindTextView(View view, int id, String description, Class<?> type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When the key is disabled, the holder's title field points to DexBridge's empty TextView
    // object rather than a view in source.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // If the lookup throws, stopMeasure is not reached, because there is no try/finally around the
    // call.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
