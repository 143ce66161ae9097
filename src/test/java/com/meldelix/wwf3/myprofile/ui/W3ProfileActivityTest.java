/*
 * Signs in, builds the main activity, then builds W3ProfileActivity with no intent. It checks that
 * the profile is resumed and holds exactly one resumed RNW3ProfileFragment whose
 * arg_component_name argument is "Profile". Each build is followed by one virtual second on the
 * main looper, so posted startup work runs before the next step.
 */
package com.meldelix.wwf3.myprofile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.wwf3.Words3UXActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The signed-in player's own profile, opened from the main screen: the screen hosts the React Native "Profile" view that draws the player's name and stats. */
@RunWith(RobolectricTestRunner.class)
public class W3ProfileActivityTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void hostsTheProfileViewOfTheSignedInPlayer() throws Exception {
        TestProgram.signIn();

        // opened from the main screen, which hosts React Native
        Robolectric.buildActivity(Words3UXActivity.class).setup();
        // Runs the main activity's posted startup work before the profile screen is created.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        W3ProfileActivity profile = Robolectric.buildActivity(W3ProfileActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue("the profile screen is not resumed", profile.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        List<Fragment> shown = profile.getSupportFragmentManager().getFragments();
        // Exactly one fragment means the profile screen adds nothing besides its React Native
        // fragment.
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof RNW3ProfileFragment);
        assertTrue(shown.get(0).isResumed());
        assertEquals("Profile", shown.get(0).getArguments().getString("arg_component_name"));
    }
}
