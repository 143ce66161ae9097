/*
 * Dagger factory that builds a GooglePlayStoreAppSkuNavigator from whatever activity the provider
 * yields at get time.
 */
package com.meldelix.words2.migration.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GooglePlayStoreAppSkuNavigator_Factory implements Factory<GooglePlayStoreAppSkuNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public GooglePlayStoreAppSkuNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GooglePlayStoreAppSkuNavigator get() {
    // The provider is asked on every call, so each call gives a new navigator with whatever
    // activity the provider returns then.
    return new GooglePlayStoreAppSkuNavigator(activityProvider.get());
  }

  public static Factory<GooglePlayStoreAppSkuNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new GooglePlayStoreAppSkuNavigator_Factory(activityProvider);
  }
}
