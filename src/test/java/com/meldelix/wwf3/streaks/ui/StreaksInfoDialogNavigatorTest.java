/*
 * Opens the streaks info dialog from a settings screen and checks the sample streak it draws. The
 * navigator is created for a live host activity and executed with no data. The dialog appears
 * through posted work, so the test settles the program before reading the latest shown dialog.
 */
package com.meldelix.wwf3.streaks.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.settings.ui.Words3UXSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The streaks info dialog, opened as the profile's top streaks open it, shows its two sample streaks. */
@RunWith(RobolectricTestRunner.class)
public class StreaksInfoDialogNavigatorTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    /** With no streaks optimization on the device, the dialog still opens. */
    @Test
    public void opensWithoutTheStreaksOptimization() throws Exception {
        // setup runs the activity through create, start and resume, so it can host a dialog.
        Words3UXSettingsActivity host = Robolectric.buildActivity(Words3UXSettingsActivity.class).setup().get();

        // Null data, since the dialog is opened without any.
        new StreaksInfoDialogNavigatorFactory().create(host).execute(null);
        TestProgram.settle(10);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no streaks info dialog opened", dialog);
        assertTrue(dialog.isShowing());
        StreakView fire = dialog.findViewById(R.id.streaks_info_dialog_fire_streakview);
        // The fire sample shows a streak length of 5.
        assertEquals("5", ((TextView) fire.findViewById(R.id.streak_length)).getText().toString());
    }
}
