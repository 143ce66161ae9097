/*
 * Fills the book detail view's injected fields inherited from the base dialog view: the presenter,
 * the view lifecycle relay and the view lifecycle listener. The three providers are stored at
 * construction. They are queried only when injectMembers runs, once each per call, so every
 * injection receives whatever those providers hand out at that moment.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementBookDetailDialogView_MembersInjector implements MembersInjector<AchievementBookDetailDialogView> {
  private final Provider<AchievementBookDetailDialogPresenter> presenterProvider;
  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public AchievementBookDetailDialogView_MembersInjector(
      Provider<AchievementBookDetailDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  /**
   * Each call returns a new injector around the given providers.
   */
  public static MembersInjector<AchievementBookDetailDialogView> create(
      Provider<AchievementBookDetailDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new AchievementBookDetailDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
  }

  @Override
  public void injectMembers(AchievementBookDetailDialogView instance) {
    // The presenter is set first. playBookLevelupAnimation and the other view methods that call
    // mPresenter rely on this injection having run.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
  }
}
