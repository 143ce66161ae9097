/*
 * Robolectric tests of Team Play started from the create-game screen. The first test runs
 * CoopGameNavigator on a ready in-progress party and checks the game center's current game and the
 * started intent. It then builds Words3UXActivity from that intent and runs the looper until the
 * board shows. The second test enables Team Play through a stored experiment and has
 * FakeServerApplication answer the party request. It then taps the row to check the search dialog
 * and that a screen opens.
 */
package com.meldelix.wwf3.coop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.robolectric.TestViews;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.coop.data.CoopGameState;
import com.meldelix.wwf3.coop.data.CoopGoal;
import com.meldelix.wwf3.coop.data.CoopParty;
import com.meldelix.wwf3.creategame.ui.W3CreateGameActivity;
import com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;

/** Team Play from the create-game screen: a new search asks nothing, the party becomes the current game and the screen that shows the board opens. */
@RunWith(RobolectricTestRunner.class)
public class CoopGameNavigatorTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void theCoopGameOpensOnTheMainScreen() throws Exception {
        TestProgram.signIn();
        W3CreateGameActivity create = Robolectric.buildActivity(W3CreateGameActivity.class).setup().get();
        CoopParty party = CoopParty.builder().createdAt("2026-01-01T00:00:00Z").teamSize(2).teams(Collections.emptyList())
                .gameState(CoopGameState.IN_PROGRESS).id(5L).isActive(true).coopGoal(new CoopGoal()).teamScores(new HashMap<>()).build();

        // The navigator starts its next screen from the create-game activity and hands the party
        // to the program's game center.
        new CoopGameNavigator(create, W2ComponentProvider.get().provideGameCenter()).execute(party);

        // The current game manager must now be a CoopGameManager holding a party equal to the one
        // executed.
        assertEquals(party, ((CoopGameManager) W2ComponentProvider.get().provideGameCenter().getCurrentGameManager()).getPartyData());
        // getNextStartedActivity removes the intent from Robolectric's queue, so it is read only
        // once, here.
        Intent next = shadowOf(create).getNextStartedActivity();
        assertNotNull("no screen was opened for the game", next);
        assertEquals(Words3UXActivity.class.getName(), next.getComponent().getClassName());
        // a device with OpenGL ES 2.0, which the board needs
        TestProgram.useOpenGlEs2Device();
        // The main screen is built from the navigator's own intent so that it gets the same
        // extras.
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class, next).setup().get();
        new W3RNHybridPopupBridgeDelegate().notifyBlockByForceUpdateChange(false);
        // Moves the main looper two simulated seconds ahead, so that work posted on it, delayed or
        // not, runs before the board is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("the screen is not on the board", main.isOnGameboard());
    }

    @Test
    @Config(application = FakeServerApplication.class)
    public void aNewTeamPlaySearchShowsNoRejoinQuestion() throws Exception {
        TestProgram.signIn();
        // Writes the wwf3_tvt experiment into eos_shared_preferences, enabled for the
        // game-creation page under the title Team Play. commit() writes it synchronously. The fake
        // server then gets its answer for any party POST: party 5, still searching for players.
        // Both are in place before the screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("eos_shared_preferences", Context.MODE_PRIVATE).edit()
                .putString("wwf3_tvt", "{\"experiment\":\"wwf3_tvt\",\"variables\":{\"is_enabled\":\"true\",\"game_creation_page\":\"true\","
                        + "\"feature_title\":\"Team Play\"}}").commit();
        ((FakeServerApplication) RuntimeEnvironment.getApplication()).answer("POST /parties/any", 200, "{\"id\":5,\"created_at\":\"2026-01-01T00:00:00Z\",\"max_per_team\":2,"
                + "\"participants\":[],\"team_scores\":{},\"current_state\":\"searching_for_players\",\"win_condition\":{}}");
        W3CreateGameActivity create = Robolectric.buildActivity(W3CreateGameActivity.class).setup().get();
        TestProgram.settle(5);

        // The click goes to the clickable parent of the row whose text is Team Play.
        TestViews.clickableParent(TestViews.findRow((RecyclerView) create.findViewById(R.id.create_recycler_view), "Team Play")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog search = ShadowDialog.getLatestDialog();
        assertNotNull("Team Play showed no search dialog", search);
        // The rejoin title exists in the search dialog but must not show; isShown also counts
        // parents that are hidden.
        assertFalse("a new search asks to rejoin", search.findViewById(R.id.dialog_coop_title_text).isShown());
        // Polls for the screen that the searched party starts; a null result fails the test.
        assertNotNull("the searched party did not open", TestProgram.waitSecondsFor(() -> shadowOf(create).getNextStartedActivity()));
    }
}
