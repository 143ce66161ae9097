/*
 * Overrides fetchProfile on a profile section so each fetch is recorded instead of made. The
 * section is initialized for a first account and then a second, and the record is cleared. Image
 * updates are then reported for both accounts through the section's zlmcManager. After the main
 * looper is idled, exactly one fetch must have happened, for the second account.
 */
package com.meldelix.words2.myprofile.ui;

import static org.junit.Assert.assertEquals;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.words2.user.data.User;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The profile header hears profile updates only for the account it shows. */
@RunWith(RobolectricTestRunner.class)
public class SectionEntryYourProfileTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void showingAnotherAccountStopsUpdatesOfTheFirst() throws Exception {
        TestProgram.signIn();
        Words3UXActivity activity = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        final List<User> fetched = new ArrayList<>();
        SectionEntryYourProfile section = new SectionEntryYourProfile(activity) {
            @Override
            protected void fetchProfile(User user, boolean forceFreshData) {
                fetched.add(user);
            }
        };
        User first = new User(7101L, "First", 87101L);
        User second = new User(7102L, "Second", 87102L);
        section.initWithUser(first, false);
        section.initWithUser(second, false);
        // Drops the fetches caused by the two initWithUser calls, so only fetches triggered by the
        // updates are counted.
        fetched.clear();

        section.zlmcManager.onUserImageUpdated(first.getMeldelixAccountId());
        section.zlmcManager.onUserImageUpdated(second.getMeldelixAccountId());
        // Runs anything the update handling posted to the main looper before counting.
        ShadowLooper.idleMainLooper();

        assertEquals(1, fetched.size());
        assertEquals(second, fetched.get(0));
    }
}
