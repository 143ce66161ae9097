/*
 * Drives the program's InventoryManager through four steps: a server inventory update, a use
 * beyond the held count, a grant, and an update that drops an item. A second test checks a refresh
 * under the game server application. The first test watches quantities through a filtered
 * TestSubscriber, so it can wait for the asynchronous update before reading counts directly.
 */
package com.meldelix.words2.inventory.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonParser;
import com.meldelix.robolectric.GameServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.inventory.data.InsufficientInventoryException;
import com.meldelix.words2.inventory.data.InventoryItem;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import rx.observers.TestSubscriber;

/**
 * Inventory counts: the items the server lists, an item used beyond its count, a grant, and an item the server drops;
 * a refresh from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class InventoryManagerTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        // Each test joins the shared test program before it asks W2ComponentProvider for managers.
        TestProgram.join();
    }

    @Test
    public void countsFollowTheServerUsesAndGrants() {
        InventoryManager inventory = W2ComponentProvider.get().provideInventoryManager();
        TestSubscriber<InventoryItem> twoHindsights = new TestSubscriber<>();
        // Only an emission with quantity 2 passes, so awaiting one value waits until the update
        // has reached the hindsight item.
        inventory.getInventoryItemObservable(InventoryItemType.HINDSIGHT)
                .filter(item -> item.quantity() == 2L).subscribe(twoHindsights);

        // The swap item has no count field yet reads back as 1, while the hindsight item takes its
        // count of 2. The JSON keys differ from the enum names, so the manager maps one to the
        // other.
        inventory.updateInventoryItemsInventory(new JsonParser().parse(
                "{\"tile_swap_plus\":{},\"hindsight_product\":{\"count\":2}}").getAsJsonObject());
        twoHindsights.awaitValueCount(1, 5, TimeUnit.SECONDS);
        assertEquals(2L, inventory.getInventoryItem(InventoryItemType.HINDSIGHT).quantity());
        assertEquals(1L, inventory.getInventoryItem(InventoryItemType.SWAP_PLUS).quantity());

        TestSubscriber<Boolean> useThree = new TestSubscriber<>();
        // Asking for 3 while 2 are held fails with InsufficientInventoryException, and the next
        // assertion checks that the count stays at 2.
        inventory.useInventoryItem(UseInventoryItemDatas.UseInventoryItemData.create("hindsight_product", 3, 42L, false), true)
                .subscribe(useThree);
        useThree.assertError(InsufficientInventoryException.class);
        assertEquals(2L, inventory.getInventoryItem(InventoryItemType.HINDSIGHT).quantity());

        // Granting 3 adds to the 2 already held, giving 5; it does not replace the count.
        inventory.grantInventoryItem("hindsight_product", 3);
        assertEquals(5L, inventory.getInventoryItem(InventoryItemType.HINDSIGHT).quantity());

        // An update that leaves out the hindsight key removes the item outright instead of keeping
        // its last known count.
        inventory.updateInventoryItemsInventory(new JsonParser().parse("{\"tile_swap_plus\":{}}").getAsJsonObject());
        assertFalse(inventory.hasItem(InventoryItemType.HINDSIGHT));
    }

    /** A refresh from the game server's stand-in, whose inventory is empty, ends without an error. */
    @Test
    @Config(application = GameServerApplication.class)
    public void aRefreshFromTheServerEndsWithoutAnError() {
        TestSubscriber<Void> refresh = new TestSubscriber<>();
        // Subscribing starts the request, and only its terminal event matters, so the test waits
        // up to 5 seconds for it.
        W2ComponentProvider.get().provideInventoryManager().refreshInventoryItems().subscribe(refresh);

        refresh.awaitTerminalEvent(5, TimeUnit.SECONDS);
        refresh.assertNoErrors();
        refresh.assertCompleted();
    }
}
