/*
 * ButterKnife binding for FacebookButtonViewHolder. The constructor finds the Facebook attach
 * button and its surrounding LinearLayout in the source view and stores them in the holder, and
 * unbind clears both fields. Each lookup goes through a static helper that logs the call. If
 * DexBridge reports the "butterknife" SDK as disabled, the helper returns an empty object of the
 * expected type from DexBridge instead of searching. Otherwise it wraps ButterKnife's required
 * lookup in SafeDK start and stop timing. The two helpers differ only in the empty-object type
 * they return when the SDK is disabled.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.wwf2.free.R;

public class FacebookButtonViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind nulls it, which makes a second unbind throw.
   */
  private FacebookButtonViewHolder holder;

  @UiThread
  public FacebookButtonViewHolder_ViewBinding(FacebookButtonViewHolder holder, View source) {
    this.holder = holder;

    // The button is looked up first and the layout second. If either view is missing, ButterKnife
    // throws and the binding is not completed.
    holder.mAuthWidgetFacebookAttachButton = (AuthWidgetFacebookAttachButton) findRequiredAttachButtonView(source, R.id.account_facebook_button, "field 'mAuthWidgetFacebookAttachButton'", AuthWidgetFacebookAttachButton.class);
    // This layout is the view whose alpha the holder changes when the device is offline.
    holder.mLinearLayout = (LinearLayout) findRequiredLinearLayoutView(source, R.id.layout_facebook_auth, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacebookButtonViewHolder holder = this.holder;
    // Guards against unbinding twice.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so a repeated call fails at the check above.
    this.holder = null;

    // Clears both bound views so that the holder no longer refers to them.
    holder.mAuthWidgetFacebookAttachButton = null;
    holder.mLinearLayout = null;
  }

  // Looks up the view through ButterKnife, measured by SafeDK; yields an empty button when the SDK is disabled
  public static Object findRequiredAttachButtonView(View view, int id, String description, Class viewClass) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The empty object must be of the button type, because the constructor casts the result to
      // AuthWidgetFacebookAttachButton.
      return (AuthWidgetFacebookAttachButton) DexBridge.generateEmptyObject("Lcom/meldelix/words2/auth/ui/AuthWidgetFacebookAttachButton;");
    }
    // Timing covers only the ButterKnife lookup, not the log line or the SDK check.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // ButterKnife throws here if the id is absent or the view is not of viewClass. In that case
    // stopMeasure below is not reached.
    Object found = Utils.findRequiredViewAsType(view, id, description, viewClass);
    // The stop call passes only the method label, while the start call also passes the
    // "butterknife" name.
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }

  // Looks up the view through ButterKnife, measured by SafeDK; yields an empty LinearLayout when the SDK is disabled
  public static Object findRequiredLinearLayoutView(View view, int id, String description, Class viewClass) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The empty object is a LinearLayout, which matches the cast in the constructor.
      return (LinearLayout) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
    }
    // Same timing pattern as the button helper, applied to the layout lookup.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Throws if the layout id is missing or has another type, so the measurement is left
    // unstopped.
    Object found = Utils.findRequiredViewAsType(view, id, description, viewClass);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }
}
