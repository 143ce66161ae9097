/*
 * Robolectric test that stores equipped-tileset metadata for two players through the repository.
 * It then asks the program's CustomTileManager which tileset each player has equipped or shows,
 * and does the same for a player with no metadata.
 */
package com.meldelix.wwf3.customtile.domain;

import static org.junit.Assert.assertEquals;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A player's equipped tileset shows only when the player's own toggle is on, and never while custom tiles are off. */
@RunWith(RobolectricTestRunner.class)
public class CustomTileManagerTest {

    private Words3DxComponent program;

    @Before
    public void joinThisTestsProgram() throws Exception {
        program = TestProgram.join();
    }

    /**
     * Builds a metadata row for one player. The server ID is ten times the user ID, for example 50
     * for player 5, so each row gets its own.
     */
    private static CustomTilesetMetaDataDatabaseModel equipped(long userId, String tilesetId, boolean shown) {
        return CustomTilesetMetaDataDatabaseModel.builder().serverId(userId * 10).userId(userId)
                .equippedTilesetId(tilesetId).displayToggle(shown).build();
    }

    @Test
    public void showsAnEquippedTilesetOnlyWhereItsOwnerShowsIt() throws Exception {
        TestProgram.<CustomTileRepository>provided(program, "customTileRepositoryProvider").persistMetaDatas(Arrays.asList(
                equipped(5L, "tileset_GEEK_0001", true), equipped(6L, "tileset_SPACE_0002", false)));
        CustomTileManager customTiles = TestProgram.provided(program, "customTileManagerProvider");

        assertEquals("tileset_GEEK_0001", customTiles.getEquippedTilesetId(5L));
        // Player 6's toggle is off, so default is given in place of his equipped tileset.
        assertEquals("default", customTiles.getEquippedTilesetId(6L));
        // Player 7 has no stored metadata and also gets default.
        assertEquals("default", customTiles.getEquippedTilesetId(7L));
        // The display lookup answers default even for player 5, whose toggle is on.
        assertEquals("default", customTiles.getEquippedTilesetIdToDisplay(5L));
    }
}
