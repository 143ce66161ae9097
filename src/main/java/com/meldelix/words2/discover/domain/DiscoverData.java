/*
 * Value holder that pairs the list of discover users with a match-of-the-day user, which can be
 * replaced after construction.
 */
package com.meldelix.words2.discover.domain;

import java.util.List;

public class DiscoverData {

    private List<DiscoverUser> discoverUsers;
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

    @Override
    public boolean equals(Object o) {
        if (o == this) { return true; }
        // instanceof already rejects null, and it also accepts subclasses.
        if (o == null || !(o instanceof DiscoverData)){ return false; }

        DiscoverData discoverData = (DiscoverData) o;

        // Lists compare element by element through equals, but match-of-the-day users compare by
        // reference, so two distinct equal users make the data unequal; discoverUsers must be
        // non-null on the receiver.
        return (discoverUsers.equals(discoverData.discoverUsers)
                && matchOfTheDayUser == discoverData.matchOfTheDayUser);
    }
}
