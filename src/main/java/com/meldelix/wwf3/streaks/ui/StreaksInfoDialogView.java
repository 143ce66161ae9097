/*
 * Dialog that explains streaks by showing two sample streak views and a description the presenter
 * may override. The two samples differ only in the fourth flag passed to StreakData.create. On
 * create it sets the layout, binds the views with ButterKnife, then fills the samples and the
 * description. The presenter is injected through a per-dialog component built in buildObjectGraph.
 * bindButterKnife wraps the bind call in SafeDK start-time measuring.
 */
package com.meldelix.wwf3.streaks.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf2.free.DialogHost;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.streaks.domain.StreakData;

public class StreaksInfoDialogView extends BaseDialogView<StreaksInfoDialogPresenter, DialogHost, Void> {

  @BindView(R.id.streaks_info_dialog_fire_streakview)
  StreakView mFireStreakView;

  @BindView(R.id.streaks_info_dialog_hourglass_streakview)
  StreakView mHourglassStreakview;

  @BindView(R.id.streaks_info_dialog_description)
  TextView mDescription;

  public static StreaksInfoDialogView create(Activity context, DialogHost dialogHost) {
    return new StreaksInfoDialogView(context, dialogHost);
  }

  private StreaksInfoDialogView(Activity activity, DialogHost dialogHost) {
    super(activity, dialogHost);
  }

  /**
   * Routes the dismiss button through the back-key path. Dialog.onBackPressed cancels only a
   * cancelable dialog, and setWindowAttributes makes this one cancelable.
   */
  @OnClick(R.id.streaks_info_dialog_dismiss)
  void onDismissClicked() {
    onBackPressed();
  }

  @Override
  public void buildObjectGraph() {
    // Builds the dialog's component from a module that hands this view back to the graph, then
    // injects this view's inherited presenter and lifecycle fields.
    W3ComponentProvider.get().newStreakInfoDxComponent(new StreaksInfoDxModule(this, presenterData)).inject(this);
  }

  @Override
  public void setWindowAttributes() {
    super.setWindowAttributes();
    // A dim amount of 0.6 darkens the activity behind the dialog. Cancelable plus
    // cancel-on-outside-touch lets the back key, taps outside and the dismiss button all close it.
    getWindow().setDimAmount(0.6f);
    setCancelable(true);
    setCanceledOnTouchOutside(true);
  }

  @Override
  public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    setContentView(R.layout.streaks_info_dialog);
    // Binding must come after setContentView, because the views are looked up in the inflated
    // layout. It must also come before initStreakViews and updateDescription, which use the bound
    // fields.
    bindButterKnife(this);
    initStreakViews();
    updateDescription();
  }

  private void initStreakViews() {
    // Fixed sample values passed as they are to StreakData.create, shown with the UNTRACKED
    // context.
    StreakData fireStreakData = StreakData.create(0L, 5L, true, false, 1);
    mFireStreakView.init(fireStreakData, StreakViewContext.UNTRACKED);

    // Same values as the fire sample except the fourth argument, which is true here.
    StreakData hourglassStreakData = StreakData.create(0L, 5L, true, true, 1);
    mHourglassStreakview.init(hourglassStreakData, StreakViewContext.UNTRACKED);
  }

  private void updateDescription() {
    String description = mPresenter.getDescriptionText();
    // TextUtils.isEmpty treats null and "" alike, so without an override the layout's own
    // description text stays.
    if (!TextUtils.isEmpty(description)) {
      mDescription.setText(description);
    }
  }

  // Binds through SafeDK's timing; binds without timing while the SDK is disabled.
  public static Unbinder bindButterKnife(Dialog dialog) {
    // Logs the call label before checking whether SafeDK has the butterknife SDK enabled.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The views are still bound on this path, only the timing is skipped.
      return ButterKnife.bind(dialog);
    }
    // On the measured path the bind call sits between startMeasure and stopMeasure, which share
    // one label, so its time is recorded under butterknife.
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    Unbinder unbinder = ButterKnife.bind(dialog);
    stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    return unbinder;
  }
}
