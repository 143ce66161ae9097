/*
 * Supplies AchievementsListNavigator to Dagger. The Factory holds a Provider for the activity and,
 * on each get, asks it for an activity and wraps that activity in a new navigator. create wraps a
 * Provider in a new Factory, and newAchievementsListNavigator builds a navigator from an activity
 * already in hand.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsListNavigator_Factory implements Factory<AchievementsListNavigator> {
    private final Provider<Words2UXBaseActivity> activityProvider;

    public AchievementsListNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public AchievementsListNavigator get() {
        return new AchievementsListNavigator(activityProvider.get());
    }

    public static Factory<AchievementsListNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
        return new AchievementsListNavigator_Factory(activityProvider);
    }

    public static AchievementsListNavigator newAchievementsListNavigator(Words2UXBaseActivity activity) {
        return new AchievementsListNavigator(activity);
    }
}
