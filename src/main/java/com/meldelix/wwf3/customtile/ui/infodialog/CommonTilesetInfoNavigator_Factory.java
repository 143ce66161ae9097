/*
 * Dagger factory for CommonTilesetInfoNavigator. Each get call asks the activity provider for an
 * activity and wraps it in a new navigator, so nothing is cached here.
 */
package com.meldelix.wwf3.customtile.ui.infodialog;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonTilesetInfoNavigator_Factory implements Factory<CommonTilesetInfoNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public CommonTilesetInfoNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {  
    this.activityProvider = activityProvider;
  }

  @Override
  public CommonTilesetInfoNavigator get() {  
    return new CommonTilesetInfoNavigator(activityProvider.get());
  }

  /**
   * Only stores the provider; no activity is fetched until get runs, so an activity that is not
   * yet available is not touched at creation time.
   */
  public static Factory<CommonTilesetInfoNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {  
    return new CommonTilesetInfoNavigator_Factory(activityProvider);
  }
}
