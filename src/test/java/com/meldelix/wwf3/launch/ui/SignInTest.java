/*
 * Drives the sign-in screens from launch to their end state against a GameServer that is started
 * once for the class. The server's URL goes into a system property before any application exists,
 * and each test joins the shared test program. The signIn helper then walks from the launcher
 * activity through StartProgram.follow and StartProgram.signIn. The test creates an account over
 * HTTP, then checks two cases: a wrong password for that account stays on the auth screen with the
 * incorrect-password message, and an unused email ends on the main screen with both its React
 * Native fragment and the game board.
 */
package com.meldelix.wwf3.launch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.meldelix.gameserver.GameServer;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.ui.Words2GameFragment;
import com.meldelix.words2.reactnative.RNFragment;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.auth.ui.W3AuthActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

/** Signing in from the program's start, on the game server's stand-in, as a user does on the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Shared by the whole class; it is set in startTheServer and stopped in stopTheServer.
     */
    private static GameServer server;

    /** Runs before the application is made, which reads the setting when it builds its component. */
    @BeforeClass
    public static void startTheServer() throws Exception {
        server = GameServer.start();
        System.setProperty(Words2Application.GAME_SERVER_PROPERTY, server.url());
    }

    /**
     * The property is cleared before the server stops, so nothing read afterwards points at the
     * stopped server's URL.
     */
    @AfterClass
    public static void stopTheServer() {
        System.clearProperty(Words2Application.GAME_SERVER_PROPERTY);
        server.stop();
    }

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    /**
     * Launches with the MAIN/LAUNCHER intent the system uses and requires follow to stop on the
     * auth screen; the result is whatever screen StartProgram.signIn ends on.
     */
    private static Activity signIn(String email, String password) throws Exception {
        Activity launch = Robolectric.buildActivity(Words3LaunchActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Activity auth = StartProgram.follow(launch);
        assertEquals(W3AuthActivity.class, auth.getClass());
        return StartProgram.signIn(auth, email, password);
    }

    @Test
    public void aWrongPasswordShowsTheProgramsErrorAndANewEmailCreatesItsAccountAndReachesTheMainScreen() throws Exception {
        HttpURLConnection create = (HttpURLConnection) new URL(server.url() + "/gwf/users").openConnection();
        create.setRequestMethod("POST");
        create.setDoOutput(true);
        create.getOutputStream().write("{\"user\":{\"login\":\"old@example.com\",\"password\":\"secret1\"}}".getBytes("UTF-8"));
        assertEquals(200, create.getResponseCode());

        // The right email with the wrong password must leave the flow on the auth screen instead
        // of moving on.
        Activity auth = signIn("old@example.com", "secret2");

        assertEquals(W3AuthActivity.class, auth.getClass());
        TextView message = auth.findViewById(R.id.auth_widget_login_messaging);
        assertTrue(message.isShown());
        assertEquals(auth.getString(R.string.auth_error_incorrect_password), message.getText().toString());

        // An email the server does not know: StartProgram.signIn answers yes to the create-account
        // dialog, so the flow goes on to the main screen.
        Activity main = signIn("new@example.com", "secret1");

        assertEquals(Words3UXActivity.class, main.getClass());
        FragmentManager fragments = ((FragmentActivity) main).getSupportFragmentManager();
        assertTrue(fragments.findFragmentById(R.id.rn_fragment_container) instanceof RNFragment);
        // the board is added only for a signed-in player
        assertTrue(fragments.findFragmentById(R.id.game_frame) instanceof Words2GameFragment);
    }
}
