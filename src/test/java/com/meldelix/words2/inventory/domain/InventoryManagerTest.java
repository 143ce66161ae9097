package com.meldelix.words2.inventory.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonParser;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.inventory.data.InsufficientInventoryException;
import com.meldelix.words2.inventory.data.InventoryItem;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3DxComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import rx.observers.TestSubscriber;

/** Inventory counts: the items the server lists, an item used beyond its count, a grant, and an item the server drops. */
@RunWith(RobolectricTestRunner.class)
public class InventoryManagerTest {

    /** The program keeps its first component in a static; each test has its own application, so it joins that one. */
    @Before
    public void joinThisTestsProgram() throws Exception {
        Words3DxComponent program = ((Words3Application) RuntimeEnvironment.getApplication()).getWords3DxComponent();
        for (Class<?> provider : new Class<?>[] {W2ComponentProvider.class, W3ComponentProvider.class}) {
            Field component = provider.getDeclaredField("component");
            component.setAccessible(true);
            component.set(null, program);
        }
    }

    @Test
    public void countsFollowTheServerUsesAndGrants() {
        InventoryManager inventory = W2ComponentProvider.get().provideInventoryManager();
        TestSubscriber<InventoryItem> twoHindsights = new TestSubscriber<>();
        inventory.getInventoryItemObservable(InventoryItemType.HINDSIGHT)
                .filter(item -> item.quantity() == 2L).subscribe(twoHindsights);

        inventory.updateInventoryItemsInventory(new JsonParser().parse(
                "{\"tile_swap_plus\":{},\"hindsight_product\":{\"count\":2}}").getAsJsonObject());
        twoHindsights.awaitValueCount(1, 5, TimeUnit.SECONDS);
        assertEquals(2L, inventory.getInventoryItem(InventoryItemType.HINDSIGHT).quantity());
        assertEquals(1L, inventory.getInventoryItem(InventoryItemType.SWAP_PLUS).quantity());

        TestSubscriber<Boolean> useThree = new TestSubscriber<>();
        inventory.useInventoryItem(UseInventoryItemDatas.UseInventoryItemData.create("hindsight_product", 3, 42L, false), true)
                .subscribe(useThree);
        useThree.assertError(InsufficientInventoryException.class);
        assertEquals(2L, inventory.getInventoryItem(InventoryItemType.HINDSIGHT).quantity());

        inventory.grantInventoryItem("hindsight_product", 3);
        assertEquals(5L, inventory.getInventoryItem(InventoryItemType.HINDSIGHT).quantity());

        inventory.updateInventoryItemsInventory(new JsonParser().parse("{\"tile_swap_plus\":{}}").getAsJsonObject());
        assertFalse(inventory.hasItem(InventoryItemType.HINDSIGHT));
    }
}
