package com.meldelix.wwf3.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen of a signed-in player: ticking a setting's box stores the setting. */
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
