/*
 * Dagger factory for LogoutButtonPresenter. It stores a settings taxonomy helper provider and a
 * LogoutButtonClickNavigator provider. On each get it passes one instance of each to the presenter
 * constructor in parameter order. The static create method gives the same construction typed as
 * Factory.
 */
package com.meldelix.words2.logout.ui;

import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutButtonPresenter_Factory implements Factory<LogoutButtonPresenter> {
  private final Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

  /**
   * Resolved at each get, so every presenter receives whatever navigator this provider returns,
   * typically built around the current activity.
   */
  private final Provider<LogoutButtonClickNavigator> logoutButtonClickNavigatorProvider;

  public LogoutButtonPresenter_Factory(Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider, 
      Provider<LogoutButtonClickNavigator> logoutButtonClickNavigatorProvider) {  
    this.settingsTaxonomyHelperProvider = settingsTaxonomyHelperProvider;
    this.logoutButtonClickNavigatorProvider = logoutButtonClickNavigatorProvider;
  }

  @Override
  public LogoutButtonPresenter get() {  
    return new LogoutButtonPresenter(
        settingsTaxonomyHelperProvider.get(), 
        logoutButtonClickNavigatorProvider.get());
  }

  public static Factory<LogoutButtonPresenter> create(Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider, 
      Provider<LogoutButtonClickNavigator> logoutButtonClickNavigatorProvider) {  
    return new LogoutButtonPresenter_Factory(settingsTaxonomyHelperProvider, logoutButtonClickNavigatorProvider);
  }
}
