/*
 * Connects UnclaimedMysteryBoxViewHolder to its inflated views: it looks up the icon and text
 * views, stores them in the holder, and attaches a debounced click listener on the cell that calls
 * onRewardCellClicked. unbind reverses this once and throws if called again. The static safedk
 * helpers wrap ButterKnife's Utils lookups. Each logs the call, returns a placeholder object when
 * the butterknife SDK is reported disabled, and otherwise brackets the real lookup with
 * StartTimeStats start and stop measurements.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class UnclaimedMysteryBoxViewHolder_ViewBinding implements Unbinder {
  private UnclaimedMysteryBoxViewHolder target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View rewardCellView;

  @UiThread
  public UnclaimedMysteryBoxViewHolder_ViewBinding(UnclaimedMysteryBoxViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's required lookup throws when the id is absent or has the wrong type; the "who"
    // string names the field in that error message.
    target.mRewardView = (LottieAnimationView) safedkFindRequiredLottieAnimationViewAsType(source, R.id.reward_animation_view, "field 'mRewardView'", LottieAnimationView.class);
    target.mText = (TextView) safedkFindRequiredTextViewAsType(source, R.id.reward_tv, "field 'mText'", TextView.class);
    View view = safedkFindRequiredView(source, R.id.reward_cell, "method 'onRewardCellClicked'");
    rewardCellView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession; mClaimStarted in
    // the presenter stops any later ones.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRewardCellClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnclaimedMysteryBoxViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any repeat call hits the check above.
    this.target = null;

    target.mRewardView = null;
    target.mText = null;

    // Detaching the listener drops the view's reference to the holder through the anonymous
    // listener.
    rewardCellView.setOnClickListener(null);
    rewardCellView = null;
  }

    // SafeDK wrapper: returns an empty view when the butterknife SDK is disabled
    public static Object safedkFindRequiredLottieAnimationViewAsType(View view, int id, String who, Class cls) {
        // Logged on every call, whether or not the SDK is enabled.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // When disabled, an empty LottieAnimationView is returned in place of a lookup, so no
        // exception is thrown and no timing is recorded.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (LottieAnimationView) DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
        }
        // The start and stop markers wrap only the Utils call, so the measurement covers the
        // lookup alone.
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Same flow as the Lottie helper, but the disabled path yields an empty TextView.
     */
    public static Object safedkFindRequiredTextViewAsType(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Variant for untyped lookups; when disabled it returns a new View on the application context,
     * so the click listener is attached to a view that is not in the layout.
     */
    public static View safedkFindRequiredView(View view, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        // Same timing bracket as the typed helpers, around findRequiredView.
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View findRequiredView = Utils.findRequiredView(view, id, who);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return findRequiredView;
    }
}
