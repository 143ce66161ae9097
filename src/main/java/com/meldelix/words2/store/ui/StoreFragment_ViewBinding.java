/*
 * Binds the store screen's views from an inflated layout onto a StoreFragment's fields, wires the
 * header back button to the fragment, and undoes both in unbind. The constructor looks up each
 * view by id. Required lookups go through wrapper methods that first ask DexBridge whether the
 * butterknife SDK is enabled: when it is, they time the real ButterKnife call with StartTimeStats;
 * when it is not, they return a placeholder object. The instance holds the target and the back
 * button until unbind, which may run only once per binding.
 */
package com.meldelix.words2.store.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.wwf2.free.R;

/**
 * Implements ButterKnife's Unbinder so the fragment can release its view references by calling
 * unbind once its views go away.
 */
public class StoreFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private StoreFragment target;

  /**
   * Kept so that unbind can clear the click listener; stays null when the layout has no back
   * button.
   */
  private View headerBackButtonView;

  /**
   * Must run on the main thread, with source being the fragment's inflated root. When butterknife
   * is enabled, any required view missing from source makes its lookup throw, and the error names
   * the field given as the third argument.
   */
  @UiThread
  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    this.target = target;

    // Required lookups go through the safedk wrappers below; when the SDK check fails, each field
    // gets a placeholder that is not attached to source instead of the real view.
    target.mRootView = safedk_Utils_findRequiredView(source, R.id.relativelayout_mainactivity, "field 'mRootView'");
    target.mStoreRecyclerView = (RecyclerView) safedk_Utils_findRequiredViewAsType_RecyclerView(source, R.id.store_recyclerview, "field 'mStoreRecyclerView'", RecyclerView.class);
    target.mInventoryRecyclerView = (RecyclerView) safedk_Utils_findRequiredViewAsType_RecyclerView(source, R.id.inventory_recyclerview, "field 'mInventoryRecyclerView'", RecyclerView.class);
    target.mBannerRecyclerView = (RecyclerView) safedk_Utils_findRequiredViewAsType_RecyclerView(source, R.id.store_banner_recyclerview, "field 'mBannerRecyclerView'", RecyclerView.class);
    target.mCoinBalanceTextView = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.store_coin_balance_textview, "field 'mCoinBalanceTextView'", TextView.class);
    target.mTabLayout = (TabLayout) safedk_Utils_findRequiredViewAsType_TabLayout(source, R.id.store_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mStoreContainer = safedk_Utils_findRequiredView(source, R.id.store_container, "field 'mStoreContainer'");
    // The divider is looked up directly with findViewById, so it is optional: a layout without it
    // leaves the field null instead of throwing.
    target.mStoreDividerLine = source.findViewById(R.id.store_divider_line);
    target.mInventoryContainer = safedk_Utils_findRequiredView(source, R.id.store_inventory_container, "field 'mInventoryContainer'");
    target.mCoordinatorLayout = (CoordinatorLayout) safedk_Utils_findRequiredViewAsType_CoordinatorLayout(source, R.id.store_coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mStoreTabContainer = (AppBarLayout) safedk_Utils_findRequiredViewAsType_AppBarLayout(source, R.id.store_tab_container, "field 'mStoreTabContainer'", AppBarLayout.class);
    target.mHeader = (HeaderWithBack) safedk_Utils_findRequiredViewAsType_HeaderWithBack(source, R.id.header_store, "field 'mHeader'", HeaderWithBack.class);
    View view;
    // The back button is also optional; the listener is attached only when findViewById finds it.
    view = source.findViewById(R.id.button_headerwithback_back);
    if (view != null) {
      headerBackButtonView = view;
      // DebouncingOnClickListener ignores further clicks until it re-enables on the next
      // main-thread pass, so a fast double tap calls onHeaderBackClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onHeaderBackClicked();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before nulling the fields, so a repeat call fails fast with
    // IllegalStateException instead of clearing a fragment that may have been bound again.
    StoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the fragment from holding views after they are gone. Every field
    // set in the constructor is cleared here, so a new binding must be added in both places.
    target.mRootView = null;
    target.mStoreRecyclerView = null;
    target.mInventoryRecyclerView = null;
    target.mBannerRecyclerView = null;
    target.mCoinBalanceTextView = null;
    target.mTabLayout = null;
    target.mStoreContainer = null;
    target.mStoreDividerLine = null;
    target.mInventoryContainer = null;
    target.mCoordinatorLayout = null;
    target.mStoreTabContainer = null;
    target.mHeader = null;

    // Removing the listener drops the fragment reference held by the anonymous click class.
    if (headerBackButtonView != null) {
      headerBackButtonView.setOnClickListener(null);
      headerBackButtonView = null;
    }
  }

  /**
   * Each typed wrapper logs the call and returns a DexBridge empty object of its view type when
   * the butterknife SDK is disabled. Otherwise it times Utils.findRequiredViewAsType between
   * startMeasure and stopMeasure, using the method descriptor as the label. The six typed wrappers
   * differ only in the type of their fallback object; when the SDK is enabled, cls decides the
   * type check.
   */
  public static Object safedk_Utils_findRequiredViewAsType_RecyclerView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // On this path id, who and cls are ignored, so no missing-view error is raised, and the
      // caller casts the empty object.
      return (RecyclerView) DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
    }
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // If the lookup throws, stopMeasure is skipped, because no finally block wraps the call.
    Object obj = Utils.findRequiredViewAsType(view, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;

  }

  public static Object safedk_Utils_findRequiredViewAsType_HeaderWithBack(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (HeaderWithBack) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/header/HeaderWithBack;");
    }
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findRequiredViewAsType(view, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;

  }

  public static Object safedk_Utils_findRequiredViewAsType_TextView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findRequiredViewAsType(view, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;

  }

  public static Object safedk_Utils_findRequiredViewAsType_AppBarLayout(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (AppBarLayout) DexBridge.generateEmptyObject("Lcom/google/android/material/appbar/AppBarLayout;");
    }
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findRequiredViewAsType(view, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;

  }

  public static Object safedk_Utils_findRequiredViewAsType_TabLayout(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TabLayout) DexBridge.generateEmptyObject("Lcom/google/android/material/tabs/TabLayout;");
    }
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findRequiredViewAsType(view, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;

  }

  public static Object safedk_Utils_findRequiredViewAsType_CoordinatorLayout(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (CoordinatorLayout) DexBridge.generateEmptyObject("Landroidx/coordinatorlayout/widget/CoordinatorLayout;");
    }
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findRequiredViewAsType(view, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;

  }

  /**
   * Untyped version of the wrapper. When the SDK is disabled it returns a new bare View built on
   * the SafeDK application context, so mRootView, mStoreContainer and mInventoryContainer then
   * refer to views outside the layout.
   */
  public static View safedk_Utils_findRequiredView(View view, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // ButterKnife throws here when the id is missing, naming the field given in who.
    View view3 = Utils.findRequiredView(view, id, who);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view3;

  }
}
