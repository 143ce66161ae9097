package com.meldelix.wwf3.dailychallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** React Native hands over the next daily challenge; showing it makes that challenge the game the board opens. */
@RunWith(RobolectricTestRunner.class)
public class DailyChallengeGameNavigatorTest {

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
    public void showingTheChallengeMakesItTheCurrentGame() throws Exception {
        W3RNDailyChallengeBridgeDelegate bridge = W3ComponentProvider.get().provideRNDailyChallengeBridge();
        bridge.setNextDailyChallengeGame("{\"challenge_id\":7}");
        bridge.showDailyChallengeGame();

        IGameManager current = W2ComponentProvider.get().provideGameCenter().getCurrentGameManager();
        assertTrue(current.isDailyChallengeGame());
        assertEquals("{\"challenge_id\":7}", ((DailyChallengeGameManager) current).getDailyChallengeData());
    }
}
