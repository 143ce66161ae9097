/*
 * Presents the coop rejoin dialog and records each interaction under the error_rejoin_match dialog
 * key. buildDialogView creates a view wired to this presenter and fills its body from a string
 * resource formatted with the configured feature title. It then logs a view event. Each button
 * callback logs rejoin or dismiss and then closes the dialog. The built view is kept in
 * mDialogView so subclasses can change its visibility later.
 */
package com.meldelix.wwf3.coop.ui;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

@AutoFactory
public class CoopRejoinGameDialogPresenter extends DialogMvpPresenter<DialogMvpModel, CoopRejoinDialogView, DialogMvpModel.DialogMvpData, Void> {

  /**
   * Protected so SearchGameDialogPresenter can reuse the tracking helper, the config and the built
   * view.
   */
  protected CoopTaxonomyHelper mCoopTaxonomyHelper;
  protected CoopEOSConfig mCoopEOSConfig;
  protected CoopRejoinDialogView mDialogView;

  public CoopRejoinGameDialogPresenter(@Provided final CoopTaxonomyHelper coopTaxonomyHelper,
                                       @Provided final CoopEOSConfig coopEOSConfig) {
    mCoopTaxonomyHelper = coopTaxonomyHelper;
    mCoopEOSConfig = coopEOSConfig;
  }

  @Override
  @NonNull
  protected CoopRejoinDialogView buildDialogView() {
    final Activity activity = mActivity.get();
    // If mActivity.get() yields null, building fails with an exception instead of returning a
    // view.
    if (activity == null) {
      throw new NullPointerException("Current Activity is null");
    }
    mDialogView = new CoopRejoinDialogView(this, activity);
    // The feature title from CoopEOSConfig is the format argument of the body string resource.
    mDialogView.setupView(activity.getString(R.string.coop_dialog_rejoin_body,
        mCoopEOSConfig.getFeatureTitle()));
    // The view event is logged each time a dialog view is built, not when the user acts.
    mCoopTaxonomyHelper.trackDialogInteraction("error_rejoin_match",
        "view");
    return mDialogView;
  }

  protected void onPositiveButtonClicked() {
    // Logs before closing, so the rejoin event is recorded even if close ends the presenter's
    // work.
    mCoopTaxonomyHelper.trackDialogInteraction("error_rejoin_match",
        "rejoin");
    close();
  }

  protected void onNegativeButtonClicked() {
    mCoopTaxonomyHelper.trackDialogInteraction("error_rejoin_match",
        "dismiss");
    close();
  }
}
