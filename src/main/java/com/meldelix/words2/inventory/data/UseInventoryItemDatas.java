package com.meldelix.words2.inventory.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * List of queued item uses kept for a retry. It is stored as JSON under the property name
 * useInventoryItemDatas.
 */
@AutoValue
public abstract class UseInventoryItemDatas {

  public abstract List<UseInventoryItemDatas$UseInventoryItemData> useInventoryItemDatas();

  public static TypeAdapter<UseInventoryItemDatas> typeAdapter(Gson gson) {
    return new AutoValue_UseInventoryItemDatas.GsonTypeAdapter(gson);
  }
}
