/*
 * Dagger factory for MakeMeVisibleLeaderboardSettingsNavigator. It holds providers for the
 * activity, the setter use case and the settings taxonomy helper. On each get it pulls one
 * instance of each and passes them to the navigator constructor in parameter order. The static
 * create method offers the same construction typed as Factory.
 */
package com.meldelix.words2.leaderboard.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.leaderboard.domain.SetLeaderboardVisibleNotifUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeMeVisibleLeaderboardSettingsNavigator_Factory implements Factory<MakeMeVisibleLeaderboardSettingsNavigator> {
  /**
   * Supplies the Words2UXBaseActivity the navigator passes to BaseNavigator. Later, in execute,
   * the navigator gets its activity back from the base class and shows nothing if that is null.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<SetLeaderboardVisibleNotifUseCase> setLeaderboardVisibleNotifUseCaseProvider;

  private final Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

  public MakeMeVisibleLeaderboardSettingsNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider, 
      Provider<SetLeaderboardVisibleNotifUseCase> setLeaderboardVisibleNotifUseCaseProvider, 
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {  
    this.activityProvider = activityProvider;
    this.setLeaderboardVisibleNotifUseCaseProvider = setLeaderboardVisibleNotifUseCaseProvider;
    this.settingsTaxonomyHelperProvider = settingsTaxonomyHelperProvider;
  }

  /**
   * A new navigator is built on every call, holding whatever activity the provider returns at that
   * moment.
   */
  @Override
  public MakeMeVisibleLeaderboardSettingsNavigator get() {  
    return new MakeMeVisibleLeaderboardSettingsNavigator(
        activityProvider.get(), 
        setLeaderboardVisibleNotifUseCaseProvider.get(), 
        settingsTaxonomyHelperProvider.get());
  }

  public static Factory<MakeMeVisibleLeaderboardSettingsNavigator> create(Provider<Words2UXBaseActivity> activityProvider, 
      Provider<SetLeaderboardVisibleNotifUseCase> setLeaderboardVisibleNotifUseCaseProvider, 
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {  
    return new MakeMeVisibleLeaderboardSettingsNavigator_Factory(activityProvider, setLeaderboardVisibleNotifUseCaseProvider, settingsTaxonomyHelperProvider);
  }
}
