package com.meldelix.wwf3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words.R;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.words2.game.ui.Words2GameFragment;
import com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The game screen: a signed-in player opens a stored game, as the game navigator does it (the game made
 * current, then the main activity started with its id), and the activity shows the board for that game.
 */
@RunWith(RobolectricTestRunner.class)
public class Words3UXActivityTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void opensAStoredGameOnTheBoard() throws Exception {
        Words2DxComponent program = W2ComponentProvider.get();
        TestProgram.signIn();
        assertTrue(program.provideGameRepository().createGame(new Game(0, 42L, new Date(1000L), new Date(2000L), 8L, 1L, 8L, "Bob",
                GameDisplayState.MOVE_USER, 0, false, null, 0, false, 1L, true, GameData.fromJson("{}"), new HashMap<String, String>(), 0,
                "Recommended", "en")));

        // what GameNavigator does: make the game current, then start the game screen with its id
        AtomicReference<IGameManager> current = new AtomicReference<>();
        program.provideGameCenter().setCurrentGame(42L, new AppModelCallback<IGameManager>() {
            @Override
            public void onComplete(IGameManager manager) {
                current.set(manager);
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                throw new AssertionError("the game was not made current: " + errorMessage);
            }
        });
        for (int wait = 0; wait < 50 && current.get() == null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the stored game was not made current", current.get());
        assertEquals(42L, current.get().getGameId());

        // a device with OpenGL ES 2.0, which the board needs
        ConfigurationInfo openGlEs2 = new ConfigurationInfo();
        openGlEs2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(openGlEs2);
        Intent gameIntent = new Intent(RuntimeEnvironment.getApplication(), Words3UXActivity.class)
                .putExtra("FROM_GAME_NAVIGATOR", true).putExtra("GAME_ID", 42L);
        Words3UXActivity screen = Robolectric.buildActivity(Words3UXActivity.class, gameIntent).setup().get();
        // the screen holds its intent until the React Native side reports that no forced update blocks it
        new W3RNHybridPopupBridgeDelegate().notifyBlockByForceUpdateChange(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue("the game screen is not resumed", screen.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        Fragment board = screen.getSupportFragmentManager().findFragmentById(R.id.game_frame);
        assertTrue("no board in the game frame", board instanceof Words2GameFragment);
        assertTrue("the board is not shown", board.isVisible());
        assertTrue("the screen is not on the board", screen.isOnGameboard());
        assertTrue("the games list still shows over the board", !screen.isMainUIVisible());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.game_frame).getVisibility());
        assertEquals("Bob", program.provideGameCenter().getCurrentGame().getOpponentName());
    }
}
