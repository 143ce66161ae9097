/*
 * Builds badge analytics events for the taxonomy use case. Each public method picks a phylum and a
 * class from the constants and passes optional genus and value strings to track. track always sets
 * counter "flows", kingdom "badges" and a timestamp before executing the event.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Sends the badge case and profile badge section analytics events on the "flows" counter, each
 * with a timestamp.
 */
public class W2BadgeTaxonomyHelper {
    /**
     * These strings are the exact values the events carry, so changing one changes what is
     * reported.
     */
    static final String COUNTER = "flows";
    static final String BADGES = "badges";
    static final String BADGE_CASE = "badge_case";
    static final String OPPONENT_BADGE_CASE = "opponent_badge_case";
    static final String PROFILE_SECTION = "profile_section";
    static final String FTUE_OVERLAY = "ftue_overlay";
    static final String FAQ = "faq";
    static final String BADGE = "badge";
    static final String VIEW = "view";
    static final String CLICK = "click";

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public W2BadgeTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /** The user's own badge case was shown, holding numBadges badges. */
    public void trackViewBadgeCase(int numBadges) {
        track(BADGE_CASE, VIEW, null, String.valueOf(numBadges));
    }

    /** Another user's badge case was shown. */
    public void trackViewOpponentBadgeCase(long userId) {
        // The user id goes out as the genus, written as a decimal string.
        track(OPPONENT_BADGE_CASE, VIEW, String.valueOf(userId), null);
    }

    public void trackBadgeCaseBadgeClicked(String badgeStringIdentifier) {
        track(BADGE_CASE, CLICK, badgeStringIdentifier, null);
    }

    /** The value tells whether the FTUE overlay was showing when the section was clicked. */
    public void trackProfileBadgesSectionClick(boolean showingFtue) {
        track(PROFILE_SECTION, CLICK, null, showingFtue ? FTUE_OVERLAY : null);
    }

    public void trackBadgesFAQButtonClicked() {
        track(FAQ, CLICK, null, null);
    }

    public void trackBadgeSectionFtueOverlayViewed() {
        track(FTUE_OVERLAY, VIEW, null, null);
    }

    /**
     * Genus and value stay unset when null. For example, trackViewBadgeCase(5) sends phylum
     * badge_case, class view, value "5" and no genus, while trackProfileBadgesSectionClick(false)
     * sends neither genus nor value.
     */
    private void track(String phylum, String clazz, String genus, String value) {
        Words2ZTrackEvent.Builder builder = Words2ZTrackEvent.builder()
                .counter(COUNTER)
                .kingdom(BADGES)
                .phylum(phylum)
                .clazz(clazz)
                .includeTimestamp(true);
        if (genus != null) {
            builder.genus(genus);
        }
        if (value != null) {
            builder.value(value);
        }
        // One event per call; nothing is batched or deduplicated here.
        taxonomyUseCase.execute(builder.build());
    }
}
