/*
 * Presents the solo-play cell on the create-game screen. The constructor sets the title, subtitle
 * and icon fields inherited from DefaultPresenter. A click records an analytics event tagged with
 * the current kingdom and the connection state, then hands control to the navigator. Call
 * setKingdom before any click, or the event carries the "gameslist" default.
 */
package com.meldelix.words2.soloplay.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.recyclerview.DefaultPresenter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class SoloPlayPresenter extends DefaultPresenter<Void>
{
  private CreateSoloPlayNavigator navigator;
  private Words2ConnectivityManager connectivityManager;
  private Words2ZTrackHelper trackHelper;

  private String kingdom;

  @Inject
  public SoloPlayPresenter(CreateSoloPlayNavigator navigator,
      Words2ZTrackHelper trackHelper, Words2ConnectivityManager connectivityManager)
  {
    this.kingdom = "gameslist";

    this.navigator = navigator;
    this.trackHelper = trackHelper;
    this.connectivityManager = connectivityManager;

    mTitle = mContext.getString(R.string.create_title_solo_mode);
    mSubtitle = mContext.getString(R.string.create_offline_solo_text);
    mIconResource = R.drawable.icon_create_solo;
    // With the offline overlay off, the cell stays clickable offline, and onCellClicked then
    // reports "offline" instead of being blocked.
    mShowOverlayWhenOffline = false;
  }

  public void setKingdom(String kingdom)
  {
    this.kingdom = kingdom;
  }

  @Override
  public void onCellClicked()
  {
    // Connection state is read at click time and only labels the event as "online" or "offline";
    // navigation runs the same either way.
    final boolean isConnected = this.connectivityManager.isConnected();

    this.trackHelper.countFlowsCreateGame(
        this.kingdom,
        "solo_play",
        "clicked",
        null, isConnected ? "online" : "offline",
        null, null);

    this.navigator.execute(13);
  }
}
