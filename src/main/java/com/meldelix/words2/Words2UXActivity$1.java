/*
 * Reacts to the end of a Facebook friend sync: both outcomes replay the activity's launch intent
 * when it has extras and the screen is ready, broadcast FACEBOOK_FRIENDS_SYNCED and refresh friend
 * data, and success also calls syncFacebookFriends on the activity.
 */
package com.meldelix.words2;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.facebook.domain.FacebookListener;

final class Words2UXActivity$1 implements FacebookListener {
    final Words2UXActivity activity;

    Words2UXActivity$1(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onSuccess() {
        onFriendSyncFinished();
        // Runs after the shared handling, so the follow-up sync starts only once the sync event
        // has already been dispatched.
        this.activity.syncFacebookFriends();
    }

    @Override
    public final void onFailure() {
        onFriendSyncFinished();
    }

    // Handles a pending launch intent and tells listeners that the Facebook friend sync is over.
    private void onFriendSyncFinished() {
        if (this.activity.screenReady && this.activity.getIntent().getExtras() != null) {
            this.activity.processIntent(this.activity.getIntent());
        }
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.FACEBOOK_FRIENDS_SYNCED));
        this.activity.refreshFriendData();
    }
}
