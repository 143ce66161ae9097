/*
 * Opens the settings screen, optionally asking it to scroll to a given item, after logging a
 * games-list flow event.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.settings.ui.Words2UXSettingsActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class SettingsNavigator extends BaseNavigator<Integer> {

    @Inject
    public SettingsNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Integer integer) {
        // If the activity is gone, neither the tracking event nor the navigation happens.
        Activity activity = activityReference.get();
        if (activity != null) {
            Words2ZTrackHelper.getInstance().countFlowsGameslist("game_settings_screen", "clicked");
            Intent intent = new Intent(activityReference.get(), Words2UXSettingsActivity.class);
            // CLEAR_TOP together with SINGLE_TOP brings an existing settings screen to the front
            // and drops the activities above it, instead of adding another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // A null argument leaves out scroll_to_item, so the screen gets no scroll target.
            if (integer != null) { intent.putExtra("scroll_to_item", integer); }
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.hold);
        }
    }
}
