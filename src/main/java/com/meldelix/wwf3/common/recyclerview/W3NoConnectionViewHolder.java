/*
 * A no-connection banner row without presenter data; its overlay height is the banner height
 * dimension, truncated to whole pixels.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.ViewGroup;

import com.meldelix.words.R;

public class W3NoConnectionViewHolder extends W3ViewHolder<Void> {
    public W3NoConnectionViewHolder(ViewGroup parent) {
        super(parent, R.layout.w3_no_connection_view);
    }

    @Override
    public int getOverlayHeight(ViewGroup parent) {
        return (int)parent.getContext().getResources().getDimension(R.dimen.no_connection_banner_height);
    }
}
