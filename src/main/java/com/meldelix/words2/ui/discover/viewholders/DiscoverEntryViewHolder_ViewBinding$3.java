/*
 * Click listener for the subtitle view. DebouncingOnClickListener hands the click to doClick,
 * which calls onPlayerImageClicked, giving the subtitle the same profile action as the avatar and
 * name.
 */
package com.meldelix.words2.ui.discover.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DiscoverEntryViewHolder_ViewBinding$3 extends DebouncingOnClickListener {
    final DiscoverEntryViewHolder_ViewBinding binding;

    final DiscoverEntryViewHolder holder;

    DiscoverEntryViewHolder_ViewBinding$3(DiscoverEntryViewHolder_ViewBinding binding, DiscoverEntryViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final void doClick(View view) {
        this.holder.onPlayerImageClicked(view);
    }
}
