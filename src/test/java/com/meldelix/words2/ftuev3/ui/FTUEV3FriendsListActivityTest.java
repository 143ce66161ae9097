package com.meldelix.words2.ftuev3.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;

import androidx.test.platform.app.InstrumentationRegistry;
import com.meldelix.wwf2.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first-time friends list of a signed-in player. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class FTUEV3FriendsListActivityTest {

    /** The screen shows with its search box; once the player taps into it, back leaves the search first, and the next back leaves the screen. */
    @Test
    public void backLeavesTheSearchThenTheScreen() throws Exception {
        TestProgram.join();
        TestProgram.signIn();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        FTUEV3FriendsListActivity friends = Robolectric.buildActivity(FTUEV3FriendsListActivity.class).setup().get();
        TestProgram.settle(12);
        friends.findViewById(R.id.edittext_headerbar_search).requestFocus();

        friends.onBackPressed();
        assertFalse("the first back left the screen", shadowOf(friends).isTaskMovedToBack());
        friends.onBackPressed();
        assertTrue("the second back kept the screen", shadowOf(friends).isTaskMovedToBack());
    }
}
