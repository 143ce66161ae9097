/*
 * Builds two lookup tables that turn enum ordinals into small case numbers. Each array is sized to
 * its enum's value count. The listed constants are numbered from 1, and every other slot stays 0.
 * initSwitchMaps fills both tables and is called from the static initializer.
 */
package com.meldelix.wwf3.inventory.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardDisplayData;

class InventoryBarView$1 {
   /**
    * Null until initSwitchMaps runs; after that it is indexed by InventoryItemType ordinal.
    */
   static int[] inventoryItemTypeOrdinals = null;
   static int[] mysteryBoxRewardOrdinals = null;

   // SafeDK start-time measurement around static initialization
   static {
      Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/inventory/ui/InventoryBarView$1;-><clinit>()V");
      // initSwitchMaps is reached only inside this branch, between the start and the stop of the
      // timing measurement.
      if (DexBridge.isSDKEnabled("com.adjust")) {
         StartTimeStats instance = StartTimeStats.getInstance();
         instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/inventory/ui/InventoryBarView$1;-><clinit>()V");
         initSwitchMaps();
         instance.stopMeasure("Lcom/meldelix/wwf3/inventory/ui/InventoryBarView$1;-><clinit>()V");
      }
   }

   static void initSwitchMaps() {
      // Sizing the array by values().length makes every ordinal a valid index. A slot that is
      // never set reads as 0.
      mysteryBoxRewardOrdinals = new int[MysteryBoxRewardDisplayData.values().length];

      // If the named constant is missing from the enum at run time, NoSuchFieldError is swallowed
      // and only that slot stays 0; the remaining entries are still filled.
      try {
         mysteryBoxRewardOrdinals[MysteryBoxRewardDisplayData.d.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mysteryBoxRewardOrdinals[MysteryBoxRewardDisplayData.e.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mysteryBoxRewardOrdinals[MysteryBoxRewardDisplayData.f.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mysteryBoxRewardOrdinals[MysteryBoxRewardDisplayData.g.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mysteryBoxRewardOrdinals[MysteryBoxRewardDisplayData.h.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mysteryBoxRewardOrdinals[MysteryBoxRewardDisplayData.j.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }

      // Numbering restarts at 1 for the second table, so whatever ordinal InventoryItemType.c has,
      // that slot holds 2.
      inventoryItemTypeOrdinals = new int[InventoryItemType.values().length];

      try {
         inventoryItemTypeOrdinals[InventoryItemType.b.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         inventoryItemTypeOrdinals[InventoryItemType.c.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         inventoryItemTypeOrdinals[InventoryItemType.d.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         inventoryItemTypeOrdinals[InventoryItemType.e.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         inventoryItemTypeOrdinals[InventoryItemType.l.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }

   }
}
