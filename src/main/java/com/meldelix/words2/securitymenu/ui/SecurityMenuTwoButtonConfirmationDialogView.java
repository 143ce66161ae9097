/*
 * Shows a confirmation dialog with a title, an optional message and a two-button row, and forwards
 * each button press to a callback supplied by the caller. init must run before use. It runs the
 * base init, sets the dialog_confirmation_with_cancel layout, binds mTitle and mTwoButton, pushes
 * the texts into them, and then stores the callback. Both press handlers call the stored callback,
 * skipping it while none is set.
 */
package com.meldelix.words2.securitymenu.ui;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class SecurityMenuTwoButtonConfirmationDialogView extends DialogMvpView<DialogMvpPresenter,
    DialogMvpModel.DialogMvpData> {

  @BindView(R.id.dialog_confirmation_title)
  Title mTitle;
  @BindView(R.id.dialog_confirmation_two_button)
  TwoButton mTwoButton;

  /**
   * Null until init stores it, so the handlers guard against null.
   */
  private SecurityMenuConfirmationDialogResultCallback resultCallback;

  public SecurityMenuTwoButtonConfirmationDialogView(@NonNull DialogMvpPresenter presenter,
      Activity activity) {
    super(presenter, activity);
  }

  public void init(@Nullable String title, @Nullable String message,
      @NonNull String positiveButtonText, @NonNull String negativeButtonText,
      @NonNull SecurityMenuConfirmationDialogResultCallback resultCallback) {
    super.init();

    setContentView(R.layout.dialog_confirmation_with_cancel);
    // Must follow setContentView so the binding can find the title and button ids in the window.
    safedkBindButterKnife(this);

    mTitle.init(title, message);
    // The argument order is negative text then positive text, the reverse of init's own parameter
    // order.
    mTwoButton.init(this, negativeButtonText, positiveButtonText);
    // Stored last, after the widgets are set up.
    this.resultCallback = resultCallback;
  }

  @Override
  public void onPositiveButtonPressed() {
    // A press before init has stored the callback does nothing.
    if (resultCallback != null) {
      resultCallback.onConfirmationDialogPositiveButtonPressed();
    }
  }

  @Override
  public void onNegativeButtonPressed() {
    if (resultCallback != null) {
      resultCallback.onConfirmationDialogNegativeButtonPressed();
    }
  }

  // Binds through ButterKnife only when SafeDK reports its SDK as enabled, timing the call.
  public static Unbinder safedkBindButterKnife(Dialog dialog) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return null;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    Unbinder unbinder = ButterKnife.bind(dialog);
    stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    return unbinder;
  }

  /**
   * Implemented by the caller that opens the dialog; each method is invoked from the matching
   * override above.
   */
  public interface SecurityMenuConfirmationDialogResultCallback {
    /**
     * Called when the positive button of the dialog is pressed.
     */
    void onConfirmationDialogPositiveButtonPressed();

    /**
     * Called when the negative button of the dialog is pressed.
     */
    void onConfirmationDialogNegativeButtonPressed();
  }
}
