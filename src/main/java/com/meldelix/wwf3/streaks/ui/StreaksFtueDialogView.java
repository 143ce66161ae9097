/*
 * Dialog view for the streaks first-time explanation. It injects its dependencies through a
 * component built for this one dialog, inflates its layout, and binds the header, flame image,
 * description and close button. It then staggers their entrance animations. The close button and
 * the back key both go through onBackPressed, which tells the popup manager the popup is gone
 * before the base class dismisses the dialog.
 */
package com.meldelix.wwf3.streaks.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf2.free.DialogParams;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

public class StreaksFtueDialogView extends BaseDialogView<StreaksFtueDialogPresenter, DialogParams, Void> {

  /**
   * Set by the injection in buildObjectGraph. It must be set before any back press, because
   * onBackPressed uses it.
   */
  @Inject PopupManager popupManager;

  @BindView(R.id.streaks_ftue_header) TextView mTitle;
  @BindView(R.id.streaks_ftue_image) ImageView mFlame;
  @BindView(R.id.streaks_ftue_description) TextView mDescription;
  @BindView(R.id.streaks_ftue_button) Button mCloseButton;

  public static StreaksFtueDialogView create(Activity activity, DialogParams dialogParams) {
    return new StreaksFtueDialogView(activity, dialogParams);
  }

  private StreaksFtueDialogView(Activity activity, DialogParams dialogParams) {
    super(activity, dialogParams);
  }

  @OnClick(R.id.streaks_ftue_button)
  void onCloseClicked() {
    // Sends the close button through the same path as the back key, so both report the dismissal.
    onBackPressed();
  }

  @Override
  public void buildObjectGraph() {
    // The module hands this view to the component, so the presenter built there receives this same
    // instance.
    StreaksFtueDxModule module = new StreaksFtueDxModule(this, presenterData);
    W3ComponentProvider.get().newStreaksFtueDxComponent(module).inject(this);
  }

  @Override
  public void setWindowAttributes() {
    super.setWindowAttributes();
    // Darkens the activity behind the dialog at 0.9 dim. setCancelable(true) lets the back key
    // cancel the dialog.
    getWindow().setDimAmount(0.9f);
    setCancelable(true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.streaks_ftue_dialog);
    // Binding must come after setContentView, because the views are looked up in the inflated
    // layout.
    bindButterKnife(this);
    // Start delays are 400 for the title and description, 1100 for the flame and 1800 for the
    // close button, so the button is started last. The flame's value is in milliseconds through
    // setStartOffset.
    fadeInTitle(400);
    fadeInDescription(400);
    startFlameAnimation(1100);
    fadeInCloseButton(1800);
  }

  private void fadeInTitle(int startDelay) {
    // Hidden first so the title does not show before its delayed fade begins.
    mTitle.setVisibility(View.INVISIBLE);
    W2AnimationUtils.fadeInView(getContext(), mTitle, 400, startDelay);
  }

  private void startFlameAnimation(int startDelay) {
    mFlame.setVisibility(View.INVISIBLE);
    final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.streaks_ftue_flame_bounce);
    // The offset holds the bounce back by startDelay milliseconds. fillAfter keeps the flame in
    // its final transform once the bounce ends.
    animation.setStartOffset(startDelay);
    animation.setFillAfter(true);
    mFlame.setAnimation(animation);
  }

  private void fadeInDescription(int startDelay) {
    mDescription.setVisibility(View.INVISIBLE);
    W2AnimationUtils.fadeInView(getContext(), mDescription, 400, startDelay);
  }

  private void fadeInCloseButton(int startDelay) {
    mCloseButton.setVisibility(View.INVISIBLE);
    W2AnimationUtils.fadeInView(getContext(), mCloseButton, 400, startDelay);
  }

  @Override
  public void onBackPressed() {
    // Reports the dismissal under the key StreaksFTUE before the base class closes the dialog.
    popupManager.popupDismissed("StreaksFTUE");
    super.onBackPressed();
  }

  // Binds the views, measuring the call's time only when SafeDK has ButterKnife enabled.
  public static Unbinder bindButterKnife(Dialog dialog) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return ButterKnife.bind(dialog);
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    Unbinder unbinder = ButterKnife.bind(dialog);
    stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    return unbinder;
  }

}
