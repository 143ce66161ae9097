/*
 * Tests the launcher's version gate by setting MinimumClientVersion in the config manager before
 * the launch activity is built. Integer.MAX_VALUE is above any client version, so the launcher
 * must show the confirmation dialog; 1 is at or below it, so the launcher must start
 * W3AuthActivity with no dialog. The dialog is found as ShadowDialog's latest dialog, and its OK
 * is checked through the launcher's started intent.
 */
package com.meldelix.wwf3.launch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.auth.ui.W3AuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A client older than the server's minimum version: the launcher shows the upgrade confirmation dialog, whose OK opens the
 * upgrade page; a client at the minimum goes on to sign in.
 */
@RunWith(RobolectricTestRunner.class)
public class ForcedUpgradeDialogTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void anOutdatedClientIsAskedToUpgradeAndOkOpensTheUpgradePage() throws Exception {
        // Set before the launcher is built so its check sees the new minimum.
        W2ComponentProvider.get().provideConfigManager().setInt("MinimumClientVersion", Integer.MAX_VALUE);
        Words3LaunchActivity launch = Robolectric.buildActivity(Words3LaunchActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();

        // Retried until a dialog exists, as the launcher may show it after posted work.
        Dialog upgrade = TestProgram.waitSecondsFor(ShadowDialog::getLatestDialog);
        assertNotNull("the launcher showed no upgrade dialog", upgrade);
        assertTrue(upgrade.isShowing());
        TextView message = upgrade.findViewById(R.id.textview_confirmation_dialog_message);
        assertEquals(launch.getString(R.string.upgrade_dialog_message), message.getText().toString());

        upgrade.findViewById(R.id.button_confirmation_dialog_positive).performClick();
        // Only the intent's action is checked, not the page it opens.
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertNotNull("OK opened no upgrade page", next);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
    }

    @Test
    public void aClientAtTheMinimumVersionGoesOnToSignInWithNoUpgradeDialog() throws Exception {
        W2ComponentProvider.get().provideConfigManager().setInt("MinimumClientVersion", 1);
        Words3LaunchActivity launch = Robolectric.buildActivity(Words3LaunchActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();

        Intent next = TestProgram.waitSecondsFor(() -> shadowOf(launch).getNextStartedActivity());
        assertNotNull("the launcher started no screen", next);
        assertEquals(W3AuthActivity.class.getName(), next.getComponent().getClassName());
        // No upgrade dialog may have appeared while the launcher moved on to sign-in.
        assertNull("the launcher showed an upgrade dialog", ShadowDialog.getLatestDialog());
    }
}
