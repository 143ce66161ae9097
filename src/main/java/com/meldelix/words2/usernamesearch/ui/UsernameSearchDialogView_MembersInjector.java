/*
 * Dagger members injector for the dialog view. It holds three providers, and on injectMembers it
 * takes one value from each and writes it into the fields that BaseDialogView declares, using that
 * class's static injector helpers. Every call to injectMembers calls get() on each provider, so
 * the providers' scoping decides whether instances are shared between injections.
 */
package com.meldelix.words2.usernamesearch.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsernameSearchDialogView_MembersInjector implements MembersInjector<UsernameSearchDialogView> {
  private final Provider<UsernameSearchDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public UsernameSearchDialogView_MembersInjector(
      Provider<UsernameSearchDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  /**
   * Factory form of the constructor; it keeps the same three providers without calling any of
   * them.
   */
  public static MembersInjector<UsernameSearchDialogView> create(
      Provider<UsernameSearchDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new UsernameSearchDialogView_MembersInjector(
        presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
  }

  @Override
  public void injectMembers(UsernameSearchDialogView instance) {
    // Writes the presenter, then the lifecycle relay, then the listener; each get() runs at
    // injection time, not at construction.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(
        instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(
        instance, viewLifecycleListenerProvider.get());
  }
}
