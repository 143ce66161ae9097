/*
 * Checks that GameCreateType.mapCreateType accepts both snake_case server names and enum constant
 * names, and returns null for an unknown name or for null. It also checks that
 * Game.determineGameBoardModeFromCreateType picks FAST or CLASSIC from a create-type string.
 */
package com.meldelix.words2.game.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Reading the create type a game was stored or sent with, and the board it is played on. */
public class GameCreateTypeTest {

    @Test
    public void mapsServerNamesAndConstantNamesAndGivesTheirBoard() {
        assertEquals(GameCreateType.FastBrandedSoloPlay, GameCreateType.mapCreateType("fast_branded_solo_play_bot"));
        assertEquals(GameCreateType.FastSoloSeries, GameCreateType.mapCreateType("fast_solo_series"));
        assertEquals(GameCreateType.OfflineSoloMode, GameCreateType.mapCreateType("OfflineSoloMode"));
        assertNull(GameCreateType.mapCreateType("NoSuchType"));
        assertNull(GameCreateType.mapCreateType(null));

        // Passes the zTrackString form of FastSoloMode, so the board mode is read from that string
        // form and not from the enum constant.
        assertEquals(GameBoardMode.FAST, Game.determineGameBoardModeFromCreateType(GameCreateType.FastSoloMode.zTrackString()));
        // "Recommended" is a create type whose board is CLASSIC.
        assertEquals(GameBoardMode.CLASSIC, Game.determineGameBoardModeFromCreateType("Recommended"));
    }
}
