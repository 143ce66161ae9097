/*
 * Dagger factory for VibrationManager: each get resolves the BaseApplication, ConfigManager and
 * RNSettingsManager providers in that order and builds a new VibrationManager, caching nothing
 * between calls.
 */
package com.meldelix.words2.vibration.domain;

import com.meldelix.toybox.BaseApplication;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.reactnative.RNSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VibrationManager_Factory implements Factory<VibrationManager> {
  private final Provider<BaseApplication> applicationProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RNSettingsManager> settingsManagerProvider;

  public VibrationManager_Factory(Provider<BaseApplication> applicationProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.configManagerProvider = configManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public VibrationManager get() {
    return new VibrationManager(applicationProvider.get(), configManagerProvider.get(), settingsManagerProvider.get());
  }

  /**
   * create stores the providers for later get calls; newVibrationManager instead builds from
   * instances the caller already holds.
   */
  public static Factory<VibrationManager> create(Provider<BaseApplication> applicationProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    return new VibrationManager_Factory(applicationProvider, configManagerProvider, settingsManagerProvider);
  }

  public static VibrationManager newVibrationManager(BaseApplication application, ConfigManager configManager, RNSettingsManager settingsManager) {
    return new VibrationManager(application, configManager, settingsManager);
  }
}
