/*
 * Deferred avatar load: when run, it points the holder's avatar loader at the picture URL of the
 * presenter bound at that moment, then starts the load.
 */
package com.meldelix.words2.ui.discover.viewholders;

final class DiscoverEntryViewHolder$1 implements Runnable {

    final DiscoverEntryViewHolder holder;

    DiscoverEntryViewHolder$1(DiscoverEntryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.mAvatarViewLoader.setUrl(this.holder.mPresenter.getProfilePicUrl());
        this.holder.mAvatarViewLoader.load();
    }
}
