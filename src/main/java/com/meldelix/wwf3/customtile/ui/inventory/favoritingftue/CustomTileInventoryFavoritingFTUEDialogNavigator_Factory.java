/*
 * Dagger Factory that builds a navigator from an activity Provider, asking the provider for the
 * activity on each get() rather than when this factory is built.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileInventoryFavoritingFTUEDialogNavigator_Factory implements Factory<CustomTileInventoryFavoritingFTUEDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public CustomTileInventoryFavoritingFTUEDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CustomTileInventoryFavoritingFTUEDialogNavigator get() {
    // Each call queries the provider again, so each navigator wraps whatever activity the provider
    // yields at that moment.
    return new CustomTileInventoryFavoritingFTUEDialogNavigator(activityProvider.get());
  }

  public static Factory<CustomTileInventoryFavoritingFTUEDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    // Nothing is cached; every create call builds a new factory around the provider.
    return new CustomTileInventoryFavoritingFTUEDialogNavigator_Factory(activityProvider);
  }
}
