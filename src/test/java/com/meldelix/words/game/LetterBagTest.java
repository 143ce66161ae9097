/*
 * Tests the older game's tile bag. Two bags drawn with generators seeded alike give the same 104
 * tiles in the same order and then run empty. Tile lookup by letter is also checked under the
 * Turkish default locale.
 */
package com.meldelix.words.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.meldelix.toybox.utils.MersenneTwisterFast;

import java.util.Locale;

import org.junit.Test;

/** The tile bag of the older game: 104 tiles, drawn the same way from the same seed. */
public class LetterBagTest {

    @Test
    public void drawsTheSameTilesFromTheSameSeedUntilEmpty() {
        LetterBag first = new LetterBag();
        LetterBag second = new LetterBag();
        // Both generators use seed 42, so any difference between the bags' draws would come from
        // the bags themselves.
        MersenneTwisterFast firstRandom = new MersenneTwisterFast(42L);
        MersenneTwisterFast secondRandom = new MersenneTwisterFast(42L);

        assertEquals(104, first.getSize());
        for (int i = 0; i < 104; i++) {
            Tile drawn = first.removeTileUsingRandomGenerator(firstRandom);
            assertEquals(drawn.getTileId(), second.removeTileUsingRandomGenerator(secondRandom).getTileId());
            // A drawn tile leaves the bag, so looking up its id afterwards finds nothing.
            assertNull(first.getTileById(drawn.getTileId()));
        }
        assertEquals(0, first.getSize());
        // Drawing from an empty bag returns null rather than throwing.
        assertNull(first.removeTileUsingRandomGenerator(firstRandom));
    }

    @Test
    public void findsTheTileOfALowerCaseIUnderATurkishLocale() {
        // The default locale is process-wide, so it is saved here and restored in finally for the
        // tests that run after this one.
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            assertEquals(TileType.I, TileType.getTileType("i"));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
