/*
 * Opens the request-data activity from the current activity, recording a settings click first. If
 * activityRef yields null, it does nothing, tracking included.
 */
package com.meldelix.words2.gdpr.ui;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;

import javax.inject.Inject;

public class GdprRequestDataScreenNavigator extends BaseNavigator<Void> {

    private final GdprTaxonomyHelper taxonomyHelper;

    @Inject
    GdprRequestDataScreenNavigator(Words2UXBaseActivity activity,
            GdprTaxonomyHelper taxonomyHelper) {
        super(activity);
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public void execute(Void aVoid) {
        Activity activity = this.activityRef.get();
        if (activity != null) {
            taxonomyHelper.trackClickSettingsPlayerDataRequest();
            Intent intent = new Intent(activity, GdprRequestDataActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance in the task, finishing the
            // activities above it and delivering the intent to it instead of stacking a second
            // copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
    }
}
