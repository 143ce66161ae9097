/*
 * Lists every known inventory item type. Each constant has a string key, and some also carry a
 * gameboard index, three string resources and a tracking string. A static initializer builds two
 * lookup maps, one by key and one by gameboard index. fromKey and fromGameboardKey use these maps
 * and return INVALID for anything they cannot find, never null.
 */
package com.meldelix.wfframework.inventory;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.meldelix.wfframework.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum InventoryItemType {
    /**
     * INVALID is left out of both lookup maps. It is reached only as the fallback result of a
     * failed lookup.
     */
    INVALID(""),
    /**
     * Only the first three types get gameboard indices: 0, 1 and 2. Those are the only entries in
     * gameboardKeyMap.
     */
    HINDSIGHT("hindsight_product", 0, R.string.package_hindsight, R.string.hindsight_display_name, R.string.hindsight_description, "hindsight"),
    WORD_RADAR("heat_map_product", 1, R.string.package_word_radar, R.string.word_radar_display_name, R.string.word_radar_description, "heatmap"),
    SWAP_PLUS("tile_swap_plus", 2, R.string.package_swap_plus, R.string.swap_plus_display_name, R.string.swap_plus_description, "swap_plus"),
    /**
     * Profile frames have no gameboard index and no description resource, both -1. They reuse
     * their display name resource as the store name.
     */
    PROFILE_FRAME_COFFEE("profile_frame_coffee", -1, R.string.profile_frame_coffee_display_name, R.string.profile_frame_coffee_display_name, -1, "profile_frame_coffee"),
    PROFILE_FRAME_KOALA("profile_frame_koala", -1, R.string.profile_frame_koala_display_name, R.string.profile_frame_koala_display_name, -1, "profile_frame_koala"),
    PROFILE_FRAME_MONSTER("profile_frame_monster", -1, R.string.profile_frame_monster_display_name, R.string.profile_frame_monster_display_name, -1, "profile_frame_monster"),
    PROFILE_FRAME_SPACE("profile_frame_space", -1, R.string.profile_frame_space_display_name, R.string.profile_frame_space_display_name, -1, "profile_frame_space"),
    PROFILE_FRAME_ORANGE_TEXTURE("profile_frame_orange_texture", -1, R.string.profile_frame_orange_texture_display_name, R.string.profile_frame_orange_texture_display_name, -1, "profile_frame_orange_texture"),
    PROFILE_FRAME_THIN_BLUE("profile_frame_thin_blue", -1, R.string.profile_frame_thin_blue_display_name, R.string.profile_frame_thin_blue_display_name, -1, "profile_frame_thin_blue"),
    /**
     * The one-argument constructor sets all three resources and the gameboard index to -1 and the
     * tracking string to null.
     */
    COIN("coin"),
    IAP_COIN("wwf2_store_iap_coin", -1, R.string.package_coins, R.string.coins_display_name, R.string.coin_description, "coins"),
    NO_ADS("wwf_no_ads"),
    NO_ADS_ANDROID("no_ads_android"),
    NO_ADS_TEMP("wwf2_ads_free_item_expiring"),
    STORE_FTUE_FLAG("wwf2_store_ftue_flag"),

    HINDSIGHT_FTUE_FLAG("wwf2_hindsight_ftue_flag"),
    WORD_RADAR_FTUE_FLAG("wwf2_heat_map_ftue_flag"),
    SWAP_PLUS_FTUE_FLAG("wwf2_tile_swap_plus_ftue_flag"),;

    // Gameboard key of item types that have no gameboard counterpart
    static public int unsetGameboardKey = -1;

    private String key;

    private int gameboardKey;

    private static Map<String, InventoryItemType> keyMap;

    private static Map<Integer, InventoryItemType> gameboardKeyMap;

    @StringRes
    private final int storeDisplayNameResource;
    @StringRes
    private final int displayNameResource;
    @StringRes
    private final int descriptionResource;

    private final String zTrackString;

    static {
        Map<String, InventoryItemType> intermediaryMap = new HashMap<>();
        for (InventoryItemType inventoryItemType : InventoryItemType.values()) {
            if(inventoryItemType == INVALID) {
                continue;
            }
            intermediaryMap.put(inventoryItemType.getKey(), inventoryItemType);
        }

        // Both maps are wrapped for synchronized access. Nothing adds to them after this block.
        keyMap = Collections.synchronizedMap(intermediaryMap);
        gameboardKeyMap = Collections.synchronizedMap(buildGameboardKeyMap());
    }

    InventoryItemType(@NonNull String inventoryItem) {
        // For example, COIN gets gameboard key -1, resources -1 and a null tracking string.
        this(inventoryItem, -1, -1, -1, -1, null);
    }

    InventoryItemType(@NonNull String inventoryItem, int gameboardItem, @StringRes int storeDisplayNameResource,
                      @StringRes int displayNameResource, @StringRes int descriptionResource, String zTrackString) {
        this.key = inventoryItem;
        this.gameboardKey = gameboardItem;
        this.storeDisplayNameResource = storeDisplayNameResource;
        this.displayNameResource = displayNameResource;
        this.descriptionResource = descriptionResource;
        this.zTrackString = zTrackString;
    }

    public final String getKey() {
        return key;
    }

    public final int getGameboardKey() {
        return gameboardKey;
    }

    @StringRes
    public final int getStoreDisplayNameResource() {
        return storeDisplayNameResource;
    }

    @StringRes
    public final int getDisplayNameResource() {
        return displayNameResource;
    }

    @StringRes
    public final int getDescriptionResource() {
        return descriptionResource;
    }

    public final String getZTrackString() {
        return zTrackString;
    }

    public static InventoryItemType fromKey(@NonNull String key) {
        // For example, "coin" returns COIN. An unknown key returns INVALID, and so does "",
        // because INVALID was never put in the map.
        InventoryItemType fromKey = InventoryItemType.keyMap.get(key);
        if (fromKey == null) {
            return INVALID;
        }
        return fromKey;
    }

    public static InventoryItemType fromGameboardKey(int gameboardKey) {
        // The int is boxed to look it up. For example, 1 returns WORD_RADAR, while 3 or -1 return
        // INVALID.
        InventoryItemType fromGameboardKey = InventoryItemType.gameboardKeyMap.get(gameboardKey);
        if (fromGameboardKey == null) {
            return INVALID;
        }
        return fromGameboardKey;
    }

    private static Map<Integer, InventoryItemType> buildGameboardKeyMap() {
        Map<Integer, InventoryItemType> intermediaryMap = new HashMap<>();

        for (InventoryItemType inventoryItemType : InventoryItemType.values()) {
            // Skipping -1 keeps the many types without a gameboard index from overwriting one
            // another under a shared key.
            if(inventoryItemType == INVALID || inventoryItemType.getGameboardKey() == unsetGameboardKey) {
                continue;
            }
            intermediaryMap.put(inventoryItemType.getGameboardKey(), inventoryItemType);
        }
        return intermediaryMap;
    }

}
