/*
 * Dagger factory that builds an AchievementsListPopupManager from four providers: the repository,
 * the list FTUE navigator factory, the achievements UI manager and the application. The providers
 * are stored at construction. Each get() pulls a value from every provider and passes them, in
 * order, into a new manager, so each call yields a new instance. create wraps the constructor, and
 * newAchievementsListPopupManager builds directly from values that are already resolved.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsListPopupManager_Factory implements Factory<AchievementsListPopupManager> {
    private final Provider<AchievementsRepository> repositoryProvider;

    private final Provider<AchievementsListFtueDialogNavigatorFactory> navigatorFactoryProvider;

    private final Provider<AchievementsUIManager> uiManagerProvider;

    private final Provider<Words2Application> applicationProvider;

    public AchievementsListPopupManager_Factory(Provider<AchievementsRepository> repositoryProvider, Provider<AchievementsListFtueDialogNavigatorFactory> navigatorFactoryProvider, Provider<AchievementsUIManager> uiManagerProvider, Provider<Words2Application> applicationProvider) {
        this.repositoryProvider = repositoryProvider;
        this.navigatorFactoryProvider = navigatorFactoryProvider;
        this.uiManagerProvider = uiManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Providers are consulted here rather than in the constructor, so dependencies are resolved
     * only when a manager is actually requested.
     */
    @Override
    public AchievementsListPopupManager get() {
        return new AchievementsListPopupManager(repositoryProvider.get(), navigatorFactoryProvider.get(), uiManagerProvider.get(), applicationProvider.get());
    }

    public static Factory<AchievementsListPopupManager> create(Provider<AchievementsRepository> repositoryProvider, Provider<AchievementsListFtueDialogNavigatorFactory> navigatorFactoryProvider, Provider<AchievementsUIManager> uiManagerProvider, Provider<Words2Application> applicationProvider) {
        return new AchievementsListPopupManager_Factory(repositoryProvider, navigatorFactoryProvider, uiManagerProvider, applicationProvider);
    }

    /**
     * Skips the providers entirely; the caller supplies the four dependencies in the constructor's
     * argument order.
     */
    public static AchievementsListPopupManager newAchievementsListPopupManager(AchievementsRepository repository, AchievementsListFtueDialogNavigatorFactory navigatorFactory, AchievementsUIManager uiManager, Words2Application application) {
        return new AchievementsListPopupManager(repository, navigatorFactory, uiManager, application);
    }
}
