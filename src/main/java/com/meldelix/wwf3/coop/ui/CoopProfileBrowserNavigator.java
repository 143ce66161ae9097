/*
 * Opens CoopProfileCardActivity from the activity given at construction, carrying the supplied
 * extras as the new activity's intent extras.
 */
package com.meldelix.wwf3.coop.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class CoopProfileBrowserNavigator extends BaseNavigator<Bundle> {
    @Inject
    public CoopProfileBrowserNavigator(Words2UXBaseActivity fromActivity) {
        super(fromActivity);
    }

    @Override
    public void execute(@NonNull Bundle extras) {
        final Words2UXBaseActivity fromActivity = getActivity();
        // Nothing is started when the base navigator has no activity to return.
        if (fromActivity != null) {
            Intent intent = new Intent(fromActivity, CoopProfileCardActivity.class);
            intent.putExtras(extras);
            // With CLEAR_TOP and SINGLE_TOP together, an existing CoopProfileCardActivity in the
            // task is brought forward and gets the new intent, with any activities above it
            // removed, instead of a second copy being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            fromActivity.startActivity(intent);
        }
    }
}
