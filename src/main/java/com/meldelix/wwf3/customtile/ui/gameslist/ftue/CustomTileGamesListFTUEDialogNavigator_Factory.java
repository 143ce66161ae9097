/*
 * Dagger factory that builds a CustomTileGamesListFTUEDialogNavigator from an activity Provider.
 * The provider is read on every get, so each call creates a new navigator bound to whatever
 * activity the provider yields at that moment.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileGamesListFTUEDialogNavigator_Factory implements Factory<CustomTileGamesListFTUEDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public CustomTileGamesListFTUEDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CustomTileGamesListFTUEDialogNavigator get() {
    return new CustomTileGamesListFTUEDialogNavigator(activityProvider.get());
  }

  public static Factory<CustomTileGamesListFTUEDialogNavigator> create(
    Provider<Words2UXBaseActivity> activityProvider) {
    return new CustomTileGamesListFTUEDialogNavigator_Factory(activityProvider);
  }
}
