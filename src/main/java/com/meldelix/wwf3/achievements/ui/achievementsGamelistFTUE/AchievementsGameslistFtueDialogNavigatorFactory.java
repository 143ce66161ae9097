/*
 * Builds a navigator tied to whichever activity the caller passes in. The factory has no
 * dependencies of its own, so injection can create it before any activity is known.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class AchievementsGameslistFtueDialogNavigatorFactory {

    @Inject
    public AchievementsGameslistFtueDialogNavigatorFactory() {
    }

    public AchievementsGameslistFtueDialogNavigator create(Words2UXBaseActivity activity) {
        return new AchievementsGameslistFtueDialogNavigator(activity);
    }
}
