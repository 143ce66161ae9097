/*
 * Follows a deep link end to end in a program answered by a fake server. The launch activity
 * receives the VIEW intent, the test builds the activity it started, lifts the force-update block
 * and then plays JavaScript's part by calling the RNDeepLinkBridge module with the link's
 * parameters. It then runs the main looper until the board shows, and checks the current game and
 * that the deep-link manager has finished with the link.
 */
package com.meldelix.wwf3.deeplink.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.reactnative.bridge.RNDeepLinkBridge;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.launch.ui.Words3LaunchActivity;
import com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * A deep link: the launcher gets wordsgame://launch for a game, the manager hands the link to React Native and
 * opens the main screen; JavaScript answers with the link's parameters through RNDeepLinkBridge, and the game
 * shows on the board.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class W3DeepLinkManagerTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void opensTheLinkedGameOnTheBoardWhenJavaScriptAnswers() throws Exception {
        Words2DxComponent program = W2ComponentProvider.get();
        // Sign-in and the stored game 42 come before the link, so the game the link names already
        // exists; the assertion stops the test if the store fails.
        TestProgram.signIn();
        assertTrue(TestProgram.storeGame42AgainstBob(8L));
        TestProgram.useOpenGlEs2Device();

        // wf_action and wf_game_id here are the same parameters the test later passes to
        // handleRNParams in JavaScript's place.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("wordsgame://launch?wf_action=game&wf_game_id=42"));
        Words3LaunchActivity launch = Robolectric.buildActivity(Words3LaunchActivity.class, link).setup().get();
        // Robolectric starts no activity by itself; the launcher's started intent is read from its
        // shadow and built by hand on the next line.
        Intent mainScreen = TestProgram.waitSecondsFor(() -> shadowOf(launch).getNextStartedActivity());
        assertNotNull("the link opened no screen", mainScreen);
        Words3UXActivity screen = Robolectric.buildActivity(Words3UXActivity.class, mainScreen).setup().get();
        // Passing false lifts the block by force update before the main looper is run.
        new W3RNHybridPopupBridgeDelegate().notifyBlockByForceUpdateChange(false);
        // Two seconds of main-looper time let the work posted during setup run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("the main screen opened on a board", !screen.isOnGameboard());

        // JavaScript's answer to the "deepLinkReceived" event, through the module that the main screen's instance registered
        ReactContext reactContext = program.provideRNHelper().getReactInstanceManager().getCurrentReactContext();
        // The React context's current activity must be this screen, so the module called next
        // belongs to the instance this screen registered.
        assertSame(screen, reactContext.getCurrentActivity());
        WritableMap params = Arguments.createMap();
        params.putString("wf_action", "game");
        params.putString("wf_game_id", "42");
        reactContext.getNativeModule(RNDeepLinkBridge.class).handleRNParams(params);
        // Up to 50 rounds, each sleeping 100 ms for background threads and advancing the main
        // looper one second, so about five real seconds at most before the final check.
        for (int wait = 0; wait < 50 && !screen.isOnGameboard(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        assertTrue("the game is not on the board", screen.isOnGameboard());
        assertEquals(42L, program.provideGameCenter().getCurrentGame().getGameId());
        // false means the manager has left its in-progress state once the game opened.
        assertTrue("the link is still being handled", !program.provideDeepLinkManager().handlingDeepLink());
    }
}
