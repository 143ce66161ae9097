/*
 * Queue of pending item uses that InventoryRepository serializes to and from pending storage. Each
 * entry records the item key, the number of uses, the game id and whether the game was offline.
 */
package com.meldelix.words2.inventory.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class UseInventoryItemDatas {

  /**
   * clearPendingInventoryItemUses writes this property's name by hand, so renaming the property
   * would stop the cleared JSON from matching.
   */
  public abstract List<UseInventoryItemDatas.UseInventoryItemData> useInventoryItemDatas();

  public static TypeAdapter<UseInventoryItemDatas> typeAdapter(Gson gson) {
    return new AutoValue_UseInventoryItemDatas$GsonTypeAdapter(gson);
  }

    @AutoValue
    public static abstract class UseInventoryItemData {
      public static UseInventoryItemDatas.UseInventoryItemData create(String key, int numUsesMap,
          long gameId, boolean isGameOffline) {
        // Arguments reach the AutoValue constructor in property declaration order, so numUsesMap
        // becomes numUses(); for example, create("hindsight_product", 1, 42L, false) gives key
        // hindsight_product, one use, game 42, online.
        return new AutoValue_UseInventoryItemDatas_UseInventoryItemData(key, numUsesMap, gameId, isGameOffline);
      }

      public UseInventoryItemData() {
      }

      public abstract String key();

      public abstract int numUses();

      public abstract long gameId();

      public abstract boolean isGameOffline();

      public static TypeAdapter<UseInventoryItemDatas.UseInventoryItemData> typeAdapter(Gson gson) {
        return new AutoValue_UseInventoryItemDatas_UseInventoryItemData$GsonTypeAdapter(gson);
      }
    }
}
