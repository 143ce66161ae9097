package com.meldelix.words2.inventory.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UseInventoryItemDatas$UseInventoryItemData {
  /**
   * Arguments are passed by position, so numUsesMap becomes numUses().
   */
  public static UseInventoryItemDatas$UseInventoryItemData create(String key, int numUsesMap,
      long gameId, boolean isGameOffline) {
    return new AutoValue_UseInventoryItemDatas_UseInventoryItemData(key, numUsesMap, gameId, isGameOffline);
  }

  public UseInventoryItemDatas$UseInventoryItemData() {
  }

  public abstract String key();

  public abstract int numUses();

  public abstract long gameId();

  public abstract boolean isGameOffline();

  public static TypeAdapter<UseInventoryItemDatas$UseInventoryItemData> typeAdapter(Gson gson) {
    return new AutoValue_UseInventoryItemDatas_UseInventoryItemData.GsonTypeAdapter(gson);
  }
}
