/*
 * Holds the view binding for a ProfileInventoryFragment: the constructor finds the RecyclerView in
 * the inflated view and stores it in mRecyclerView, and unbind clears that field and the target.
 * The lookup goes through a timing wrapper that, when the butterknife SDK flag is off, returns an
 * empty RecyclerView object instead of searching the view.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class ProfileInventoryFragment_ViewBinding implements Unbinder {
  private ProfileInventoryFragment target;

  @UiThread
  public ProfileInventoryFragment_ViewBinding(ProfileInventoryFragment target, View source) {
    this.target = target;

    // The who string names the field in the error ButterKnife raises when the id is missing or the
    // view is not a RecyclerView.
    target.mRecyclerView = (RecyclerView) safedk_Utils_findRequiredViewAsType(source, R.id.profile_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ProfileInventoryFragment target = this.target;
    // unbind can succeed once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    // Clearing target marks this binding as used up, so the check above fires on any later unbind.
    this.target = null;
  }

  // Instrumented wrapper around Utils.findRequiredViewAsType; yields an empty RecyclerView when the SDK is disabled
  public static Object safedk_Utils_findRequiredViewAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (RecyclerView) DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // On the timed path, the real lookup runs between start and stop calls keyed by the same
    // signature string.
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
