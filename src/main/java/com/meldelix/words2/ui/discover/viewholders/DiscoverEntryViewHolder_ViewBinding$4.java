/*
 * Click listener for the call-to-action button. DebouncingOnClickListener hands the click to
 * doClick, which calls onCTAButtonClicked; that method shares the same static 500 ms gate as the
 * profile clicks.
 */
package com.meldelix.words2.ui.discover.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DiscoverEntryViewHolder_ViewBinding$4 extends DebouncingOnClickListener {
    final DiscoverEntryViewHolder_ViewBinding binding;

    final DiscoverEntryViewHolder holder;

    DiscoverEntryViewHolder_ViewBinding$4(DiscoverEntryViewHolder_ViewBinding binding, DiscoverEntryViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final void doClick(View view) {
        this.holder.onCTAButtonClicked(view);
    }
}
