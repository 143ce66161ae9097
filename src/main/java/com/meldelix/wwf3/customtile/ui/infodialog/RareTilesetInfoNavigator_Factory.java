/*
 * Dagger factory for RareTilesetInfoNavigator. Each get call asks the activity provider for an
 * activity and wraps it in a new navigator, so nothing is cached here.
 */
package com.meldelix.wwf3.customtile.ui.infodialog;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RareTilesetInfoNavigator_Factory implements Factory<RareTilesetInfoNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public RareTilesetInfoNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {  
    this.activityProvider = activityProvider;
  }

  @Override
  public RareTilesetInfoNavigator get() {  
    return new RareTilesetInfoNavigator(activityProvider.get());
  }

  /**
   * Only stores the provider; no activity is fetched until get runs, so it is not touched at
   * creation time.
   */
  public static Factory<RareTilesetInfoNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {  
    return new RareTilesetInfoNavigator_Factory(activityProvider);
  }
}
