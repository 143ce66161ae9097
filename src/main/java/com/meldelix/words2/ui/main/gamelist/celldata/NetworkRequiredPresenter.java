/*
 * Presenter for a NetworkRequiredViewHolder cell that binds no data and sets
 * showOverlayWhenOffline to false.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.ui.main.gamelist.viewholders.NetworkRequiredViewHolder;

import javax.inject.Inject;

public class NetworkRequiredPresenter extends RecyclerViewPresenter<Void> {
    @Inject
    public NetworkRequiredPresenter() {
        super(NetworkRequiredViewHolder.class);
        this.showOverlayWhenOffline = false;
    }
}
