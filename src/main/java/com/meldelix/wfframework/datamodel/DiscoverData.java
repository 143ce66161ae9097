/*
 * Holds the discover screen's suggested users, fixed once the object is built, beside a
 * match-of-the-day slot that can be swapped later. The list is stored as passed, not copied, so
 * whoever built it still controls its contents.
 */
package com.meldelix.wfframework.datamodel;

import java.util.List;

/**
 * The users suggested on the discover screen, and the match of the day (null when there is none).
 */
public class DiscoverData {

    private final List<DiscoverUser> discoverUsers;
    /**
     * Not final, so setMatchOfTheDayUser can replace or clear it after the data is built.
     */
    private DiscoverUser matchOfTheDayUser;

    public DiscoverData(List<DiscoverUser> discoverUsers, DiscoverUser matchOfTheDayUser) {
        this.discoverUsers = discoverUsers;
        this.matchOfTheDayUser = matchOfTheDayUser;
    }

    public List<DiscoverUser> getDiscoverUsers() {
        return discoverUsers;
    }

    public DiscoverUser getMatchOfTheDayUser() {
        return matchOfTheDayUser;
    }

    public void setMatchOfTheDayUser(DiscoverUser matchOfTheDayUser) {
        this.matchOfTheDayUser = matchOfTheDayUser;
    }
}
