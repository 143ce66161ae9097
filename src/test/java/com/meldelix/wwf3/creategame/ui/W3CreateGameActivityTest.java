package com.meldelix.wwf3.creategame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.GameServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.robolectric.TestViews;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.navigators.W3CreateGameNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** The create-game screen, opened from the main screen of a signed-in player: its options show, and solo play creates a game against the Words coach. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class W3CreateGameActivityTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void createsASoloGameWhenThePlayerChoosesSoloPlay() throws Exception {
        TestProgram.signIn();
        TestProgram.settle(5);

        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        new W3CreateGameNavigator(main, W2ComponentProvider.get().provideWords2ZTrackHelper()).execute(null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("no create-game screen was opened", next);
        assertEquals(W3CreateGameActivity.class.getName(), next.getComponent().getClassName());

        W3CreateGameActivity create = Robolectric.buildActivity(W3CreateGameActivity.class, next).setup().get();
        TestProgram.settle(5);

        RecyclerView options = create.findViewById(R.id.create_recycler_view);
        assertNotNull("the options show no friends row", TestViews.findRow(options, create.getString(R.string.gamelist_friends_button_friends)));
        TextView soloRow = TestViews.findRow(options, create.getString(R.string.create_title_solo_mode));
        assertNotNull("the options show no solo play row", soloRow);

        TestViews.clickableParent(soloRow).performClick();
        TestProgram.settle(5);
        Dialog languages = ShadowDialog.getLatestDialog();
        assertNotNull("solo play asked for no language", languages);
        TextView play = TestViews.find(languages.getWindow().getDecorView(), create.getString(R.string.dialog_play));
        assertNotNull("the language dialog has no play button", play);
        TestViews.clickableParent(play).performClick();
        TestProgram.settle(5);

        List<Game> soloGames = W2ComponentProvider.get().provideGameRepository()
                .findGamesByCreateType(GameCreateType.OfflineSoloMode.zTrackString());
        assertEquals("no solo game was stored", 1, soloGames.size());
        assertTrue("the solo game is not an offline game", soloGames.get(0).getGameId() < 0);
    }

    /**
     * The username row, on the game server's stand-in: a player whose program has set his language there is found by
     * name, his language dialog opens, and play creates the game.
     */
    @Test
    @Config(application = GameServerApplication.class)
    public void createsAGameAgainstAUserFoundByName() throws Exception {
        User bob = TestProgram.signUp("bob@example.com");
        AtomicBoolean languageSet = new AtomicBoolean();
        W2ComponentProvider.get().provideUserCenter().setDefaultLanguage("en", bob.getUserId(), new RemoteServiceCallback<Integer>() {
            @Override public void onPostExecute(int requestId, int minimumVersion, int releasedMinutesAgo, boolean dbReset, boolean gameDbReset, Integer result) { }
            @Override public void onComplete(int requestId, Integer result) { languageSet.set(true); }
            @Override public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage) { throw new AssertionError(errorMessage); }
        });
        TestProgram.waitFor("bob's language was not set", languageSet::get);
        AtomicBoolean signedOut = new AtomicBoolean();
        W2ComponentProvider.get().provideUserCenter().logout(new SimpleAppModelCallback<Void>() {
            @Override public void onComplete(Void nothing) { signedOut.set(true); }
        });
        TestProgram.waitFor("bob was not signed out", signedOut::get);
        TestProgram.signIn();
        TestProgram.settle(5);

        W3CreateGameActivity create = Robolectric.buildActivity(W3CreateGameActivity.class).setup().get();
        TestProgram.settle(5);
        RecyclerView options = create.findViewById(R.id.create_recycler_view);
        TextView usernameRow = TestViews.findRow(options, create.getString(R.string.create_username));
        assertNotNull("the options show no username row", usernameRow);
        TestViews.clickableParent(usernameRow).performClick();
        TestProgram.settle(5);
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.edittext_confirmation_dialog_input)).setText("bob");
        search.findViewById(R.id.button_confirmation_dialog_positive).performClick();
        // the name is searched 2.5 s after it is given
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestProgram.settle(5);

        Dialog languages = ShadowDialog.getLatestDialog();
        assertTrue("no language dialog for the found player", languages != search && languages.isShowing());
        assertNotNull("the language dialog does not name the found player: " + texts(languages.getWindow().getDecorView()),
                TestViews.find(languages.getWindow().getDecorView(), create.getString(R.string.dialog_language_start_new_game_play_desc, "bob")));
        TextView play = TestViews.find(languages.getWindow().getDecorView(), create.getString(R.string.dialog_play));
        assertNotNull("the language dialog has no play button", play);
        TestViews.clickableParent(play).performClick();
        TestProgram.settle(5);
        assertTrue("the language dialog stays open after play", !languages.isShowing());
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append('[').append(((TextView) view).getText()).append(view.isShown() ? "" : " (hidden)").append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
