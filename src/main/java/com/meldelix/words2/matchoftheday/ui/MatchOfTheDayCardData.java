/*
 * Immutable AutoValue holder for the one DiscoverUser a card is built for; create passes it
 * straight to the generated subclass.
 */
package com.meldelix.words2.matchoftheday.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wwf2.free.AutoValue_MatchOfTheDayCardData;

@AutoValue
public abstract class MatchOfTheDayCardData {
    public abstract DiscoverUser discoverUser();

    public static MatchOfTheDayCardData create(final DiscoverUser discoverUser) {
        return new AutoValue_MatchOfTheDayCardData(discoverUser);
    }
}
