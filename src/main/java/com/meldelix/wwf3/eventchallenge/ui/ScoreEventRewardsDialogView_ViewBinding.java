/*
 * Binds ScoreEventRewardsDialogView's reward image and progress bar after the parent binding has
 * filled in the inherited views, and clears them again on unbind. Each view lookup goes through a
 * static wrapper that logs the call, returns DexBridge's empty object when the "butterknife" SDK
 * is reported disabled, and otherwise times ButterKnife's findRequiredViewAsType with
 * StartTimeStats. unbind() may run only once per binding, since target is nulled on the first
 * call.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.dialogs.reward.GenericLottieRewardsDialogView_ViewBinding;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxRewardLargeView;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProgressBarView;

public class ScoreEventRewardsDialogView_ViewBinding extends GenericLottieRewardsDialogView_ViewBinding {
  private ScoreEventRewardsDialogView target;

  @UiThread
  public ScoreEventRewardsDialogView_ViewBinding(ScoreEventRewardsDialogView target) {
    // Uses the target's window decor view as the root searched for both view ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreEventRewardsDialogView_ViewBinding(ScoreEventRewardsDialogView target, View source) {
    // The parent constructor runs first, so inherited fields are bound before this class assigns
    // its own.
    super(target, source);

    this.target = target;

    target.mRewardImage = (OpenMysteryBoxRewardLargeView) safedk_Utils_findRequiredViewAsType_OpenMysteryBoxRewardLargeView(source, R.id.reward_doober, "field 'mRewardImage'", OpenMysteryBoxRewardLargeView.class);
    target.mDooberProgressBar = (W3SoloSeriesProgressBarView) safedk_Utils_findRequiredViewAsType_W3SoloSeriesProgressBarView(source, R.id.doober_progress_bar, "field 'mDooberProgressBar'", W3SoloSeriesProgressBarView.class);
  }

  @Override
  public void unbind() {
    ScoreEventRewardsDialogView target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Own fields are cleared before super.unbind(), the reverse of the binding order.
    target.mRewardImage = null;
    target.mDooberProgressBar = null;

    super.unbind();
  }

    /**
     * When the SDK is enabled this returns whatever findRequiredViewAsType finds, which throws if
     * the id is absent or the view is not of the given class; the start and stop measure calls
     * bracket only that lookup.
     */
    public static Object safedk_Utils_findRequiredViewAsType_OpenMysteryBoxRewardLargeView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (OpenMysteryBoxRewardLargeView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardLargeView;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object myBind = Utils.findRequiredViewAsType(view, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return myBind;
    }

    /**
     * Same flow as the reward image wrapper, differing only in the class named for the empty
     * object returned when the SDK is disabled.
     */
    public static Object safedk_Utils_findRequiredViewAsType_W3SoloSeriesProgressBarView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (W3SoloSeriesProgressBarView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/soloseries/ui/W3SoloSeriesProgressBarView;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object myBind = Utils.findRequiredViewAsType(view, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return myBind;
    }
}
