/*
 * Creates presenters for injection from five providers, one for each constructor argument, asking
 * each provider again on every get. get always builds a new presenter, so any scoping has to come
 * from outside this class. The constructor, create and newOldAchievementsListPresenter all mirror
 * an argument list. A change to the presenter's constructor has to be matched in get and
 * newOldAchievementsListPresenter, and a change to the providers in the constructor and create.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import com.meldelix.words2.achievements.domain.GetAchievementCategoriesUseCase;
import com.meldelix.words2.achievements.domain.GetAchievementsUseCase;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OldAchievementsListPresenter_Factory implements Factory<OldAchievementsListPresenter> {
  /**
   * This provider supplies the fragment that becomes the presenter's view. The fragment also
   * receives the presenter, so the two refer to each other.
   */
  private final Provider<OldAchievementsListFragment> fragmentProvider;

  private final Provider<GetAchievementCategoriesUseCase> categoriesUseCaseProvider;

  private final Provider<GetAchievementsUseCase> achievementsUseCaseProvider;

  private final Provider<AchievementCardPresenterFactory> cardPresenterFactoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public OldAchievementsListPresenter_Factory(
      Provider<OldAchievementsListFragment> fragmentProvider,
      Provider<GetAchievementCategoriesUseCase> categoriesUseCaseProvider,
      Provider<GetAchievementsUseCase> achievementsUseCaseProvider,
      Provider<AchievementCardPresenterFactory> cardPresenterFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.categoriesUseCaseProvider = categoriesUseCaseProvider;
    this.achievementsUseCaseProvider = achievementsUseCaseProvider;
    this.cardPresenterFactoryProvider = cardPresenterFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public OldAchievementsListPresenter get() {
    // Arguments follow the presenter constructor's order: fragment, categories use case,
    // achievements use case, card factory, logger.
    return new OldAchievementsListPresenter(
        fragmentProvider.get(),
        categoriesUseCaseProvider.get(),
        achievementsUseCaseProvider.get(),
        cardPresenterFactoryProvider.get(),
        exceptionLoggerProvider.get());
  }

  public static Factory<OldAchievementsListPresenter> create(
      Provider<OldAchievementsListFragment> fragmentProvider,
      Provider<GetAchievementCategoriesUseCase> categoriesUseCaseProvider,
      Provider<GetAchievementsUseCase> achievementsUseCaseProvider,
      Provider<AchievementCardPresenterFactory> cardPresenterFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Provider order here must match the constructor's, or each provider would feed the wrong
    // field.
    return new OldAchievementsListPresenter_Factory(
        fragmentProvider,
        categoriesUseCaseProvider,
        achievementsUseCaseProvider,
        cardPresenterFactoryProvider,
        exceptionLoggerProvider);
  }

  /** Proxies {@link OldAchievementsListPresenter#OldAchievementsListPresenter(OldAchievementsListFragment, GetAchievementCategoriesUseCase, GetAchievementsUseCase, AchievementCardPresenterFactory, ExceptionLogger)}. */
  public static OldAchievementsListPresenter newOldAchievementsListPresenter(
      OldAchievementsListFragment view,
      GetAchievementCategoriesUseCase getAchievementCategoriesUseCase,
      GetAchievementsUseCase getAchievementsUseCase,
      AchievementCardPresenterFactory achievementCardPresenterFactory,
      ExceptionLogger exceptionLogger) {
    // This bypasses the providers, for callers that already hold every dependency.
    return new OldAchievementsListPresenter(
        view,
        getAchievementCategoriesUseCase,
        getAchievementsUseCase,
        achievementCardPresenterFactory,
        exceptionLogger);
  }
}
