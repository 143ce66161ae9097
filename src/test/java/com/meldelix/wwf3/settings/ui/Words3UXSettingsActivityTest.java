package com.meldelix.wwf3.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.robolectric.TestViews;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.gdpr.ui.GdprRequestDataActivity;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The settings screen of a signed-in player: ticking a setting's box stores the setting; the data request row shows the PIN the server gives. */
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
        boolean soundsBefore = preferences.isSoundsEnabled();

        Words3UXSettingsActivity settings = Robolectric.buildActivity(Words3UXSettingsActivity.class).setup().get();
        TestProgram.settle(5);

        W3SettingsFragment list = (W3SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_settings);
        CheckBox soundsBox = findRowCheckbox(list.mRecyclerView, settings.getString(R.string.game_settings_sounds));
        assertNotNull("the settings list shows no game sounds row", soundsBox);
        assertEquals(soundsBefore, soundsBox.isChecked());
        soundsBox.performClick();
        TestProgram.settle(5);

        assertEquals(!soundsBefore, preferences.isSoundsEnabled());
    }

    @Test
    @Config(application = FakeServerApplication.class)
    public void theDataRequestScreenShowsThePlayersPin() throws Exception {
        TestProgram.signIn();
        RuntimeEnvironment.getApplication().getSharedPreferences("eos_shared_preferences", Context.MODE_PRIVATE).edit()
                .putString("wwf3_gdpr", "{\"experiment\":\"wwf3_gdpr\",\"variables\":{\"enabled\":\"true\"}}").commit();
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.EOS_ASSIGN_SUCCEEDED));
        ((FakeServerApplication) RuntimeEnvironment.getApplication()).answer("GET /players/13579/gdpr_pin", 200,
                "{\"status_code\":200,\"data\":{\"app_id\":5002535,\"player_id\":13579,\"pin\":\"4321\"}}");
        TestProgram.settle(3);

        Words3UXSettingsActivity settings = Robolectric.buildActivity(Words3UXSettingsActivity.class).setup().get();
        TestProgram.settle(5);
        W3SettingsFragment list = (W3SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_settings);
        TextView dataRequestRow = TestViews.findRow(list.mRecyclerView, settings.getString(R.string.gdpr_request_data_setting_entry_title));
        assertNotNull("the settings list shows no data request row", dataRequestRow);
        TestViews.clickableParent(dataRequestRow).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertNotNull("no data request screen was opened", next);

        GdprRequestDataActivity dataRequest = Robolectric.buildActivity(GdprRequestDataActivity.class, next).setup().get();
        String pin = settings.getString(R.string.gdpr_pin_display, "4321");
        assertTrue("the screen does not show the PIN",
                TestProgram.waitUntil(() -> TestViews.find(dataRequest.getWindow().getDecorView(), pin) != null));
    }

    /** Scrolls the list row by row to the checkbox row with the given title. */
    private static CheckBox findRowCheckbox(RecyclerView list, String title) throws Exception {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            TextView rowTitle = row == null ? null : row.itemView.findViewById(R.id.settings_toggle_title);
            if (rowTitle != null && title.contentEquals(rowTitle.getText())) {
                View box = row.itemView.findViewById(R.id.settings_checkbox);
                return (CheckBox) box;
            }
        }
        return null;
    }
}
