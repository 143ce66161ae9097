/*
 * Supplies DebugFetchAchievementProgressPresenter instances through Dagger's Factory interface.
 * The AchievementsRepository is not resolved when the factory is built. It is pulled from its
 * Provider each time get() runs, so the factory can be created before the repository binding is
 * ready.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.words2.achievements.data.AchievementsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugFetchAchievementProgressPresenter_Factory implements Factory<DebugFetchAchievementProgressPresenter> {
  private final Provider<AchievementsRepository> repositoryProvider;

  public DebugFetchAchievementProgressPresenter_Factory(Provider<AchievementsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DebugFetchAchievementProgressPresenter get() {
    // Each call asks the provider again. Whether successive presenters share one repository
    // depends on how that provider is bound, not on this factory.
    return new DebugFetchAchievementProgressPresenter(repositoryProvider.get());
  }

  public static Factory<DebugFetchAchievementProgressPresenter> create(Provider<AchievementsRepository> repositoryProvider) {
    return new DebugFetchAchievementProgressPresenter_Factory(repositoryProvider);
  }
}
