/*
 * Dagger factory that creates a ManageBlockListSettingsPresenter from a navigator provider and a
 * SettingsTaxonomyHelper provider.
 */
package com.meldelix.words2.block.ui;

import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageBlockListSettingsPresenter_Factory
    implements Factory<ManageBlockListSettingsPresenter> {
  private final Provider<BlockListViewNavigator> navigatorProvider;

  private final Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

  public ManageBlockListSettingsPresenter_Factory(
      Provider<BlockListViewNavigator> navigatorProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.settingsTaxonomyHelperProvider = settingsTaxonomyHelperProvider;
  }

  @Override
  public ManageBlockListSettingsPresenter get() {
    // Every call builds a new presenter, and through the navigator provider it may also build a
    // new navigator. State such as isBottom is therefore not shared between instances.
    return new ManageBlockListSettingsPresenter(
        navigatorProvider.get(), settingsTaxonomyHelperProvider.get());
  }

  /**
   * This matches the constructor and exposes the result only as a Factory.
   */
  public static Factory<ManageBlockListSettingsPresenter> create(
      Provider<BlockListViewNavigator> navigatorProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {
    return new ManageBlockListSettingsPresenter_Factory(
        navigatorProvider, settingsTaxonomyHelperProvider);
  }
}
