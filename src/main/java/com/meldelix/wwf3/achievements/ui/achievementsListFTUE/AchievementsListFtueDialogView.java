/*
 * Dialog that shows the achievements list first-visit message. create builds it from presenter
 * data, and buildObjectGraph injects it through a component made with a module that holds this
 * view and that data. onCreate sets the layout, binds views through a SafeDK-gated ButterKnife
 * call and fills the description from the presenter. onCloseClicked routes a click into the
 * back-press path.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

public class AchievementsListFtueDialogView extends BaseDialogView<AchievementsListFtueDialogPresenter, AchievementsListFtuePresenterData, Void> {

  public static AchievementsListFtueDialogView create(Activity activity,
                                                      AchievementsListFtuePresenterData presenterData) {
    return new AchievementsListFtueDialogView(activity, presenterData);
  }

  private AchievementsListFtueDialogView(Activity activity, AchievementsListFtuePresenterData presenterData) {
    // The callback passed to the base class comes from presenterData, so the data must carry one.
    super(activity, presenterData, presenterData.callback());
  }

  @BindView(R.id.achievement_first_visit_ftue_button)
  Button mConfirmButton;

  @BindView(R.id.achievement_first_visit_ftue_description)
  TextView mDescription;

  @Override
  public void setWindowAttributes() {
    super.setWindowAttributes();
    // Dims the area behind the dialog to 90 percent.
    getWindow().setDimAmount(0.9F);
    // Cancelable lets the back key dismiss the dialog, while touches outside it are ignored.
    setCancelable(true);
    setCanceledOnTouchOutside(false);
  }

  @Override
  public void buildObjectGraph() {
    // Builds a new component on each call and gives it a module that wraps this dialog and its
    // presenter data.
    W3ComponentProvider.get()
        .newAchievementFirstVisitFtueComponent(new AchievementsListFtueDxModule(this, presenterData))
        .inject(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before binding, since the bound fields are looked up in it.
    setContentView(R.layout.achievement_first_visit_ftue);
    safedkButterKnifeBind(this);

    // mPresenter must already be set here, because the description text comes from it.
    mDescription.setText(mPresenter.getDescription());
    if (UIUtils.isDeviceMediumOrLess()) {
      // Replacing the layout params drops any set in the layout, such as weight or gravity, and
      // leaves a 40 pixel bottom margin.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      params.setMargins(0, 0, 0, 40);
      mDescription.setLayoutParams(params);
    }
  }

  @OnClick(2131296318)
  void onCloseClicked() {
    // A click takes the same back-press path as the back key.
    onBackPressed();
  }

  // SafeDK-gated ButterKnife binding; returns null when ButterKnife is disabled.
  public static Unbinder safedkButterKnifeBind(Dialog dialog) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    Unbinder unbinder = ButterKnife.bind(dialog);
    instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    return unbinder;
  }

}
