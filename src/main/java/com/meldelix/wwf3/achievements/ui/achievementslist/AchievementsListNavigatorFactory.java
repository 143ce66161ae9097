/*
 * Builds a new AchievementsListNavigator for the given activity on each create call; Dagger
 * obtains the factory itself through its empty injectable constructor.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class AchievementsListNavigatorFactory {

    @Inject
    public AchievementsListNavigatorFactory() {
    }

    public AchievementsListNavigator create(Words2UXBaseActivity activity) {
        return new AchievementsListNavigator(activity);
    }
}
