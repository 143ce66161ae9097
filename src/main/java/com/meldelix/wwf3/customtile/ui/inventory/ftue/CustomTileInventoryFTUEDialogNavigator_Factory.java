/*
 * Dagger Factory that builds a new CustomTileInventoryFTUEDialogNavigator on each get(). It reads
 * the activity from the provider at that moment, not when the factory is constructed.
 */
package com.meldelix.wwf3.customtile.ui.inventory.ftue;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileInventoryFTUEDialogNavigator_Factory implements Factory<CustomTileInventoryFTUEDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public CustomTileInventoryFTUEDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {  
    this.activityProvider = activityProvider;
  }

  @Override
  public CustomTileInventoryFTUEDialogNavigator get() {  
    // The provider is asked on every call, so each navigator gets the activity the provider holds
    // at that time.
    return new CustomTileInventoryFTUEDialogNavigator(activityProvider.get());
  }

  public static Factory<CustomTileInventoryFTUEDialogNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {

    return new CustomTileInventoryFTUEDialogNavigator_Factory(activityProvider);

  }

}
