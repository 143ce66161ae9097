/*
 * Finishes a Facebook friends sync for the activity. Success and failure both run onSyncFinished,
 * and only success also calls zFTTSynced and updates the zoom controller's friends list.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.facebook.listeners.FacebookListener;
import com.meldelix.words2.appmodel.Words2ZoomController;

final class Words2UXActivity$12 implements FacebookListener {
    final Words2UXActivity activity;

    Words2UXActivity$12(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onSuccess() {
        onSyncFinished();
        Words2UXActivity.zFTTSynced(this.activity);
        Words2ZoomController.getInstance().setZoomFriendsList();
    }

    @Override
    public final void onFailure() {
        onSyncFinished();
    }

    /**
     * Marks the sync complete first. It then handles the launch intent if requested and the intent
     * has extras, broadcasts FACEBOOK_FRIENDS_SYNCED, and refreshes friend data only while the
     * game list fragment is attached.
     */
    private void onSyncFinished() {
        Words2UXActivity.setFacebookSyncComplete(this.activity, true);
        if (this.activity.shouldProcessIntent && this.activity.getIntent().getExtras() != null) {
            this.activity.processIntent(this.activity.getIntent());
        }
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.FACEBOOK_FRIENDS_SYNCED));
        if (this.activity.gameListFragment != null && this.activity.gameListFragment.isAdded()) {
            this.activity.refreshFriendData();
        }
    }
}
