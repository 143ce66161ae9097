/*
 * Dagger factory for LeaderboardVisibleSettingsPresenter. It stores four providers, one per
 * constructor argument. On every get call it pulls one instance from each and passes them to the
 * constructor in its parameter order: getter use case, setter use case, settings taxonomy helper,
 * then navigator. The static create method wraps the constructor so callers can hold it as a plain
 * Factory.
 */
package com.meldelix.words2.leaderboard.ui;

import com.meldelix.words2.leaderboard.domain.GetLeaderboardVisibleNotifUseCase;
import com.meldelix.words2.leaderboard.domain.SetLeaderboardVisibleNotifUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardVisibleSettingsPresenter_Factory implements Factory<LeaderboardVisibleSettingsPresenter> {
  private final Provider<GetLeaderboardVisibleNotifUseCase> getLeaderboardVisibleNotifUseCaseProvider;

  private final Provider<SetLeaderboardVisibleNotifUseCase> setLeaderboardVisibleNotifUseCaseProvider;

  private final Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

  /**
   * The navigator is pulled from this provider at each get, not when the factory is built. A
   * presenter therefore receives the navigator available at its own creation, and that navigator
   * needs an activity to show its dialog.
   */
  private final Provider<MakeMeVisibleLeaderboardSettingsNavigator> makeMeVisibleLeaderboardSettingsNavigatorProvider;

  public LeaderboardVisibleSettingsPresenter_Factory(
      Provider<GetLeaderboardVisibleNotifUseCase> getLeaderboardVisibleNotifUseCaseProvider, 
      Provider<SetLeaderboardVisibleNotifUseCase> setLeaderboardVisibleNotifUseCaseProvider, 
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider, 
      Provider<MakeMeVisibleLeaderboardSettingsNavigator> makeMeVisibleLeaderboardSettingsNavigatorProvider) {  
    this.getLeaderboardVisibleNotifUseCaseProvider = getLeaderboardVisibleNotifUseCaseProvider;
    this.setLeaderboardVisibleNotifUseCaseProvider = setLeaderboardVisibleNotifUseCaseProvider;
    this.settingsTaxonomyHelperProvider = settingsTaxonomyHelperProvider;
    this.makeMeVisibleLeaderboardSettingsNavigatorProvider = makeMeVisibleLeaderboardSettingsNavigatorProvider;
  }

  /**
   * All four argument types differ, so passing them in the wrong order would fail to compile
   * rather than wire the wrong objects.
   */
  @Override
  public LeaderboardVisibleSettingsPresenter get() {  
    return new LeaderboardVisibleSettingsPresenter(
        getLeaderboardVisibleNotifUseCaseProvider.get(), 
        setLeaderboardVisibleNotifUseCaseProvider.get(), 
        settingsTaxonomyHelperProvider.get(), 
        makeMeVisibleLeaderboardSettingsNavigatorProvider.get());
  }

  /**
   * Same result as the public constructor. Kept so callers can create the factory without naming
   * the concrete class.
   */
  public static Factory<LeaderboardVisibleSettingsPresenter> create(
      Provider<GetLeaderboardVisibleNotifUseCase> getLeaderboardVisibleNotifUseCaseProvider, 
      Provider<SetLeaderboardVisibleNotifUseCase> setLeaderboardVisibleNotifUseCaseProvider, 
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider, 
      Provider<MakeMeVisibleLeaderboardSettingsNavigator> makeMeVisibleLeaderboardSettingsNavigatorProvider) {  
    return new LeaderboardVisibleSettingsPresenter_Factory(getLeaderboardVisibleNotifUseCaseProvider, setLeaderboardVisibleNotifUseCaseProvider, settingsTaxonomyHelperProvider, makeMeVisibleLeaderboardSettingsNavigatorProvider);
  }
}
