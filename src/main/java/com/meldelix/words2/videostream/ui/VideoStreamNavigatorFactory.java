/*
 * Injectable factory whose create method builds a new VideoStreamNavigator bound to the given
 * activity on every call.
 */
package com.meldelix.words2.videostream.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class VideoStreamNavigatorFactory {

    @Inject
    public VideoStreamNavigatorFactory() {
    }

    public VideoStreamNavigator create(Words2UXBaseActivity activity) {
        return new VideoStreamNavigator(activity);
    }

}
