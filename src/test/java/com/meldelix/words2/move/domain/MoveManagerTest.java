/*
 * Stores game 42, adds a play move to it through MoveManager and reads it back from the move
 * repository as the game's next local move. The read-back move's user and custom properties are
 * checked. A second call for game 99, which was never stored, must throw GameNotFoundException.
 */
package com.meldelix.words2.move.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.move.data.Move;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * Playing a move as the board hands it over (Words2Bindings.sendMove): the move, with its words and
 * points, is kept as the game's next local move until the server takes it; a game the player lacks refuses it.
 */
@RunWith(RobolectricTestRunner.class)
public class MoveManagerTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void keepsAPlayedMoveWithItsScoreQueuedForItsGame() throws Exception {
        Words2DxComponent program = W2ComponentProvider.get();
        // The helper returns true once the game is stored; without it, the addMove below would be
        // refused just like the game 99 call.
        assertTrue(TestProgram.storeGame42AgainstBob(8L));
        Map<String, String> score = new HashMap<>();
        score.put("words", "QUIZ");
        score.put("points", "35");

        // Only the game id, the user id and the score map are checked afterwards. The score map's
        // entries come back as the move's custom properties.
        program.provideMoveManager().addMove(42L, 7L, 0, 0, 7, 7, 10, "AEIRST", 35, false, "QUIZ 35", score, null);
        // Idling the main looper lets any work that addMove queued there finish before the
        // repository is read.
        shadowOf(Looper.getMainLooper()).idle();

        Move queued = program.provideMoveRepository().getNextLocalMove(42L);
        assertNotNull(queued);
        assertTrue(queued.isLocal());
        assertTrue(queued.isPlayMove());
        assertEquals(7L, queued.getUserId());
        assertEquals("QUIZ", queued.getCustomProperties().get("words"));
        assertEquals("35", queued.getCustomProperties().get("points"));

        try {
            // The same arguments with an unknown game id: the refusal is thrown straight out of
            // addMove, so it is caught here.
            program.provideMoveManager().addMove(99L, 7L, 0, 0, 7, 7, 10, "AEIRST", 35, false, null, score, null);
            fail("a move in a game the player doesn't have was taken");
        } catch (GameNotFoundException expected) {
            // refused
        }
    }
}
