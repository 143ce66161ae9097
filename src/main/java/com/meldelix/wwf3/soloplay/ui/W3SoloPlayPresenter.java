/*
 * Backs the solo-play cell in a create-game list: the constructor fixes the cell's title,
 * subtitle, icon and group color, and a click records an analytics event and then opens solo play
 * through the navigator. The kingdom value, which can be replaced before clicks, is passed as the
 * first tracking argument.
 */
package com.meldelix.wwf3.soloplay.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3DefaultPresenter;

import javax.inject.Inject;

public class W3SoloPlayPresenter extends W3DefaultPresenter<Void> {

    private CreateSoloPlayNavigator navigator;
    private Words2ZTrackHelper trackHelper;
    private Words2ConnectivityManager connectivityManager;
    /**
     * Defaults to "gameslist" until setKingdom replaces it, and is read only when a click is
     * tracked.
     */
    private String kingdom = "gameslist";

    @Inject
    public W3SoloPlayPresenter(CreateSoloPlayNavigator navigator, Words2ZTrackHelper trackHelper, Words2ConnectivityManager connectivityManager) {
        this.navigator = navigator;
        this.trackHelper = trackHelper;
        this.connectivityManager = connectivityManager;
        this.mTitle = mContext.getString(R.string.create_title_solo_mode);
        this.mSubtitle = mContext.getString(R.string.create_offline_solo_text);
        this.mIconResource = R.drawable.icon_create_solo;
        // With false the cell shows no offline overlay, and onCellClicked below navigates whether
        // or not a connection exists.
        this.mShowOverlayWhenOffline = false;
        this.cellGroupColor = R.color.your_move_sidebar_color;
    }

    public void setKingdom(String kingdom) {
        this.kingdom = kingdom;
    }

    @Override
    public void onCellClicked() {
        // Connectivity is sampled at click time, so the event reports "online" or "offline" as it
        // was at that moment.
        boolean isOnline = this.connectivityManager.isConnected();
        this.trackHelper.countFlowsCreateGame(this.kingdom, "solo_play", "clicked", null, isOnline ? "online" : "offline", null, null);
        this.navigator.execute(Integer.valueOf(13));
    }
}
