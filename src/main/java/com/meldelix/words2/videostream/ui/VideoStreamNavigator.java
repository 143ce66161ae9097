/*
 * Opens the video stream screen. execute takes a bundle and starts Words2VideoStreamActivity from
 * the navigator's activity, copying the bundle's entries into the intent extras.
 */
package com.meldelix.words2.videostream.ui;

import android.content.Intent;
import android.os.Bundle;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

@AutoFactory
public class VideoStreamNavigator extends BaseNavigator<Bundle> {

    public VideoStreamNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Bundle videoStreamBundle) {
        Words2UXBaseActivity activity = getActivity();
        // If getActivity() yields null, the call returns silently and no screen is started.
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, Words2VideoStreamActivity.class);
        intent.putExtras(videoStreamBundle);
        activity.startActivity(intent);
    }
}
