/*
 * Presenter for the network-required cell; it turns off the offline overlay so the cell stays
 * undimmed.
 */
package com.meldelix.words2.common.recyclerview;

import javax.inject.Inject;

public class NetworkRequiredPresenter extends RecyclerViewPresenter<Void> {
    @Inject
    public NetworkRequiredPresenter() {
        super(NetworkRequiredViewHolder.class);
        mShowOverlayWhenOffline = false;
    }
}
