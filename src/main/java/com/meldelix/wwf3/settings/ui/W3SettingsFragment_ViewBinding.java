/*
 * Binds the settings fragment's RecyclerView field from its inflated view and clears that field
 * again on unbind. The constructor finds R.id.recycler_settings through
 * measuredFindRequiredViewAsType, which logs the call and then either hands back an object from
 * DexBridge.generateEmptyObject when the "butterknife" SDK flag is off, or times the real
 * ButterKnife lookup. The binding keeps the fragment reference only between construction and the
 * first unbind.
 */
package com.meldelix.wwf3.settings.ui;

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

public class W3SettingsFragment_ViewBinding implements Unbinder {
  private W3SettingsFragment fragment;

  @UiThread
  public W3SettingsFragment_ViewBinding(W3SettingsFragment fragment, View source) {
    this.fragment = fragment;

    // The string passed as "who" names the field, so a failed required lookup can report which
    // binding was missing.
    fragment.mRecyclerView = (RecyclerView) measuredFindRequiredViewAsType(source, R.id.recycler_settings, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the field can be nulled before the view is released.
    W3SettingsFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored fragment here is what makes any second unbind call throw, so the binding
    // can be torn down once only.
    this.fragment = null;

    // Dropping the view reference lets the RecyclerView be collected while the fragment object
    // itself lives on.
    fragment.mRecyclerView = null;
  }

  // Wraps the ButterKnife lookup with SafeDK logging and timing; returns an empty view when the SDK is disabled.
  public static Object measuredFindRequiredViewAsType(View source, int id, String who, Class<?> cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (RecyclerView) DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    // The measurement is keyed by the method signature string, and stopMeasure must get the same
    // string to close the timing started here.
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
