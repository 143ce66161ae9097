/*
 * Presents a Facebook call-to-action cell bound to FacebookButtonViewHolder. Its title and click
 * action depend on two live checks: whether the Facebook session is valid, and whether the
 * persistent-invite config flag is on. Without a session a tap runs the attach flow; with a
 * session and the flag on, it opens the multi-friend selector. The presenter registers itself as
 * the attach widget's finish listener, and the callbacks recompute the title and redraw the cell.
 * The activity is held through a weak reference, so every use of it may get null once the activity
 * is gone.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.app.Activity;
import android.content.res.Resources;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.ui.auth.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.main.gamelist.viewholders.FacebookButtonViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.ui.mfs.MultiFriendSelectorManager;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class FacebookButtonPresenter extends RecyclerViewPresenter<Void>
    implements AuthWidgetFacebookAttachButton.FacebookButtonListener {

  private Words2ZTrackHelper mTrackHelper;
  private FacebookManager             mFacebookManager;
  private MultiFriendSelectorManager  mMultiFriendSelectorManager;
  private WeakReference<Words2UXBaseActivity> mActivityRef;

  @Inject
  public FacebookButtonPresenter(FacebookManager zyFacebookManager,
                          Words2UXBaseActivity activity,
                          Words2ZTrackHelper trackHelper,
                          MultiFriendSelectorManager multiFriendSelectorManager) {
    super(FacebookButtonViewHolder.class);
    mFacebookManager = zyFacebookManager;
    mActivityRef = new WeakReference<>(activity);
    mTrackHelper = trackHelper;
    mMultiFriendSelectorManager = multiFriendSelectorManager;

    updateTitle();
  }

  /**
   * The cell is hidden only when connected and the flag is off; for example, with no session this
   * returns true whatever the flag.
   */
  public boolean shouldShow() {
    boolean isConnectedToFacebook =  mFacebookManager.isSessionValid();
    boolean persistentInviteEnabled = Words2Config.isPersistentInviteCreateGameButtonEnabled();

    return (!isConnectedToFacebook || persistentInviteEnabled);
  }

  private void updateTitle() {
    Resources resources = Words2Application.getInstance().getResources();
    boolean isConnectedToFacebook = mFacebookManager.isSessionValid();
    boolean persistentInviteEnabled = Words2Config.isPersistentInviteCreateGameButtonEnabled();

    // When the session is valid and the flag is off, neither branch runs and title keeps its
    // previous value.
    if (!isConnectedToFacebook) {
      title = resources.getString(R.string.settings_connect_facebook);
    } else if (persistentInviteEnabled) {
      title = resources.getString(R.string.persistent_invite_general);
    }
  }

  @Override
  public void bindViewHolder(ViewHolder viewHolder) {
    super.bindViewHolder(viewHolder);
    if (viewHolder instanceof FacebookButtonViewHolder) {
      FacebookButtonViewHolder facebookButtonViewHolder = (FacebookButtonViewHolder)viewHolder;
      // The title is recomputed on every bind because the session state can change between binds.
      updateTitle();
      facebookButtonViewHolder.setTitle(title);
    }
  }

  @Override
  public void onFacebookClick(boolean b, boolean b1) {
  }

  public void onFacebookButtonClicked() {
    if (!mFacebookManager.isSessionValid()) {
      // A new widget is built on each click, and the activity passed in comes from the weak
      // reference, so it can be null. Calling onClick(null) starts the widget's flow directly
      // rather than waiting for a view tap. Setting this presenter as the listener routes the
      // results back to the callbacks below.
      AuthWidgetFacebookAttachButton mAuthWidgetFacebookAttachButton = new AuthWidgetFacebookAttachButton(mActivityRef.get());
      mAuthWidgetFacebookAttachButton.setZTrackScreen("create_game");
      mAuthWidgetFacebookAttachButton.setZTrackType("create_game_button");
      mAuthWidgetFacebookAttachButton.setOnFinishListener(this);
      mAuthWidgetFacebookAttachButton.onClick(null);
    } else if (Words2Config.isPersistentInviteCreateGameButtonEnabled()) {
      mMultiFriendSelectorManager.checkForPermissionsForMFSPrestitialAndDisplay(mActivityRef.get(), 2);
      mTrackHelper.countPersistentInviteButtonClicks("gamecreate_screen");
    }
  }

  @Override
  public void onFacebookFriendsUpdated() {}

  @Override
  public void onFacebookInitialConnect() {
    // Shows an interim attaching title until a later attached, disconnected or cancel callback
    // replaces it through updateTitle.
    title = Words2Application.getInstance().getString(R.string.auth_attaching);
    updateCellSafe();
  }

  @Override
  public void onFacebookAttached() {
    updateTitle();
    updateCellSafe();
    // Once attached, the selector is opened as in the connected click path, but no click is
    // counted.
    mMultiFriendSelectorManager.checkForPermissionsForMFSPrestitialAndDisplay(mActivityRef.get(), 2);
  }

  @Override
  public void onFacebookDisconnected() {
    updateTitle();
    updateCellSafe();
  }

  @Override
  public void onFacebookCancel() {
    updateTitle();
    updateCellSafe();
  }

  @Override
  public Activity getActivity() {
    return mActivityRef.get();
  }

  @Override
  public boolean offerFBDisconnect() {
    return false;
  }

  @Override
  public boolean offerImportFriends() {
    return false;
  }
}
