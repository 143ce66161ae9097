/*
 * Lets injected code build an AchievementCompletedFtueNavigator for an activity chosen at call
 * time; each create() call returns a new navigator.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class AchievementCompletedFtueNavigatorFactory {
    @Inject
    public AchievementCompletedFtueNavigatorFactory() {
    }

    public AchievementCompletedFtueNavigator create(Words2UXBaseActivity activity) {
        return new AchievementCompletedFtueNavigator(activity);
    }
}
