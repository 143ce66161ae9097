/*
 * Shows a confirmation dialog with a title, an optional message and a single button, and pressing
 * the positive action dismisses it. init must be called before showing. It runs the base init,
 * sets the dialog_confirmation layout, binds mTitle and mOneButton, and then passes the texts into
 * those widgets. Binding has to follow setContentView so the ids exist in the window.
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
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.wwf2.free.R;

public class SecurityMenuOneButtonConfirmationDialogView extends DialogMvpView<DialogMvpPresenter, DialogMvpModel.DialogMvpData> {

  /**
   * Both fields are filled by the generated binding during init and stay null until then.
   */
  @BindView(R.id.dialog_confirmation_title)
  Title mTitle;
  @BindView(R.id.dialog_confirmation_button)
  OneButton mOneButton;

  public SecurityMenuOneButtonConfirmationDialogView(@NonNull DialogMvpPresenter presenter, Activity activity) {
    super(presenter, activity);
  }

  public void init(@Nullable String title, @Nullable String message, @NonNull String buttonText) {
    super.init();

    setContentView(R.layout.dialog_confirmation);
    // Must come after setContentView, because the binding searches the window's views for these
    // ids.
    safedkBindButterKnife(this);

    mTitle.init(title, message);
    // This view is handed to the button widget along with its label.
    mOneButton.init(this, buttonText);
  }

  @Override
  public void onPositiveButtonPressed() {
    // The only action on a positive press is closing the dialog.
    dismiss();
  }

  // Binds through ButterKnife only when SafeDK reports its SDK as enabled, timing the call.
  public static Unbinder safedkBindButterKnife(Dialog dialog) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return null;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    // ButterKnife.bind locates the generated _ViewBinding class for the dialog's runtime type and
    // runs its constructor against the window's decor view.
    Unbinder unbinder = ButterKnife.bind(dialog);
    stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    return unbinder;
  }
}
