/*
 * Fills the dialog view's base-class fields by handing each provider's value to BaseDialogView's
 * static injector helpers. The providers are stored when the injector is built and resolved only
 * inside injectMembers, once for each dialog injected. Whether two dialogs share the same objects
 * depends on how those providers are scoped.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomTileInventoryFavoritingFTUEDialogView_MembersInjector implements MembersInjector<CustomTileInventoryFavoritingFTUEDialogView> {
  private final Provider<CustomTileInventoryFavoritingFTUEDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public CustomTileInventoryFavoritingFTUEDialogView_MembersInjector(
      Provider<CustomTileInventoryFavoritingFTUEDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  public static MembersInjector<CustomTileInventoryFavoritingFTUEDialogView> create(
      Provider<CustomTileInventoryFavoritingFTUEDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    // Makes a new injector each time and calls none of the providers.
    return new CustomTileInventoryFavoritingFTUEDialogView_MembersInjector(
        presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
  }

  @Override
  public void injectMembers(CustomTileInventoryFavoritingFTUEDialogView instance) {
    // Resolved in order presenter, lifecycle relay, lifecycle listener; each provider is called
    // once per injectMembers call.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
  }
}
