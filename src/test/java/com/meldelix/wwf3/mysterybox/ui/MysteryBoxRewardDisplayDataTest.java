package com.meldelix.wwf3.mysterybox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meldelix.words2.inventory.data.InventoryItemType;

import java.util.List;

import org.junit.Test;

/** How a mystery box's granted products are looked up for display, and in which order they list. */
public class MysteryBoxRewardDisplayDataTest {

    @Test
    public void looksUpRewardsByProductKeyAndByTheirString() {
        MysteryBoxRewardDisplayData hindsight = MysteryBoxRewardDisplayData.fromKey(InventoryItemType.HINDSIGHT.getKey());
        assertEquals(MysteryBoxRewardDisplayData.HINDSIGHT, hindsight);
        assertEquals(hindsight, MysteryBoxRewardDisplayData.fromNameAndQuantityStringResource(hindsight.getNameAndQuantityStringResource()));
        assertEquals(InventoryItemType.HINDSIGHT, MysteryBoxRewardDisplayData.toInventoryItemType(hindsight));

        assertEquals(MysteryBoxRewardDisplayData.NONE, MysteryBoxRewardDisplayData.fromKey("unknown_product"));
        assertEquals(InventoryItemType.COIN, MysteryBoxRewardDisplayData.toInventoryItemType(MysteryBoxRewardDisplayData.BONUS_COINS));

        List<MysteryBoxRewardDisplayData> order = MysteryBoxRewardDisplayData.getMysteryBoxDisplayOrder();
        assertTrue(order.indexOf(MysteryBoxRewardDisplayData.COINS) < order.indexOf(MysteryBoxRewardDisplayData.HINDSIGHT));
    }
}
