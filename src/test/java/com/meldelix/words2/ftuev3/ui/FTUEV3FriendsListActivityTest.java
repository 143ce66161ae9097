package com.meldelix.words2.ftuev3.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first-time friends list of a signed-in player. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class FTUEV3FriendsListActivityTest {

    /** The screen opens with its search box; back leaves the search first, and the next back leaves the screen. */
    @Test
    public void backLeavesTheSearchThenTheScreen() throws Exception {
        TestProgram.join();
        TestProgram.signIn();
        // created and resumed but not shown, so that the search box is given no focus
        FTUEV3FriendsListActivity friends = Robolectric.buildActivity(FTUEV3FriendsListActivity.class).create().start().resume().get();
        TestProgram.settle(12);

        friends.onBackPressed();
        assertFalse("the first back left the screen", shadowOf(friends).isTaskMovedToBack());
        friends.onBackPressed();
        assertTrue("the second back kept the screen", shadowOf(friends).isTaskMovedToBack());
    }
}
