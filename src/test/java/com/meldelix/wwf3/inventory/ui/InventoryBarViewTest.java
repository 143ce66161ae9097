/*
 * Checks that InventoryBarView shows counts from the inventory manager: the test loads 150
 * hindsight_product and 3 tile_swap_plus, puts a new bar in a bare activity and polls its two
 * count texts. 150 lies past the cap and must show the overflow text, while 3 shows as it is.
 */
package com.meldelix.wwf3.inventory.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf2.free.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The inventory bar shows each power-up's count from the inventory, capped past 99. */
@RunWith(RobolectricTestRunner.class)
public class InventoryBarViewTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void showsTheInventoryCountsCappedAtNinetyNine() throws Exception {
        // The inventory is updated before the bar is created, so its counts are there when the bar
        // starts.
        W2ComponentProvider.get().provideInventoryManager().updateInventoryItemsInventory(new JsonParser().parse(
                "{\"hindsight_product\":{\"count\":150},\"tile_swap_plus\":{\"count\":3}}").getAsJsonObject());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InventoryBarView bar = new InventoryBarView(activity);
        activity.setContentView(bar);

        TextView hindsight = bar.findViewById(R.id.inventory_bar_hindsight_quantity);
        TextView swapPlus = bar.findViewById(R.id.inventory_bar_swapplus_quantity);
        // Up to 250 rounds, each sleeping 20 ms and running 600 ms of main-looper time, until both
        // texts match; the assertions after the loop report which one did not.
        for (int i = 0; i < 250 && !("Inventory overflow display value".equals(hindsight.getText().toString()) && "3".equals(swapPlus.getText().toString())); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        }
        assertEquals("Inventory overflow display value", hindsight.getText().toString());
        assertEquals("3", swapPlus.getText().toString());
    }
}
