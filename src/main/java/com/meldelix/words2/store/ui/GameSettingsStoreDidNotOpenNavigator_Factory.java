package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory for GameSettingsStoreDidNotOpenNavigator. Each get() asks the Provider for the
 * current Words2UXBaseActivity and builds a new navigator around it.
 */
public final class GameSettingsStoreDidNotOpenNavigator_Factory implements Factory<GameSettingsStoreDidNotOpenNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public GameSettingsStoreDidNotOpenNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider) {  
    this.activityProvider = activityProvider;
  }

  @Override
  public GameSettingsStoreDidNotOpenNavigator get() {
    return new GameSettingsStoreDidNotOpenNavigator(activityProvider.get());
  }

  /**
   * Wraps the Provider without resolving it, so the activity is read only when get() runs.
   */
  public static Factory<GameSettingsStoreDidNotOpenNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new GameSettingsStoreDidNotOpenNavigator_Factory(activityProvider);
  }
}
