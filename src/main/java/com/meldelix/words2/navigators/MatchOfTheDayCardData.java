/*
 * Value type holding the DiscoverUser for a match-of-the-day card; create wraps that user in the
 * concrete MatchOfTheDayCardDataValue.
 */
package com.meldelix.words2.navigators;

import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.wwf2.free.MatchOfTheDayCardDataValue;

public abstract class MatchOfTheDayCardData {
    public abstract DiscoverUser discoverUser();

    public static MatchOfTheDayCardData create(DiscoverUser discoverUser) {
        return new MatchOfTheDayCardDataValue(discoverUser);
    }
}
