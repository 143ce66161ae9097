/*
 * Dagger factory for LogoutButtonClickNavigator. It keeps an activity provider and a settings
 * taxonomy helper provider. On each get it passes one instance of each to the navigator
 * constructor in parameter order, so every call yields a new navigator. The static create method
 * is the typed alternative to the constructor.
 */
package com.meldelix.words2.logout.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutButtonClickNavigator_Factory implements Factory<LogoutButtonClickNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

  public LogoutButtonClickNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider, 
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {  
    // Stored, not resolved, so the activity is looked up only when get runs.
    this.activityProvider = activityProvider;
    this.settingsTaxonomyHelperProvider = settingsTaxonomyHelperProvider;
  }

  @Override
  public LogoutButtonClickNavigator get() {  
    return new LogoutButtonClickNavigator(
        activityProvider.get(), 
        settingsTaxonomyHelperProvider.get());
  }

  public static Factory<LogoutButtonClickNavigator> create(Provider<Words2UXBaseActivity> activityProvider, 
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {  
    return new LogoutButtonClickNavigator_Factory(activityProvider, settingsTaxonomyHelperProvider);
  }
}
