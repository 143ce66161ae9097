package com.meldelix.wwf3.friendslist.ui;

import static org.junit.Assert.assertTrue;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3DxComponent;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The friends list screen opens with its list fragment. */
@RunWith(RobolectricTestRunner.class)
public class W3FriendsListActivityTest {

    /** The program keeps its first component in a static; each test has its own application, so it joins that one. */
    @Before
    public void joinThisTestsProgram() throws Exception {
        Words3DxComponent program = ((Words3Application) RuntimeEnvironment.getApplication()).getWords3DxComponent();
        for (Class<?> provider : new Class<?>[] {W2ComponentProvider.class, W3ComponentProvider.class}) {
            Field component = provider.getDeclaredField("component");
            component.setAccessible(true);
            component.set(null, program);
        }
    }

    @Test
    public void opensWithTheFriendsList() {
        W3FriendsListActivity friends = Robolectric.buildActivity(W3FriendsListActivity.class).setup().get();
        assertTrue(friends.getSupportFragmentManager().findFragmentById(R.id.friends_list_fragment_container)
                instanceof W3FriendsListFragment);
    }
}
