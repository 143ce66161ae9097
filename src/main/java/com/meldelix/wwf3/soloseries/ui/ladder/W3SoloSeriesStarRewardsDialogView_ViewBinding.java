/*
 * Binds the star rewards dialog's title, description, mastery rewards info view and button from
 * the layout onto the dialog's fields, and wires the button to the dialog's onButtonPressed. Each
 * lookup goes through one of the static helpers below. Each helper logs the call and, when SafeDK
 * reports the ButterKnife SDK disabled, returns a placeholder instead of looking up the view;
 * otherwise it times a ButterKnife Utils lookup. The views must already be present under the given
 * root, and unbind undoes every assignment and may run only once.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesMasteryRewardsInfoView;

public class W3SoloSeriesStarRewardsDialogView_ViewBinding implements Unbinder {
  /**
   * The bound dialog; it is set to null by unbind, which is how a second unbind is detected.
   */
  private W3SoloSeriesStarRewardsDialogView dialogView;

  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  private View starRewardsButton;

  @UiThread
  public W3SoloSeriesStarRewardsDialogView_ViewBinding(W3SoloSeriesStarRewardsDialogView view) {
    // Uses the dialog window's decor view as the root to search, so the dialog's content must
    // already be in that window.
    this(view, view.getWindow().getDecorView());
  }

  @UiThread
  public W3SoloSeriesStarRewardsDialogView_ViewBinding(final W3SoloSeriesStarRewardsDialogView dialogView, View source) {
    this.dialogView = dialogView;

    // The quoted string names the target in ButterKnife's error when the id is missing or the view
    // has another type; the helper returns Object, so the cast happens here.
    dialogView.mTitle = (TextView) safedkFindRequiredTextView(source, R.id.star_rewards_title, "field 'mTitle'", TextView.class);
    dialogView.mDescription = (TextView) safedkFindRequiredTextView(source, R.id.star_rewards_description, "field 'mDescription'", TextView.class);
    dialogView.mMasteryRewardsInfoView = (W3SoloSeriesMasteryRewardsInfoView) safedkFindRequiredMasteryRewardsInfoView(source, R.id.mastery_rewards_info_view, "field 'mMasteryRewardsInfoView'", W3SoloSeriesMasteryRewardsInfoView.class);
    // The button itself is not stored on the dialog; only its click is routed to the dialog.
    starRewardsButton = safedkFindRequiredView(source, R.id.star_rewards_button, "method 'onButtonPressed'");
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-arms, so a fast
    // repeat tap does not call onButtonPressed twice.
    starRewardsButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        dialogView.onButtonPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3SoloSeriesStarRewardsDialogView dialogView = this.dialogView;
    // A second call finds the field already null and throws, so callers must unbind exactly once.
    if (dialogView == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.dialogView = null;

    dialogView.mTitle = null;
    dialogView.mDescription = null;
    dialogView.mMasteryRewardsInfoView = null;

    // Removing the listener drops the anonymous listener's reference to the dialog, so a late
    // click cannot reach it after unbind.
    starRewardsButton.setOnClickListener(null);
    starRewardsButton = null;
  }

  // Routes the lookup through SafeDK, which can disable the SDK and times the call.
  public static Object safedkFindRequiredTextView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When the SDK is disabled the caller receives a DexBridge placeholder rather than the
    // layout's own view.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // Start and stop bracket only the ButterKnife call, so the log line and the SDK check fall
    // outside the measured time.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
            "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Routes the lookup through SafeDK, which can disable the SDK and times the call.
  public static Object safedkFindRequiredMasteryRewardsInfoView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Same flow as the TextView helper, but the placeholder is of the mastery rewards info view
    // type.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (W3SoloSeriesMasteryRewardsInfoView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/soloseries/ui/W3SoloSeriesMasteryRewardsInfoView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
            "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Routes the lookup through SafeDK, which can disable the SDK and times the call.
  public static View safedkFindRequiredView(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The fallback is a new View on the application context, not the layout's button, so the
      // constructor's click listener is attached to that new View instead.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
            "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // Unlike the typed helpers this returns a plain View, so the caller needs no cast.
    View view = Utils.findRequiredView(source, id, who);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
