/*
 * Opens a localized support contact page with an ACTION_VIEW intent, built by filling the device's
 * game-language code into a string-resource URL template.
 */
package com.meldelix.words2.helpshift.ui;

import android.content.Intent;
import android.net.Uri;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class HelpShiftContactNavigator extends BaseNavigator<Void> {

    @Inject
    public HelpShiftContactNavigator(final Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(final Void unused) {
        Words2UXBaseActivity activity = getActivity();
        // A null activity skips the launch entirely.
        if (activity != null) {
            String language = LocalizationManager.getDeviceUIGameLanguageCode();

            // The language code is the format argument of the resource string, so the template
            // decides where the code appears in the URL.
            String url = activity.getResources().getString(R.string.helpshift_contact_url, language);

            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            activity.startActivity(i);
        }
    }
}
