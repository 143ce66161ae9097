/*
 * Immutable result holder: the constructor stores four values as passed and the getters return
 * them, with no checks between the flags and the tileset id.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import java.util.Map;

/**
 * What applying purchased tile inventory found: whether a tile set was completed, whether exactly
 * one was (and which), and the purchased quantities that are not tile sets.
 */
public class TileInventoryUpdateResult {
    private final boolean hasCompletion;
    private final boolean hasSingularCompletion;
    private final String completedTilesetId;
    /**
     * Held by reference as passed, so getFiltered() returns the caller's map itself, and a change
     * to it on either side is shared.
     */
    private final Map<String, Integer> filtered;

    public TileInventoryUpdateResult(CustomTileRepository repository,
                                     boolean hasCompletion,
                                     boolean hasSingularCompletion,
                                     String completedTilesetId,
                                     Map<String, Integer> filtered) {
        // Nothing here ties the flags together. Keeping hasCompletion, hasSingularCompletion and
        // completedTilesetId consistent is up to the caller.
        this.hasCompletion = hasCompletion;
        this.hasSingularCompletion = hasSingularCompletion;
        this.completedTilesetId = completedTilesetId;
        this.filtered = filtered;
    }

    public boolean getHasCompletion() {
        return hasCompletion;
    }

    public boolean getHasSingularCompletion() {
        return hasSingularCompletion;
    }

    /**
     * The tile set completed, when exactly one was; otherwise null.
     */
    public String getCompletedTilesetId() {
        return completedTilesetId;
    }

    public Map<String, Integer> getFiltered() {
        return filtered;
    }
}
