/*
 * Drives Words3UXActivity through two flows using the program's real components. The first stores
 * game 42, makes it current and starts the screen with its id. It checks that the board fragment
 * shows over the games list, then updates the coin balance and confirms the board's callback
 * thread still runs. The second enables the entry-notification experiment, builds the main screen,
 * feeds in a recent presence time for the opponent and two appearances of the games list. It then
 * touches the notification's Play view and expects the game screen for 42.
 */
package com.meldelix.wwf3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.robolectric.TestViews;
import com.meldelix.words.R;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.words2.game.ui.Words2GameFragment;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The game screen: a signed-in player opens a stored game, as the game navigator does it (the game made
 * current, then the main activity started with its id), and the activity shows the board for that game; the board
 * goes on running its events after an inventory change. On the games list, the notification that a friend is online
 * opens the game against them when its Play button is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class Words3UXActivityTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        // Each test starts from TestProgram.join, and each then builds on it with signIn.
        TestProgram.join();
    }

    @Test
    public void opensAStoredGameOnTheBoard() throws Exception {
        Words2DxComponent program = W2ComponentProvider.get();
        TestProgram.signIn();
        // The stored game's opponent id is 8; a later check reads the opponent's name from the
        // game center.
        assertTrue(TestProgram.storeGame42AgainstBob(8L));

        // what GameNavigator does: make the game current, then start the game screen with its id
        IGameManager current = TestProgram.makeCurrentGame(42L);
        // A null here means no stored game with id 42 could be loaded.
        assertNotNull("the stored game was not made current", current);
        assertEquals(42L, current.getGameId());

        // a device with OpenGL ES 2.0, which the board needs
        TestProgram.useOpenGlEs2Device();
        Intent gameIntent = new Intent(RuntimeEnvironment.getApplication(), Words3UXActivity.class)
                .putExtra("FROM_GAME_NAVIGATOR", true).putExtra("GAME_ID", 42L);
        // setup drives the activity to resumed with the game intent.
        Words3UXActivity screen = Robolectric.buildActivity(Words3UXActivity.class, gameIntent).setup().get();
        // the screen holds its intent until the React Native side reports that no forced update blocks it
        new W3RNHybridPopupBridgeDelegate().notifyBlockByForceUpdateChange(false);
        // Two seconds of looper time let the screen handle the released intent and attach the
        // board.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue("the game screen is not resumed", screen.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        // The board is looked up by the frame it sits in, so any other fragment there fails the
        // instanceof check.
        Fragment board = screen.getSupportFragmentManager().findFragmentById(R.id.game_frame);
        assertTrue("no board in the game frame", board instanceof Words2GameFragment);
        assertTrue("the board is not shown", board.isVisible());
        assertTrue("the screen is not on the board", screen.isOnGameboard());
        // The main UI must be hidden once the board is on.
        assertTrue("the games list still shows over the board", !screen.isMainUIVisible());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.game_frame).getVisibility());
        assertEquals("Bob", program.provideGameCenter().getCurrentGame().getOpponentName());

        // the coins a user-data fetch brings: the board is told of the change on its thread, then runs the next event
        program.provideInventoryManager().updateCoinBalanceFromSync(50L);
        // Drains the main-thread work the coin update posted.
        shadowOf(Looper.getMainLooper()).idle();
        AtomicBoolean nextEventRan = new AtomicBoolean();
        // If the board's thread died on the inventory change, this callback never runs and waitFor
        // fails with its message.
        Words2Callbacks.runSetOfCallbacks(() -> nextEventRan.set(true));
        TestProgram.waitFor("the board's thread ended on the inventory change", nextEventRan::get);
    }

    @Test
    public void tappingPlayOnAnOnlineFriendsNotificationOpensTheirGame() throws Exception {
        Words2DxComponent program = W2ComponentProvider.get();
        TestProgram.signIn();
        // Writes the experiment assignment, with enabled set to true, straight into the EOS
        // preferences before the screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("eos_shared_preferences", Context.MODE_PRIVATE).edit()
                .putString("wwf2_entry_notif_v2_1", "{\"experiment\":\"wwf2_entry_notif_v2_1\",\"variables\":{\"enabled\":\"true\"}}").commit();
        // The opponent user row for id 8 matches the stored game's opponent.
        program.provideUserCenter().createOrUpdateOpponentUser(new User(8L, "Bob"));
        assertTrue(TestProgram.storeGame42AgainstBob(8L));
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        new W3RNHybridPopupBridgeDelegate().notifyBlockByForceUpdateChange(false);
        TestProgram.settle(5);
        // a games sync brings Bob's presence a minute ago
        LongSparseArray<Long> presence = new LongSparseArray<>();
        // The time is in seconds and 60 less than now, so the opponent was online a minute ago.
        presence.put(8L, System.currentTimeMillis() / 1000L - 60L);
        program.provideUserCenter().setLastOnlineTime(presence);
        // the games list appears (the first time it loads the games), and again later: Bob is online
        new W3RNGameListBridgeDelegate().onViewAppear();
        TestProgram.settle(5);
        new W3RNGameListBridgeDelegate().onViewAppear();
        // Polls until a view matching the Play label appears, or gives null when the wait runs
        // out.
        View play = TestProgram.waitSecondsFor(() -> TestViews.find(main.getWindow().getDecorView(), "Entry notif play"));
        assertNotNull("no notification that Bob is online", play);

        // a finger on Play, down and up
        TestViews.touch(main, play);

        // The started activity is read from the application's shadow.
        Intent opened = TestProgram.waitSecondsFor(shadowOf(RuntimeEnvironment.getApplication())::getNextStartedActivity);
        assertNotNull("tapping Play opened nothing", opened);
        assertEquals(Words3UXActivity.class.getName(), opened.getComponent().getClassName());
        // The opened intent must carry the stored game's id.
        assertEquals(42L, opened.getLongExtra("GAME_ID", 0L));
        // The tap must also remove the notification from the screen.
        assertFalse("the notification stays on screen", play.isShown());
    }
}
