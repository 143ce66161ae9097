/*
 * View holder with no presenter data: it binds with Void, and the whole cell comes from the
 * network_required_cell layout.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.ViewGroup;

import com.meldelix.wwf2.free.R;

/**
 * Cell that tells the player a connection is needed; the layout supplies all of its content.
 */
public class NetworkRequiredViewHolder extends ViewHolder<Void> {
    public NetworkRequiredViewHolder(ViewGroup parent) {
        super(parent, R.layout.network_required_cell);
    }
}
