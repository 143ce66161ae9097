/*
 * Fills the injected fields of a W3SoloSeriesStarRewardsDialogView: the presenter, a
 * ViewLifecycleRelay and a ViewLifecycleListener. Each value is read from its provider and written
 * through the static setters of BaseDialogView_MembersInjector, because those fields belong to the
 * base dialog class.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesStarRewardsDialogView_MembersInjector implements MembersInjector<W3SoloSeriesStarRewardsDialogView> {
  private final Provider<W3SoloSeriesStarRewardsDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public W3SoloSeriesStarRewardsDialogView_MembersInjector(
      Provider<W3SoloSeriesStarRewardsDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {  
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  /**
   * Static entry that returns a new injector around the three providers. Nothing is read from them
   * until injectMembers runs.
   */
  public static MembersInjector<W3SoloSeriesStarRewardsDialogView> create(
          Provider<W3SoloSeriesStarRewardsDialogPresenter> presenterProvider,
          Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
          Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new W3SoloSeriesStarRewardsDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
  }

  @Override
  public void injectMembers(W3SoloSeriesStarRewardsDialogView instance) {
          BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
          BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
          BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
      }
}
