/*
 * A divider row with no presenter data, inflated from the divider layout.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.ViewGroup;

import com.meldelix.words.R;

public class W3DividerViewHolder extends W3ViewHolder<Void> {
    public W3DividerViewHolder(ViewGroup parent) {
        super(parent, R.layout.w3_divider_view);
    }
}
