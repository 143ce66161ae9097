/*
 * Each public track method maps one step of the flow to a fixed family string and, where the step
 * has one, a detail string. It hands both to track(), which builds a single Words2ZTrackEvent
 * under counter "flows" and kingdom screenshot_share and passes it to TaxonomyUseCase. The screen
 * and game id are looked up again on every call, from the application's current activity and from
 * GameCenter. So an event records where the user is at the moment it is tracked, not where they
 * were when the helper was created.
 */
package com.meldelix.words2.screenshot.domain;

import android.app.Activity;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;

import javax.inject.Inject;

/**
 * Counts the screenshot-sharing flow: a screenshot taken, the share offer shown, accepted or
 * declined, and the share target picked. Every event names the screen the screenshot was taken on
 * (the current activity's class) and, while a game is open, its game id.
 */
public class ScreenshotSharingTaxonomyHelper {

    /**
     * Shared by every event this helper sends, and visible to the rest of the package.
     */
    static final String KINGDOM = "screenshot_share";

    private final TaxonomyUseCase taxonomyUseCase;
    private final Words2Application application;
    private final GameCenter gameCenter;

    @Inject
    public ScreenshotSharingTaxonomyHelper(TaxonomyUseCase taxonomyUseCase, Words2Application application,
                                           GameCenter gameCenter) {
        this.taxonomyUseCase = taxonomyUseCase;
        this.application = application;
        this.gameCenter = gameCenter;
    }

    /**
     * Sends family "taken" with a null genus.
     */
    public void trackScreenshotTaken() {
        track("taken", null);
    }

    /** surfacing is "in_line" or "popup". */
    public void trackShareOffered(String surfacing) {
        track("offered", surfacing);
    }

    public void trackShareAccepted() {
        track("accepted", null);
    }

    public void trackShareDeclined() {
        track("declined", null);
    }

    /** destination is the package name of the picked share target. */
    public void trackShareTargetSelected(String destination) {
        track("shared", destination);
    }

    public void trackPermissionDenied() {
        track("permission_denied", null);
    }

    /**
     * family names the step. genus carries that step's detail, such as the surfacing or the
     * destination package, and is null for steps that have none. For example,
     * trackShareOffered("popup") sends family "offered" with genus "popup".
     */
    private void track(String family, String genus) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(KINGDOM)
                .phylum(currentScreen())
                .clazz(currentGameId())
                .family(family)
                .genus(genus)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }

    /**
     * Gives null when the application reports no current activity, so the event is sent with an
     * empty phylum instead of failing.
     */
    private String currentScreen() {
        Activity activity = application.getCurrentActivity();
        return activity != null ? activity.getClass().getSimpleName() : null;
    }

    /** The open game's id, or null when no game is open. */
    private String currentGameId() {
        // Checked first so that the usual no-game case returns without going through the
        // exception. If the game disappears between this check and the id lookup, the catch still
        // turns that into null.
        if (!gameCenter.hasCurrentGame()) {
            return null;
        }
        try {
            return String.valueOf(gameCenter.getCurrentGameId());
        } catch (GameNotFoundException e) {
            return null;
        }
    }
}
