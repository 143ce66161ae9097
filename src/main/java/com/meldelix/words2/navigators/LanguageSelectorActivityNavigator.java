/*
 * Opens the language selector settings screen from the held activity and slides it in from the
 * right; it does nothing once that activity is gone.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.setting.Words2UXSettingsLanguageSelectorActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class LanguageSelectorActivityNavigator extends BaseNavigator<Void> {

    @Inject
    public LanguageSelectorActivityNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Void aVoid) {
        Activity activity = getActivity();
        if(activity !=null) {
            Intent intent = new Intent(activity, Words2UXSettingsLanguageSelectorActivity.class);
            // SINGLE_TOP reuses the selector if it is already on top instead of stacking a second
            // copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
        }
    }
}
