/*
 * Builds a fresh AchievementCompletedFtueNavigator on each get(), asking the activity provider for
 * its activity every time, so each navigator gets whatever activity that binding yields at that
 * moment. Unlike AchievementCompletedFtueNavigatorFactory, the activity here comes from injection
 * rather than from a caller argument.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementCompletedFtueNavigator_Factory implements Factory<AchievementCompletedFtueNavigator> {
    private final Provider<Words2UXBaseActivity> activityProvider;

    public AchievementCompletedFtueNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public AchievementCompletedFtueNavigator get() {
        return new AchievementCompletedFtueNavigator(activityProvider.get());
    }

    public static Factory<AchievementCompletedFtueNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
        return new AchievementCompletedFtueNavigator_Factory(activityProvider);
    }
}
