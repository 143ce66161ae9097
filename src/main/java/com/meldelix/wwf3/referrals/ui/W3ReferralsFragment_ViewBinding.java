/*
 * Binds the two views that W3ReferralsFragment declares with @BindView and clears them again on
 * unbind. The constructor looks each view up by id in the inflated layout and casts it. unbind
 * nulls the same fields, so the fragment keeps no view references after teardown. Both lookups go
 * through SafeDK wrappers that log and time the butterknife call.
 */
package com.meldelix.wwf3.referrals.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf3.R;

public class W3ReferralsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private W3ReferralsFragment fragment;

  @UiThread
  public W3ReferralsFragment_ViewBinding(W3ReferralsFragment target, View source) {
    this.fragment = target;

    // The quoted field name is passed to the lookup so that butterknife can name the field in the
    // exception it throws when the id is missing or has the wrong type.
    target.mButtonsContainer = (FrameLayout) safedk_Utils_findRequiredViewAsType_FrameLayout(source, R.id.referrals_buttons_container, "field 'mButtonsContainer'", FrameLayout.class);
    target.mTwoButtons = (TwoButton) safedk_Utils_findRequiredViewAsType_TwoButton(source, R.id.referrals_two_button, "field 'mTwoButtons'", TwoButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3ReferralsFragment target = this.fragment;
    // A second unbind throws instead of passing silently, because the first one left fragment
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mButtonsContainer = null;
    target.mTwoButtons = null;
  }

    /**
     * Logs the call first. When SafeDK reports the butterknife SDK disabled, it returns
     * DexBridge's empty object for FrameLayout without searching the view tree. Otherwise it runs
     * the real lookup between startMeasure and stopMeasure so that its time is recorded.
     */
    public static Object safedk_Utils_findRequiredViewAsType_FrameLayout(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Works like the FrameLayout wrapper and differs only in the type of empty object returned
     * when butterknife is disabled.
     */
    public static Object safedk_Utils_findRequiredViewAsType_TwoButton(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TwoButton) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/TwoButton;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }
}
