/*
 * Maps the reward keys of a claim result to the icon and name-and-quantity string shown for them,
 * and back again. fromKey resolves a granted product key, fromNameAndQuantityStringResource
 * resolves a view model's description resource, and toInventoryItemType gives the inventory item a
 * reward feeds. getMysteryBoxDisplayOrder fixes the order rewards are listed in. The reverse
 * lookup works only while no two constants share a string resource.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.meldelix.words.R;
import com.meldelix.words2.inventory.data.InventoryItemType;

import java.util.Arrays;
import java.util.List;

/**
 * How each reward a mystery box can hold is shown: the product key it is granted under, its icon,
 * and the string naming it with its quantity. Each constant has a string of its own, so a view
 * model's description resource leads back to its constant.
 */
public enum MysteryBoxRewardDisplayData {
    /**
     * NONE is the fallback of both lookups, with an empty key and zero resource ids.
     */
    NONE("", 0, 0),
    HINDSIGHT(InventoryItemType.HINDSIGHT.getKey(), R.drawable.mystery_box_reward_hindsight, R.string.mystery_box_reward_hindsight),
    WORD_RADAR(InventoryItemType.WORD_RADAR.getKey(), R.drawable.mystery_box_reward_word_radar, R.string.mystery_box_reward_word_radar),
    SWAP_PLUS(InventoryItemType.SWAP_PLUS.getKey(), R.drawable.mystery_box_reward_swap_plus, R.string.mystery_box_reward_swap_plus),
    WORD_FINDER(InventoryItemType.WORD_FINDER.getKey(), R.drawable.mystery_box_reward_word_finder, R.string.mystery_box_reward_word_finder),
    COINS(InventoryItemType.COIN.getKey(), R.drawable.mystery_box_reward_coins, R.string.mystery_box_reward_coins),
    /**
     * Bonus coins reuse the coin icon but keep their own string, so the reverse lookup can still
     * tell them apart from coins.
     */
    BONUS_COINS(InventoryItemType.MYSTERY_BOX_COIN.getKey(), R.drawable.mystery_box_reward_coins, R.string.mystery_box_reward_bonus_coins),
    /**
     * The doobers of an event challenge.
     */
    EVENT_CASH(InventoryItemType.MYSTERY_BOX_DOOBER.getKey(), R.drawable.mystery_box_reward_event_cash, R.string.mystery_box_reward_event_cash),
    /**
     * The final rewards, like the markers below, use literal keys instead of inventory keys.
     */
    FINAL_REWARD_PRIMARY("final_reward_primary", R.drawable.mystery_box_reward_final_primary, R.string.mystery_box_reward_final_primary),
    FINAL_REWARD_SECONDARY("final_reward_secondary", R.drawable.mystery_box_reward_final_secondary, R.string.mystery_box_reward_final_secondary),
    FINAL_REWARD_TERTIARY("final_reward_tertiary", R.drawable.mystery_box_reward_final_tertiary, R.string.mystery_box_reward_final_tertiary),
    /**
     * A reward shown in place but not flown up to the inventory bar.
     */
    NO_FLY_UP("no_fly_up", R.drawable.mystery_box_reward_no_fly_up, R.string.mystery_box_reward_no_fly_up),
    /**
     * A roll that won nothing; it is left out of the reward lists.
     */
    NO_GOOD("no_good", 0, R.string.mystery_box_reward_no_good);

    /**
     * Matched with equals in fromKey. NONE's empty key never matches there, since empty input
     * returns early.
     */
    private final String key;
    private final int iconResource;
    private final int nameAndQuantityStringResource;

    MysteryBoxRewardDisplayData(String key, @DrawableRes int iconResource, @StringRes int nameAndQuantityStringResource) {
        this.key = key;
        this.iconResource = iconResource;
        this.nameAndQuantityStringResource = nameAndQuantityStringResource;
    }

    public String getKey() {
        return key;
    }

    @DrawableRes
    public int getIconResource() {
        return iconResource;
    }

    @StringRes
    public int getNameAndQuantityStringResource() {
        return nameAndQuantityStringResource;
    }

    /**
     * The entry granted under the product key; NONE for a null, empty or unknown key.
     */
    public static MysteryBoxRewardDisplayData fromKey(String key) {
        // Example: the key of InventoryItemType.COIN gives COINS, the key of MYSTERY_BOX_COIN
        // gives BONUS_COINS, and a key no constant holds gives NONE.
        if (key == null || key.isEmpty()) {
            return NONE;
        }
        // A linear scan in declaration order; the first match wins.
        for (MysteryBoxRewardDisplayData displayData : values()) {
            if (displayData.key.equals(key)) {
                return displayData;
            }
        }
        return NONE;
    }

    /**
     * The entry whose name-and-quantity string this is; NONE when none has it.
     */
    public static MysteryBoxRewardDisplayData fromNameAndQuantityStringResource(@StringRes int stringResource) {
        for (MysteryBoxRewardDisplayData displayData : values()) {
            // NONE is skipped, so a zero id does not match it directly and still reaches the NONE
            // fallback. Example: the description resource of a bonus coin view model gives
            // BONUS_COINS.
            if (displayData != NONE && displayData.nameAndQuantityStringResource == stringResource) {
                return displayData;
            }
        }
        return NONE;
    }

    /**
     * The inventory item a reward adds to; INVALID for rewards that are no inventory item.
     */
    public static InventoryItemType toInventoryItemType(MysteryBoxRewardDisplayData displayData) {
        // Example: BONUS_COINS maps to COIN like COINS. EVENT_CASH, the final rewards, NO_FLY_UP,
        // NO_GOOD and NONE fall to INVALID. A null argument throws a NullPointerException at the
        // switch.
        switch (displayData) {
            case HINDSIGHT:
                return InventoryItemType.HINDSIGHT;
            case WORD_RADAR:
                return InventoryItemType.WORD_RADAR;
            case SWAP_PLUS:
                return InventoryItemType.SWAP_PLUS;
            case WORD_FINDER:
                return InventoryItemType.WORD_FINDER;
            case COINS:
            case BONUS_COINS:
                return InventoryItemType.COIN;
            default:
                return InventoryItemType.INVALID;
        }
    }

    /**
     * The order in which a box's rewards are listed: the final rewards, then event cash, coins
     * and the power-ups.
     */
    public static List<MysteryBoxRewardDisplayData> getMysteryBoxDisplayOrder() {
        // Arrays.asList returns a fixed-size list over a new array on each call, so callers cannot
        // add or remove entries. NONE and NO_GOOD are not in the order.
        return Arrays.asList(FINAL_REWARD_PRIMARY,
                FINAL_REWARD_SECONDARY,
                FINAL_REWARD_TERTIARY,
                EVENT_CASH,
                COINS,
                BONUS_COINS,
                HINDSIGHT,
                WORD_RADAR,
                SWAP_PLUS,
                WORD_FINDER,
                NO_FLY_UP);
    }
}
