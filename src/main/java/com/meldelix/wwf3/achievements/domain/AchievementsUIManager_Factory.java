/*
 * Supplies AchievementsUIManager instances to the Dagger component from twelve Provider fields.
 * The constructor and the static create only store the providers and never call them. Providers
 * are resolved only in get(), which calls each provider's get() once, in the order of
 * AchievementsUIManager's constructor parameters, and passes the results straight through. Every
 * get() call builds a new AchievementsUIManager, so any sharing of that object or its dependencies
 * is decided by the providers handed in, not here.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.achievements.domain.AchievementsManager;
import com.meldelix.words2.achievements.domain.GetAchievementWithTiersUseCase;
import com.meldelix.words2.achievements.domain.SetHasSeenAchievementCompletedFtueUseCase;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, whose get() is how the component obtains instances; after
 * construction the class holds only final references and no mutable state.
 */
public final class AchievementsUIManager_Factory implements Factory<AchievementsUIManager> {
  /**
   * Each provider field is final and is assigned once in the constructor; none is read until
   * get(), so building the factory does not trigger lazy or scoped providers.
   */
  private final Provider<AchievementsManager> achievementsManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<GetAchievementWithTiersUseCase> getAchievementWithTiersUseCaseProvider;

  private final Provider<AchievementCompletedFtueNavigatorFactory> completedFtueNavigatorFactoryProvider;

  private final Provider<SetHasSeenAchievementCompletedFtueUseCase> setHasSeenFtueUseCaseProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * This provider and completedFtueNavigatorFactoryProvider yield navigator factory objects, which
   * get() passes to the manager as they are rather than calling them.
   */
  private final Provider<AchievementLevelupDialogNavigatorFactory>
      levelupDialogNavigatorFactoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<AchievementTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<AchievementsEOSConfig> eosConfigProvider;

  /**
   * All twelve provider types differ, so passing two arguments in the wrong order fails to compile
   * rather than wiring the wrong dependency into a field.
   */
  public AchievementsUIManager_Factory(
      Provider<AchievementsManager> achievementsManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<GetAchievementWithTiersUseCase> getAchievementWithTiersUseCaseProvider,
      Provider<AchievementCompletedFtueNavigatorFactory> completedFtueNavigatorFactoryProvider,
      Provider<SetHasSeenAchievementCompletedFtueUseCase> setHasSeenFtueUseCaseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AchievementLevelupDialogNavigatorFactory> levelupDialogNavigatorFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider,
      Provider<AchievementsEOSConfig> eosConfigProvider) {
    this.achievementsManagerProvider = achievementsManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.getAchievementWithTiersUseCaseProvider = getAchievementWithTiersUseCaseProvider;
    this.completedFtueNavigatorFactoryProvider = completedFtueNavigatorFactoryProvider;
    this.setHasSeenFtueUseCaseProvider = setHasSeenFtueUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
    this.levelupDialogNavigatorFactoryProvider = levelupDialogNavigatorFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public AchievementsUIManager get() {
    // Providers are called left to right on every invocation; if one throws, the exception
    // propagates and no manager is built, and a null from any provider goes into the constructor
    // unchanged.
    return new AchievementsUIManager(
        achievementsManagerProvider.get(),
        popupManagerProvider.get(),
        getAchievementWithTiersUseCaseProvider.get(),
        completedFtueNavigatorFactoryProvider.get(),
        setHasSeenFtueUseCaseProvider.get(),
        eventBusProvider.get(),
        levelupDialogNavigatorFactoryProvider.get(),
        exceptionLoggerProvider.get(),
        adsManagerProvider.get(),
        words2ApplicationProvider.get(),
        taxonomyHelperProvider.get(),
        eosConfigProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns the Factory interface type, so callers
   * depend only on Factory<AchievementsUIManager> and not on this class.
   */
  public static Factory<AchievementsUIManager> create(
      Provider<AchievementsManager> achievementsManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<GetAchievementWithTiersUseCase> getAchievementWithTiersUseCaseProvider,
      Provider<AchievementCompletedFtueNavigatorFactory> completedFtueNavigatorFactoryProvider,
      Provider<SetHasSeenAchievementCompletedFtueUseCase> setHasSeenFtueUseCaseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AchievementLevelupDialogNavigatorFactory> levelupDialogNavigatorFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider,
      Provider<AchievementsEOSConfig> eosConfigProvider) {
    return new AchievementsUIManager_Factory(
        achievementsManagerProvider,
        popupManagerProvider,
        getAchievementWithTiersUseCaseProvider,
        completedFtueNavigatorFactoryProvider,
        setHasSeenFtueUseCaseProvider,
        eventBusProvider,
        levelupDialogNavigatorFactoryProvider,
        exceptionLoggerProvider,
        adsManagerProvider,
        words2ApplicationProvider,
        taxonomyHelperProvider,
        eosConfigProvider);
  }
}
