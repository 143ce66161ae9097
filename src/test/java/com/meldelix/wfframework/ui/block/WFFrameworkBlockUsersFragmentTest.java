/*
 * Checks that the block-users screen keeps the user it is waiting to confirm across an activity
 * recreation. The test sets the pending user on the first fragment, recreates the screen and reads
 * the field from the fragment that replaces it. Idling the main looper after setup and after
 * recreation lets the fragment transactions finish.
 */
package com.meldelix.wfframework.ui.block;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meldelix.wfframework.model.FacebookFriend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The block-users screen, turned while it asks to confirm a block. */
@RunWith(RobolectricTestRunner.class)
public class WFFrameworkBlockUsersFragmentTest {

    @Test
    public void keepsTheUserAwaitingConfirmationWhenTheScreenIsTurned() {
        ActivityController<WFFrameworkBlockUsersActivity> screen =
                Robolectric.buildActivity(WFFrameworkBlockUsersActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        WFFrameworkBlockUsersFragment fragment = (WFFrameworkBlockUsersFragment)
                screen.get().getSupportFragmentManager().getFragments().get(0);
        // The field is set directly, as if the screen had just asked to confirm blocking Bob, id
        // 42.
        fragment.pendingUser = new FacebookFriend(42L, "Bob");

        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // Recreation makes a new fragment instance, so a matching id shows the pending user was
        // saved and restored.
        WFFrameworkBlockUsersFragment turned = (WFFrameworkBlockUsersFragment)
                screen.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(42L, turned.pendingUser.getId());
    }
}
