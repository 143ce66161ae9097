/*
 * Drives GameCreateManager through two entry points, one that answers through a React Native
 * Promise and one that answers through a callback. It then reads the stored game back from the
 * game repository. Answer keeps the value passed to whichever Promise method was called, and await
 * polls until that value is set. A refused request must settle its promise before the call
 * returns, because the test reads refused.value without waiting.
 */
package com.meldelix.words2.game.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.Promise;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.user.data.User;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Creating a game: a signed-in player's practice game, created by the games list, is stored as an
 * offline solo game against the coach; a request missing its seed creates nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCreateManagerTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    /**
     * Keeps the latest value given to resolve or reject. It is volatile so that a value set on
     * another thread is seen by the polling test thread. A rejection stores a message or a
     * Throwable, so it fails the Boolean checks instead of leaving the test waiting.
     */
    private static final class Answer implements Promise {
        volatile Object value;

        @Override
        public void resolve(Object value) {
            this.value = value;
        }

        @Override
        public void reject(String code, String message) {
            this.value = message;
        }

        @Override
        public void reject(Throwable reason) {
            this.value = reason;
        }
    }

    private static Object await(Answer answer) throws InterruptedException {
        TestProgram.waitUntil(() -> answer.value != null);
        return answer.value;
    }

    @Test
    public void storesAPracticeGameAgainstTheCoachAndRefusesOneWithoutSeed() throws Exception {
        Words2DxComponent program = W2ComponentProvider.get();
        // Stores user 7 locally so that the practice game has a signed-in player.
        program.provideLocalStorage().createUser(new User(7L, "Ann"), true);

        Answer created = new Answer();
        program.provideGameCreateManager().syncCreatedPracticeGameFromRN(
                new JSONObject("{\"id\":900001,\"is_fast_play\":false,\"random_seed\":1234,\"game_data\":{}}"), created);
        // The request carries a seed, so the promise resolves with TRUE.
        assertEquals(Boolean.TRUE, await(created));

        Game game = program.provideGameRepository().getGame(900001L);
        // The request names no create type, yet the game is stored as an offline solo game.
        assertEquals(GameCreateType.OfflineSoloMode.zTrackString(), game.getCreateTypeString());
        assertEquals(1234L, game.getRandomSeed());
        assertTrue(game.isSoloPlay());

        Answer refused = new Answer();
        // The same request shape without random_seed.
        program.provideGameCreateManager().syncCreatedPracticeGameFromRN(
                new JSONObject("{\"id\":900002,\"is_fast_play\":true,\"game_data\":{}}"), refused);
        // Read without awaiting, so the refusal must already be settled when the call returns;
        // otherwise the value is null and the check fails.
        assertEquals(Boolean.FALSE, refused.value);
        // Nothing is stored under the refused id.
        assertFalse(program.provideGameRepository().hasGame(900002L));
    }

    /** A new player's scripted first game: stored as an offline solo game in English, with the onboarding script. */
    @Test
    public void storesTheScriptedFirstGame() throws Exception {
        Words2DxComponent program = W2ComponentProvider.get();
        TestProgram.signIn();

        AtomicReference<Game> created = new AtomicReference<>();
        // The callback hands over the created game, and waitFor polls until it arrives.
        program.provideGameCreateManager().createOnboardingGame(new SimpleAppModelCallback<Game>() {
            @Override
            public void onComplete(Game game) {
                created.set(game);
            }
        });
        TestProgram.waitFor("no first game was created", () -> created.get() != null);

        // Read again from the repository, so the asserts check what was stored and not only the
        // object given to the callback.
        Game game = program.provideGameRepository().getGame(created.get().getGameId());
        assertEquals(GameCreateType.OfflineSoloMode.zTrackString(), game.getCreateTypeString());
        assertEquals("en", game.getGameData().gameLanguage());
        assertEquals(Boolean.TRUE, game.getGameData().isOnboarding());
        // The onboarding script is carried in extraRules, so an empty list means the game was
        // created without it.
        assertFalse("the first game has no onboarding script", game.getGameData().extraRules().isEmpty());
    }
}
