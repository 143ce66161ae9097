/*
 * Checks that the block-user dialog keeps its name and id across a screen rotation and still
 * reports its result to its host. The host fragment only stores the result it receives. After the
 * activity is recreated, the test finds the new dialog and the new host by tag. It then clicks the
 * block button and expects the new host to receive the result.
 */
package com.meldelix.wfframework.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meldelix.wfframework.Ids;
import com.meldelix.wfframework.ui.base.DialogResultListener;
import com.meldelix.wfframework.ui.block.BlockUsersResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The block-user dialog, shown over a screen that is then turned. */
@RunWith(RobolectricTestRunner.class)
public class WFBlockUsersDialogFragmentTest {

    /** The screen's fragment that showed the dialog and hears its result. */
    public static class Host extends Fragment implements DialogResultListener<BlockUsersResult> {
        /**
         * Set by the dialog's result callback; it stays null until the dialog reports.
         */
        BlockUsersResult result;

        @Override
        public void onDialogResult(int dialogId, BlockUsersResult result) {
            this.result = result;
        }

        @Override
        public void onDialogCancelled(int dialogId) {
        }
    }

    @Test
    public void keepsTheNameAndReportsTheBlockWhenTheScreenIsTurned() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        Host host = new Host();
        // commitNow adds the host at once, so it is in the fragment manager before the dialog
        // targets it.
        screen.get().getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        WFBlockUsersDialogFragment dialog = new WFBlockUsersDialogFragment(3, host, "Bob");
        // Routing the result through the target fragment lets it reach the recreated host instance
        // rather than the original one passed to the constructor.
        dialog.setTargetFragment(host, 3);
        dialog.show(screen.get().getSupportFragmentManager(), "block");
        shadowOf(Looper.getMainLooper()).idle();

        // Recreation rebuilds both fragments from saved state, so the name and dialog id must come
        // from that state.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        WFBlockUsersDialogFragment shown =
                (WFBlockUsersDialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("block");
        TextView message = (TextView) shown.getDialog().findViewById(Ids.blockUsersMessage);
        assertTrue(message.getText().toString(), message.getText().toString().contains("Bob"));
        ((CheckBox) shown.getDialog().findViewById(Ids.blockUsersPrimaryOption)).setChecked(true);
        shown.getDialog().findViewById(Ids.blockUsersButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The host is looked up again because recreation replaced it; the old instance never
        // receives this result.
        Host turned = (Host) screen.get().getSupportFragmentManager().findFragmentByTag("host");
        assertTrue(turned.result.isPrimaryOption());
        // The id 3 given at construction must survive recreation.
        assertEquals(3, shown.getDialogId());
    }
}
