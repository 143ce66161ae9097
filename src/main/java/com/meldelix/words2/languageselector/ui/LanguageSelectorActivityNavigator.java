/*
 * Launches the language selector activity from the activity this navigator was built with, and
 * does nothing if that activity is no longer available.
 */
package com.meldelix.words2.languageselector.ui;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class LanguageSelectorActivityNavigator extends BaseNavigator<Void>
{
    @Inject
    public LanguageSelectorActivityNavigator(final Words2UXBaseActivity activity)
    {
        super(activity);
    }

    @Override
    public void execute(Void param)
    {
        Activity activity = getActivity();
        if(activity != null) {
            Intent intent = new Intent(activity, Words2UXSettingsLanguageSelectorActivity.class);
            // SINGLE_TOP reuses the selector if it is already at the top of the stack instead of
            // stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
    }
}
