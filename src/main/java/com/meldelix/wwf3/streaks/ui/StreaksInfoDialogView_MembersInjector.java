/*
 * Injects the three fields StreaksInfoDialogView inherits from BaseDialogView: the presenter, the
 * view lifecycle relay and the view lifecycle listener. The providers are stored at construction.
 * Each injectMembers call resolves all three again and writes them through
 * BaseDialogView_MembersInjector's static setters.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreaksInfoDialogView_MembersInjector implements MembersInjector<StreaksInfoDialogView> {
  /**
   * The presenter this yields takes a StreaksInfoDialogView in its constructor, so the graph
   * behind it needs the view bound, as StreaksInfoDxModule.provideView does.
   */
  private final Provider<StreaksInfoDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public StreaksInfoDialogView_MembersInjector(Provider<StreaksInfoDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  public static MembersInjector<StreaksInfoDialogView> create(
      Provider<StreaksInfoDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new StreaksInfoDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
  }

  @Override
  public void injectMembers(StreaksInfoDialogView instance) {
    // Injects the presenter first, then the relay, then the listener. Each helper assigns one
    // inherited field, so the order matters only if a provider reads the partly injected view.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
  }
}
