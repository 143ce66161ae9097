/*
 * Binds YourInfoFragment's RecyclerView field from a root view and clears it on unbind. The
 * constructor looks up R.id.profile_recycler_view through findRequiredViewAsTypeMeasured. That
 * method checks whether the butterknife SDK key is enabled. If it is, it times the ButterKnife
 * lookup with StartTimeStats; if not, it returns a placeholder object from DexBridge.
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

public class YourInfoFragment_ViewBinding implements Unbinder {
  private YourInfoFragment target;

  @UiThread
  public YourInfoFragment_ViewBinding(YourInfoFragment target, View source) {
    this.target = target;

    target.mRecyclerView = (RecyclerView) findRequiredViewAsTypeMeasured(source, R.id.profile_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YourInfoFragment target = this.target;
    // Setting target to null on the first call makes a second unbind throw, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }

  /**
   * Looks up the view through ButterKnife, measuring the call; returns an empty view when the SDK is disabled.
   */
  public static Object findRequiredViewAsTypeMeasured(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // On this path Utils.findRequiredViewAsType is never called, so no lookup by id happens.
      return (RecyclerView) DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
    }
    // startMeasure and stopMeasure bracket only the ButterKnife call, so the logging and the SDK
    // check are not in the measured time.
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, type);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
