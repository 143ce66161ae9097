/*
 * Dialog view that shows a title with a message, one button and an optional check mark. It either
 * waits for the button or hides the button and dismisses itself after a delay.
 */
package com.meldelix.words2.confirmationdialog.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.wwf2.free.R;

public class ConfirmationDialogView extends DialogMvpView<DialogMvpPresenter, DialogMvpModel.DialogMvpData> {
  @BindView(R.id.dialog_confirmation_title)
  Title mTitle;

  @BindView(R.id.dialog_confirmation_button)
  OneButton mButton;

  @BindView(R.id.dialog_confirmation_checkmark)
  ImageView mCheckMark;

  public ConfirmationDialogView(DialogMvpPresenter presenter, Activity activity) {
    super(presenter, activity);
  }

  public void init(String title, String message, String buttonText, boolean showCheckMark, int autoDismissMillis) {
    super.init();
    setContentView(R.layout.dialog_confirmation);

    // Binding must follow setContentView, since it looks the views up in the content that was just
    // set.
    ButterKnife.bind(this);

    this.mTitle.init(title, message);
    this.mButton.init(this, buttonText);

    // The check mark is bound as optional, so a layout without it leaves mCheckMark null.
    if (showCheckMark && this.mCheckMark != null) {
      this.mCheckMark.setVisibility(View.VISIBLE);
    }

    // Any non-negative delay hides the button and schedules dismiss, e.g. 2000 closes the dialog
    // after 2000 ms; the -1 default keeps the button.
    if (autoDismissMillis >= 0) {
      this.mButton.setVisibility(View.GONE);
      UIUtils.runOnUIThreadDelayed(this::dismiss, autoDismissMillis);
    }
  }

  public void setSubtitleTextSize(int subtitleTextSize) {
    this.mTitle.setSubtitleTextSize(subtitleTextSize);
  }

  @Override
  public void onPositiveButtonPressed() {
    dismiss();
  }
}
