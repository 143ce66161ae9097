/*
 * Builds W3AuthActivity under FakeServerApplication and lets its start-up requests and posts
 * settle. It then clicks the Facebook button and expects the SDK's LoginActivity to be the next
 * screen started.
 */
package com.meldelix.wwf3.auth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.LoginActivity;
import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The sign-in screen's Facebook button opens the SDK's login screen (account creation and password sign-in: SignInTest, on the game server's stand-in). */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class W3AuthActivityTest {

    private FakeServerApplication server;

    @Before
    public void joinThisTestsProgram() throws Exception {
        // The cast holds only because @Config makes FakeServerApplication the test's application.
        server = (FakeServerApplication) RuntimeEnvironment.getApplication();
        TestProgram.join();
    }

    @Test
    public void theFacebookButtonOpensTheSdkLoginScreen() throws Exception {
        W3AuthActivity auth = Robolectric.buildActivity(W3AuthActivity.class).setup().get();
        TestProgram.settle(20); // the program's requests, answered on OkHttp's threads, and the screen's delayed posts

        // performClick runs the button's click listener directly on the test thread.
        auth.findViewById(R.id.auth_fragment_button_facebook).performClick();

        // Reads the intent the activity started, which Robolectric records instead of launching
        // it.
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertNotNull("the Facebook button started no screen", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
