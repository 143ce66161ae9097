/*
 * Turns memory interactions into Words2ZTrackEvent records and hands each to TaxonomyUseCase. The
 * public methods only choose phylum, class and value; the shared track method fills in the rest
 * from the memory and the opponent id.
 */
package com.meldelix.wwf3.memories;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;
import com.meldelix.wwf3.memories.data.Memory;

import javax.inject.Inject;

/**
 * Sends the memories analytics events, on the "flows" counter with a timestamp. Each event carries
 * the memory's type and id and the opponent's account id.
 */
public class MemoriesTaxonomyHelper {

    private static final String MEMORIES = "memories";
    private static final String GAMES_LIST_CELL = "games_list_cell";
    private static final String DIALOG = "dialog";

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public MemoriesTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void trackGamesListCellViewedOrClicked(Memory memory, String opponentMeldelixAccountId, boolean isViewed) {
        // A view and a click differ only in class, and the value stays empty. For example, a click
        // gives phylum games_list_cell, class clicked and value "".
        track(GAMES_LIST_CELL, isViewed ? "viewed" : "clicked", memory, opponentMeldelixAccountId, "");
    }

    public void trackGamesListCellDismissed(Memory memory, String opponentMeldelixAccountId, String reason) {
        track(GAMES_LIST_CELL, "dismissed", memory, opponentMeldelixAccountId, reason);
    }

    /**
     * A click is either the main button (isCtaClick) or the secondary one.
     */
    public void trackDialogViewedOrClicked(Memory memory, boolean isDialogViewed, String opponentMeldelixAccountId, boolean isCtaClick) {
        // The value is empty for a view. For a click it is cta when isCtaClick is true and not_now
        // otherwise; isCtaClick is ignored when the dialog is viewed.
        track(DIALOG, isDialogViewed ? "viewed" : "clicked", memory, opponentMeldelixAccountId,
                isDialogViewed ? "" : isCtaClick ? "cta" : "not_now");
    }

    private void track(String phylum, String clazz, Memory memory, String opponentMeldelixAccountId, String value) {
        // Family is the lower-cased memory type name, so POINTS_SCORED goes out as points_scored.
        // Genus is the memory id, and a null opponent id becomes an empty milestone. The memory
        // must be non-null, because typeEnum is called on it.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("flows")
                .kingdom(MEMORIES)
                .phylum(phylum)
                .clazz(clazz)
                .family(memory.typeEnum().name().toLowerCase())
                .genus(memory.id())
                .milestone(opponentMeldelixAccountId == null ? "" : opponentMeldelixAccountId)
                .value(value)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }
}
