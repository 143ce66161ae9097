/*
 * Wires the completion dialog's views and click handler on top of the base dialog binding, routing
 * every lookup through SafeDK-instrumented wrappers around ButterKnife's Utils. Construction binds
 * the two effect images, the optional wallet and the confirm button against the dialog's decor
 * view. Unbind reverses this and then lets the base class clear its own fields. When the
 * butterknife SDK is reported disabled, the wrappers hand back placeholder objects instead of real
 * views; otherwise they time each lookup.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.inventory.ui.IManualCoinBalanceView;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeCompletionDialogView_ViewBinding extends WeeklyChallengeDialogView_ViewBinding {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private WeeklyChallengeCompletionDialogView target;

  private View confirmationButton;

  @UiThread
  public WeeklyChallengeCompletionDialogView_ViewBinding(WeeklyChallengeCompletionDialogView target) {
    // Uses the dialog window's decor view as the search root, so the required views must already
    // be in the dialog's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeeklyChallengeCompletionDialogView_ViewBinding(final WeeklyChallengeCompletionDialogView target, View source) {
    // The base binding runs first, so the inherited fields are bound before this subclass's ones.
    super(target, source);

    this.target = target;

    target.mGlowEffect = (ImageView) safedkFindRequiredViewAsType(source, R.id.weekly_challenge_reward_dialog_glow_effect, "field 'mGlowEffect'", ImageView.class);
    target.mGraphicsEffect = (ImageView) safedkFindRequiredViewAsType(source, R.id.weekly_challenge_reward_dialog_graphic_effect, "field 'mGraphicsEffect'", ImageView.class);
    // An optional lookup yields null for a missing wallet view rather than throwing, which is why
    // the field is nullable.
    target.mCoinBalanceView = (IManualCoinBalanceView) safedkFindOptionalViewAsType(source, R.id.weekly_challenge_wallet, "field 'mCoinBalanceView'", IManualCoinBalanceView.class);
    confirmationButton = safedkFindRequiredView(source, R.id.weekly_challenge_reward_confirmation_button, "method 'onClickConfirmation'");
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap does not request close twice.
    confirmationButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirmation();
      }
    });
  }

  @Override
  public void unbind() {
    WeeklyChallengeCompletionDialogView target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGlowEffect = null;
    target.mGraphicsEffect = null;
    target.mCoinBalanceView = null;

    // Detaching the listener drops the anonymous listener's captured reference to the target
    // dialog.
    confirmationButton.setOnClickListener(null);
    confirmationButton = null;

    // Base fields are cleared last, reversing the constructor's order.
    super.unbind();
  }

  // Instrumented lookups: return placeholder objects when the ButterKnife SDK is disabled, else time the call.
  public static Object safedkFindOptionalViewAsType(View source, int id, String who, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder is always an IManualCoinBalanceView, whatever type was requested; in this
      // class only the wallet lookup calls this method.
      return (IManualCoinBalanceView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/inventory/ui/IManualCoinBalanceView;");
    }
    // Each real lookup is timed under the butterknife key, with start and stop matched by the same
    // signature string.
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findOptionalViewAsType(source, id, who, type);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkFindRequiredViewAsType(View source, int id, String who, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder is always an ImageView, which matches both required typed lookups in this
      // class.
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, type);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static View safedkFindRequiredView(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // A bare View on the application context stands in for the button, so setting its click
      // listener still works.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, who);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
