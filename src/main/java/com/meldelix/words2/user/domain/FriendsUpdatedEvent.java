package com.meldelix.words2.user.domain;

import com.meldelix.words2.base.eventbus.Event;

/**
 * Carries how many friends were added and removed in one friend-data update.
 */
public class FriendsUpdatedEvent extends Event {
    public final int friendsAdded, friendsRemoved;

    public FriendsUpdatedEvent(int friendsAdded, int friendsRemoved) {
        // Always dispatched with type FRIEND_DATA_UPDATED, so handlers can tell it apart by type.
        super(Type.FRIEND_DATA_UPDATED);

        this.friendsAdded = friendsAdded;
        this.friendsRemoved = friendsRemoved;
    }
}
