/*
 * Builds analytics events under counter flows and kingdom new_react and passes each one to
 * TaxonomyUseCase. The public methods fill phylum and class, plus family, genus and value as
 * strings, and track leaves out any of those three that is null. For example, trackDialogShown(3,
 * 2) sends phylum dialog, class view, family 3, genus 2 and no value.
 */
package com.meldelix.words2.newreact.domain;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.game.data.Game;

import javax.inject.Inject;

/**
 * Sends the new-react dialog analytics events on the "flows" counter, each with a timestamp:
 * how many new and returning friends it showed, its buttons, and the games it led to.
 */
public class NewReactTaxonomyHelper {
    static final String COUNTER = "flows";
    static final String NEW_REACT = "new_react";

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public NewReactTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void trackDialogShown(int newCount, int returnCount) {
        track("dialog", "view", String.valueOf(newCount), String.valueOf(returnCount), null);
    }

    public void trackDialogButtonClicked(boolean positive, int newCount, int reactCount) {
        // positive maps to click_play and anything else to click_not_now; the second count goes
        // into genus.
        track("dialog", positive ? "click_play" : "click_not_now", String.valueOf(newCount),
                String.valueOf(reactCount), null);
    }

    public void trackGameCreation(Game game, boolean isNew) {
        // The opponent id goes into family and the game id into value, with no genus, and isNew
        // chooses new over react.
        track("game_created", isNew ? "new" : "react", String.valueOf(game.getOpponentId()), null,
                String.valueOf(game.getGameId()));
    }

    private void track(String phylum, String clazz, String family, String genus, String value) {
        Words2ZTrackEvent.Builder builder = Words2ZTrackEvent.builder()
                .counter(COUNTER)
                .kingdom(NEW_REACT)
                .phylum(phylum)
                .clazz(clazz)
                .includeTimestamp(true);
        // Null fields are skipped rather than set, so an event from trackGameCreation carries no
        // genus at all.
        if (family != null) {
            builder.family(family);
        }
        if (genus != null) {
            builder.genus(genus);
        }
        if (value != null) {
            builder.value(value);
        }
        // A new event is built on every call, and each one carries a timestamp because
        // includeTimestamp is always set.
        taxonomyUseCase.execute(builder.build());
    }
}
