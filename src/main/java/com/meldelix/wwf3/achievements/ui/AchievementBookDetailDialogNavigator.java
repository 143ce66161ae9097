/*
 * Navigator that shows the achievement book detail dialog. execute wraps the given level number in
 * presenter data and shows the dialog, and skips this when the activity is missing or finishing.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.achievements.data.AchievementBookDetailDialogPresenterData;

/**
 * Opens the detail dialog of an achievement book (a level), by its level number.
 */
public class AchievementBookDetailDialogNavigator extends BaseNavigator<Long> {

    public AchievementBookDetailDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Long data) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            // The Long is passed unchanged as levelNumber.
            AchievementBookDetailDialogView.create(activity, AchievementBookDetailDialogPresenterData.builder().levelNumber(data).build()).show();
        }
    }
}
