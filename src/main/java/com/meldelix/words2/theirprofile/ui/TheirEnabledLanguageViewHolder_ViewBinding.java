/*
 * Binds the language row holder's single container field to its view and clears it on unbind. The
 * lookup goes through trackedFindRequiredViewGroup, which logs the call and, only while
 * ButterKnife is enabled, times ButterKnife's typed lookup.
 */
package com.meldelix.words2.theirprofile.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class TheirEnabledLanguageViewHolder_ViewBinding implements Unbinder {
  private TheirEnabledLanguageViewHolder target;

  @UiThread
  public TheirEnabledLanguageViewHolder_ViewBinding(TheirEnabledLanguageViewHolder target,
      View source) {
    this.target = target;

    target.mEnabledFlagsContainer = (ViewGroup) trackedFindRequiredViewGroup(source, R.id.profile_enabled_flags_container, "field 'mEnabledFlagsContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheirEnabledLanguageViewHolder target = this.target;
    // A second unbind throws IllegalStateException because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference stops the holder from pointing at its layout's container.
    target.mEnabledFlagsContainer = null;
  }

  // Looks the view up only while ButterKnife is enabled, timing the call; otherwise an empty ViewGroup stands in.
  public static Object trackedFindRequiredViewGroup(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // With ButterKnife disabled, returns before reading source or starting a measurement.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Throws through ButterKnife when the id is absent, naming the field from the who string.
    Object o = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }
}
