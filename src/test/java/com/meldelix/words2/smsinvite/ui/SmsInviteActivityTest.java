/*
 * Walks the referrals flow to its SMS invite and checks the contact picker and the SMS intent it
 * sends. A nested ContentProvider serves phone rows from a static list under the contacts
 * authority. Setup signs in, saves an approved area code, grants contact access and registers that
 * provider. tapSmsInvite readies a phone that can text, assigns the referral sender experiment and
 * dispatches the events the referrals manager waits for. It then shows the invite from the main
 * screen, clicks the SMS row and returns whatever that starts. The three tests vary the contacts:
 * a list with one excluded area code, a load while the picker is away, and no contacts at all.
 */
package com.meldelix.words2.smsinvite.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.referrals.ui.W2ReferralsActivity;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words3UXActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The referrals screen's SMS invite: the picker lists the contacts that can take an SMS and texts the chosen one. */
@RunWith(RobolectricTestRunner.class)
public class SmsInviteActivityTest {

    /** The device's contacts: the phone-number rows that the program reads. */
    public static class Contacts extends ContentProvider {
        /**
         * This list is static so that the registered provider and the tests share it. It is
         * cleared before each test, so rows never carry over between tests.
         */
        public static final List<String[]> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query returns all rows in these three columns, whatever the URI, projection,
            // selection or sort order. Any filtering or sorting seen in the picker is therefore
            // done by the program.
            MatrixCursor cursor = new MatrixCursor(new String[] {Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER});
            for (String[] row : rows) {
                cursor.addRow(row);
            }
            // An empty list gives an empty cursor, which the last test relies on.
            return cursor;
        }

        /**
         * onCreate returns true so the provider counts as loaded; the write methods do nothing, as
         * the tests only query.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
        TestProgram.signIn();
        // Only numbers with the 555 area code qualify, which is why the 212 contact is left out of
        // the picker.
        Words2Config.saveConfig(Collections.singletonMap("SmsApprovedAreaCodes", "555")); // as the server's config sends it
        // Contact access is granted so the picker can read the provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Rows are cleared before the provider is registered, so each test starts with no
        // contacts.
        Contacts.rows.clear();
        // Registering under ContactsContract.AUTHORITY sends the program's contact queries to the
        // Contacts class.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    /** The event bus delivers on its own thread. */
    private static void dispatchAndWait(Event.Type type, BooleanSupplier delivered) throws Exception {
        // dispatchEvent returns before handlers run, so waitFor then polls the given condition
        // until the event has been handled.
        EventBus.getInstance().dispatchEvent(new Event(type));
        TestProgram.waitFor(type + " was not handled", delivered);
    }

    /**
     * The referrals screen as the program opens it: the sender experiment is assigned, the player's data read, the
     * player makes a move, and the main screen shows the first invite; the player taps its SMS invite. Returns what
     * the tap opens.
     */
    private static Intent tapSmsInvite() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a phone that texts: an SMS app, and a SIM of the test network (country 1, as the server's config allows)
        ComponentName smsApp = new ComponentName("com.example.sms", "com.example.sms.Compose");
        // An activity that takes ACTION_SENDTO with smsto data in the default category lets the
        // device resolve an SMS intent.
        IntentFilter texts = new IntentFilter(Intent.ACTION_SENDTO);
        texts.addCategory(Intent.CATEGORY_DEFAULT);
        texts.addDataScheme("smsto");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(smsApp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(smsApp, texts);
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator("00101");
        // The assignment is stored with master_on true and committed synchronously, before the
        // events that make the manager read it.
        app.getSharedPreferences("eos_shared_preferences", Context.MODE_PRIVATE).edit().putString("wwf2_referral_sender",
                "{\"experiment\":\"wwf2_referral_sender\",\"variant\":\"1\",\"variables\":{\"master_on\":\"true\"}}").commit();
        W2ReferralsManager referrals = W2ComponentProvider.get().provideReferralsManager();
        // Each dispatch waits on one of the manager's own getters, so the next step starts only
        // after the event has been handled: first sender optimisation turns on, then the current
        // user id becomes 2468.
        dispatchAndWait(Event.Type.EOS_ASSIGN_SUCCEEDED, referrals::isSenderOptimizationEnabled);
        dispatchAndWait(Event.Type.USER_DATA_FETCH_COMPLETED, () -> referrals.getCurrentUserId() == 2468L);
        // The main screen must be running before the invite is shown, because the referrals screen
        // is started from it.
        Activity main = Robolectric.setupActivity(Words3UXActivity.class);
        // After one completed move is recorded, showReferralsDialogIfAppropriate must return true.
        referrals.trackMoveCompleted();
        assertTrue("no invite was shown", referrals.showReferralsDialogIfAppropriate());

        // The intent started from the main screen is captured and then used to build the referrals
        // activity.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(W2ReferralsActivity.class.getName(), opened.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(W2ReferralsActivity.class, opened).setup().get();
        // The referrals screen must still be open after setup, and its title must match the
        // manager's title text.
        assertFalse("the referrals screen closed", screen.isFinishing());
        assertEquals(referrals.getTitleText(), ((TextView) screen.findViewById(R.id.textview_referrals_title)).getText().toString());
        View sms = screen.findViewById(R.id.referrals_sms_invite);
        // Both the SMS row and the email row must be visible before the SMS row is clicked.
        assertTrue("the invite options are not shown", sms.isShown() && screen.findViewById(R.id.referrals_email_invite).isShown());
        sms.performClick();
        ShadowLooper.idleMainLooper(); // the row's click listener takes clicks again
        // This is null when the SMS row started nothing; the picker test asserts that it is
        // non-null.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void thePickerListsTheContactsAndTextsTheChosenOne() throws Exception {
        // Two rows carry the approved 555 area code in different formats, and both must come out
        // in the same normalised form.
        Contacts.rows.add(new String[] {"1", "Bob Jones", "(555) 123-4567"});
        Contacts.rows.add(new String[] {"2", "Ann Smith", "555-987-6543"});
        Contacts.rows.add(new String[] {"3", "Zed Far", "(212) 555-0101"}); // an area code that takes no invite

        Intent opened = tapSmsInvite();
        assertNotNull("no SMS invite screen was opened", opened);
        SmsInviteActivity picker = Robolectric.buildActivity(SmsInviteActivity.class, opened).setup().get();
        RecyclerView list = picker.findViewById(R.id.sms_invite_recyclerview);
        // Waits for the loaded rows to reach the list before they are read.
        TestProgram.waitUntil(() -> list.getChildCount() > 0); // the contacts load on a pool thread

        List<String> shown = new ArrayList<>();
        // Each row is either a contact, with name and number views, or a section header, with a
        // title view; a missing name view marks a header.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.sms_invite_listitem_name);
            TextView number = list.getChildAt(i).findViewById(R.id.sms_invite_listitem_number);
            shown.add(name != null ? name.getText() + " " + number.getText()
                    : ((TextView) list.getChildAt(i).findViewById(R.id.title_textview)).getText().toString());
        }
        // The list is sorted by name with one letter header for each initial: A, Ann, B, Bob. The
        // 212 contact is absent. Numbers become digits with a leading 1, so (555) 123-4567 becomes
        // 15551234567.
        assertEquals(Arrays.asList("A", "Ann Smith 15559876543", "B", "Bob Jones 15551234567"), shown);

        // Child 3 is Bob's row, coming after the A header, Ann and the B header.
        list.getChildAt(3).findViewById(R.id.sms_invite_listitem_check).performClick();
        ShadowLooper.idleMainLooper(); // the check box's click listener takes clicks again
        // Send starts ACTION_SENDTO to the checked contact's normalised number, with a body that
        // names the player.
        picker.findViewById(R.id.sms_invite_send).performClick();
        Intent sms = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:15551234567", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("Player"));
    }

    /** The player switches away as the picker opens, and its contacts load meanwhile: they show when the player returns. */
    @Test
    public void theContactsThatLoadWhileThePickerIsAwayShowOnReturn() throws Exception {
        Contacts.rows.add(new String[] {"1", "Bob Jones", "(555) 123-4567"});

        Intent opened = tapSmsInvite();
        // The picker is only created and started, not resumed, so it is not in front while the
        // contacts load.
        ActivityController<SmsInviteActivity> picker = Robolectric.buildActivity(SmsInviteActivity.class, opened).create().start();
        TestProgram.settle(5); // the contacts load on a pool thread while the picker is not shown
        // Resuming the picker and making it visible is the player's return; the contacts loaded in
        // the meantime must then appear.
        RecyclerView list = picker.resume().visible().get().findViewById(R.id.sms_invite_recyclerview);

        TestProgram.waitFor("the picker shows no contacts", () -> list.getChildCount() > 0);
    }

    /** Without contacts the SMS invite opens the device's SMS app with the player's invite, for the player to address. */
    @Test
    public void withoutContactsTheInviteGoesToTheSmsApp() throws Exception {
        // With no rows in the provider, the SMS tap skips the picker and starts the SMS app
        // directly.
        Intent sms = tapSmsInvite();

        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // With no address after smsto:, the recipient is left for the player to fill in.
        assertEquals("smsto:", sms.getDataString());
        // The body must end with a space and the player's name. If the check fails, the body
        // itself is the assertion message.
        assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").endsWith(" Player"));
    }
}
