/*
 * Runs a logout from the game screen while the GL board is attached, and checks that it neither
 * hangs nor leaves a user signed in. The test builds state through TestProgram and opens the game
 * screen on game 42. It then calls RNAppBridge.logout as JavaScript would and polls the main
 * looper for the next started activity. A watchdog thread interrupts the test thread after a
 * minute, so a blocked wait on the GL thread fails the test instead of stalling it. Finally the
 * launcher runs with the started intent and must route to W3AuthActivity.
 */
package com.meldelix.wwf3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.facebook.react.bridge.Promise;
import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2DxComponent;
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
        // FakeServerApplication, set through @Config, is the application the program runs in for
        // this test.
        TestProgram.join();
    }

    @Test
    public void logsOutWithTheBoardAttachedToTheSignInScreen() throws Exception {
        Words2DxComponent program = W2ComponentProvider.get();
        TestProgram.signIn();
        // Stores game 42 against opponent id 8. The call must report success before the game can
        // be made current.
        assertTrue(TestProgram.storeGame42AgainstBob(8L));
        TestProgram.makeCurrentGame(42L);
        // The board needs OpenGL ES 2.0, so the device is set to report it before the screen is
        // built.
        TestProgram.useOpenGlEs2Device();
        Intent gameIntent = new Intent(RuntimeEnvironment.getApplication(), Words3UXActivity.class)
                .putExtra("FROM_GAME_NAVIGATOR", true).putExtra("GAME_ID", 42L);
        Words3UXActivity screen = Robolectric.buildActivity(Words3UXActivity.class, gameIntent).setup().get();
        // The screen holds its intent until it is told that no forced update blocks it.
        new W3RNHybridPopupBridgeDelegate().notifyBlockByForceUpdateChange(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Only with the surface view attached does the logout have a GL thread to wait for.
        assertTrue("the board is not attached", screen.findViewById(com.meldelix.words.R.id.words2glsurfaceview_game).isAttachedToWindow());

        // the logout waits on the board's GL thread to shut the engine down; after a minute that wait has hung
        Thread main = Thread.currentThread();
        // Interrupting the main thread makes its Thread.sleep in the polling loop throw, which
        // fails the test with an InterruptedException.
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
        // The module comes from the React context the main screen's instance set up, so it is the
        // same instance the screen uses.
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
        // At most 30 rounds run. Each advances the main looper a second, then sleeps 100 ms of
        // real time so the GL thread can run.
        for (int second = 0; second < 30 && launch == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
            launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // If the watchdog is still alive, its minute did not run out.
        assertTrue("the logout hung waiting for the board's GL thread", watchdog.isAlive());
        // Stops the watchdog; its catch block then ends the thread.
        watchdog.interrupt();
        assertEquals(Boolean.TRUE, answer.get());
        assertNotNull("logout started no screen", launch);
        assertTrue("the main screen did not close", screen.isFinishing());

        // The launcher is given the intent the logout started, as the system would give it.
        Words3LaunchActivity launcher = Robolectric.buildActivity(Words3LaunchActivity.class, launch).setup().get();
        Intent next = TestProgram.waitSecondsFor(() -> shadowOf(launcher).getNextStartedActivity());
        assertNotNull("the launcher started no screen", next);
        assertEquals(W3AuthActivity.class.getName(), next.getComponent().getClassName());
        // getUser throws UserNotFoundException once the sign-out has removed the current user.
        try {
            program.provideUserCenter().getUser();
            throw new AssertionError("the player is still signed in");
        } catch (UserNotFoundException expected) {
            // nobody is signed in
        }
    }
}
