/*
 * Dagger factory that builds a MysteryBoxPreviewNavigator from an activity provider and a config
 * provider.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MysteryBoxPreviewNavigator_Factory implements Factory<MysteryBoxPreviewNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<MysteryBoxEOSConfig> configProvider;

  public MysteryBoxPreviewNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<MysteryBoxEOSConfig> configProvider) {
    this.activityProvider = activityProvider;
    this.configProvider = configProvider;
  }

  @Override
  public MysteryBoxPreviewNavigator get() {
    // Asks both providers again on every call and returns a new navigator each time. Whether the
    // arguments are shared depends on the providers themselves.
    return new MysteryBoxPreviewNavigator(activityProvider.get(), configProvider.get());
  }

  /**
   * Static entry point that stores the two providers without asking either for a value yet.
   */
  public static Factory<MysteryBoxPreviewNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<MysteryBoxEOSConfig> configProvider) {
    return new MysteryBoxPreviewNavigator_Factory(activityProvider, configProvider);
  }
}
