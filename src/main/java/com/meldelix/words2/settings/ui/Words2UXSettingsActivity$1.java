/*
 * Click listener for the settings header. Only a click on a view whose id is the header's back
 * button calls onBackPressed on the activity it was built with. Clicks with any other id are
 * ignored.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;

import com.meldelix.wwf2.free.R;

class Words2UXSettingsActivity$1 implements View.OnClickListener {
    final Words2UXSettingsActivity settingsActivity;

    Words2UXSettingsActivity$1(Words2UXSettingsActivity activity) {
        settingsActivity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view.getId() == R.id.button_headerwithback_back) {
            settingsActivity.onBackPressed();
        }
    }
}
