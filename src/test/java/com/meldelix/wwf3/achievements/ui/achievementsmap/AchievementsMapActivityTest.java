/*
 * Signs a player in at level 7 through UserCenter.finalizeLogin and opens the achievements map
 * from the main screen through AchievementsMapNavigator. It then builds the map activity from the
 * started intent and searches its views with shows for a header that carries the level.
 */
package com.meldelix.wwf3.achievements.ui.achievementsmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.Words3UXActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The achievements map of a signed-in player: its header shows the player's name and level. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsMapActivityTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        // The test begins from TestProgram.join.
        TestProgram.join();
    }

    @Test
    public void showsThePlayersLevel() throws Exception {
        // signed in as a login does it: the user's row with its credentials, and its id as the current user
        User player = new User(2468L, "Player", 13579L);
        player.setEncodedAuthentication("player@example.com", "secret");
        player.setLevel(7);
        // Makes the user current before any screen is built.
        W2ComponentProvider.get().provideUserCenter().finalizeLogin(player, null, false);
        // Lets the login's background work settle.
        TestProgram.settle(5);

        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        new AchievementsMapNavigator(main).execute(null);
        // Pops the intent the navigator started from the main activity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("no achievements map was opened", next);
        assertEquals(AchievementsMapActivity.class.getName(), next.getComponent().getClassName());

        // Built from that intent, so the map gets whatever extras the navigator set.
        AchievementsMapActivity map = Robolectric.buildActivity(AchievementsMapActivity.class, next).setup().get();
        TestProgram.settle(5);

        // The expected header text ends with the level 7 set on the user.
        assertTrue("the map's header doesn't show the player's level", shows(map.getWindow().getDecorView(), "Achievement hud message Hud name fallback 7"));
    }

    /**
     * Walks the view tree depth first and returns true at the first shown TextView that contains
     * the text. isShown counts a view as hidden when any ancestor is hidden.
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
