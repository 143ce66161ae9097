/*
 * Maps inventory item type keys to toolbox icon drawables. An immutable key-to-constant map is
 * built once in the static block, and fromKey falls back to INVALID, whose icon value -1 is not a
 * drawable.
 */
package com.meldelix.words2.inventory.ui;

import android.support.annotation.DrawableRes;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf2.free.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum InventoryItemDisplayData {
  INVALID (InventoryItemType.INVALID.getKey(), -1),
  HINDSIGHT (InventoryItemType.HINDSIGHT.getKey(), R.drawable.icon_powerup_hs_toolbox),
  WORD_RADAR (InventoryItemType.WORD_RADAR.getKey(), R.drawable.icon_powerup_hm_toolbox),
  SWAP_PLUS (InventoryItemType.SWAP_PLUS.getKey(), R.drawable.icon_powerup_sw_toolbox);

  /**
   * Keyed by each constant's item type key string. If two constants shared a key, the later one in
   * declaration order would win.
   */
  private static Map<String, InventoryItemDisplayData> iconsByKey;
  static {
    Map<String, InventoryItemDisplayData> map = new HashMap<>();
    for (InventoryItemDisplayData item : values()) {
      map.put(item.key, item);
    }
    iconsByKey = Collections.unmodifiableMap(map);
  }

  private String key;
  private @DrawableRes int iconResource;

  InventoryItemDisplayData(String key, @DrawableRes int iconResource) {
    this.key = key;
    this.iconResource = iconResource;
  }

  public @DrawableRes int getIconResource() {
    return iconResource;
  }

  public static InventoryItemDisplayData fromKey(String key) {
    InventoryItemDisplayData value = iconsByKey.get(key);
    // Unknown or null keys fall back to INVALID, so callers never receive null.
    return value != null ? value : INVALID;
  }
}
