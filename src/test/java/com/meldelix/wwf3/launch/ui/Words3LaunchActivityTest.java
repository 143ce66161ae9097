/*
 * Checks where the launcher activity hands off. With a freshly joined program it must start the
 * auth activity; after TestProgram.signIn it must start the main activity, which must then reach
 * RESUMED. Both tests build the launcher with the MAIN/LAUNCHER intent the system uses and poll
 * through TestProgram.waitSecondsFor for the intent it starts, since the splash does not move on
 * during setup.
 */
package com.meldelix.wwf3.launch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.auth.ui.W3AuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The start screens: the program's launcher shows its splash, then the sign-in screen, or the main screen for a signed-in player. */
@RunWith(RobolectricTestRunner.class)
public class Words3LaunchActivityTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void goesFromTheSplashToTheSignInScreen() throws Exception {
        Words3LaunchActivity launch = Robolectric.buildActivity(Words3LaunchActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();

        // Robolectric's getNextStartedActivity removes the intent it returns, so the polled value
        // is captured once and all checks use that copy.
        Intent next = TestProgram.waitSecondsFor(() -> shadowOf(launch).getNextStartedActivity());

        assertNotNull("the launcher started no screen", next);
        assertEquals(W3AuthActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void takesASignedInPlayerFromTheSplashToTheMainScreen() throws Exception {
        // Sign-in happens before the launcher is built, so the splash already finds a signed-in
        // player.
        TestProgram.signIn();

        Words3LaunchActivity launch = Robolectric.buildActivity(Words3LaunchActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();

        Intent next = TestProgram.waitSecondsFor(() -> shadowOf(launch).getNextStartedActivity());

        assertNotNull("the launcher started no screen", next);
        assertEquals(Words3UXActivity.class.getName(), next.getComponent().getClassName());
        // The main activity is built from the launcher's own intent. Two virtual seconds then let
        // its posted startup work run before its lifecycle state is checked.
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("the main screen is not resumed", main.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
    }
}
