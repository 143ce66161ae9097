/*
 * Opens another player's profile in two ways and checks what it shows. The first test registers
 * the fake server's head-to-head stats reply, stores the friend as an opponent, and goes through
 * TheirProfileNavigator from the main activity. The second test builds the intent by hand with a
 * USER_ID extra and then recreates the activity. shows searches a view tree for visible text, and
 * scrollsThroughGraphAnd scrolls the list row by row so each row is bound before it is inspected.
 */
package com.meldelix.words2.theirprofile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.navigators.TheirProfileData;
import com.meldelix.words2.navigators.TheirProfileNavigator;
import com.meldelix.words2.ui.main.myprofile.LineGraphView;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words3UXActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Another player's profile, opened from the main screen's friends of a signed-in player: it shows that player, and its
 * head-to-head graph, whose view loads its font from Fonts/, and every cell down to the bonus tiles' bars, once the stats
 * server has answered with their head-to-head stats.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class W2UXTheirProfileActivityTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void showsTheFriendThePlayerOpens() throws Exception {
        // The stats reply registered next must be in place before the profile opens. Its key joins
        // ids 2468 and 1357, and its winCount of 37 is the text searched for later.
        TestProgram.signIn();
        ((FakeServerApplication) RuntimeEnvironment.getApplication()).answer("GET /stats/users/2468/rivals/1357", 200,
                "{\"2468_1357\":{\"winLossCount\":{\"winCount\":37},\"currentGameBonusTiles\":{\"dlPlayed\":0.3}}}");
        // the friend, stored as a synced opponent is
        W2ComponentProvider.get().provideUserCenter().createOrUpdateOpponentUser(new User(1357L, "Rival"));
        TestProgram.settle(5);

        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        new TheirProfileNavigator(main).execute(TheirProfileData.create(1357L));
        // getNextStartedActivity takes the intent the navigator started from the main activity;
        // null means nothing was started.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("no profile was opened", next);
        assertEquals(W2UXTheirProfileActivity.class.getName(), next.getComponent().getClassName());

        W2UXTheirProfileActivity profile = Robolectric.buildActivity(W2UXTheirProfileActivity.class, next).setup().get();

        TestProgram.waitFor("the profile doesn't show the friend's name", () -> shows(profile.getWindow().getDecorView(), "Rival"));
        // This passes only when, in one pass over the list, some row holds a LineGraphView and
        // some row shows 37.
        TestProgram.waitFor("the profile shows no head-to-head graph with the friend's stats",
                () -> scrollsThroughGraphAnd(profile.findViewById(R.id.their_profile_recycler_view), "37"));
    }

    @Test
    public void stillShowsTheFriendAfterTheScreenTurns() throws Exception {
        TestProgram.signIn();
        W2ComponentProvider.get().provideUserCenter().createOrUpdateOpponentUser(new User(1357L, "Rival"));
        TestProgram.settle(5);
        // The intent carries only the USER_ID extra and no stats reply is registered, since this
        // test checks only the name.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), W2UXTheirProfileActivity.class).putExtra("USER_ID", 1357L);
        ActivityController<W2UXTheirProfileActivity> profile = Robolectric.buildActivity(W2UXTheirProfileActivity.class, open).setup();
        TestProgram.waitFor("the profile doesn't show the friend's name", () -> shows(profile.get().getWindow().getDecorView(), "Rival"));

        // the system recreates the screen, and its fragment, as after a rotation
        profile.recreate();
        // profile.get() is called inside the lambda, so after recreate it reads the new activity,
        // not the one that was torn down.
        TestProgram.waitFor("the turned profile doesn't show the friend's name", () -> shows(profile.get().getWindow().getDecorView(), "Rival"));
    }

    /** Scrolls down through every cell, as the player does: whether one shows the graph and one the text. */
    private static boolean scrollsThroughGraphAnd(RecyclerView list, String text) {
        boolean graph = false;
        boolean shown = false;
        // Each position is scrolled to and the looper drained before the lookup, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. A null row
        // counts as neither graph nor text.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            // The flags only accumulate with |=, so the graph and the text may sit in different
            // rows, and a later row never clears an earlier match.
            graph |= row != null && row.itemView.findViewById(R.id.stats_comparative_linegraph) instanceof LineGraphView;
            shown |= row != null && shows(row.itemView, text);
        }
        return graph && shown;
    }

    /**
     * Depth-first search that accepts a TextView only if isShown is true (it and all its ancestors
     * are visible and attached) and its text contains the substring. For example, "37" matches a
     * label reading "37 wins".
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
