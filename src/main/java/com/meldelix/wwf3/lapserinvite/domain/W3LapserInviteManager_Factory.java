/*
 * Builds W3LapserInviteManager instances for dependency injection by holding one Provider per
 * constructor dependency and resolving them only when get() runs. The static create() wraps a set
 * of providers in a new factory. Each get() then calls every provider once and passes the results
 * in the manager's constructor order. Whether callers share one manager is decided by the
 * component that uses this factory, since get() itself always constructs a new object.
 */
package com.meldelix.wwf3.lapserinvite.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteEOSConfig;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.memories.domain.MemoriesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3LapserInviteManager_Factory implements Factory<W3LapserInviteManager> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<W2LapserInviteEOSConfig> eosConfigProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<MemoriesManager> memoriesManagerProvider;

  public W3LapserInviteManager_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W2LapserInviteEOSConfig> eosConfigProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<MemoriesManager> memoriesManagerProvider) {
    // Only stores the providers and invokes none of them, so no dependency is created until the
    // first get().
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.memoriesManagerProvider = memoriesManagerProvider;
  }

  @Override
  public W3LapserInviteManager get() {
    // Every provider's get() runs on each call, so a provider that is not scoped yields fresh
    // dependency objects for every manager built; MemoriesManager goes last, matching the subclass
    // constructor's final parameter.
    return new W3LapserInviteManager(
        applicationProvider.get(),
        userCenterProvider.get(),
        trackHelperProvider.get(),
        eosConfigProvider.get(),
        facebookManagerProvider.get(),
        gameRepositoryProvider.get(),
        memoriesManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning the factory typed as the Factory interface.
   */
  public static Factory<W3LapserInviteManager> create(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W2LapserInviteEOSConfig> eosConfigProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<MemoriesManager> memoriesManagerProvider) {
    return new W3LapserInviteManager_Factory(
        applicationProvider,
        userCenterProvider,
        trackHelperProvider,
        eosConfigProvider,
        facebookManagerProvider,
        gameRepositoryProvider,
        memoriesManagerProvider);
  }
}
