/*
 * Signs a player in through UserCenter.finalizeLogin, turns the achievements badge on, then opens
 * the achievements list from the main screen through its navigator. The list activity is built
 * from the intent the navigator started, and shows searches its decor view for the header text.
 * The test checks that opening the list both shows the level and turns the badge off in
 * AchievementsRepository.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.Words3UXActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The achievements list of a signed-in player: its header shows the player's level, and entering it clears the games-list badge. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsListActivityTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void showsThePlayersLevelAndClearsTheGamesListBadge() throws Exception {
        // signed in as a login does it: the user's row with its credentials, and its id as the current user
        User player = new User(2468L, "Player", 13579L);
        // The credentials are set on the row before the login, as a login would store them.
        player.setEncodedAuthentication("player@example.com", "secret");
        player.setLevel(7);
        // finalizeLogin makes this user the current one.
        W2ComponentProvider.get().provideUserCenter().finalizeLogin(player, null, false);
        // the games list's achievements badge, as the games-list FTUE stores it
        AchievementsRepository achievements = W2ComponentProvider.get().provideAchievementsRepository();
        achievements.setShowGameslistFtueBadge(true);
        // Lets the login's and the badge's background work finish before the screen is built.
        TestProgram.settle(5);

        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        // Opens the list from the main activity through the same navigator the app uses.
        new AchievementsListNavigator(main).execute(null);
        // getNextStartedActivity returns the most recent started intent and removes it from the
        // shadow's queue.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("no achievements list was opened", next);
        assertEquals(AchievementsListActivity.class.getName(), next.getComponent().getClassName());

        AchievementsListActivity list = Robolectric.buildActivity(AchievementsListActivity.class, next).setup().get();
        TestProgram.settle(5);

        // The expected header text ends with the level 7 set above.
        assertTrue("the list's header doesn't show the player's level", shows(list.getWindow().getDecorView(), "Achievement hud message Hud name fallback 7"));
        assertFalse("entering the list left the games-list badge on", achievements.getShowGameslistFtueBadge());
    }

    /**
     * Searches the tree depth first for a shown TextView whose text contains the given text.
     * isShown also requires every ancestor to be visible, so hidden headers don't count. A tree
     * with no match returns false.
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
