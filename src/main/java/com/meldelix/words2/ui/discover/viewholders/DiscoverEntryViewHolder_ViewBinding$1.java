/*
 * Click listener for the avatar view. ButterKnife's DebouncingOnClickListener hands the click to
 * doClick, which calls the holder's onPlayerImageClicked, where the holder's own 500 ms gate also
 * applies.
 */
package com.meldelix.words2.ui.discover.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DiscoverEntryViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
    final DiscoverEntryViewHolder_ViewBinding binding;

    final DiscoverEntryViewHolder holder;

    DiscoverEntryViewHolder_ViewBinding$1(DiscoverEntryViewHolder_ViewBinding binding, DiscoverEntryViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final void doClick(View view) {
        this.holder.onPlayerImageClicked(view);
    }
}
