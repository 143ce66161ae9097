/*
 * Drives the settings row that connects or disconnects Facebook. A click logs an analytics event,
 * then opens the login dialog when the session is invalid, or runs the logout use case when it is
 * valid. The logout callback and onSuccess both call updateCellSafe, and getString re-reads the
 * session on each call, so the redrawn label follows the current state. fromScreen is read only by
 * the click handler, so setFromScreen must be called before clicks for the event to carry the
 * source screen.
 */
package com.meldelix.words2.facebook.ui;

import android.util.Log;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.domain.SetFacebookLoggedOutUseCase;
import com.meldelix.words2.settings.ui.FacebookButtonViewHolder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FacebookAuthPresenter extends RecyclerViewPresenter<FacebookButtonViewHolder.Presenter> implements FacebookListener, FacebookAuthListener, FacebookButtonViewHolder.Presenter
{
  private FacebookManager facebookManager;
  private SetFacebookLoggedOutUseCase setFacebookLoggedOutUseCase;
  private FacebookLoginDialogNavigator facebookLoginDialogNavigator;
  /**
   * Stays empty until setFromScreen is called, so earlier clicks send an empty source screen in
   * the tracking event.
   */
  private String fromScreen = "";

  @Inject
  public FacebookAuthPresenter(final SetFacebookLoggedOutUseCase setFacebookLoggedOutUseCase,
                               final FacebookLoginDialogNavigator facebookLoginDialogNavigator,
                               final FacebookManager facebookManager)
  {
    super(FacebookButtonViewHolder.class);
    this.facebookManager = facebookManager;
    this.mShowOverlayWhenOffline = false; // make sure this presenter doesn't see offline state.
    this.setFacebookLoggedOutUseCase = setFacebookLoggedOutUseCase;
    this.facebookLoginDialogNavigator = facebookLoginDialogNavigator;
  }

  @Override
  public void onFacebookButtonClicked()
  {
    // connect button events for taxonomy events
    Words2ZTrackHelper.getInstance().countFlowsCreateGame("fb_connect", "button", "click_connect", null, fromScreen, null, null);

    if (!facebookManager.isSessionValid()) {
      this.facebookLoginDialogNavigator.execute(this);
    } else {
      // The callback ignores its Boolean: the row is redrawn whatever the outcome, because
      // getString takes the label from the session rather than from the result.
      this.setFacebookLoggedOutUseCase.execute(this, success -> refreshCell(success));
    }
  }

  private void refreshCell(final Boolean success)
  {
    this.updateCellSafe();
  }

  @Override
  public String getString()
  {
    if (!facebookManager.isSessionValid()) {
      return this.mContext.getString(R.string.settings_connect_facebook);
    } else {
      return this.mContext.getString(R.string.settings_disconnect_facebook);
    }
  }

  @Override
  public void updatecellSafePresenter()
  {
    this.updateCellSafe();
  }

  @Override
  public void onSuccess()
  {
    this.updateCellSafe();
    Log.d(FacebookAuthPresenter.class.getSimpleName(), "Logout: ");
  }

  @Override
  public void onFailure() {
  }

  public void setFromScreen(String fromScreen) {
    this.fromScreen = fromScreen;
  }
}
