/*
 * Robolectric test that saves one tileset, loads the repository, then applies two store purchases
 * and reads the player's progress. It checks what updateTileInventoryFromPurchaseResult hands back
 * and which tileset counts are kept.
 */
package com.meldelix.wwf3.customtile.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseStorage;
import com.meldelix.wwf3.Words3DxComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tiles bought in the store add to the progress of known tilesets; the rest of the purchase goes back to the store. */
@RunWith(RobolectricTestRunner.class)
public class CustomTileRepositoryTest {

    private Words3DxComponent program;

    @Before
    public void joinThisTestsProgram() throws Exception {
        program = TestProgram.join();
    }

    @Test
    public void purchasedTilesAddUpOnKnownTilesets() throws Exception {
        // Saves tileset_GEEK_0001, with a collection target of 20, to the tileset storage.
        TestProgram.<CustomTilesetDatabaseStorage>provided(program, "provideCustomTilesetDatabaseStorageProvider").save(
                CustomTilesetDatabaseModel.builder().serverId(1).tilesetId("tileset_GEEK_0001").rarity("common")
                        .tileRollGroup("common").collectionTarget(20).name("Geek").nameLocalizations(new JsonObject())
                        .dooberNameLocalizations(new JsonObject()).themeColor("#000000").textColor("#FFFFFF")
                        .tileColors(Collections.emptyList()).tileColorIntervals(Collections.emptyList())
                        .meldTexture("").particleTexture("").isSeen(true).build());
        CustomTileRepository tiles = TestProgram.provided(program, "customTileRepositoryProvider");
        // hydrate() runs after the save and before any purchase is applied.
        tiles.hydrate();

        Map<String, Integer> purchase = new HashMap<>();
        purchase.put("tileset_GEEK_0001", 3);
        purchase.put("tileset_UNKNOWN_0002", 4);
        purchase.put("coins", 50);
        // Of the three entries, only coins comes back. The unknown tileset's 4 is neither returned
        // nor stored, as the last assertion shows.
        assertEquals(Collections.singletonMap("coins", 50), tiles.updateTileInventoryFromPurchaseResult(purchase));
        // A second purchase adds 2 GEEK tiles; its return value is not checked.
        tiles.updateTileInventoryFromPurchaseResult(Collections.singletonMap("tileset_GEEK_0001", 2));

        long user = program.provideApplication().getUserCenter().getCurrentUserId();
        // Progress adds up across purchases: 3 + 2 = 5 for the current user.
        assertEquals(5, tiles.getUserDataForUserAndTileset(user, "tileset_GEEK_0001").collectionProgress());
        assertNull(tiles.getUserDataForUserAndTileset(user, "tileset_UNKNOWN_0002"));
    }
}
