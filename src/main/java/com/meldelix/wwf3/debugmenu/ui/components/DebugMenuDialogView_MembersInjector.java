/*
 * Fills the three injectable members of a DebugMenuDialogView from Dagger providers: a presenter,
 * a view lifecycle relay and a view lifecycle listener. The providers are captured once at
 * construction. Each injectMembers call asks every provider for a value and hands it to the setter
 * helpers of BaseDialogView_MembersInjector, so the dialog's fields are set through the base
 * dialog's injector and not directly here.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugMenuDialogView_MembersInjector implements MembersInjector<DebugMenuDialogView> {
  private final Provider<DebugMenuDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public DebugMenuDialogView_MembersInjector(
      Provider<DebugMenuDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  /**
   * Static entry point with the same effect as calling the constructor.
   */
  public static MembersInjector<DebugMenuDialogView> create(
      Provider<DebugMenuDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new DebugMenuDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
  }

  @Override
  public final void injectMembers(DebugMenuDialogView instance) {
    // Calls get() on each provider at injection time, so whether dialogs share a presenter depends
    // on that provider's scope. The fields are set in the order presenter, relay, listener.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
  }
}
