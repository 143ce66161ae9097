/*
 * Shows the coop rejoin dialog and hands every user action to its presenter. The constructor runs
 * init, which inflates the dialog_coop_rejoin layout and binds the title, body and layout views,
 * so they are set before the presenter touches them. The presenter fills the body text through
 * setupView and shows the layout through setDialogVisibility once it knows the game state. Both
 * buttons and the back key end up in the presenter's positive or negative handler.
 */
package com.meldelix.wwf3.coop.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.wwf3.R;

public class CoopRejoinDialogView extends DialogMvpView<CoopRejoinGameDialogPresenter, DialogMvpModel.DialogMvpData> {

  @BindView(R.id.dialog_coop_title_text)
  TextView mTitleTextView;

  @BindView(R.id.dialog_coop_body_text)
  TextView mBodyTextView;

  @BindView(R.id.dialog_coop_layout)
  ViewGroup mDialogLayout;

  public CoopRejoinDialogView(@NonNull final CoopRejoinGameDialogPresenter presenter,
                              final Activity activity) {
    super(presenter, activity);
    // Runs after super so the base dialog is ready before the content view is set and the views
    // are bound.
    init();
  }

  public void setupView(@NonNull final String text) {
    mBodyTextView.setText(text);
  }

  @Override
  public void init() {
    super.init();
    setContentView(R.layout.dialog_coop_rejoin);
    // Binding must follow setContentView because the views are looked up in the layout it
    // inflates.
    safedk_ButterKnife_bind(this);
  }

  public void setDialogVisibility(int visibility) {
    mDialogLayout.setVisibility(visibility);
  }

  @Override
  public void onBackPressed() {
    // The back key runs the base behaviour and also counts as a negative tap, so the presenter
    // logs a dismiss and closes the dialog.
    super.onBackPressed();
    onNegativeButtonPressed();
  }

  @Override
  @OnClick(R.id.dialog_coop_cta_one)
  public void onPositiveButtonPressed() {
    mPresenter.onPositiveButtonClicked();
  }

  @Override
  @OnClick(R.id.dialog_coop_cta_two)
  public void onNegativeButtonPressed() {
    mPresenter.onNegativeButtonClicked();
  }

  // Binds views only when the SDK is enabled, measuring the call time
  public static Unbinder safedk_ButterKnife_bind(Dialog dialog) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    // When the butterknife SDK is reported disabled, this returns null and binds nothing, so the
    // three view fields are left unset.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return null;
    }
    // The measurement brackets only the ButterKnife.bind call, not the logging or the enabled
    // check.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    Unbinder unbinder = ButterKnife.bind(dialog);
    instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    return unbinder;
  }
}
