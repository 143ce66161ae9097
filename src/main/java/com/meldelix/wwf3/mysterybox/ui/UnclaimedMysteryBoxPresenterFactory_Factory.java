/*
 * A Dagger Factory that builds UnclaimedMysteryBoxPresenterFactory. It keeps the four Providers it
 * was given and hands those same Provider objects, unresolved, to each factory it creates, so
 * resolution happens later inside UnclaimedMysteryBoxPresenterFactory.create. The static create
 * method is the entry point for wiring code; get produces a factory on demand.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.rewarddrawer.RewardDrawerTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnclaimedMysteryBoxPresenterFactory_Factory implements Factory<UnclaimedMysteryBoxPresenterFactory> {
  /**
   * Held as Providers so no dependency is built when this Factory is created.
   */
  private final Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider;

  private final Provider<RewardDrawerTaxonomyHelper> taxonomyHelperProvider;

  public UnclaimedMysteryBoxPresenterFactory_Factory(
      Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<RewardDrawerTaxonomyHelper> taxonomyHelperProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.flowFinishedUseCaseProvider = flowFinishedUseCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Builds a new UnclaimedMysteryBoxPresenterFactory on every call; nothing is cached here.
   */
  @Override
  public UnclaimedMysteryBoxPresenterFactory get() {
    return new UnclaimedMysteryBoxPresenterFactory(
        navigatorFactoryProvider,
        applicationProvider,
        flowFinishedUseCaseProvider,
        taxonomyHelperProvider);
  }

  /**
   * Static counterpart of the constructor; it only wraps the four Providers and resolves none of
   * them.
   */
  public static Factory<UnclaimedMysteryBoxPresenterFactory> create(
      Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<RewardDrawerTaxonomyHelper> taxonomyHelperProvider) {
    return new UnclaimedMysteryBoxPresenterFactory_Factory(navigatorFactoryProvider, applicationProvider, flowFinishedUseCaseProvider, taxonomyHelperProvider);
  }
}
