/*
 * Reports to analytics when the user mutes or unmutes an opponent's chat. Both public methods go
 * through trackMuteState, which fills in a fixed set of taxonomy fields and differs only in the
 * family value, "mute" or "unmute", and in the opponent id.
 */
package com.meldelix.words2.chatmute.domain;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Taxonomy helper for muting and unmuting the chat of an opponent.
 * <p>
 * Each method takes the opponent's user id, constructs a {@link Words2ZTrackEvent} and sends it.
 */
public class ChatMuteTaxonomyHelper {

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public ChatMuteTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void trackChatMuted(long opponentId) {
        trackMuteState("mute", opponentId);
    }

    public void trackChatUnmuted(long opponentId) {
        trackMuteState("unmute", opponentId);
    }

    /**
     * The opponent's id is sent in the genus field.
     */
    private void trackMuteState(String family, long opponentId) {
        // Every field except family and genus is a constant, so events from the two methods differ
        // only in those two fields; for example, muting opponent 42 sends genus "42".
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("chat")
                .phylum("security_menu")
                .clazz("wwf3_chat_mute")
                .family(family)
                .genus(String.valueOf(opponentId))
                .includeTimestamp(true)
                .build();
        // Sending is left to TaxonomyUseCase; this helper keeps no state and returns nothing from
        // the call.
        taxonomyUseCase.execute(event);
    }
}
