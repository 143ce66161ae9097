/*
 * Dagger Factory that constructs TopStreaksPresenter through its @Inject constructor, resolving
 * the use case, info dialog navigator factory and taxonomy helper providers on each get() call.
 * Each call therefore yields a fresh presenter that starts with an empty cell list.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.wwf3.streaks.domain.GetTopStreaksCellPresentersUseCase;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopStreaksPresenter_Factory implements Factory<TopStreaksPresenter> {
  private final Provider<GetTopStreaksCellPresentersUseCase> getPresentersUseCaseProvider;

  private final Provider<StreaksInfoDialogNavigatorFactory> infoDialogNavigatorFactoryProvider;

  private final Provider<StreaksTaxonomyHelper> taxonomyHelperProvider;

  public TopStreaksPresenter_Factory(
      Provider<GetTopStreaksCellPresentersUseCase> getPresentersUseCaseProvider,
      Provider<StreaksInfoDialogNavigatorFactory> infoDialogNavigatorFactoryProvider,
      Provider<StreaksTaxonomyHelper> taxonomyHelperProvider) {
    this.getPresentersUseCaseProvider = getPresentersUseCaseProvider;
    this.infoDialogNavigatorFactoryProvider = infoDialogNavigatorFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public TopStreaksPresenter get() {
    // Argument order matches the constructor: use case, then info dialog navigator factory, then
    // taxonomy helper.
    return new TopStreaksPresenter(
        getPresentersUseCaseProvider.get(),
        infoDialogNavigatorFactoryProvider.get(),
        taxonomyHelperProvider.get());
  }

  /**
   * Static shorthand for the constructor, with the providers in the same order.
   */
  public static Factory<TopStreaksPresenter> create(
      Provider<GetTopStreaksCellPresentersUseCase> getPresentersUseCaseProvider,
      Provider<StreaksInfoDialogNavigatorFactory> infoDialogNavigatorFactoryProvider,
      Provider<StreaksTaxonomyHelper> taxonomyHelperProvider) {
    return new TopStreaksPresenter_Factory(
        getPresentersUseCaseProvider,
        infoDialogNavigatorFactoryProvider,
        taxonomyHelperProvider);
  }
}
