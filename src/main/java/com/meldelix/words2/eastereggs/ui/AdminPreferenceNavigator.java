/*
 * Starts AdminPreferencesActivity for a result from the injected activity.
 */
package com.meldelix.words2.eastereggs.ui;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.eastereggs.AdminPreferencesActivity;

import javax.inject.Inject;

/**
 * Opens the admin preferences screen from the build info cell of the settings.
 */
public class AdminPreferenceNavigator extends BaseNavigator<Void> {
    /**
     * The activity passed in is the one execute starts the admin screen from, if it is still
     * available.
     */
    @Inject
    public AdminPreferenceNavigator(Words2UXBaseActivity words2UXBaseActivity) {
        super(words2UXBaseActivity);
    }

    /**
     * The Void argument is unused; null is the only value it can hold.
     */
    @Override
    public void execute(Void ignored) {
        Activity activity = getActivity();
        // If the activity is gone, nothing starts.
        if (activity != null) {
            // Request code 1 comes back to this activity's result callback when the admin screen
            // finishes.
            activity.startActivityForResult(new Intent(activity, AdminPreferencesActivity.class), 1);
        }
    }
}
