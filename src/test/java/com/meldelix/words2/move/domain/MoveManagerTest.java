package com.meldelix.words2.move.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3DxComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Playing a move as the board hands it over (Words2Bindings.sendMove): the move, with its words and
 * points, is kept as the game's next local move until the server takes it; a game the player lacks refuses it.
 */
@RunWith(RobolectricTestRunner.class)
public class MoveManagerTest {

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
    public void keepsAPlayedMoveWithItsScoreQueuedForItsGame() throws Exception {
        Words2DxComponent program = W2ComponentProvider.get();
        assertTrue(program.provideGameRepository().createGame(new Game(0, 42L, new Date(1000L), new Date(2000L), 8L, 1L, 8L, "Bob",
                GameDisplayState.MOVE_USER, 0, false, null, 0, false, 1L, true, GameData.fromJson("{}"), new HashMap<String, String>(), 0,
                "Recommended", "en")));
        Map<String, String> score = new HashMap<>();
        score.put("words", "QUIZ");
        score.put("points", "35");

        program.provideMoveManager().addMove(42L, 7L, 0, 0, 7, 7, 10, "AEIRST", 35, false, "QUIZ 35", score, null);
        shadowOf(Looper.getMainLooper()).idle();

        Move queued = program.provideMoveRepository().getNextLocalMove(42L);
        assertNotNull(queued);
        assertTrue(queued.isLocal());
        assertTrue(queued.isPlayMove());
        assertEquals(7L, queued.getUserId());
        assertEquals("QUIZ", queued.getCustomProperties().get("words"));
        assertEquals("35", queued.getCustomProperties().get("points"));

        try {
            program.provideMoveManager().addMove(99L, 7L, 0, 0, 7, 7, 10, "AEIRST", 35, false, null, score, null);
            fail("a move in a game the player doesn't have was taken");
        } catch (GameNotFoundException expected) {
            // refused
        }
    }
}
