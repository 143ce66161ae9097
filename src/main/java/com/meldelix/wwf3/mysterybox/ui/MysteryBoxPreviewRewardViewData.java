/*
 * Maps the product keys of a preview's items to the string and icon of a preview row, with
 * fromIdentifier doing the lookup. Keys come from InventoryItemType, so a custom tile item is
 * found under the tileset key, not under a key of its own.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.meldelix.words.R;
import com.meldelix.words2.inventory.data.InventoryItemType;

/**
 * How a reward named in a mystery box preview is shown: its name string and its icon. Preview
 * items are named by the product key they grant.
 */
public enum MysteryBoxPreviewRewardViewData {
    /**
     * NONE has an empty key and zero resource ids. Because fromIdentifier returns early for empty
     * input, NONE is only ever reached as the fallback.
     */
    NONE("", 0, 0),
    COINS(InventoryItemType.COIN.getKey(), R.string.mystery_box_preview_coins, R.drawable.mystery_box_reward_coins),
    HINDSIGHT(InventoryItemType.HINDSIGHT.getKey(), R.string.mystery_box_preview_hindsight, R.drawable.mystery_box_reward_hindsight),
    WORD_RADAR(InventoryItemType.WORD_RADAR.getKey(), R.string.mystery_box_preview_word_radar, R.drawable.mystery_box_reward_word_radar),
    SWAP_PLUS(InventoryItemType.SWAP_PLUS.getKey(), R.string.mystery_box_preview_swap_plus, R.drawable.mystery_box_reward_swap_plus),
    WORD_FINDER(InventoryItemType.WORD_FINDER.getKey(), R.string.mystery_box_preview_word_finder, R.drawable.mystery_box_reward_word_finder),
    CUSTOM_TILE(InventoryItemType.TILESET.getKey(), R.string.mystery_box_preview_custom_tile, R.drawable.mystery_box_reward_custom_tile);

    /**
     * Compared with equals, so a key matches only when spelled exactly the same, case included.
     */
    private final String identifier;
    private final int nameResource;
    private final int iconResource;

    MysteryBoxPreviewRewardViewData(String identifier, @StringRes int nameResource, @DrawableRes int iconResource) {
        this.identifier = identifier;
        this.nameResource = nameResource;
        this.iconResource = iconResource;
    }

    @StringRes
    public int getNameResource() {
        return nameResource;
    }

    @DrawableRes
    public int getIconResource() {
        return iconResource;
    }

    /**
     * The entry named by the identifier; NONE for a null, empty or unknown one.
     */
    public static MysteryBoxPreviewRewardViewData fromIdentifier(String identifier) {
        if (identifier == null || identifier.isEmpty()) {
            return NONE;
        }
        // A linear scan in declaration order; the first matching constant wins.
        for (MysteryBoxPreviewRewardViewData viewData : values()) {
            if (viewData.identifier.equals(identifier)) {
                return viewData;
            }
        }
        return NONE;
    }
}
