/*
 * Binds the five child views of an AchievementHeader by resource id and assigns them to the
 * header's fields; unbind sets those fields back to null. Every lookup goes through a static
 * helper that logs the call and checks the "butterknife" key. When the key is disabled, the helper
 * returns a placeholder from DexBridge.generateEmptyObject. Otherwise it times
 * Utils.findRequiredViewAsType and returns the found view.
 */
package com.meldelix.wwf3.achievements.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;

public class AchievementHeader_ViewBinding implements Unbinder {
  /**
   * The header whose fields were filled; unbind sets it to null to mark the binding as released.
   */
  private AchievementHeader target;

  @UiThread
  public AchievementHeader_ViewBinding(AchievementHeader target) {
    // Uses the header itself as the view that is searched for the child ids.
    this(target, target);
  }

  @UiThread
  public AchievementHeader_ViewBinding(AchievementHeader target, View source) {
    this.target = target;

    // With the key enabled, Utils.findRequiredViewAsType throws when the id is missing or the view
    // is not of cls, and the description string names the field in that error.
    target.mAvatarView = (AvatarView) findRequiredAvatarView(source, R.id.achievement_header_avatar_view, "field 'mAvatarView'", AvatarView.class);
    target.mLevelTextView = (TextView) findRequiredTextView(source, R.id.achievement_header_level_text_view, "field 'mLevelTextView'", TextView.class);
    target.mLevelProgressTextView = (TextView) findRequiredTextView(source, R.id.achievement_header_xp_progress_text_view, "field 'mLevelProgressTextView'", TextView.class);
    target.mNextLevelTextView = (TextView) findRequiredTextView(source, R.id.achievement_header_next_level_text_view, "field 'mNextLevelTextView'", TextView.class);
    target.mLevelProgressBar = (ProgressBar) findRequiredProgressBar(source, R.id.achievement_header_progress_bar, "field 'mLevelProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementHeader target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the header's references to its child views after release.
    target.mAvatarView = null;
    target.mLevelTextView = null;
    target.mLevelProgressTextView = null;
    target.mNextLevelTextView = null;
    target.mLevelProgressBar = null;
  }

  /**
   * The three helpers differ only in the placeholder type returned while the key is disabled. When
   * the key is enabled, cls alone decides the type check, and the result is returned unchanged.
   */
  public static Object findRequiredProgressBar(View view, int resId, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) return (ProgressBar)DexBridge.generateEmptyObject("Landroid/widget/ProgressBar;");
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, resId, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

  public static Object findRequiredTextView(View view, int resId, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) return (TextView)DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, resId, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

  public static Object findRequiredAvatarView(View view, int resId, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) return (AvatarView)DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, resId, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }
}
