/*
 * Parses a one-game sync body with RemoteServiceSyncResultConverter, built on a Serializer from
 * the program's event bus, exception logger, feature manager and Gson, and checks the game and the
 * move it yields. The signed-in user is set on WFCookieJar before convert runs. With Ann (7)
 * signed in, the asserted opponent is Bob (8), the game's other user.
 */
package com.meldelix.words2.game.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.base.remoteservice.RemoteServiceSyncResult;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.serialization.Serializer;
import com.meldelix.words2.user.data.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/** Syncing the games: the server's sync JSON, read for the signed-in player into games and their moves. */
@RunWith(RobolectricTestRunner.class)
public class RemoteServiceSyncResultConverterTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    /**
     * One game, 42, between users 7 and 8, created by user 8 with seed 99. It holds one move by
     * user 8 scoring 35, forming QUIZ and QI, with a null promo.
     */
    private static final String SYNC = "{\"games\":[{\"id\":42,\"created_at\":\"2026-12-01T10:00:00Z\","
            + "\"created_by_user_id\":8,\"create_type\":\"Recommended\",\"random_seed\":99,\"game_data\":{\"game_lang\":\"en\"},"
            + "\"users\":[{\"id\":7,\"name\":\"Ann\"},{\"id\":8,\"name\":\"Bob\"}],"
            + "\"moves\":[{\"id\":500,\"game_id\":42,\"created_at\":\"2026-12-01T10:05:00Z\",\"user_id\":8,\"move_index\":0,"
            + "\"text\":\"QUIZ\",\"from_x\":7,\"from_y\":7,\"to_x\":10,\"to_y\":7,\"points\":35,\"words\":[\"QUIZ\",\"QI\"],\"promo\":null}]}]}";

    @Test
    public void readsTheGamesAgainstTheOtherPlayerAndTheirMovesWithScore() throws Exception {
        Words2DxComponent program = W2ComponentProvider.get();
        WFCookieJar.setAuthenticatedUser(new User(7L, "Ann"));
        RemoteServiceSyncResultConverter converter = new RemoteServiceSyncResultConverter(new Serializer(
                program.provideEventBus(), program.provideExceptionLogger(), program.provideFeatureManager(), program.provideWFGson()));

        // Wraps the JSON as an okhttp3 response body, the input the converter reads.
        RemoteServiceSyncResult sync = converter.convert(ResponseBody.create(MediaType.parse("application/json"), SYNC));

        assertEquals(1, sync.getGames().size());
        Game game = sync.getGames().get(0);
        assertEquals(42L, game.getGameId());
        assertEquals(8L, game.getOpponentId());
        assertEquals("Bob", game.getOpponentName());
        assertEquals(99L, game.getRandomSeed());
        // The game's create_type "Recommended" yields the CLASSIC board.
        assertEquals(GameBoardMode.CLASSIC, game.getGameBoardMode());

        assertEquals(1, sync.getMoves().size());
        Move move = sync.getMoves().get(0);
        assertEquals(42L, move.getGameId());
        assertEquals("QUIZ", move.getText());
        // Move extras are kept as strings in the custom properties, and the words array is joined
        // with commas.
        assertEquals("35", move.getCustomProperties().get("points"));
        assertEquals("QUIZ,QI", move.getCustomProperties().get("words"));
        // The null promo is left out instead of being stored as a key.
        assertFalse(move.getCustomProperties().containsKey("promo"));
    }
}
