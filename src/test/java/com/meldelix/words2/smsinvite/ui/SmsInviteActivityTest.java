package com.meldelix.words2.smsinvite.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.referrals.ui.W2ReferralsActivity;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3DxComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The referrals' SMS invite: the picker lists the contacts that can take an SMS and texts the chosen one. */
@RunWith(RobolectricTestRunner.class)
public class SmsInviteActivityTest {

    /** The device's contacts: the phone-number rows that the program reads. */
    public static class Contacts extends ContentProvider {
        static final List<String[]> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER});
            for (String[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The program keeps its first component in a static; each test has its own application, so it joins that one. */
    @Before
    public void joinThisTestsProgram() throws Exception {
        Words3DxComponent program = ((Words3Application) RuntimeEnvironment.getApplication()).getWords3DxComponent();
        for (Class<?> provider : new Class<?>[] {W2ComponentProvider.class, W3ComponentProvider.class}) {
            Field component = provider.getDeclaredField("component");
            component.setAccessible(true);
            component.set(null, program);
        }
        User player = new User(2468L, "Player", 13579L);
        player.setEncodedAuthentication("player@example.com", "secret");
        W2ComponentProvider.get().provideUserCenter().finalizeLogin(player, null, false);
        Words2Config.saveConfig(Collections.singletonMap("SmsApprovedAreaCodes", "555")); // as the server's config sends it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Contacts.rows.clear();
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    /** The referrals screen's SMS invite, as the player taps it; returns what it opens. */
    private static Intent tapSmsInvite() {
        Activity referrals = Robolectric.setupActivity(W2ReferralsActivity.class);
        referrals.findViewById(R.id.referrals_sms_invite).performClick();
        ShadowLooper.idleMainLooper(); // the row's click listener takes clicks again
        return shadowOf(referrals).getNextStartedActivity();
    }

    @Test
    public void thePickerListsTheContactsAndTextsTheChosenOne() throws Exception {
        Contacts.rows.add(new String[] {"1", "Bob Jones", "(555) 123-4567"});
        Contacts.rows.add(new String[] {"2", "Ann Smith", "555-987-6543"});
        Contacts.rows.add(new String[] {"3", "Zed Far", "(212) 555-0101"}); // an area code that takes no invite

        Intent opened = tapSmsInvite();
        assertNotNull("no SMS invite screen was opened", opened);
        SmsInviteActivity picker = Robolectric.buildActivity(SmsInviteActivity.class, opened).setup().get();
        RecyclerView list = picker.findViewById(R.id.sms_invite_recyclerview);
        for (int i = 0; i < 250 && list.getChildCount() == 0; i++) { // the contacts load on a pool thread
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.sms_invite_listitem_name);
            TextView number = list.getChildAt(i).findViewById(R.id.sms_invite_listitem_number);
            shown.add(name != null ? name.getText() + " " + number.getText()
                    : ((TextView) list.getChildAt(i).findViewById(R.id.title_textview)).getText().toString());
        }
        assertEquals(Arrays.asList("A", "Ann Smith 15559876543", "B", "Bob Jones 15551234567"), shown);

        list.getChildAt(3).findViewById(R.id.sms_invite_listitem_check).performClick();
        ShadowLooper.idleMainLooper(); // the check box's click listener takes clicks again
        picker.findViewById(R.id.sms_invite_send).performClick();
        Intent sms = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:15551234567", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("Player"));
    }

    /** Without contacts the SMS invite opens the device's SMS app with the invite, for the player to address. */
    @Test
    public void withoutContactsTheInviteGoesToTheSmsApp() throws Exception {
        Intent sms = tapSmsInvite();

        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        assertNotNull(sms.getStringExtra("sms_body"));
    }
}
