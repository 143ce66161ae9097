/*
 * Dagger factory for DebugFetchAchievementDefinitionsPresenter, whose only dependency is an
 * AchievementsRepository. get() pulls the repository from its provider on each call and builds a
 * new presenter, and create wraps a provider into such a factory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.words2.achievements.data.AchievementsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugFetchAchievementDefinitionsPresenter_Factory implements Factory<DebugFetchAchievementDefinitionsPresenter> {
  private final Provider<AchievementsRepository> repositoryProvider;

  public DebugFetchAchievementDefinitionsPresenter_Factory(
      Provider<AchievementsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DebugFetchAchievementDefinitionsPresenter get() {
    // Builds a new presenter on each call, around whatever repository the provider hands out.
    return new DebugFetchAchievementDefinitionsPresenter(repositoryProvider.get());
  }

  public static Factory<DebugFetchAchievementDefinitionsPresenter> create(
      Provider<AchievementsRepository> repositoryProvider) {
    return new DebugFetchAchievementDefinitionsPresenter_Factory(repositoryProvider);
  }

}
