/*
 * Dagger members injector that fills the progress bar's levelXpGoalUseCase field. injectMembers
 * asks the provider for a GetLevelXpGoalUseCase on each call and passes it to the static inject
 * method. That method can also be called directly to set the field to a chosen use case.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.achievements.domain.GetLevelXpGoalUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3AchievementProgressBar_MembersInjector implements MembersInjector<W3AchievementProgressBar> {
    private final Provider<GetLevelXpGoalUseCase> levelXpGoalUseCaseProvider;

    public W3AchievementProgressBar_MembersInjector(Provider<GetLevelXpGoalUseCase> levelXpGoalUseCaseProvider) {
        this.levelXpGoalUseCaseProvider = levelXpGoalUseCaseProvider;
    }

    public static MembersInjector<W3AchievementProgressBar> create(Provider<GetLevelXpGoalUseCase> levelXpGoalUseCaseProvider) {
        return new W3AchievementProgressBar_MembersInjector(levelXpGoalUseCaseProvider);
    }

    @Override
    public void injectMembers(W3AchievementProgressBar instance) {
        injectMGetLevelXpGoalUseCase(instance, levelXpGoalUseCaseProvider.get());
    }

    public static void injectMGetLevelXpGoalUseCase(W3AchievementProgressBar instance, GetLevelXpGoalUseCase mGetLevelXpGoalUseCase) {
        // Writes the field directly, so levelXpGoalUseCase must stay visible within this package.
        instance.levelXpGoalUseCase = mGetLevelXpGoalUseCase;
    }
}
