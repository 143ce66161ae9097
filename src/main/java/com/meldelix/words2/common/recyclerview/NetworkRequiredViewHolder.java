/*
 * View holder that only inflates the network-required cell layout and binds no presenter data.
 */
package com.meldelix.words2.common.recyclerview;

import android.view.ViewGroup;

import com.meldelix.wwf2.free.R;

public class NetworkRequiredViewHolder extends ViewHolder<Void> {
    public NetworkRequiredViewHolder(ViewGroup parent) {
        super(parent, R.layout.network_required_cell);
    }
}
