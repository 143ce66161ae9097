/*
 * Binds a referrals cell view holder's avatar and message views to its fields, on top of the
 * clickable base binding, and releases them on unbind. Each lookup goes through a local static
 * wrapper that logs the call and checks whether the butterknife SDK is enabled through DexBridge.
 * When the SDK is disabled, the field receives a placeholder object from DexBridge rather than a
 * view found in source. unbind is one-shot: a second call finds the stored holder already cleared
 * and throws.
 */
package com.meldelix.wwf3.friendslist.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder_ViewBinding;

public class W3ReferralsCellViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
  private W3ReferralsCellViewHolder viewHolder;

  @UiThread
  public W3ReferralsCellViewHolder_ViewBinding(W3ReferralsCellViewHolder viewHolder, View source) {
    // The base binding runs first, so its fields are set before this class adds its own.
    super(viewHolder, source);

    // Kept so unbind can reach the holder and tell whether it has already run.
    this.viewHolder = viewHolder;
    // The description string names the field in the error ButterKnife raises when R.id.avatarview
    // is missing from source.
    viewHolder.mAvatarView =
        (AvatarView) safedkFindRequiredAvatarView(source, R.id.avatarview, "field 'mAvatarView'", AvatarView.class);
    viewHolder.mMessageText =
        (TextView) safedkFindRequiredTextView(source, R.id.textview_name, "field 'mMessageText'", TextView.class);
  }

  @Override
  public void unbind() {
    W3ReferralsCellViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are released, so a repeated unbind throws instead of repeating the
    // teardown.
    this.viewHolder = null;

    viewHolder.mAvatarView = null;
    viewHolder.mMessageText = null;

    // This class's fields are released before the base class clears its own, reversing the order
    // used in the constructor.
    super.unbind();
  }

  // SafeDK wrapper: returns an empty TextView when the butterknife SDK is disabled, otherwise measures the lookup.
  public static Object safedkFindRequiredTextView(View view, int id, String description, Class type) {
    // Logged on every call, including when the SDK is disabled and no lookup happens.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // startMeasure and stopMeasure bracket only the real lookup. The disabled branch has already
    // returned, so no timing is started for it.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Throws if the id is absent or the view is not of the given type, which leaves the
    // measurement started but never stopped.
    Object result = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // SafeDK wrapper: returns an empty AvatarView when the butterknife SDK is disabled, otherwise measures the lookup.
  public static Object safedkFindRequiredAvatarView(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
