/*
 * Every decision takes the friend and a possibly null profile, so implementations must handle a
 * friend who has no game profile.
 */
package com.meldelix.wfframework.ui.facebook;

import com.meldelix.toybox.facebook.FacebookFriend;
import com.meldelix.wfframework.model.PlayerProfile;

import java.util.Comparator;

/**
 * Sorts Facebook friends into the friends lists (FacebookContactsFragment.createSectioner): which
 * list a friend goes in, under which section name, with which description, and the order of the
 * sections. profile is the friend's game profile, or null.
 */
public interface StatsItemType {
    boolean isPlayer(FacebookFriend friend, PlayerProfile profile);

    boolean isNonPlayer(FacebookFriend friend, PlayerProfile profile);

    /**
     * These comparators order section names, not friends.
     */
    Comparator<String> getPlayerComparator();

    Comparator<String> getNonPlayerComparator();

    /**
     * invite selects whether the name is for the invite list or for the players list.
     */
    String getSectionName(FacebookFriend friend, PlayerProfile profile, boolean invite);

    String getDescription(FacebookFriend friend, PlayerProfile profile, boolean invite);
}
