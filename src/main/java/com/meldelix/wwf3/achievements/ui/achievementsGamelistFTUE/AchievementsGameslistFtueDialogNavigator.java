/*
 * Shows the games list achievements first-time dialog on the navigator's activity. When there is
 * no activity or it is finishing, the request is skipped.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

/**
 * Opens the achievements first-time dialog of the games list. It takes no data of its own.
 */
public class AchievementsGameslistFtueDialogNavigator extends BaseNavigator<AchievementsGameslistFtueDialogPresenterData> {

    public AchievementsGameslistFtueDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(AchievementsGameslistFtueDialogPresenterData data) {
        Words2UXBaseActivity activity = getActivity();
        // A missing or finishing activity cannot host the dialog, so the call ends here without
        // error.
        if (activity != null && !activity.isFinishing()) {
            // A null argument is replaced with fresh empty data from create(), so callers may
            // simply call execute(null).
            AchievementsGameslistFtueDialogView.create(activity, data != null ? data : AchievementsGameslistFtueDialogPresenterData.create()).show();
        }
    }
}
