/*
 * ButterKnife binding that assigns the activity's fragment container view and clears it again on
 * unbind. The one-argument constructor searches from the window's decor view, so the content view
 * must already be set. The lookup goes through findRequiredViewMeasured, which times
 * Utils.findRequiredView with SafeDK.
 */
package com.meldelix.words2.theirprofile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class W2UXTheirProfileActivity_ViewBinding implements Unbinder {
  private W2UXTheirProfileActivity target;

  @UiThread
  public W2UXTheirProfileActivity_ViewBinding(W2UXTheirProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public W2UXTheirProfileActivity_ViewBinding(W2UXTheirProfileActivity target, View source) {
    this.target = target;

    // The last argument names the field in the error that Utils.findRequiredView raises when the
    // id is not found under source.
    target.mFragmentContainer = findRequiredViewMeasured(source, R.id.their_profile_fragment_container, "field 'mFragmentContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    W2UXTheirProfileActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the activity's reference to the bound view once bindings are
    // released.
    target.mFragmentContainer = null;
  }

  // Falls back to an empty view while the ButterKnife SDK is disabled.
  public static View findRequiredViewMeasured(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, who);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
