/*
 * ButterKnife binding for WatchToEarnRewardsDialogView. The constructor binds the base class
 * first, then looks up the button layout, the limit text and the positive button in the source
 * view. It attaches a debouncing listener that calls onPositiveButtonPressed. unbind clears these
 * in reverse before calling the base unbind. The three static helpers wrap ButterKnife's Utils
 * lookups with SafeDK: they log the call, return a placeholder when the butterknife SDK is
 * disabled, and otherwise time the real lookup through StartTimeStats.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogView_ViewBinding;

public class WatchToEarnRewardsDialogView_ViewBinding extends RewardsSummaryDialogView_ViewBinding {
  private WatchToEarnRewardsDialogView target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View positiveButton2;

  @UiThread
  public WatchToEarnRewardsDialogView_ViewBinding(WatchToEarnRewardsDialogView target) {
    // With no explicit root, the dialog window's decor view is used as the view to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchToEarnRewardsDialogView_ViewBinding(final WatchToEarnRewardsDialogView target,
      View source) {
    // Base fields are bound first, matching unbind, which calls super last.
    super(target, source);

    this.target = target;

    target.mButtonLayout = (WatchToEarnButtonLayout) safedk_Utils_findRequiredViewAsType_WatchToEarnButtonLayout(source, R.id.w2e_buttons, "field 'mButtonLayout'", WatchToEarnButtonLayout.class);
      target.mWatchToEarnLimitTextView = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.rewards_summary_w2e_limit_text, "field 'mWatchToEarnLimitTextView'", TextView.class);
    View view;
    // The description string appears in ButterKnife's error when the id is not found in source.
    view = safedk_Utils_findRequiredView(source, R.id.rewards_summary_dialog_button, "method 'onPositiveButtonPressed'");
    positiveButton2 = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the view's override, which runs base handling and then notifies the button layout.
        target.onPositiveButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    WatchToEarnRewardsDialogView target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call fails the check above.
    this.target = null;

    target.mButtonLayout = null;
    target.mWatchToEarnLimitTextView = null;

    // Removing the listener drops the anonymous class's reference to target.
    positiveButton2.setOnClickListener(null);
    positiveButton2 = null;

    super.unbind();
  }

    public static Object safedk_Utils_findRequiredViewAsType_TextView(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // When the SDK is disabled the real lookup is skipped and a generated empty object is
        // returned instead.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        // The lookup is timed between startMeasure and stopMeasure with the same method key.
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object tResult = Utils.findRequiredViewAsType(source, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return tResult;
    }

    public static Object safedk_Utils_findRequiredViewAsType_WatchToEarnButtonLayout(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // Same disabled-SDK shortcut as the TextView helper, generating an empty button layout
        // object.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (WatchToEarnButtonLayout) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object tResult = Utils.findRequiredViewAsType(source, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return tResult;
    }

    public static View safedk_Utils_findRequiredView(View source, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // Returns a fresh, unattached View on the application context. The click listener is
            // then set on this view, not on one from the layout.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        // Enabled path: the real required-view lookup, timed like the helpers above.
        View view = Utils.findRequiredView(source, id, who);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return view;
    }
}
