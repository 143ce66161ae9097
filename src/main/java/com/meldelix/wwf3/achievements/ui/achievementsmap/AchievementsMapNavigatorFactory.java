/*
 * Builds an AchievementsMapNavigator for a given activity, so code outside this package can obtain
 * one even though the navigator's constructor is package-private.
 */
package com.meldelix.wwf3.achievements.ui.achievementsmap;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class AchievementsMapNavigatorFactory {

    @Inject
    public AchievementsMapNavigatorFactory() {
        // Empty constructor for Dagger factory
    }

    public AchievementsMapNavigator create(Words2UXBaseActivity activity) {
        return new AchievementsMapNavigator(activity);
    }
}
