/*
 * Opens the app-tracking privacy page in the in-app web view. execute builds an explicit intent
 * for Words2UXWebviewActivity, puts the privacy URL from the application and a localized title
 * into its extras, and starts it from the activity held by the base navigator.
 */
package com.meldelix.words2.apptracking.ui;

import android.content.Intent;
import android.os.Bundle;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class AppTrackingInformationNavigator extends BaseNavigator<Void> {
    private Words2Application application;

    @Inject
    public AppTrackingInformationNavigator(Words2UXBaseActivity activity, Words2Application application) {
        super(activity);
        this.application = application;
    }

    @Override
    public void execute(Void data) {
        Words2UXBaseActivity activity = getActivity();
        // When getActivity returns null, execute does nothing and no screen opens.
        if (activity != null) {
            Intent i = new Intent(activity, Words2UXWebviewActivity.class);
            Bundle b = new Bundle();
            b.putString("URL", application.getAppTrackingPrivacyUrl());
            b.putString("TITLE", application.getString(R.string.learn_more));
            i.putExtras(b);
            activity.startActivity(i);
        }
    }
}
