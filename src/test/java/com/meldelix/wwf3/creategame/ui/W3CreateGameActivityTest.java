package com.meldelix.wwf3.creategame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.GameServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.robolectric.TestViews;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.navigators.W3CreateGameNavigator;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The create-game screen, opened from the main screen of a signed-in player: its options show, solo play creates a game
 * against the Words coach, and the username row searches a player by name to play.
 */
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
        // Robolectric records the start instead of running it, so the intent's target is checked
        // and the screen is then built from it by hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("no create-game screen was opened", next);
        assertEquals(W3CreateGameActivity.class.getName(), next.getComponent().getClassName());

        W3CreateGameActivity create = Robolectric.buildActivity(W3CreateGameActivity.class, next).setup().get();
        TestProgram.settle(5);

        RecyclerView options = create.findViewById(R.id.create_recycler_view);
        // Rows are found by their string resources' text, so these checks follow the strings of
        // the running configuration.
        assertNotNull("the options show no friends row", TestViews.findRow(options, create.getString(R.string.gamelist_friends_button_friends)));
        TextView soloRow = TestViews.findRow(options, create.getString(R.string.create_title_solo_mode));
        assertNotNull("the options show no solo play row", soloRow);

        TestViews.clickableParent(soloRow).performClick();
        TestProgram.settle(5);
        // Solo play is expected to ask for a language first; the newest dialog is taken as that
        // question.
        Dialog languages = ShadowDialog.getLatestDialog();
        assertNotNull("solo play asked for no language", languages);
        TextView play = TestViews.find(languages.getWindow().getDecorView(), create.getString(R.string.dialog_play));
        assertNotNull("the language dialog has no play button", play);
        TestViews.clickableParent(play).performClick();
        TestProgram.settle(5);

        // Solo games are looked up by the create type's tracking string; exactly one must exist,
        // and a negative id is what this test takes as an offline game.
        List<Game> soloGames = W2ComponentProvider.get().provideGameRepository()
                .findGamesByCreateType(GameCreateType.OfflineSoloMode.zTrackString());
        assertEquals("no solo game was stored", 1, soloGames.size());
        assertTrue("the solo game is not an offline game", soloGames.get(0).getGameId() < 0);
    }

    /**
     * The username row, on the game server's stand-in: a player whose program has set his language there is found by
     * name, his language dialog opens, and play asks React Native for the game against that player; the game it hands
     * back opens on the board.
     */
    @Test
    @Config(application = GameServerApplication.class)
    public void createsAGameAgainstAUserFoundByName() throws Exception {
        User bob = TestProgram.signUp("Bob@example.com");
        AtomicBoolean languageSet = new AtomicBoolean();
        // Only onComplete marks success; an error fails the test with the server's message.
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
        W3CreateGameActivity create = openCreateScreen();
        Dialog languages = searchByName(create, "Bob");

        assertTrue("no language dialog for the found player", languages.isShowing());
        assertNotNull("the language dialog does not name the found player: " + texts(languages.getWindow().getDecorView()),
                TestViews.find(languages.getWindow().getDecorView(), create.getString(R.string.dialog_language_start_new_game_play_desc, "Bob")));
        play(create, languages);
        assertTrue("the language dialog stays open after play", !languages.isShowing());
        // The request is the JSON of the event queued under gameCreateRequested; its opponent_id
        // must be Bob's user id.
        String request = TestProgram.queuedRNEvent("gameCreateRequested");
        assertNotNull("no game was asked for", request);
        assertEquals(bob.getUserId(), new JSONObject(request).getLong("opponent_id"));

        // The game as React Native would hand it back: id 556, made by the player as user 2468,
        // with the player and Bob as its users. After the handover the screen must start the board
        // with GAME_ID 556.
        WritableMap gameData = Arguments.createMap();
        gameData.putString("game_lang", "en");
        WritableMap game = Arguments.createMap();
        game.putDouble("id", 556);
        game.putString("created_at", "2026-01-03T00:00:00Z");
        game.putDouble("created_by_user_id", 2468);
        game.putMap("game_data", gameData);
        game.putArray("users", new TestProgram.RNUsers(TestProgram.rnUser(2468L, "Player"), TestProgram.rnUser(bob.getUserId(), "Bob")));
        TestProgram.handOverCreatedGame(game);
        // peek leaves the intent in place, so getNextStartedActivity below still returns it.
        TestProgram.waitFor("the created game opened no game screen", () -> shadowOf(create).peekNextStartedActivity() != null);
        Intent board = shadowOf(create).getNextStartedActivity();
        assertEquals(Words3UXActivity.class.getName(), board.getComponent().getClassName());
        assertEquals(556L, board.getLongExtra("GAME_ID", 0));
    }

    /** After the dialog that says the found player must update the app, the next search opens its language dialog, whose play asks for that game. */
    @Test
    public void aSearchAfterTheUpgradeDialogOpensItsLanguageDialog() throws Exception {
        TestProgram.signIn();
        FakeServerApplication server = (FakeServerApplication) RuntimeEnvironment.getApplication();
        // Old has no enabled_locales, and this test expects that answer to bring the upgrade
        // dialog; its positive button closes that dialog before the second search.
        server.answer("GET /users", 200, "{\"id\":9,\"name\":\"Old\",\"phone_number\":null}");
        W3CreateGameActivity create = openCreateScreen();
        ((AlertDialog) searchByName(create, "Old")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Setting the same key again replaces the answer, so the second search finds Bob, id 8,
        // which the queued request must carry.
        server.answer("GET /users", 200, BOB);
        Dialog languages = searchByName(create, "Bob");

        assertTrue("no language dialog for the second search", languages.isShowing());
        play(create, languages);
        assertEquals(8L, new JSONObject(TestProgram.queuedRNEvent("gameCreateRequested")).getLong("opponent_id"));
    }

    /** A found player whose name holds a per cent sign gets the language dialog, which shows that name as it is, and play asks for the game. */
    @Test
    public void aFoundPlayerWithAPercentSignInTheNameGetsTheLanguageDialog() throws Exception {
        TestProgram.signIn();
        FakeServerApplication server = (FakeServerApplication) RuntimeEnvironment.getApplication();
        // A name holding a per cent sign must reach the description unchanged, as if it were data
        // and not a format.
        server.answer("GET /users", 200, "{\"id\":31,\"name\":\"Ann 100%\",\"phone_number\":null,\"enabled_locales\":[\"en\"]}");
        W3CreateGameActivity create = openCreateScreen();
        Dialog languages = searchByName(create, "Ann 100%");

        assertTrue("no language dialog for the found player", languages.isShowing());
        assertNotNull("the language dialog does not name the found player: " + texts(languages.getWindow().getDecorView()),
                TestViews.find(languages.getWindow().getDecorView(), create.getString(R.string.dialog_language_start_new_game_play_desc, "Ann 100%")));
        play(create, languages);
        assertEquals(31L, new JSONObject(TestProgram.queuedRNEvent("gameCreateRequested")).getLong("opponent_id"));
    }

    /** A name that the game server's stand-in doesn't know (it answers 404) shows the not-found message with that name. */
    @Test
    @Config(application = GameServerApplication.class)
    public void anUnknownNameShowsTheNotFoundMessage() throws Exception {
        TestProgram.signIn();
        W3CreateGameActivity create = openCreateScreen();
        // The expected message carries "nobody" in lower case though "Nobody" was typed, so the
        // search is expected to pass the name lowered.
        Dialog shown = searchByName(create, "Nobody");

        assertNotNull("no not-found message: " + texts(shown.getWindow().getDecorView()),
                TestViews.find(shown.getWindow().getDecorView(), create.getString(R.string.create_username_not_found_message, "nobody")));
    }

    /** A name given and then taken back with the back key before its search runs is not searched: no language dialog opens. */
    @Test
    public void aNameTakenBackBeforeItsSearchOpensNothing() throws Exception {
        TestProgram.signIn();
        ((FakeServerApplication) RuntimeEnvironment.getApplication()).answer("GET /users", 200, BOB);
        W3CreateGameActivity create = openCreateScreen();
        TestViews.clickableParent(TestViews.findRow(create.findViewById(R.id.create_recycler_view), create.getString(R.string.create_username))).performClick();
        TestProgram.settle(5);
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.edittext_confirmation_dialog_input)).setText("Bob");
        search.findViewById(R.id.button_confirmation_dialog_positive).performClick();
        // Back comes right after the name is given, before the search delay ends; three seconds of
        // looper time then pass, enough for a search not called off to open a dialog.
        search.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestProgram.settle(5);

        // Identity with the search dialog shows that no later dialog was shown.
        assertTrue("a dialog opened for the name taken back", ShadowDialog.getLatestDialog() == search);
    }

    /** Once the screen is closed, the connectivity manager no longer holds its list's presenter nor calls it. */
    @Test
    public void aClosedScreensPresenterNoLongerHearsConnectivityChanges() throws Exception {
        TestProgram.signIn();
        TestProgram.settle(5);
        // Built without an intent; the fragment in create_game_fragment_container keeps its
        // presenter in MvpFragment's private mPresenter, read here by reflection.
        ActivityController<W3CreateGameActivity> screen = Robolectric.buildActivity(W3CreateGameActivity.class).setup();
        TestProgram.settle(5);
        Field presenterField = MvpFragment.class.getDeclaredField("mPresenter");
        presenterField.setAccessible(true);
        Object presenter = presenterField.get(screen.get().getSupportFragmentManager().findFragmentById(R.id.create_game_fragment_container));
        assertTrue("the open screen's presenter hears no connectivity changes", hearsConnectivity(presenter));

        // The full close order pause, stop, destroy runs the fragment's teardown as the system
        // would.
        screen.pause().stop().destroy();

        assertFalse("the closed screen's presenter still hears connectivity changes", hearsConnectivity(presenter));
    }

    @SuppressWarnings("unchecked")
    private static boolean hearsConnectivity(Object listener) throws ReflectiveOperationException {
        Field listeners = Words2ConnectivityManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        for (WeakReference<?> heard : (List<WeakReference<?>>) listeners.get(W2ComponentProvider.get().provideWords2ConnectivityManager())) {
            if (heard.get() == listener) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bob as the /users search answers him: id 8, with English enabled.
     */
    private static final String BOB = "{\"id\":8,\"name\":\"Bob\",\"phone_number\":null,\"enabled_locales\":[\"en\"]}";

    private static W3CreateGameActivity openCreateScreen() throws Exception {
        TestProgram.settle(5);
        W3CreateGameActivity create = Robolectric.buildActivity(W3CreateGameActivity.class).setup().get();
        TestProgram.settle(5);
        return create;
    }

    /** Types the name in the username row's dialog and gives it; returns the dialog shown once the search is answered. */
    private static Dialog searchByName(W3CreateGameActivity create, String name) throws Exception {
        RecyclerView options = create.findViewById(R.id.create_recycler_view);
        TextView usernameRow = TestViews.findRow(options, create.getString(R.string.create_username));
        assertNotNull("the options show no username row", usernameRow);
        TestViews.clickableParent(usernameRow).performClick();
        TestProgram.settle(5);
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.edittext_confirmation_dialog_input)).setText(name);
        search.findViewById(R.id.button_confirmation_dialog_positive).performClick();
        // the name is searched 2.5 s after it is given
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A change of the latest dialog marks the search as answered; whichever dialog it is gets
        // returned for the caller to judge.
        TestProgram.waitFor("the search dialog stays the latest", () -> ShadowDialog.getLatestDialog() != search);
        return ShadowDialog.getLatestDialog();
    }

    private static void play(W3CreateGameActivity create, Dialog languages) throws Exception {
        // Play is found by the dialog_play string among the dialog's views, and its clickable
        // parent takes the click.
        TextView play = TestViews.find(languages.getWindow().getDecorView(), create.getString(R.string.dialog_play));
        assertNotNull("the language dialog has no play button", play);
        TestViews.clickableParent(play).performClick();
        TestProgram.settle(5);
    }

    private static String texts(View view) {
        // Every text view in the tree as [text], marked hidden when not shown, in depth-first
        // order; used only to explain failed finds.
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
