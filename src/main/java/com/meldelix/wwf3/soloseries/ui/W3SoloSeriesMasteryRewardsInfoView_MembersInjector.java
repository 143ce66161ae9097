/*
 * Writes the star-rewards item presenter factory and the solo series state manager straight into
 * the view's package-visible fields. It uses one provider each and resolves them only when
 * injectMembers runs.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsItemPresenterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesMasteryRewardsInfoView_MembersInjector implements MembersInjector<W3SoloSeriesMasteryRewardsInfoView> {
  private final Provider<W3SoloSeriesStarRewardsItemPresenterFactory> presenterFactoryProvider;
  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  public W3SoloSeriesMasteryRewardsInfoView_MembersInjector(
      Provider<W3SoloSeriesStarRewardsItemPresenterFactory> presenterFactoryProvider, 
      Provider<SoloSeriesStateManager> stateManagerProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.stateManagerProvider = stateManagerProvider;
  }

  public static MembersInjector<W3SoloSeriesMasteryRewardsInfoView> create(
      Provider<W3SoloSeriesStarRewardsItemPresenterFactory> presenterFactoryProvider, 
      Provider<SoloSeriesStateManager> stateManagerProvider) {
    return new W3SoloSeriesMasteryRewardsInfoView_MembersInjector(presenterFactoryProvider, stateManagerProvider);
  }

  @Override
  public void injectMembers(W3SoloSeriesMasteryRewardsInfoView instance) {
    // Fills the factory first, then the state manager, with a fresh get() from each provider on
    // every call. If the first provider throws, the state manager is left unset.
    injectMW3SoloSeriesStarRewardsItemPresenterFactory(instance, presenterFactoryProvider.get());
    injectMSoloSeriesStateManager(instance, stateManagerProvider.get());
  }

  /**
   * A plain field assignment that can also be called without an instance of this injector. A null
   * argument is stored as it is, and no check is made.
   */
  public static void injectMW3SoloSeriesStarRewardsItemPresenterFactory(W3SoloSeriesMasteryRewardsInfoView instance, W3SoloSeriesStarRewardsItemPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  /**
   * Same as the factory setter: the state manager is assigned directly, so a later call overwrites
   * an earlier one.
   */
  public static void injectMSoloSeriesStateManager(W3SoloSeriesMasteryRewardsInfoView instance, SoloSeriesStateManager stateManager) {
    instance.stateManager = stateManager;
  }
}
