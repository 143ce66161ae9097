/*
 * A dialog fragment whose close button notifies a static watch-to-earn listener, logs a click
 * event with the variant and user type, dismisses itself and clears the listener. rewardDialog
 * must be set before the close button is tapped, and every instance shares it.
 */
package com.meldelix.words.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.meldelix.wfframework.AppContext;
import com.meldelix.wfframework.analytics.AnalyticsTracker;
import com.meldelix.wfframework.ui.dialog.WFAlertDialogFragment;
import com.meldelix.words.R;
import com.meldelix.words.core.WordsConfig;
import com.meldelix.words.core.WordsUserManager;

/**
 * Dialog shown for watch-to-earn rewards.
 */
public class WordsDialogWatchToEarn extends WFAlertDialogFragment {

  /**
   * Static, so it outlives any single dialog; the close handler clears it after use.
   */
  static WatchToEarnListener rewardDialog;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // dialogView is used only after this call, which is when the close button can be looked up in
    // it.
    Dialog ret = super.onCreateDialog(savedInstanceState);

    // configure button actions 
    final Button closeButton = (Button) dialogView.findViewById(R.id.button_cancel);
    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        rewardDialog.onCloseClicked();
        AnalyticsTracker.getInstance().trackDialogClick("completed_dialog_clicked",
            "create_a_game", WordsConfig.getWatchToEarnVariant(), ((WordsUserManager) AppContext.getUserManager()).getUserType());
        WordsDialogWatchToEarn.this.dismissDialog();
        rewardDialog = null;
      }
    });

    return ret;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // Cancelling only dismisses; the listener is neither notified nor cleared.
    dismissDialog();
  }

  @Override
  protected final int getDialogLayoutId() {
    return R.layout.wffwk_custom_dialog_fragment;
  }

  @Override
  protected final int getDialogThemeId() {
    return R.style.wffwk_alert_dialog_theme;
  }
}
