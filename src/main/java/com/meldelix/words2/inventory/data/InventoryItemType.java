/*
 * Enumerates inventory item types and pairs each constant with a server key string, an optional
 * gameboard slot, display and description resource ids and a tracking string. Static
 * initialization builds two synchronized lookup maps, one by server key and one by gameboard slot.
 * fromKey and fromGameboardKey read those maps and fall back to INVALID on any miss. Constants
 * built with the single-string constructor get -1 for the slot and for each resource and a null
 * tracking string, so they resolve only by key. The aliases below are the same constants under
 * other names, so == between an alias and its target holds.
 */
package com.meldelix.words2.inventory.data;

import android.content.Context;

import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Enum constants are constructed before the static fields and static block below run, which is why
 * that block can fill the lookup maps from values().
 */
public enum InventoryItemType {
  INVALID(""),
  HINDSIGHT("hindsight_product", 0, R.string.package_hindsight, R.plurals.hindsight_display_name, R.string.hindsight_description, "hindsight"),
  WORD_RADAR("heat_map_product", 1, R.string.package_word_radar, R.plurals.word_radar_display_name, R.string.word_radar_description, "heatmap"),
  SWAP_PLUS("tile_swap_plus", 2, R.string.package_swap_plus, R.plurals.swap_plus_display_name, R.string.swap_plus_description, "swap_plus"),
  WORD_FINDER("word_finder_product", 3, R.string.package_word_finder, R.plurals.word_finder_display_name, R.string.word_finder_description, "wordfinder"),
  /**
   * The coffee frame passes -1 as its description resource, as does MYSTERY_BOX_DOOBER, so
   * getDescriptionResource returns -1 for them just as it does for single-key constants.
   */
  PROFILE_FRAME_COFFEE("profile_frame_coffee", -1, R.string.profile_frame_coffee_display_name, R.string.profile_frame_coffee_display_name, -1, "profile_frame_coffee"),
  PROFILE_FRAME_KOALA("profile_frame_koala", -1, R.string.profile_frame_koala_display_name, R.string.profile_frame_koala_display_name, R.string.profile_frame_description, "profile_frame_koala"),
  PROFILE_FRAME_MONSTER("profile_frame_monster", -1, R.string.profile_frame_monster_display_name, R.string.profile_frame_monster_display_name, R.string.profile_frame_description, "profile_frame_monster"),
  PROFILE_FRAME_SPACE("profile_frame_space", -1, R.string.profile_frame_space_display_name, R.string.profile_frame_space_display_name, R.string.profile_frame_description, "profile_frame_space"),
  PROFILE_FRAME_ORANGE_TEXTURE("profile_frame_orange_texture", -1, R.string.profile_frame_orange_texture_display_name, R.string.profile_frame_orange_texture_display_name, R.string.profile_frame_description, "profile_frame_orange_texture"),
  PROFILE_FRAME_THIN_BLUE("profile_frame_thin_blue", -1, R.string.profile_frame_thin_blue_display_name, R.string.profile_frame_thin_blue_display_name, R.string.profile_frame_description, "profile_frame_thin_blue"),
  COIN("coin"),
  MYSTERY_BOX_COIN("mystery_box_coin"),
  MYSTERY_BOX_DOOBER("mystery_box_doober", -1, R.string.package_doobers, R.string.doobers_display_name, -1, "doobers"),
  IAP_COIN("wwf2_store_iap_coin", -1, R.string.package_coins, R.string.coins_display_name, R.string.coin_description, "coins"),
  NO_ADS("wwf_no_ads"),
  NO_ADS_ANDROID("no_ads_android"),
  BUNDLE_COOLDOWN_A("wwf3_package_cooldown_bundle_a"),
  BUNDLE_COOLDOWN_B("wwf3_package_cooldown_bundle_b"),
  BUNDLE_A("wwf3_bundle_ads_free"),
  BUNDLE_B("wwf3_bundle_powerup"),
  NO_ADS_TEMP("wwf2_ads_free_item_expiring", -1, R.string.package_ads_free_days, R.string.ads_free_display_name, R.string.no_ads_temp_description, "no_ads_temp"),
  ULTIMATE_POWER_PACK("ultimate_power_pack"),
  NO_THIRD_PARTY_ADS_GOOD_CODE("wwf2_iap_no_third_party_ads"),
  STORE_FTUE_FLAG("wwf2_store_ftue_flag"),
  HINDSIGHT_FTUE_FLAG("wwf2_hindsight_ftue_flag"),
  WORD_RADAR_FTUE_FLAG("wwf2_heat_map_ftue_flag"),
  SWAP_PLUS_FTUE_FLAG("wwf2_tile_swap_plus_ftue_flag"),
  DAILY_LOGIN_BONUS_COIN("wwf3_daily_login_bonus_coin"),
  CUSTOM_TILES_FTUE_FLAG("wwf3_custom_tiles_ftue_flag"),
  TILESET("tileset"),
  WATCH_TO_EARN_COIN("watch_to_earn_coin_reward"),
  WORD_FINDER_FTUE_FLAG("wwf3_word_finder_ftue_flag");

  /**
   * No item type: an item whose key names none, or a mini store opened from no item.
   */
  public static final InventoryItemType UNKNOWN = INVALID;
  public static final InventoryItemType NONE = INVALID;
  public static final InventoryItemType DEFAULT_FROM_ITEM = INVALID;

  /**
   * The two bundle packages, as the store banners name them.
   */
  public static final InventoryItemType PACKAGE_A = BUNDLE_A;
  public static final InventoryItemType PACKAGE_B = BUNDLE_B;

  // The wwf3 store's names for the ads-free bundle and the timed and permanent ads-free items.
  public static final InventoryItemType AD_FREE_BUNDLE = BUNDLE_A;
  public static final InventoryItemType ADS_FREE_TIMED = NO_ADS_TEMP;
  public static final InventoryItemType ADS_FREE_PERMANENT = NO_ADS;

  // The ads-free bundle's four power-up consumables, in their game board order (BundlePopupManager).
  public static final InventoryItemType FIRST_BUNDLE_CONSUMABLE = HINDSIGHT;
  public static final InventoryItemType SECOND_BUNDLE_CONSUMABLE = WORD_RADAR;
  public static final InventoryItemType THIRD_BUNDLE_CONSUMABLE = SWAP_PLUS;
  public static final InventoryItemType FINAL_BUNDLE_CONSUMABLE = WORD_FINDER;

  /**
   * Server-side item key that keyLookup maps back to the constant; INVALID's key is never added to
   * that map.
   */
  private final String mKey;
  private final int mStoreDisplayNameResource;
  /**
   * Slots 0 to 3 belong to the four power-ups and every other constant holds -1; only slots other
   * than unsetGameboardKey enter gameboardKeyLookup.
   */
  private int mGameboardKey;
  private final int mDisplayNameResource;
  private final int mDescriptionResource;
  private final String mZTrackString;

  // Must be initialized before the static block below uses it
  public static int unsetGameboardKey = -1;

  /**
   * Keyed by getKey() and holding every constant except INVALID; if two constants shared a key,
   * the one declared later would win because put overwrites.
   */
  private static Map<String, InventoryItemType> keyLookup;
  private static Map<Integer, InventoryItemType> gameboardKeyLookup;

  static {
    InventoryItemType[] values = InventoryItemType.values();

    Map<String, InventoryItemType> map = new HashMap<>();
    for (InventoryItemType type : values) {
      // Leaving INVALID out means fromKey can return it only through its null fallback.
      if (type != INVALID) {
        map.put(type.getKey(), type);
      }
    }
    keyLookup = Collections.synchronizedMap(map);

    gameboardKeyLookup = Collections.synchronizedMap(buildGameboardKeyLookup());
  }

  /**
   * Runs once during class initialization and compares each slot against unsetGameboardKey's value
   * at that moment, so changing that public field later does not alter the map. With the current
   * constants the map holds 0→HINDSIGHT, 1→WORD_RADAR, 2→SWAP_PLUS and 3→WORD_FINDER.
   */
  private static Map<Integer, InventoryItemType> buildGameboardKeyLookup() {
    Map<Integer, InventoryItemType> map = new HashMap<>();

    for (InventoryItemType type : InventoryItemType.values()) {
      if (type != InventoryItemType.INVALID && type.getGameboardKey() != unsetGameboardKey) {
        map.put(type.getGameboardKey(), type);
      }
    }

    return map;
  }

  private InventoryItemType(String key) {
    // Passes -1 for the slot and for all three resources and null for the tracking string, which
    // marks a constant with no board slot, no display text and no tracking name.
    this(key, -1, -1, -1, -1, null);
  }

  InventoryItemType(String key, int gameboardKey, int displayResource, int displayNameResource, int descriptionResource, String zTrackString) {
    mKey = key;
    mGameboardKey = gameboardKey;
    mStoreDisplayNameResource = displayResource;
    mDisplayNameResource = displayNameResource;
    mDescriptionResource = descriptionResource;
    mZTrackString = zTrackString;
  }

  public final String getKey() {
    return mKey;
  }

  public final int getGameboardKey() {
    return mGameboardKey;
  }

  public final int getStoreDisplayNameResource() {
    return mStoreDisplayNameResource;
  }

  public final String getDisplayName(Context context) {
    // Passes a count of 1, so the one call serves both the power-ups' plural resources and the
    // other constants' plain string resources.
    return UIUtils.getStringFromPluralOrStringRes(context, mDisplayNameResource, 1);
  }

  public final int getDisplayNameResource() {
    return mDisplayNameResource;
  }

  public final int getDescriptionResource() {
    return mDescriptionResource;
  }

  public final String getZTrackString() {
    return mZTrackString;
  }

  /**
   * Any key missing from keyLookup, including null and unrecognized server keys, yields INVALID
   * rather than null, so callers need no null check; for example, fromKey("heat_map_product")
   * returns WORD_RADAR.
   */
  public static InventoryItemType fromKey(String inventoryItemKey) {
    InventoryItemType type = keyLookup.get(inventoryItemKey);
    return (type != null) ? type : INVALID;
  }

  /**
   * Uses the same fallback, keyed by slot: fromGameboardKey(2) returns SWAP_PLUS, while -1 or 4
   * return INVALID.
   */
  public static InventoryItemType fromGameboardKey(int gameboardKey) {
    InventoryItemType type = gameboardKeyLookup.get(gameboardKey);
    return (type != null) ? type : INVALID;
  }
}
