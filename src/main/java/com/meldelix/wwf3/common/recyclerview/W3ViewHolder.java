/*
 * Base holder that uses ButterKnife to fill its annotated view fields from the row's root view
 * when binding is requested.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.meldelix.words2.common.recyclerview.ViewHolder;

public class W3ViewHolder<T> extends ViewHolder<T> {

    public W3ViewHolder(ViewGroup parent, int layoutResId) {
        super(parent, layoutResId);
    }

    @Override
    public void bind() {
        ButterKnife.bind(this, itemView);
    }
}
