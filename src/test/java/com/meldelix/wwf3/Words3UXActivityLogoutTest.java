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

import com.facebook.react.bridge.Promise;
import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.words2.reactnative.bridge.RNAppBridge;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf3.auth.ui.W3AuthActivity;
import com.meldelix.wwf3.launch.ui.Words3LaunchActivity;
import com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Logout from the main screen while the game board is attached: JavaScript asks for it through RNAppBridge, the
 * board's GL thread shuts the engine down, and the program ends at the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class Words3UXActivityLogoutTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void logsOutWithTheBoardAttachedToTheSignInScreen() throws Exception {
        Words2DxComponent program = W2ComponentProvider.get();
        TestProgram.signIn();
        assertTrue(program.provideGameRepository().createGame(new Game(0, 42L, new Date(1000L), new Date(2000L), 8L, 1L, 8L, "Bob",
                GameDisplayState.MOVE_USER, 0, false, null, 0, false, 1L, true, GameData.fromJson("{}"), new HashMap<String, String>(), 0,
                "Recommended", "en")));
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
        ConfigurationInfo openGlEs2 = new ConfigurationInfo();
        openGlEs2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(openGlEs2);
        Intent gameIntent = new Intent(RuntimeEnvironment.getApplication(), Words3UXActivity.class)
                .putExtra("FROM_GAME_NAVIGATOR", true).putExtra("GAME_ID", 42L);
        Words3UXActivity screen = Robolectric.buildActivity(Words3UXActivity.class, gameIntent).setup().get();
        new W3RNHybridPopupBridgeDelegate().notifyBlockByForceUpdateChange(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("the board is not attached", screen.findViewById(com.meldelix.words.R.id.words2glsurfaceview_game).isAttachedToWindow());

        // the logout waits on the board's GL thread to shut the engine down; after a minute that wait has hung
        Thread main = Thread.currentThread();
        Thread watchdog = new Thread(() -> {
            try {
                Thread.sleep(60000);
                main.interrupt();
            } catch (InterruptedException finished) {
                // the logout went on in time
            }
        });
        watchdog.start();
        // JavaScript's logout, through the module that the main screen's instance registered
        AtomicReference<Object> answer = new AtomicReference<>();
        program.provideRNHelper().getReactInstanceManager().getCurrentReactContext().getNativeModule(RNAppBridge.class)
                .logout(true, new Promise() {
                    @Override
                    public void resolve(Object value) {
                        answer.set(value);
                    }

                    @Override
                    public void reject(String code, String message) {
                        answer.set(message);
                    }

                    @Override
                    public void reject(Throwable reason) {
                        answer.set(reason);
                    }
                });
        Intent launch = null;
        for (int second = 0; second < 30 && launch == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
            launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue("the logout hung waiting for the board's GL thread", watchdog.isAlive());
        watchdog.interrupt();
        assertEquals(Boolean.TRUE, answer.get());
        assertNotNull("logout started no screen", launch);
        assertTrue("the main screen did not close", screen.isFinishing());

        Words3LaunchActivity launcher = Robolectric.buildActivity(Words3LaunchActivity.class, launch).setup().get();
        Intent next = null;
        for (int second = 0; second < 40 && next == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(200);
            next = shadowOf(launcher).getNextStartedActivity();
        }
        assertNotNull("the launcher started no screen", next);
        assertEquals(W3AuthActivity.class.getName(), next.getComponent().getClassName());
        try {
            program.provideUserCenter().getUser();
            throw new AssertionError("the player is still signed in");
        } catch (UserNotFoundException expected) {
            // nobody is signed in
        }
    }
}
