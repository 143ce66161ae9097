/*
 * Sets the fields of CustomTileInventoryFTUEDialogView that its base class declares. It asks three
 * providers for the presenter, the lifecycle relay and the lifecycle listener, and stores each
 * value through BaseDialogView_MembersInjector.
 */
package com.meldelix.wwf3.customtile.ui.inventory.ftue;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomTileInventoryFTUEDialogView_MembersInjector implements MembersInjector<CustomTileInventoryFTUEDialogView> {
  private final Provider<CustomTileInventoryFTUEDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public CustomTileInventoryFTUEDialogView_MembersInjector(Provider<CustomTileInventoryFTUEDialogPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {  
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  /**
   * Static shortcut for the constructor that returns a new injector on every call.
   */
  public static MembersInjector<CustomTileInventoryFTUEDialogView> create(Provider<CustomTileInventoryFTUEDialogPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {

    return new CustomTileInventoryFTUEDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);

  }

  @Override
  public void injectMembers(CustomTileInventoryFTUEDialogView instance) {  
    // Every call asks each provider again, so injecting twice stores whatever the providers return
    // at that moment. The presenter is set first, then the relay, then the listener.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
  }

}
