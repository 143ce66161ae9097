/*
 * Wires the fragment's two view fields and its two header click handlers to views found in an
 * inflated layout, and removes that wiring on unbind. The constructor resolves each view through a
 * static helper. When the library is enabled in SafeDK, the helper calls ButterKnife's lookup
 * inside a timing measure; otherwise it returns a placeholder object. Clicks go through
 * DebouncingOnClickListener, which ignores a repeat tap that arrives before the first one is
 * handled. The clicked views are kept so unbind can detach their listeners. unbind works once, and
 * a second call throws.
 */
package com.meldelix.words2.theirprofile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.wwf2.free.R;

public class W2TheirProfileFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private W2TheirProfileFragment target;

  /**
   * Kept only so that unbind can clear this view's listener.
   */
  private View headerBackButtonView;

  private View headerMoreButtonView;

  @UiThread
  public W2TheirProfileFragment_ViewBinding(
      final W2TheirProfileFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException if the id is missing or the view has the
    // wrong type. The who text names the field or method in that message.
    target.mHeader = (HeaderWithBack) safedkFindRequiredHeaderAsType(source, R.id.their_profile_fragment_header, "field 'mHeader'", HeaderWithBack.class);
    target.mRecyclerView = (RecyclerView) safedkFindRequiredRecyclerViewAsType(source, R.id.their_profile_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = safedkFindRequiredView(source, R.id.button_headerwithback_back, "method 'onHeaderBackClicked'");
    headerBackButtonView = view;
    // The listener calls the fragment's package-private handler directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderBackClicked();
      }
    });
    view = safedkFindRequiredView(source, R.id.button_headerwithback_close, "method 'onHeaderMoreClicked'");
    headerMoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderMoreClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first, so the binding counts as cleared even if a
    // later step in this method throws.
    W2TheirProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mRecyclerView = null;

    // Removing the listeners releases the anonymous classes that hold a reference to the fragment.
    headerBackButtonView.setOnClickListener(null);
    headerBackButtonView = null;
    headerMoreButtonView.setOnClickListener(null);
    headerMoreButtonView = null;
  }

    // SafeDK wrapper: returns an empty RecyclerView when the SDK is disabled.
    public static Object safedkFindRequiredRecyclerViewAsType(View view, int id, String who, java.lang.Class clazz) {
        // The debug log line is written on every call, whether the library is enabled or not.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (RecyclerView) DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
        }
        // Only the lookup itself falls between the start and stop calls, which share the same
        // label.
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object objFindRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, clazz);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return objFindRequiredViewAsType;
    }

    // SafeDK wrapper: returns an empty HeaderWithBack when the SDK is disabled.
    public static Object safedkFindRequiredHeaderAsType(View view, int id, String who, java.lang.Class clazz) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (HeaderWithBack) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/header/HeaderWithBack;");
        }
        // Follows the same measure-then-lookup path as the RecyclerView helper; only the
        // disabled-case placeholder type differs.
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object objFindRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, clazz);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return objFindRequiredViewAsType;
    }

    // SafeDK wrapper: returns a detached View when the SDK is disabled.
    public static View safedkFindRequiredView(View view, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The placeholder is built on the application context. It has no parent and is not
            // part of source, so listeners set on it are never triggered by the layout.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        // Unlike the typed helpers, this one returns a plain View with no cast, since only click
        // listeners are attached to it.
        View viewFindRequiredView = Utils.findRequiredView(view, id, who);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return viewFindRequiredView;
    }
}
