/*
 * Calls RNAppBridge.showDebugMenu while a signed-in main screen is up, and checks that the main
 * activity starts DebugMenuActivity. It then builds that activity from the captured intent to
 * check that it sets up.
 */
package com.meldelix.words2.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** JavaScript asks for the debug menu: the main screen opens it on its table of contents. */
@RunWith(RobolectricTestRunner.class)
public class RNAppBridgeTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void theDebugMenuOpens() throws Exception {
        TestProgram.signIn();
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();

        new RNAppBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication())).showDebugMenu();
        // Runs the main-looper work due within the next 500 ms, so the bridge's request can reach
        // the main activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The intent is read from the main activity's shadow, so the bridge must start the menu
        // through that activity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("no debug menu was opened", next);
        assertEquals(DebugMenuActivity.class.getName(), next.getComponent().getClassName());
        // Setting up DebugMenuActivity with the same intent fails the test if the menu cannot be
        // created from what the bridge sent.
        Robolectric.buildActivity(DebugMenuActivity.class, next).setup();
    }
}
