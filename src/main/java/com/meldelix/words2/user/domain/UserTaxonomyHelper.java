/*
 * Builds one analytics event from a user's display name and profile picture URL and hands it to
 * the taxonomy use case, which does the sending. The helper keeps no state, so every call sends a
 * new event.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.user.data.User;

import javax.inject.Inject;

/**
 * Taxonomy helper for the current user's profile.
 * <p>
 * Sends the user's display name and profile image once per calendar day (the caller keeps the daily stamp).
 */
public class UserTaxonomyHelper {

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public UserTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * The display name is sent in the phylum field and the profile picture URL in the class field.
     */
    public void trackDisplayNameAndProfileImage(User user) {
        // The counter and kingdom are fixed, so events from this call are grouped under "flows"
        // and "user_profile"; includeTimestamp stamps each event.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("user_profile")
                .phylum(user.getDisplayName())
                .clazz(user.getProfilePictureURL())
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }
}
