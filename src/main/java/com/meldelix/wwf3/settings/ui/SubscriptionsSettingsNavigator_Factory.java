/*
 * Creates a SubscriptionsSettingsNavigator for Dagger on each get(), handing it the activity the
 * provider returns at that moment; create() wraps a provider the same way as the constructor, and
 * nothing is resolved until get() runs.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @hide from javadocs
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SubscriptionsSettingsNavigator_Factory implements Factory<SubscriptionsSettingsNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public SubscriptionsSettingsNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SubscriptionsSettingsNavigator get() {
    return new SubscriptionsSettingsNavigator(activityProvider.get());
  }

  public static Factory<SubscriptionsSettingsNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new SubscriptionsSettingsNavigator_Factory(activityProvider);
  }
}
