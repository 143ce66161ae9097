/*
 * Robolectric test that passes a challenge's JSON to the React Native daily-challenge bridge and
 * asks the bridge to show it. It then checks the game center's current game manager.
 */
package com.meldelix.wwf3.dailychallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** React Native hands over the next daily challenge; showing it makes that challenge the game the board opens. */
@RunWith(RobolectricTestRunner.class)
public class DailyChallengeGameNavigatorTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void showingTheChallengeMakesItTheCurrentGame() throws Exception {
        // The bridge comes from the W3 component provider, and the game center from the W2 one.
        W3RNDailyChallengeBridgeDelegate bridge = W3ComponentProvider.get().provideRNDailyChallengeBridge();
        // The challenge is set on the bridge before it is shown.
        bridge.setNextDailyChallengeGame("{\"challenge_id\":7}");
        bridge.showDailyChallengeGame();

        // The current manager must report a daily challenge and, as a DailyChallengeGameManager,
        // hold the exact JSON that was handed over.
        IGameManager current = W2ComponentProvider.get().provideGameCenter().getCurrentGameManager();
        assertTrue(current.isDailyChallengeGame());
        assertEquals("{\"challenge_id\":7}", ((DailyChallengeGameManager) current).getDailyChallengeData());
    }
}
