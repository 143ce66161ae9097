/*
 * Dagger factory that builds a LeaderboardAndMoreSettingsPresenter on demand. It keeps one
 * provider per constructor argument. Each get call pulls an instance from both providers and
 * passes them to the presenter constructor in parameter order. The static create method is an
 * alternative to calling the constructor directly.
 */
package com.meldelix.words2.leaderboard.ui;

import com.meldelix.words2.leaderboard.domain.GetLeaderboardAndMoreNotifUseCase;
import com.meldelix.words2.leaderboard.domain.SetLeaderboardAndMoreNotifUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardAndMoreSettingsPresenter_Factory implements Factory<LeaderboardAndMoreSettingsPresenter> {
  private final Provider<GetLeaderboardAndMoreNotifUseCase> getLeaderboardAndMoreNotifUseCaseProvider;

  private final Provider<SetLeaderboardAndMoreNotifUseCase> setLeaderboardAndMoreNotifUseCaseProvider;

  public LeaderboardAndMoreSettingsPresenter_Factory(
      Provider<GetLeaderboardAndMoreNotifUseCase> getLeaderboardAndMoreNotifUseCaseProvider, 
      Provider<SetLeaderboardAndMoreNotifUseCase> setLeaderboardAndMoreNotifUseCaseProvider) {  
    this.getLeaderboardAndMoreNotifUseCaseProvider = getLeaderboardAndMoreNotifUseCaseProvider;
    this.setLeaderboardAndMoreNotifUseCaseProvider = setLeaderboardAndMoreNotifUseCaseProvider;
  }

  /**
   * Every call returns a new presenter. Whether the two use cases are shared between presenters
   * depends only on what the providers return, not on this factory.
   */
  @Override
  public LeaderboardAndMoreSettingsPresenter get() {  
    return new LeaderboardAndMoreSettingsPresenter(
        getLeaderboardAndMoreNotifUseCaseProvider.get(), 
        setLeaderboardAndMoreNotifUseCaseProvider.get());
  }

  /**
   * Same effect as the public constructor, but typed as Factory so callers depend only on the
   * interface.
   */
  public static Factory<LeaderboardAndMoreSettingsPresenter> create(
      Provider<GetLeaderboardAndMoreNotifUseCase> getLeaderboardAndMoreNotifUseCaseProvider, 
      Provider<SetLeaderboardAndMoreNotifUseCase> setLeaderboardAndMoreNotifUseCaseProvider) {  
    return new LeaderboardAndMoreSettingsPresenter_Factory(getLeaderboardAndMoreNotifUseCaseProvider, setLeaderboardAndMoreNotifUseCaseProvider);
  }
}
