package com.meldelix.words2.user.domain;

import com.meldelix.words2.base.eventbus.Event;

/**
 * Carries, for one friend-data update, how many friends play and how many need attention (the
 * friends badge count).
 */
public class FriendsUpdatedEvent extends Event {
    public final int numberOfFriends, badgeCount;

    public FriendsUpdatedEvent(int numberOfFriends, int badgeCount) {
        // Always dispatched with type FRIEND_DATA_UPDATED, so handlers can tell it apart by type.
        super(Type.FRIEND_DATA_UPDATED);

        this.numberOfFriends = numberOfFriends;
        this.badgeCount = badgeCount;
    }
}
