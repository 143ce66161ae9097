/*
 * Signs in and reads user 2468 from the local user storage. It then records 555 through
 * updateUserFacebookInfo and requires getByFacebookId(555) to return the very same object, not an
 * equal copy. This shows the storage keeps one in-memory instance per user across both lookups.
 */
package com.meldelix.words2.user.data;

import static org.junit.Assert.assertSame;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The program's table of users and the users it keeps in memory. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class UserDatabaseStorageTest {

    @Test
    public void aUserGivenAFacebookIdIsFoundByItAsTheSameUser() throws Exception {
        TestProgram.join();
        TestProgram.signIn();
        UserDatabaseStorage users = W2ComponentProvider.get().provideLocalStorage().getUserStorage();
        User player = users.get(2468L);

        users.updateUserFacebookInfo(2468L, 555L, null, null);

        assertSame(player, users.getByFacebookId(555L));
    }
}
