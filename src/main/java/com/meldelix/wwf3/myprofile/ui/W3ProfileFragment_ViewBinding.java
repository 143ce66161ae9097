/*
 * Binds W3ProfileFragment's view fields from an inflated layout and wires the header click to
 * onHeaderClicked; unbind clears them again. Each lookup goes through a static wrapper that logs
 * the call and, when the butterknife SDK is enabled, times the ButterKnife Utils call with
 * StartTimeStats. When the SDK is disabled, the wrapper returns a placeholder object instead of
 * searching the layout. The header view is kept in a field so that unbind can remove its click
 * listener.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.wwf3.R;

public class W3ProfileFragment_ViewBinding implements Unbinder {
  private W3ProfileFragment target;

  private View headerView;

  @UiThread
  public W3ProfileFragment_ViewBinding(final W3ProfileFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife puts the description string into its error message when the view is missing from
    // the layout.
    view = safedk_Utils_findRequiredView(source, R.id.header_profile, "field 'mHeader' and method 'onHeaderClicked'");
    target.mHeader = (HeaderWithBack) safedk_Utils_castView(view, R.id.header_profile, "field 'mHeader'", HeaderWithBack.class);
    headerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClicked();
      }
    });
    target.mTabLayout = (TabLayout) safedk_Utils_findRequiredViewAsType_TabLayout(source, R.id.profile_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = (ViewPager) safedk_Utils_findRequiredViewAsType_ViewPager(source, R.id.profile_view_pager, "field 'mViewPager'", ViewPager.class);
    // The drop shadow is only switched between visible and gone, so a plain View is enough.
    target.mTabLayoutDropshadow = safedk_Utils_findRequiredView(source, R.id.profile_tab_dropshadow, "field 'mTabLayoutDropshadow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    W3ProfileFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTabLayoutDropshadow = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    headerView.setOnClickListener(null);
    headerView = null;
  }

  /**
   * Every wrapper here has the same shape: log, check DexBridge.isSDKEnabled, then start and stop
   * a StartTimeStats measure around the real Utils call.
   */
  public static Object safedk_Utils_castView(View view, int viewId, String fieldName, Class cls){
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
        return (HeaderWithBack) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/header/HeaderWithBack;");
    }

    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, viewId, fieldName, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");

    return result;
}

public static Object safedk_Utils_findRequiredViewAsType_ViewPager(View view, int id, String who, Class cls){
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
        return (ViewPager) DexBridge.generateEmptyObject("Landroidx/viewpager/widget/ViewPager;");
    }

    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");

    return result;
}

public static Object safedk_Utils_findRequiredViewAsType_TabLayout(View view, int id, String who, Class cls){
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
        return (TabLayout) DexBridge.generateEmptyObject("Lcom/google/android/material/tabs/TabLayout;");
    }

    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");

    return result;
}

public static View safedk_Utils_findRequiredView(View view, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
        // The placeholder is a bare View built on the SafeDK application context, not a view from
        // the layout.
        return new View(SafeDK.getInstance().getApplicationContext());
    }

    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View result = Utils.findRequiredView(view, id, who);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");

    return result;
}
}
