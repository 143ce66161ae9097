/*
 * Shows the level-up dialog for the given data on the navigator's activity. The dialog is created
 * and shown in one step, and nothing happens when there is no activity or it is finishing.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.achievements.data.AchievementLevelupDialogPresenterData;

/**
 * Opens the achievement level-up dialog.
 */
public class AchievementLevelupDialogNavigator extends BaseNavigator<AchievementLevelupDialogPresenterData> {

    public AchievementLevelupDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(AchievementLevelupDialogPresenterData data) {
        Words2UXBaseActivity activity = getActivity();
        // A missing or finishing activity has no usable window to host the dialog, so the request
        // is dropped silently rather than raising an error.
        if (activity != null && !activity.isFinishing()) {
            AchievementLevelupDialogView.create(activity, data).show();
        }
    }
}
