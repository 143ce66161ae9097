/*
 * Binds the star-rewards RecyclerView of a W3SoloSeriesMasteryRewardsInfoView and releases it
 * again. The constructor looks the view up under R.id.star_rewards_recyclerView through
 * safedkFindRequiredRecyclerView and writes it into the target's mRecyclerView field. unbind
 * clears that field and the stored target. Each binding is therefore used once: construct it, then
 * unbind it at most one time.
 */
package com.meldelix.wwf3.soloseries.ui;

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

public class W3SoloSeriesMasteryRewardsInfoView_ViewBinding implements Unbinder {
  private W3SoloSeriesMasteryRewardsInfoView target;

  @UiThread
  public W3SoloSeriesMasteryRewardsInfoView_ViewBinding(W3SoloSeriesMasteryRewardsInfoView target) {
    // Uses the view itself as the root to search, so the RecyclerView must be the target or lie
    // inside the target's own hierarchy.
    this(target, target);
  }

  @UiThread
  public W3SoloSeriesMasteryRewardsInfoView_ViewBinding(W3SoloSeriesMasteryRewardsInfoView target, View source) {
    this.target = target;

    target.mRecyclerView = (RecyclerView) safedkFindRequiredRecyclerView(source, R.id.star_rewards_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3SoloSeriesMasteryRewardsInfoView target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }

  // Looks the view up through SafeDK, which hands back an empty RecyclerView when ButterKnife is disabled.
  public static Object safedkFindRequiredRecyclerView(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (RecyclerView) DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
    }
    // When the SDK is enabled, the lookup is bracketed by start and stop measurements keyed on the
    // ButterKnife method signature.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
