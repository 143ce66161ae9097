/*
 * Navigator that opens a user's profile through the React Native navigation helper. Of
 * TheirProfileData it passes on only the user id, ignoring the game id and animations.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.reactnative.RNNavigationHelper;

import javax.inject.Inject;

public class TheirProfileNavigator extends BaseNavigator<TheirProfileData> {
    @Inject
    public TheirProfileNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(TheirProfileData data) {
        RNNavigationHelper.navigateToProfile(data.userId());
    }
}
