/*
 * Builds the TopStreaksCellPresenter instances for GetTopStreaksCellPresentersUseCase, one per
 * StreakUser. It holds Providers rather than the dependencies themselves, and create() calls get()
 * on each Provider every time. Whether cells share a user center, navigator, use case, dialog
 * factory or taxonomy helper therefore depends on how those types are scoped in the graph.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.game.domain.GetGameIdWithStreakUserUseCase;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.streaks.domain.StreakUser;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates one top-streaks cell presenter per streak user; the other constructor arguments come
 * from injection.
 */
public final class TopStreaksCellPresenterFactory {
    /**
     * Because these are Providers, nothing is obtained until create() runs, so an empty streak
     * list obtains none of them.
     */
    private final Provider<Words2UserCenter> words2UserCenterProvider;
    private final Provider<GameNavigator> gameNavigatorProvider;
    private final Provider<GetGameIdWithStreakUserUseCase> getGameIdUseCaseProvider;
    private final Provider<CreateGameAgainstUserDialogNavigatorFactory> dialogNavigatorFactoryProvider;
    private final Provider<StreaksTaxonomyHelper> taxonomyHelperProvider;

    @Inject
    public TopStreaksCellPresenterFactory(
            Provider<Words2UserCenter> words2UserCenterProvider,
            Provider<GameNavigator> gameNavigatorProvider,
            Provider<GetGameIdWithStreakUserUseCase> getGameIdUseCaseProvider,
            Provider<CreateGameAgainstUserDialogNavigatorFactory> dialogNavigatorFactoryProvider,
            Provider<StreaksTaxonomyHelper> taxonomyHelperProvider) {
        this.words2UserCenterProvider = words2UserCenterProvider;
        this.gameNavigatorProvider = gameNavigatorProvider;
        this.getGameIdUseCaseProvider = getGameIdUseCaseProvider;
        this.dialogNavigatorFactoryProvider = dialogNavigatorFactoryProvider;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
    }

    public TopStreaksCellPresenter create(StreakUser streakUser) {
        // Argument order must match the presenter's constructor: the streak user first, then the
        // five dependencies.
        return new TopStreaksCellPresenter(streakUser, words2UserCenterProvider.get(), gameNavigatorProvider.get(),
                getGameIdUseCaseProvider.get(), dialogNavigatorFactoryProvider.get(), taxonomyHelperProvider.get());
    }
}
