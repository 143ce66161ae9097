/*
 * Immutable holder for one non-null roll group, created only through create(); equals and hashCode
 * depend on that group alone.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf3.customtile.domain.TilesetRollGroup;

/**
 * Presenter data of the custom tile info dialog: which roll group (common or rare) it explains.
 */
public final class CustomTileInfoData extends BaseDialogPresenterData {
    private final TilesetRollGroup rarity;

    private CustomTileInfoData(TilesetRollGroup rarity) {
        // Rejected here so that equals and hashCode can call rarity's methods without a null
        // check.
        if (rarity == null) {
            throw new NullPointerException("Null rarity");
        }
        this.rarity = rarity;
    }

    public static CustomTileInfoData create(TilesetRollGroup rarity) {
        return new CustomTileInfoData(rarity);
    }

    public TilesetRollGroup rarity() {
        return rarity;
    }

    @Override
    public String toString() {
        return "CustomTileInfoData{rarity=" + rarity + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only another CustomTileInfoData can be equal, not any other BaseDialogPresenterData.
        if (o instanceof CustomTileInfoData) {
            return rarity.equals(((CustomTileInfoData) o).rarity);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes a constant into the group's hash, so equal groups give equal results, as equals
        // requires.
        return 1000003 ^ rarity.hashCode();
    }
}
