/*
 * ButterKnife binding for BuildInfoSettingsViewHolder. The constructor finds the version TextView
 * in the source view and stores it in the holder's field, and unbind clears that field. The lookup
 * goes through findRequiredTextView, which logs the call first. If DexBridge reports the
 * "butterknife" SDK as disabled, it returns an empty object from DexBridge without searching.
 * Otherwise it wraps ButterKnife's required lookup in SafeDK start and stop timing.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class BuildInfoSettingsViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private BuildInfoSettingsViewHolder holder;

  @UiThread
  public BuildInfoSettingsViewHolder_ViewBinding(BuildInfoSettingsViewHolder holder, View source) {
    this.holder = holder;

    // The helper returns Object, so the result is cast to TextView before it is stored in the
    // holder.
    holder.mBuildVersion = (TextView) findRequiredTextView(source, R.id.account_buildVersion, "field 'mBuildVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildInfoSettingsViewHolder holder = this.holder;
    // A second unbind on the same binding throws here.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is cleared before its fields are, so any later unbind call fails fast.
    this.holder = null;

    holder.mBuildVersion = null;
  }

  // Looks up the view through ButterKnife, measured by SafeDK; yields an empty TextView when the SDK is disabled
  public static Object findRequiredTextView(View view, int id, String description, Class viewClass) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When the SDK is reported disabled, no view search is made at all.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // ButterKnife's required lookup throws if no view with that id exists or if it is not of
    // viewClass.
    Object found = Utils.findRequiredViewAsType(view, id, description, viewClass);
    // Reached only when the lookup returns; if the lookup throws, the measurement is not stopped.
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }
}
