/*
 * Binds the four views of a memories list cell into a MemoriesCellViewHolder, on top of the
 * clickable-holder bindings of its superclass, and clears them again on unbind. Each lookup goes
 * through a static helper that logs the call and asks DexBridge whether the butterknife SDK is
 * enabled. If it is, the helper times the real Butter Knife Utils lookup with StartTimeStats; if
 * not, it returns a placeholder object. The constructor runs on the UI thread, and a second call
 * to unbind throws.
 */
package com.meldelix.wwf3.memories.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder_ViewBinding;

public class MemoriesCellViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
  /**
   * The bound target, kept so unbind can clear its fields; it is null after unbind, which is how a
   * repeated unbind is detected.
   */
  private MemoriesCellViewHolder holder;

  @UiThread
  public MemoriesCellViewHolder_ViewBinding(MemoriesCellViewHolder target, View source) {
    // The superclass binds its own views first, so the fields set below land on a target that
    // already has its base bindings.
    super(target, source);

    this.holder = target;

    // These are required lookups: with the SDK enabled, Butter Knife's Utils fails with the quoted
    // description when the id is absent from source, and the Class argument lets Utils cast the
    // view it finds.
    target.mColorIdentifier = findRequiredViewTracked(source, R.id.game_cell_color_identifier, "field 'mColorIdentifier'");
    target.mAvatar = (AvatarView) findRequiredAvatarViewAsType(source, R.id.avatar, "field 'mAvatar'", AvatarView.class);
    target.mPlayerName = (TextView) findRequiredTextViewAsType(source, R.id.player_name, "field 'mPlayerName'", TextView.class);
    target.mCopy = (TextView) findRequiredTextViewAsType(source, R.id.copy, "field 'mCopy'", TextView.class);
  }

  @Override
  public void unbind() {
    MemoriesCellViewHolder target = this.holder;
    // A second unbind finds holder already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.mColorIdentifier = null;
    target.mAvatar = null;
    target.mPlayerName = null;
    target.mCopy = null;

    // Subclass fields are cleared before the superclass releases its own bindings, the reverse of
    // the constructor's order.
    super.unbind();
  }

  // Measured lookup; yields an empty TextView when the butterknife SDK is disabled.
  public static Object findRequiredTextViewAsType(View source, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // Timing brackets only the Utils call; startMeasure is keyed by SDK name and signature,
    // stopMeasure by the signature alone.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Measured lookup; yields an empty AvatarView when the butterknife SDK is disabled.
  public static Object findRequiredAvatarViewAsType(View source, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // On this path id, description and type are all ignored, and the placeholder is always an
      // AvatarView whatever class was asked for.
      return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Measured lookup; yields a fresh empty View when the butterknife SDK is disabled.
  public static View findRequiredViewTracked(View source, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The fallback View is built on the application context and is not taken from source, so in
      // that case mColorIdentifier refers to a view that is not in the cell's layout.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, description);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
