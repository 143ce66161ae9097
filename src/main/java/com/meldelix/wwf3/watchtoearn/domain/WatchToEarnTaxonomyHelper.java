/*
 * Sends every watch to earn analytics call through one private track() method, which fills a fixed
 * event shape and hands it to TaxonomyUseCase. The public methods differ only in the class name
 * and in the surface and launch values they pass, using empty strings where a value does not
 * apply.
 */
package com.meldelix.wwf3.watchtoearn.domain;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Sends the watch to earn analytics events, on the "flows" counter with a timestamp. The view
 * cap in force goes along as the family of each event.
 */
public class WatchToEarnTaxonomyHelper {

    /**
     * Sent as the kingdom of every event.
     */
    private static final String WATCH_TO_EARN = "watch_to_earn";

    /**
     * Class names, one per tracked action.
     */
    private static final String BUTTON_CLICKED = "button_click";
    private static final String SURFACED = "surfaced";
    private static final String SURFACE_CLICKED = "surface_click";
    private static final String LOOP_ACCEPTED = "loop_accept";
    private static final String LOOP_DECLINED = "loop_decline";
    private static final String REWARD_GRANTED = "reward_granted";
    private static final String REWARD_GRANT_FAILED = "reward_grant_failed";

    /**
     * What started the ad: a native button, or React Native.
     */
    public enum AdLaunchLocation {
        BUTTON("button"),
        REACT_NATIVE("react_native");

        private final String trackingName;

        AdLaunchLocation(String trackingName) {
            this.trackingName = trackingName;
        }

        public String getTrackingName() {
            return trackingName;
        }
    }

    private final TaxonomyUseCase taxonomyUseCase;
    private final WatchToEarnEOSConfig config;

    @Inject
    public WatchToEarnTaxonomyHelper(TaxonomyUseCase taxonomyUseCase, WatchToEarnEOSConfig config) {
        this.taxonomyUseCase = taxonomyUseCase;
        this.config = config;
    }

    public void trackW2EButtonClicked(WatchToEarnSurfacingLocation location, AdLaunchLocation launchLocation) {
        track(BUTTON_CLICKED, location.getSurfaceName(), launchLocation.getTrackingName());
    }

    public void trackW2ESurfaced(String surface) {
        // When an offer is only shown, no launch value applies, so phylum is empty.
        track(SURFACED, surface, "");
    }

    public void trackW2ESurfaceClicked(String surface) {
        track(SURFACE_CLICKED, surface, AdLaunchLocation.REACT_NATIVE.getTrackingName());
    }

    public void trackW2ELoopAccepted() {
        track(LOOP_ACCEPTED, "", "");
    }

    public void trackW2ELoopDeclined() {
        track(LOOP_DECLINED, "", "");
    }

    public void trackW2ERewardGranted() {
        track(REWARD_GRANTED, "", "");
    }

    public void trackW2ERewardGrantFailed() {
        track(REWARD_GRANT_FAILED, "", "");
    }

    /**
     * Example: trackW2ESurfaceClicked("daily_login_bonus") with a view cap of 3 sends class
     * "surface_click", genus "daily_login_bonus", phylum "react_native" and family "3". The cap is
     * read on each send, so a changed config shows in later events.
     */
    private void track(String clazz, String genus, String phylum) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("flows")
                .kingdom(WATCH_TO_EARN)
                .phylum(phylum)
                .clazz(clazz)
                .family(String.valueOf(config.getUniversalViewCap()))
                .genus(genus)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }
}
