/*
 * Builds and sends analytics events for the decline-then-block prompt and its confirmation step.
 * Six public methods fix the phylum, class and family values, and all of them pass into track.
 * Track fills the remaining fields from the game's create type, the opponent id and the game id,
 * then hands the event to TaxonomyUseCase.
 */
package com.meldelix.wwf3.playersafety;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Sends the analytics events of the prompt to block a player after declined games, on the "flows"
 * counter with a timestamp. Each event carries the game's create type, the opponent and the game.
 */
public class PlayerSafetyTaxonomyHelper {

    /**
     * Shared kingdom for every event this helper sends.
     */
    private static final String PLAYER_SAFETY = "player_safety";

    private static final String DECLINE_BLOCK = "decline_block";
    private static final String DECLINE_BLOCK_CONFIRMATION = "decline_block_confirmation";

    private static final String VIEW = "view";
    private static final String CLICK = "click";

    private static final String BLOCK = "block";
    private static final String DECLINE_ONLY = "decline_only";
    private static final String CONFIRMATION = "confirmation";
    private static final String CANCEL = "cancel";

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public PlayerSafetyTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * View events send an empty family; only click events name the chosen option.
     */
    public void trackDeclineBlockViewed(String createType, long opponentId, long gameId) {
        track(DECLINE_BLOCK, VIEW, "", createType, opponentId, gameId);
    }

    public void trackDeclineBlockClickedBlock(String createType, long opponentId, long gameId) {
        track(DECLINE_BLOCK, CLICK, BLOCK, createType, opponentId, gameId);
    }

    public void trackDeclineBlockClickedDeclineOnly(String createType, long opponentId, long gameId) {
        track(DECLINE_BLOCK, CLICK, DECLINE_ONLY, createType, opponentId, gameId);
    }

    public void trackDeclineBlockConfirmationViewed(String createType, long opponentId, long gameId) {
        track(DECLINE_BLOCK_CONFIRMATION, VIEW, "", createType, opponentId, gameId);
    }

    public void trackDeclineBlockConfirmationClickedConfirmation(String createType, long opponentId, long gameId) {
        track(DECLINE_BLOCK_CONFIRMATION, CLICK, CONFIRMATION, createType, opponentId, gameId);
    }

    public void trackDeclineBlockConfirmationClickedCancel(String createType, long opponentId, long gameId) {
        track(DECLINE_BLOCK_CONFIRMATION, CLICK, CANCEL, createType, opponentId, gameId);
    }

    /**
     * Example: trackDeclineBlockClickedBlock("x", 42, 7) sends kingdom player_safety, phylum
     * decline_block, class click, family block, genus x, value "42" and milestone "7".
     */
    private void track(String phylum, String clazz, String family, String createType, long opponentId, long gameId) {
        // A null create type becomes an empty genus. The ids are written as decimal strings, so a
        // negative id keeps its minus sign.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("flows")
                .kingdom(PLAYER_SAFETY)
                .phylum(phylum)
                .clazz(clazz)
                .family(family)
                .genus(createType == null ? "" : createType)
                .value(String.valueOf(opponentId))
                .milestone(String.valueOf(gameId))
                .includeTimestamp(true)
                .build();

        // Sending is left to TaxonomyUseCase; this helper keeps no state and reports nothing about
        // delivery.
        taxonomyUseCase.execute(event);
    }
}
