/*
 * Opens the settings activity for a signed-in player and works its list through the fragment's
 * recycler view, finding rows by their title text. Tests that need server answers run on the fake
 * server application. Its canned answers are registered by method and path before the request is
 * made, and its log of requests can be searched. Experiments are switched on by writing their
 * assignment into the stored preferences, followed by the assignment event where handlers read
 * them. Robolectric records started activities instead of launching them, so each test builds the
 * next screen from the recorded intent and waits for its content.
 */
package com.meldelix.wwf3.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.robolectric.TestViews;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.gdpr.ui.GdprRequestDataActivity;
import com.meldelix.words2.languageselector.ui.Words2UXSettingsLanguageSelectorActivity;
import com.meldelix.words2.smsinvite.ui.SmsInviteActivityTest;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.sections.dialog.DebugFTUELocaleDialogPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen of a signed-in player: ticking a setting's box stores the setting; the data request row shows the
 * PIN the server gives; opting in to finding friends from contacts matches them and shows the toaster; on a tablet the
 * languages row opens the language selector.
 */
@RunWith(RobolectricTestRunner.class)
public class Words3UXSettingsActivityTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void keepsTheGameSoundsSettingThePlayerToggles() throws Exception {
        TestProgram.signIn();
        Words2UserPreferences preferences = new Words2UserPreferences(RuntimeEnvironment.getApplication());
        // The expected value after the click is the opposite of whatever sign-in left, so the test
        // does not depend on the default.
        boolean soundsBefore = preferences.isSoundsEnabled();

        Words3UXSettingsActivity settings = Robolectric.buildActivity(Words3UXSettingsActivity.class).setup().get();
        TestProgram.settle(5);

        W3SettingsFragment list = (W3SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_settings);
        // Recycler rows are only bound when laid out, so the row is found by scrolling through
        // positions rather than by searching the current children.
        CheckBox soundsBox = findRowCheckbox(list.mRecyclerView, settings.getString(R.string.game_settings_sounds));
        assertNotNull("the settings list shows no game sounds row", soundsBox);
        assertEquals(soundsBefore, soundsBox.isChecked());
        soundsBox.performClick();
        TestProgram.settle(5);

        // The click must write through to the preferences read directly here, not only change the
        // checkbox.
        assertEquals(!soundsBefore, preferences.isSoundsEnabled());
    }

    @Test
    @Config(application = FakeServerApplication.class)
    public void theDataRequestScreenShowsThePlayersPin() throws Exception {
        TestProgram.signIn();
        RuntimeEnvironment.getApplication().getSharedPreferences("eos_shared_preferences", Context.MODE_PRIVATE).edit()
                .putString("wwf3_gdpr", "{\"experiment\":\"wwf3_gdpr\",\"variables\":{\"enabled\":\"true\"}}").commit();
        // The assignment event follows the commit, so the handlers that read the data request flag
        // find it stored.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.EOS_ASSIGN_SUCCEEDED));
        ((FakeServerApplication) RuntimeEnvironment.getApplication()).answer("GET /players/13579/gdpr_pin", 200,
                "{\"status_code\":200,\"data\":{\"app_id\":5002535,\"player_id\":13579,\"pin\":\"4321\"}}");
        TestProgram.settle(3);

        Words3UXSettingsActivity settings = Robolectric.buildActivity(Words3UXSettingsActivity.class).setup().get();
        TestProgram.settle(5);
        W3SettingsFragment list = (W3SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_settings);
        TextView dataRequestRow = TestViews.findRow(list.mRecyclerView, settings.getString(R.string.gdpr_request_data_setting_entry_title));
        assertNotNull("the settings list shows no data request row", dataRequestRow);
        // The title text view is not the click target; the click goes to its clickable ancestor.
        TestViews.clickableParent(dataRequestRow).performClick();
        // Robolectric records the started activity instead of launching it, so the data request
        // screen is built from this intent.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertNotNull("no data request screen was opened", next);

        GdprRequestDataActivity dataRequest = Robolectric.buildActivity(GdprRequestDataActivity.class, next).setup().get();
        // The expected text is the PIN format resource filled with 4321. The screen gets the PIN
        // after it opens, hence the wait.
        String pin = settings.getString(R.string.gdpr_pin_display, "4321");
        assertTrue("the screen does not show the PIN",
                TestProgram.waitUntil(() -> TestViews.find(dataRequest.getWindow().getDecorView(), pin) != null));
    }

    /**
     * A player who opted out ticks the contacts row again. The contacts are matched once the next sync brings the
     * player's data and experiments; the toaster waits while the first-run language grid is up and shows once the
     * player confirms the grid.
     */
    @Test
    @Config(application = FakeServerApplication.class)
    public void optingInToContactsShowsTheMatchesOnceTheLanguageGridIsConfirmed() throws Exception {
        FakeServerApplication server = (FakeServerApplication) RuntimeEnvironment.getApplication();
        TestProgram.signIn();
        server.getSharedPreferences("eos_shared_preferences", Context.MODE_PRIVATE).edit().putString("wwf2_create_game_contacts",
                "{\"experiment\":\"wwf2_create_game_contacts\",\"variables\":{\"contacts_enabled\":\"true\"}}").commit();
        shadowOf(server).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The contacts rows are shared static state, so they are cleared before this test's single
        // row is added.
        SmsInviteActivityTest.Contacts.rows.clear();
        SmsInviteActivityTest.Contacts.rows.add(new String[] {"1", "Carol", "(555) 123-4567"});
        Robolectric.setupContentProvider(SmsInviteActivityTest.Contacts.class, ContactsContract.AUTHORITY);
        // the player's data, with the opt-out the player chose earlier
        Words2UserCenter users = W2ComponentProvider.get().provideUserCenter();
        server.answer("GET /user_data", 200, "{\"contacts_opt_in\":\"0\"}");
        // Fetching user data with the stored opt-out makes the contacts row start unchecked.
        users.getCurrentUserData(new SimpleAppModelCallback<>());
        TestProgram.settle(3);

        Words3UXSettingsActivity settings = Robolectric.buildActivity(Words3UXSettingsActivity.class).setup().get();
        TestProgram.settle(5);
        W3SettingsFragment list = (W3SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_settings);
        CheckBox contactsBox = findRowCheckbox(list.mRecyclerView, settings.getString(R.string.contacts_opt_out));
        assertFalse("the player's opt-out is not shown", contactsBox.isChecked());
        // All three answers are registered before the click, because the opt-in and the sync that
        // follows can make these requests.
        server.answer("POST /user_data", 200, "{\"contacts_opt_in\":\"1\"}");
        server.answer("GET /user_data", 200, "{\"contacts_opt_in\":\"1\"}");
        server.answer("POST /contacts_match", 200, "[{\"id\":8,\"name\":\"Carol\"}]");
        contactsBox.performClick();
        TestProgram.settle(3);

        // the first-run language grid is up (the debug menu's button opens it) when the next sync brings the
        // player's data and experiments
        new DebugFTUELocaleDialogPresenter(settings).onButtonClicked();
        Dialog grid = TestProgram.waitSecondsFor(ShadowDialog::getLatestDialog);
        // The assignment event and a fresh user data fetch together lead to the contacts match,
        // seen as a /contacts_match request in the server's log.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.EOS_ASSIGN_SUCCEEDED));
        users.getCurrentUserData(new SimpleAppModelCallback<>());
        TestProgram.waitFor("the contacts were not matched", () -> server.requests.stream().anyMatch(r -> r.contains("/contacts_match")));
        // the manager's record of the toaster it showed
        SharedPreferences toasterShown = settings.getSharedPreferences("W2ContactsManager", Context.MODE_PRIVATE);
        TestProgram.settle(3);
        // The manager records a shown toaster under this key. False after settling means the
        // toaster was held back while the grid was up.
        assertFalse("the toaster showed over the language grid", toasterShown.getBoolean("ContactsSeenGLToaster", false));

        grid.findViewById(R.id.button_confirmation_dialog_positive).performClick();
        // The toaster text is the plural resource for one match: the single contact the server
        // matched.
        String matched = settings.getResources().getQuantityString(R.plurals.contacts_notif, 1, 1);
        TestProgram.waitFor("no contacts toaster", () -> TestViews.find(settings.getWindow().getDecorView(), matched) != null);
    }

    /** On a tablet the settings list shows its header and rows, and the languages row opens the language selector. */
    @Test
    @Config(qualifiers = "sw600dp-w800dp-h1280dp")
    public void onATabletTheLanguagesRowOpensTheLanguageSelector() throws Exception {
        TestProgram.signIn();
        Words3UXSettingsActivity settings = Robolectric.buildActivity(Words3UXSettingsActivity.class).setup().get();
        W3SettingsFragment list = (W3SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_settings);
        // The list binds its rows after setup, so the test waits for children before searching
        // them.
        TestProgram.waitFor("the settings list shows no rows", () -> list.mRecyclerView.getChildCount() > 0);
        assertNotNull("the settings list shows no language header",
                TestViews.findRow(list.mRecyclerView, settings.getString(R.string.settings_language_section)));
        TextView languagesRow = TestViews.findRow(list.mRecyclerView, settings.getString(R.string.game_settings_enabled_languages));
        assertNotNull("the settings list shows no languages row", languagesRow);
        TestViews.clickableParent(languagesRow).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertNotNull("no language selector was opened", next);

        Words2UXSettingsLanguageSelectorActivity selector =
                Robolectric.buildActivity(Words2UXSettingsLanguageSelectorActivity.class, next).setup().get();
        GridView languages = selector.findViewById(R.id.dialog_locale_container);
        // The grid fills in after the selector opens, so the test waits until it is shown with at
        // least one language.
        TestProgram.waitFor("the selector shows no languages", () -> languages.isShown() && languages.getChildCount() > 0);
    }

    /** Scrolls the list row by row to the checkbox row with the given title. */
    private static CheckBox findRowCheckbox(RecyclerView list, String title) throws Exception {
        // Each position is scrolled to and the main looper idled so its row is laid out and bound.
        // A position with no holder or no toggle title is skipped.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            TextView rowTitle = row == null ? null : row.itemView.findViewById(R.id.settings_toggle_title);
            // contentEquals compares the title with the row's CharSequence text without first
            // turning that text into a String.
            if (rowTitle != null && title.contentEquals(rowTitle.getText())) {
                View box = row.itemView.findViewById(R.id.settings_checkbox);
                return (CheckBox) box;
            }
        }
        // No row with that title gives null.
        return null;
    }
}
