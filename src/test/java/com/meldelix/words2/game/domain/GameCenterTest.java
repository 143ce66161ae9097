/*
 * Signs in, stores game 42, and hides it with the second argument set to true. It then reads the
 * updateGameDataRequested event queued for React Native. That request must name game 42 and set a
 * key made of del_ followed by the signed-in player's id to "1" inside its gameData.
 */
package com.meldelix.words2.game.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A finished game that the player deletes from the list is hidden here and, through React Native, on the server. */
@RunWith(RobolectricTestRunner.class)
public class GameCenterTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void aHiddenGameIsDeletedForThePlayerOnTheServer() throws Exception {
        TestProgram.signIn();
        assertTrue(TestProgram.storeGame42AgainstBob(2468L));
        // Read from the user center after sign-in, so the expected del_ key matches whoever is
        // actually signed in.
        long player = W2ComponentProvider.get().provideUserCenter().getUserId();

        W2ComponentProvider.get().provideGameCenter().hideGame(42L, true);

        // Null when no event of that name was queued, which the next assertion reports.
        String request = TestProgram.queuedRNEvent("updateGameDataRequested");
        assertNotNull("the server was not asked to delete the game", request);
        assertEquals(42L, new JSONObject(request).getLong("gameId"));
        assertEquals("1", new JSONObject(request).getJSONObject("gameData").getString("del_" + player));
    }
}
