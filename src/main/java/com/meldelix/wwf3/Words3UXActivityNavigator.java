/*
 * Opens the game-list main UI. If the current activity is a Words2UXActivity already showing that
 * UI, only the page changes. Otherwise the GameList activity is started with the page and
 * SHOW_MAIN_UI extras.
 */
package com.meldelix.wwf3;

import android.content.Intent;

import com.meldelix.words2.ActivityManager.ActivityIdentifier;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class Words3UXActivityNavigator extends Words2UXActivityNavigator {

    @Inject
    public Words3UXActivityNavigator(final Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(final Integer page) {
        final Words2UXBaseActivity activity = getActivity();
        // If the navigator's activity is gone, nothing happens.
        if (null == activity) {
            return;
        }

        if (activity instanceof Words2UXActivity) {
            final Words2UXActivity uxActivity = ((Words2UXActivity) activity);
            if (uxActivity.isMainUIVisible()) {
                // A null page keeps the current page, and the method still returns without
                // starting an activity.
                if (page != null) {
                    uxActivity.setPage(page, true);
                }
                return;
            }
        }

        final Intent intent = new Intent(activity, Words2Application.getInstance()
                                                                     .getActivityManager()
                                                                     .getActivityClass(ActivityIdentifier.GameList));
        // CLEAR_TOP with SINGLE_TOP brings an existing game-list instance forward and hands it
        // this intent instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (page != null) {
            intent.putExtra("PAGE_TO_SHOW", page);
        }
        intent.putExtra("SHOW_MAIN_UI", true);
        activity.startActivity(intent);
    }
}
