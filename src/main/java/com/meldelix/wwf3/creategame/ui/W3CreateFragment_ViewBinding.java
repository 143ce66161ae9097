/*
 * Binds the create-game fragment's views by hand. The constructor looks up three required views by
 * id and stores them in the fragment's fields, and unbind clears them. Each lookup goes through a
 * SafeDK wrapper. The wrapper times the ButterKnife lookup, or returns an empty placeholder of the
 * right view type when the SDK is disabled.
 */
package com.meldelix.wwf3.creategame.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.wwf3.R;

public class W3CreateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live. unbind sets it to null, and that marks the binding as
   * cleared.
   */
  private W3CreateFragment target;

  @UiThread
  public W3CreateFragment_ViewBinding(W3CreateFragment target, View source) {
    this.target = target;

    // The who text names the field in the error ButterKnife raises when the id is missing or the
    // view has the wrong type.
    target.mRootView = (FrameLayout) safedkFindRequiredFrameLayout(source, R.id.create_fragment_root, "field 'mRootView'", FrameLayout.class);
    target.mRecyclerView = (RecyclerView) safedkFindRequiredRecyclerView(source, R.id.create_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeaderWithBack = (HeaderWithBack) safedkFindRequiredHeaderWithBack(source, R.id.create_game_header_back, "field 'mHeaderWithBack'", HeaderWithBack.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3CreateFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the guard above already fails for any
    // later call.
    this.target = null;

    target.mRootView = null;
    target.mRecyclerView = null;
    target.mHeaderWithBack = null;
  }

  // View lookups wrapped in SafeDK timing; an empty placeholder view is returned when the SDK is disabled.
  public static Object safedkFindRequiredRecyclerView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder comes from DexBridge, not the layout, so the fragment gets an object that
      // is not part of the inflated view tree.
      return (RecyclerView) DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Only this call is timed. The log line and SDK check before it fall outside the measure.
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  /**
   * Same pattern as safedkFindRequiredRecyclerView, with a HeaderWithBack placeholder when the SDK
   * is disabled.
   */
  public static Object safedkFindRequiredHeaderWithBack(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (HeaderWithBack) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/header/HeaderWithBack;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  /**
   * Same pattern again, with a FrameLayout placeholder for the root view.
   */
  public static Object safedkFindRequiredFrameLayout(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
