/*
 * Shows the achievements list first-time dialog with the caller's data on the navigator's
 * activity, but only while that activity is live.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

/**
 * Opens the first-time dialog of the achievements list.
 */
public class AchievementsListFtueDialogNavigator extends BaseNavigator<AchievementsListFtuePresenterData> {

    public AchievementsListFtueDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(AchievementsListFtuePresenterData data) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            // Unlike the games list navigator, this passes data through unchanged, null included,
            // so callers must supply it.
            AchievementsListFtueDialogView.create(activity, data).show();
        }
    }
}
