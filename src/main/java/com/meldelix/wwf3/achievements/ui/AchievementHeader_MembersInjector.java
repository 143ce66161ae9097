/*
 * Dagger members injector that assigns a GetAchievementUserProgressUseCase to an
 * AchievementHeader's @Inject field. injectMembers takes one instance from the provider per call
 * and passes it to the static setter, which writes the field directly because the field is
 * package-private and this class shares its package.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.achievements.domain.GetAchievementUserProgressUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementHeader_MembersInjector implements MembersInjector<AchievementHeader> {
  private final Provider<GetAchievementUserProgressUseCase> useCaseProvider;

  public AchievementHeader_MembersInjector(Provider<GetAchievementUserProgressUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<AchievementHeader> create(Provider<GetAchievementUserProgressUseCase> useCaseProvider) {
    return new AchievementHeader_MembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(AchievementHeader instance) {
    // Each call asks the provider again, so whether headers share one use case depends on how that
    // provider is scoped.
    injectMGetAchievementUserProgressUseCase(instance, useCaseProvider.get());
  }

  public static void injectMGetAchievementUserProgressUseCase(AchievementHeader instance, GetAchievementUserProgressUseCase useCase) {
    instance.userProgressUseCase = useCase;
  }
}
