/*
 * Navigator that shows the achievement-completed dialog with the given presenter data. That data
 * decides between the first-time and the usual step sequence, and nothing is shown when the
 * activity is missing or finishing.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.achievements.data.AchievementCompleteDialogPresenterData;

/**
 * Opens the achievement-completed dialog (in its first-time form when the data says so).
 */
public class AchievementCompletedFtueNavigator extends BaseNavigator<AchievementCompleteDialogPresenterData> {

    public AchievementCompletedFtueNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(AchievementCompleteDialogPresenterData data) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            // The data goes to the view unchanged; the view's presenter reads isFtue from it.
            AchievementCompletedFtueView.create(activity, data).show();
        }
    }
}
