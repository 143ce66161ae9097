/*
 * Dagger members injector for the info dialog view. It fills the three fields held by the base
 * dialog view, namely the presenter, a view lifecycle relay and a view lifecycle listener, taking
 * one value from each provider and writing it through the base class's static injectors.
 */
package com.meldelix.wwf3.customtile.ui.infodialog;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomTileInfoDialogView_MembersInjector implements MembersInjector<CustomTileInfoDialogView> {
  private final Provider<CustomTileInfoDialogPresenter> presenterProvider;
  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public CustomTileInfoDialogView_MembersInjector(Provider<CustomTileInfoDialogPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {  
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  /**
   * Only stores the providers; none of them is called until injectMembers runs.
   */
  public static MembersInjector<CustomTileInfoDialogView> create(Provider<CustomTileInfoDialogPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {  
    return new CustomTileInfoDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
  }

  @Override
  public void injectMembers(CustomTileInfoDialogView instance) {  
    // Each injection calls every provider once, so a provider that is not scoped yields a new
    // presenter, relay or listener for each view injected.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
  }
}
