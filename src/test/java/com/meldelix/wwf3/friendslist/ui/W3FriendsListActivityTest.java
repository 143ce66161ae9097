/*
 * Covers two friends lists fed from one setup: before each test two opponents are stored, the
 * server's user_data answer marks both as recent, a finished login as the player lets the program
 * fetch it, and the main activity is built. Each test opens its list through a navigator or a row
 * and waits for Bob and Carol. It then answers GET /users first with one player and then with 404,
 * types a search each time, and checks the found row and the no-result row. open and settle hold
 * the start-and-wait steps both tests share.
 */
package com.meldelix.wwf3.friendslist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.robolectric.TestViews;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.friendslist.ui.FriendsListNavigatorData;
import com.meldelix.words2.friendslist.ui.W2FriendsListActivity;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.creategame.ui.W3CreateGameActivity;
import com.meldelix.wwf3.navigators.W3CreateGameNavigator;
import com.meldelix.wwf3.navigators.W3FriendsListNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Both friends-list screens of a signed-in player whose recent opponents the server gives: the wwf3 screen its
 * navigator opens and the words2 screen that the create-game screen's friends row opens, each with a search by
 * name that finds a player or nobody.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class W3FriendsListActivityTest {

    /**
     * The current test's application, cast once so tests can set answers and read the request log.
     */
    private FakeServerApplication server;
    private Words3UXActivity main;

    @Before
    public void joinThisTestsProgramAndSignIn() throws Exception {
        server = (FakeServerApplication) RuntimeEnvironment.getApplication();
        TestProgram.join();
        // the opponents as a game sync stores them, and the user data that a login fetches names them recent
        Words2DxComponent words2 = W2ComponentProvider.get();
        words2.provideUserCenter().createOrUpdateOpponentUser(new User(8L, "Bob"));
        words2.provideUserCenter().createOrUpdateOpponentUser(new User(9L, "Carol"));
        // Must be set before finalizeLogin below; the keys 8 and 9 match the two opponents stored
        // above.
        server.answer("GET /user_data", 200, "{\"recent_opponents\":{\"8\":\"1\",\"9\":\"1\"}}");
        User player = new User(2468L, "Player", 13579L);
        player.setEncodedAuthentication("player@example.com", "secret");
        words2.provideUserCenter().finalizeLogin(player, null, true);
        settle();
        main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
    }

    @Test
    public void listsTheRecentOpponentsAndFindsAPlayerByName() throws Exception {
        new W3FriendsListNavigator(main).execute(FriendsListNavigatorData.create(false, 2, null));
        W3FriendsListActivity friends = open(main, W3FriendsListActivity.class);
        RecyclerView list = friends.findViewById(R.id.friends_list_recycler);
        TestProgram.waitFor("the list shows no Bob", () -> TestViews.findRow(list, "Bob") != null);
        assertNotNull("the list shows no Carol", TestViews.findRow(list, "Carol"));

        // The answer is set before typing, since the search asks the server only after settle lets
        // it run.
        server.answer("GET /users", 200, "{\"id\":12,\"name\":\"zed\"}");
        EditText search = friends.findViewById(R.id.edittext_headerbar_search);
        search.setText("zed");
        settle();
        assertNotNull("the search shows no zed", TestViews.findRow(list, "zed"));
        // The log must show the name sent as a query parameter; the trailing space marks the end
        // of the query before the body.
        assertTrue(server.requests.toString(), server.requests.toString().contains("?name=zed "));

        // A 404 is how no match is told here, and the list must then show the no-results string.
        server.answer("GET /users", 404, "{}");
        search.setText("nobody");
        settle();
        assertNotNull("an empty search says so", TestViews.findRow(list, friends.getString(R.string.friends_search_no_results)));
    }

    @Test
    public void theCreateGameFriendsRowListsTheRecentOpponentsAndFindsAPlayerByName() throws Exception {
        new W3CreateGameNavigator(main, W2ComponentProvider.get().provideWords2ZTrackHelper()).execute(null);
        W3CreateGameActivity create = open(main, W3CreateGameActivity.class);
        TextView friendsRow = TestViews.findRow(create.findViewById(R.id.create_recycler_view),
                create.getString(R.string.gamelist_friends_button_friends));
        assertNotNull("the options show no friends row", friendsRow);
        TestViews.clickableParent(friendsRow).performClick();
        W2FriendsListActivity friends = open(create, W2FriendsListActivity.class);

        ViewPager pages = friends.findViewById(R.id.friends_list_viewpager);
        // The pager's first child is taken as the friends page's list.
        RecyclerView list = (RecyclerView) pages.getChildAt(0);
        TestProgram.waitFor("the friends page shows no Bob", () -> TestViews.findRow(list, "Bob") != null);
        assertNotNull("the friends page shows no Carol", TestViews.findRow(list, "Carol"));

        server.answer("GET /users", 200, "{\"id\":12,\"name\":\"zed\"}");
        // On this screen the search field is reached by the search icon first.
        friends.findViewById(R.id.image_search).performClick();
        settle();
        EditText search = friends.findViewById(R.id.edittext_headerbar_search);
        search.setText("zed");
        settle();
        assertNotNull("the search shows no zed", TestViews.findRow(list, "zed"));

        server.answer("GET /users", 404, "{}");
        search.setText("nobody");
        settle();
        // This screen's no-match row uses another string than the wwf3 list's.
        assertNotNull("an empty search says so", TestViews.findRow(list, friends.getString(R.string.friends_item_no_user_found)));
    }

    /** The screen that the given one started, as the system starts it. */
    private static <T extends Activity> T open(Activity from, Class<T> screen) throws Exception {
        // getNextStartedActivity also removes the intent, so each open consumes one recorded
        // start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no " + screen.getSimpleName() + " was opened", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        settle();
        return opened;
    }

    /** The lists load and the search waits and asks the server on background threads, answering on the main one. */
    private static void settle() throws Exception {
        TestProgram.settle(12);
    }
}
