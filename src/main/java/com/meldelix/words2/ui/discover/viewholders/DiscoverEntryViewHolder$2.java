/*
 * Avatar loader callback for a DiscoverEntryViewHolder. A completed load hides the initial-letter
 * tile so the picture shows. Cancelled or failed loads do nothing, so the tile stays visible.
 */
package com.meldelix.words2.ui.discover.viewholders;

import android.view.View;

import com.meldelix.words2.ui.common.AvatarViewLoader;

final class DiscoverEntryViewHolder$2 implements AvatarViewLoader.AvatarViewLoaderCallback {

    final DiscoverEntryViewHolder holder;

    DiscoverEntryViewHolder$2(DiscoverEntryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onFailed() {
    }

    @Override
    public final void onComplete() {
        this.holder.mPlayerTile.setVisibility(View.GONE);
    }
}
