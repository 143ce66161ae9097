/*
 * Binds the fragment's profile RecyclerView field from the inflated layout and clears it again in
 * unbind, which throws if called a second time. The lookup goes through a wrapper that logs the
 * call and asks SafeDK's DexBridge whether ButterKnife is enabled. If so, it times ButterKnife's
 * typed lookup with StartTimeStats.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class W2ProfileFragment_ViewBinding implements Unbinder {
  private W2ProfileFragment target;

  @UiThread
  public W2ProfileFragment_ViewBinding(W2ProfileFragment target, View source) {
    this.target = target;

    // Throws through ButterKnife's helper if profile_recycler_view is missing or is not a
    // RecyclerView.
    target.mRecyclerView = (RecyclerView) safedk_Utils_findRequiredViewAsType_RecyclerView(source, R.id.profile_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W2ProfileFragment target = this.target;
    // A null target marks a finished unbind, so a repeat call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
  public static Object safedk_Utils_findRequiredViewAsType_RecyclerView(View view, int index, String string, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // With ButterKnife disabled, the field gets the object from DexBridge.generateEmptyObject for
    // RecyclerView instead of the laid-out list.
    if (!DexBridge.isSDKEnabled("butterknife")) return (RecyclerView) DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, index, string, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
