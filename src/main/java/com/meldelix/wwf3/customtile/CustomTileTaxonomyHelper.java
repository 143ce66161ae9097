/*
 * Every public method funnels into track. track fills one Words2ZTrackEvent with the fixed kingdom
 * custom_tiles, a phylum of session start, inventory or FTUE, and four more text levels, then
 * hands the event to the taxonomy use case. Levels a method does not need are sent as empty
 * strings rather than left out, so every event carries all seven fields.
 */
package com.meldelix.wwf3.customtile;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Sends the custom tiles analytics events, on the "flows" counter with a timestamp: the session
 * start state, the inventory screen and its FTUEs.
 */
public class CustomTileTaxonomyHelper {

    /**
     * Kingdom shared by every event sent from here.
     */
    private static final String CUSTOM_TILES = "custom_tiles";

    private static final String SESSION_START = "session_start";
    private static final String INVENTORY = "inventory";
    private static final String FTUE = "ftue";

    /**
     * Family values used only by the per-rarity progress event.
     */
    private static final String COMMON = "common";
    private static final String RARE = "rare";

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public CustomTileTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * Whether tiles are on for the user, whether the display toggle shows, and the equipped tileset.
     */
    public void trackSessionStarts(boolean enabled, boolean displayToggle, String equippedTilesetId) {
        // The booleans are sent as the text "true" or "false" in class and family. A null tileset
        // id becomes an empty genus, so this method never hands null to the builder. For example,
        // enabled true, toggle false and a null id give class true, family false, and empty genus
        // and value.
        track(SESSION_START, String.valueOf(enabled), String.valueOf(displayToggle),
                equippedTilesetId == null ? "" : equippedTilesetId, "");
    }

    /**
     * The collection progress summed over the in-progress tilesets of one rarity, out of its most.
     */
    public void trackSessionStartsPerRarity(boolean common, int totalProgress, int maxProgress) {
        // maxProgress goes to genus and totalProgress to value, in that order. So common true with
        // a total of 7 and a max of 20 sends family common, genus 20, value 7. Any false common is
        // reported as rare.
        track(SESSION_START, "progress", common ? COMMON : RARE, String.valueOf(maxProgress), String.valueOf(totalProgress));
    }

    public void trackInventoryClicked() {
        // The inventory and FTUE events fill only phylum and class.
        track(INVENTORY, "click", "", "", "");
    }

    public void trackInventoryViewed() {
        track(INVENTORY, "view", "", "", "");
    }

    public void trackInitialTilesFTUE() {
        track(FTUE, "initial_tiles", "", "", "");
    }

    public void trackInventoryTilesFTUE() {
        track(FTUE, "inventory_tiles", "", "", "");
    }

    public void trackFavoritingTilesFTUE() {
        track(FTUE, "favoriting_tiles", "", "", "");
    }

    private void track(String phylum, String clazz, String family, String genus, String value) {
        // Every event uses the flows counter and asks for a timestamp. execute is called once for
        // each event, with no batching in this class.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("flows")
                .kingdom(CUSTOM_TILES)
                .phylum(phylum)
                .clazz(clazz)
                .family(family)
                .genus(genus)
                .value(value)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }
}
