/*
 * Binds five child views of the achievement progress bar to its fields and clears them again. Each
 * lookup goes through a typed static wrapper that logs and asks DexBridge whether "butterknife" is
 * enabled. If it is, the wrapper times Utils.findRequiredViewAsType; if not, it returns an empty
 * object of the expected type. No listeners are bound, so unbind only nulls the five fields, and
 * it may run once per binding.
 */
package com.meldelix.wwf3.achievements.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class W3AchievementProgressBar_ViewBinding implements Unbinder {
  /**
   * The progress bar being bound; unbind sets it to null and treats a null here as a second call.
   */
  private W3AchievementProgressBar target;

  @UiThread
  public W3AchievementProgressBar_ViewBinding(W3AchievementProgressBar target) {
    // The progress bar is both target and root, so all five ids are searched within the progress
    // bar's own subtree.
    this(target, target);
  }

  @UiThread
  public W3AchievementProgressBar_ViewBinding(W3AchievementProgressBar target, View source) {
    this.target = target;

    // Lookups run in this order. If one throws for a missing id or wrong type, the fields assigned
    // before it stay set and the later ones stay untouched.
    target.mContainer = (ViewGroup) safedk_Utils_findRequiredViewAsType_ViewGroup(source, R.id.achievements_progress_bar_container, "field 'mContainer'", ViewGroup.class);
    target.mProgressBar = (ProgressBar) safedk_Utils_findRequiredViewAsType_ProgressBar(source, R.id.achievements_progress_bar_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mLabel = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.achievements_progress_bar_label, "field 'mLabel'", TextView.class);
    // The same ImageView wrapper serves both the page icon and the level emblem; only the id and
    // description differ.
    target.mPageIcon = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.achievements_progress_bar_icon, "field 'mPageIcon'", ImageView.class);
    target.mLevelIcon = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.achievements_progress_bar_level_emblem, "field 'mLevelIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3AchievementProgressBar target = this.target;
    // Takes a local copy and clears the field first, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the progress bar's references to its child views.
    target.mContainer = null;
    target.mProgressBar = null;
    target.mLabel = null;
    target.mPageIcon = null;
    target.mLevelIcon = null;
  }
    /**
     * When disabled, returns an empty ProgressBar from DexBridge without searching the given view.
     * Otherwise it times Utils.findRequiredViewAsType, and if that throws, stopMeasure is not
     * reached.
     */
    public static Object safedk_Utils_findRequiredViewAsType_ProgressBar(View view, int id, String who, Class cls){
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ProgressBar) DexBridge.generateEmptyObject("Landroid/widget/ProgressBar;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Same pattern for the container; the disabled path returns an empty ViewGroup object.
     */
    public static Object safedk_Utils_findRequiredViewAsType_ViewGroup(View view, int id, String who, Class cls){
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Same pattern for the label; the disabled path returns an empty TextView object.
     */
    public static Object safedk_Utils_findRequiredViewAsType_TextView(View view, int id, String who, Class cls){
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Same pattern for both icons; the disabled path returns an empty ImageView object.
     */
    public static Object safedk_Utils_findRequiredViewAsType_ImageView(View view, int id, String who, Class cls){
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

}
