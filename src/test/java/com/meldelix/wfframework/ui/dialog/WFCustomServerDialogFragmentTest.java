/*
 * Checks that the server-choice dialog rebuilds itself after the screen turns. It must keep the id
 * and the offer passed to newInstance, stay shown and show the offer's title. The test finds the
 * recreated dialog by its tag after idling the main looper.
 */
package com.meldelix.wfframework.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.meldelix.wfframework.ViewIds;
import com.meldelix.wfframework.model.CustomOffer;
import com.meldelix.wfframework.model.ServerButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The server-choice dialog, shown over a screen that is then turned. */
@RunWith(RobolectricTestRunner.class)
public class WFCustomServerDialogFragmentTest {

    @Test
    public void keepsItsOfferAndIdWhenTheScreenIsTurned() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The offer has a title, a message and two server buttons; the nulls are left unset.
        CustomOffer offer = new CustomOffer("Pick a server", "Where to play", null,
                new ServerButton("East"), new ServerButton("West"), null);
        // Passing the id and offer through newInstance is what lets recreation rebuild the dialog
        // with them.
        WFCustomServerDialogFragment.newInstance(7, offer).show(screen.get().getSupportFragmentManager(), "server");
        shadowOf(Looper.getMainLooper()).idle();

        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        WFCustomServerDialogFragment shown =
                (WFCustomServerDialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("server");
        assertEquals(7, shown.getDialogId());
        assertTrue(shown.getDialog().isShowing());
        // The title shown after recreation comes from the restored offer, not from the original
        // instance.
        assertEquals("Pick a server", ((TextView) shown.getDialog().findViewById(ViewIds.title)).getText().toString());
    }
}
