/*
 * Binds the fragment's recycler view and tab layout fields from an inflated view, and clears them
 * again on unbind. Each lookup goes through a wrapper. When the butterknife SDK is reported
 * disabled, the wrapper returns an empty object made by DexBridge instead of a real view.
 * Otherwise it times the required-view lookup with StartTimeStats. Each binding can be unbound
 * once.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class OldAchievementsListFragment_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind nulls it; a null value is how a repeated unbind is
   * detected.
   */
  private OldAchievementsListFragment fragment;

  @UiThread
  public OldAchievementsListFragment_ViewBinding(OldAchievementsListFragment fragment, View source) {
    this.fragment = fragment;

    // The "who" string names the field in the exception that the required-view lookup throws when
    // the id is missing or has the wrong type.
    fragment.mRecyclerView = (RecyclerView) findRecyclerView(source, R.id.recycler_view_achievements, "field 'mRecyclerView'", RecyclerView.class);
    fragment.mTabLayout = (TabLayout) findTabLayout(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldAchievementsListFragment fragment = this.fragment;
    // A second unbind throws instead of doing nothing.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so afterwards this binding no longer
    // holds the fragment.
    this.fragment = null;

    fragment.mRecyclerView = null;
    fragment.mTabLayout = null;
  }

  /**
   * Looks up the recycler view through the SafeDK bridge; yields an empty view when the SDK is disabled.
   */
  public static Object findRecyclerView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The cast narrows only the expression; the method still returns Object and the caller casts
      // again.
      return (RecyclerView) DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Timing brackets only this lookup. If it throws, stopMeasure is not reached.
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  /**
   * Looks up the tab layout through the SafeDK bridge; yields an empty view when the SDK is disabled.
   */
  public static Object findTabLayout(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // This mirrors findRecyclerView; only the type of the empty object differs.
      return (TabLayout) DexBridge.generateEmptyObject("Lcom/google/android/material/tabs/TabLayout;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
