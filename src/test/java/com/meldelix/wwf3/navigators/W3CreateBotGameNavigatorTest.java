/*
 * Signs a player in, pushes a solo series challenge through the challenge repository as the
 * server's event would arrive, and has the solo series manager read it so its ladder exposes the
 * bot. The navigator is built by its factory with the same active-game manager and ladder the test
 * inspects, then asked to play level 0. It must queue a game-create request for React Native and
 * mark a creation in progress. The test then hands back the created game as React Native would,
 * and checks that the game is stored, the creation has ended and the game is the current one on
 * the board.
 */
package com.meldelix.wwf3.navigators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Playing the open level of the solo series ladder: a solo series game against the ladder's bot is requested (from React
 * Native, which creates games with the server), and the game it answers with opens on the board.
 */
@RunWith(RobolectricTestRunner.class)
public class W3CreateBotGameNavigatorTest {

    private Words3DxComponent program;

    @Before
    public void joinThisTestsProgram() throws Exception {
        program = TestProgram.join();
    }

    @Test
    public void aGameAgainstTheLaddersBotOpensOnTheBoard() throws Exception {
        TestProgram.signIn();
        TestProgram.settle(5);

        // the solo series the server pushes: event 77, its bot 9001, the first level open
        ChallengeRepository challenges = W2ComponentProvider.get().provideChallengeRepository();
        // The repository's client string is private; reading it through reflection lets the pushed
        // challenge key its minimum-version entry by this client, with version "0".
        Field clientField = ChallengeRepository.class.getDeclaredField("clientString");
        clientField.setAccessible(true);
        String client = (String) clientField.get(challenges);
        // The config data is a JSON string inside the event, so its quotes are escaped twice; its
        // bot_id, 9001, is the value the ladder must later report. The two goals, at indexes 0 and
        // 1, give the ladder two levels.
        challenges.handleZoomEvent(new JSONObject("{\"event\":\"challenge_progress\",\"challenge\":{\"min_versions\":{\"" + client + "\":\"0\"},"
                + "\"id\":77,\"type\":\"SoloSeriesChallenge\",\"started_at\":\"2026-01-01T00:00:00Z\",\"ended_at\":\"2099-01-01T00:00:00Z\","
                + "\"updated_at\":\"2026-01-02T00:00:00Z\",\"challenge_config_data\":\"{\\\"config\\\":{\\\"bot_id\\\":9001}}\","
                + "\"progress\":[" + goal(0) + "," + goal(1) + "]}}"));
        SoloSeriesStateManager ladder = W3ComponentProvider.get().provideSoloSeriesStateManager();
        // what the solo series manager does when the challenges update
        Method updateEvents = SoloSeriesStateManager.class.getDeclaredMethod("updateEvents");
        updateEvents.setAccessible(true);
        // updateEvents is private and is what the manager runs when the challenges change. It must
        // return true here before the ladder's current event is read.
        assertTrue((Boolean) updateEvents.invoke(ladder));
        long botId = ladder.getCurrentLadderEvent().getBotId();
        assertEquals(9001L, botId);

        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        TestProgram.settle(5);
        SoloSeriesActiveGameManager activeGames = W3ComponentProvider.get().provideSoloSeriesActiveGameManager();
        // The suppliers hand over the test's own active-game manager and ladder, so the state the
        // navigator changes is the state asserted below.
        W3CreateBotGameNavigator play = new W3CreateBotGameNavigatorFactory(program::provideGameNavigatorFactory,
                program::provideSoloSeriesManager, () -> activeGames, () -> ladder).create(main);
        // Level index 0 matches the goal_index expected in the request.
        play.execute(0);
        TestProgram.settle(5);

        // The creation stays in progress until React Native answers with the game.
        assertTrue("no game is being created", activeGames.isCreatingGame());
        String request = TestProgram.queuedRNEvent("gameCreateRequested");
        assertNotNull("React Native was asked for no game", request);
        JSONObject asked = new JSONObject(request);
        assertEquals("solo_series", asked.getString("create_type"));
        assertEquals(botId, asked.getLong("opponent_id"));
        // the level played: the event's challenge and the goal of level 0, in the game's language
        JSONObject level = asked.getJSONObject("game").getJSONObject("game_data");
        assertEquals(77L, level.getLong("challenge_id"));
        assertEquals(0, level.getInt("goal_index"));
        assertEquals("en", level.getString("game_lang"));

        // React Native hands back the game the server created
        WritableMap gameData = Arguments.createMap();
        // The bridge map holds numbers as doubles, so ids and indexes are put as doubles. The game
        // data repeats the challenge and level of the request.
        gameData.putString("game_lang", "en");
        gameData.putDouble("challenge_id", 77);
        gameData.putDouble("goal_index", 0);
        gameData.putBoolean("is_solo_progression", true);
        // The users are the signed-in player, 2468, who is also recorded as the game's creator,
        // and the ladder's bot.
        WritableArray users = new TestProgram.RNUsers(TestProgram.rnUser(2468L, "Player"), TestProgram.rnUser(botId, "Bot"));
        WritableMap game = Arguments.createMap();
        game.putDouble("id", 555);
        game.putString("created_at", "2026-01-03T00:00:00Z");
        game.putDouble("created_by_user_id", 2468);
        game.putString("create_type", "solo_series");
        game.putMap("game_data", gameData);
        game.putArray("users", users);
        TestProgram.handOverCreatedGame(game);
        TestProgram.settle(5);

        Game created = W2ComponentProvider.get().provideGameRepository().getGame(555L);
        assertEquals(botId, created.getOpponentId());
        assertTrue(created.isSoloProgression());
        assertFalse("the creation never ended", activeGames.isCreatingGame());
        assertEquals("the created game is not on the board", 555L, W2ComponentProvider.get().provideGameCenter().getCurrentGameId());
    }

    private static String goal(int index) {
        // One ladder goal at the given index, with no progress and not completed; its star
        // thresholds are a JSON array carried as a string.
        return "{\"index\":" + index + ",\"progress\":0,\"goal_value\":100,\"completed\":false,"
                + "\"type\":\"games_won\",\"star_thresholds\":\"[300,100,200]\"}";
    }
}
