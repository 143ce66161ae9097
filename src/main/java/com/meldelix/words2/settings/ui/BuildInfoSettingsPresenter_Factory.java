/*
 * Dagger factory that creates a new BuildInfoSettingsPresenter on each get call. It resolves the
 * admin preference navigator, the application and the feature manager from providers stored at
 * construction. None of the providers is touched until get runs. create is a static path to the
 * same constructor.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.eastereggs.ui.AdminPreferenceNavigator;
import com.meldelix.words2.features.domain.IFeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuildInfoSettingsPresenter_Factory implements Factory<BuildInfoSettingsPresenter> {
  /**
   * Resolved per get call; the navigator is the one used when the build-info row is long-clicked.
   */
  private final Provider<AdminPreferenceNavigator> adminPreferenceNavigatorProvider;

  private final Provider<Words2Application> applicationProvider;

  /**
   * Gives the presenter the feature check that guards navigation.
   */
  private final Provider<IFeatureManager> featureManagerProvider;

  public BuildInfoSettingsPresenter_Factory(
      Provider<AdminPreferenceNavigator> adminPreferenceNavigatorProvider,
      Provider<Words2Application> applicationProvider,
      Provider<IFeatureManager> featureManagerProvider) {
    this.adminPreferenceNavigatorProvider = adminPreferenceNavigatorProvider;
    this.applicationProvider = applicationProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public BuildInfoSettingsPresenter get() {
    // Argument order must follow the presenter constructor: navigator, application, feature
    // manager.
    return new BuildInfoSettingsPresenter(
        adminPreferenceNavigatorProvider.get(),
        applicationProvider.get(),
        featureManagerProvider.get());
  }

  /**
   * Same as the constructor; stores the providers unresolved.
   */
  public static Factory<BuildInfoSettingsPresenter> create(
      Provider<AdminPreferenceNavigator> adminPreferenceNavigatorProvider,
      Provider<Words2Application> applicationProvider,
      Provider<IFeatureManager> featureManagerProvider) {
    return new BuildInfoSettingsPresenter_Factory(
        adminPreferenceNavigatorProvider, applicationProvider, featureManagerProvider);
  }
}
