/*
 * Dagger factory for WatchToEarnStorageService. get() takes the application and user center from
 * their providers and builds a new service on every call, and each build opens the shared
 * preferences again in its constructor. The static newWatchToEarnStorageService reaches the
 * package-private constructor from outside the package.
 */
package com.meldelix.wwf3.watchtoearn.data;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchToEarnStorageService_Factory implements Factory<WatchToEarnStorageService> {
  private final Provider<Words2Application> applicationProvider;
  private final Provider<Words2UserCenter> userCenterProvider;

  public WatchToEarnStorageService_Factory(Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider) {
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public WatchToEarnStorageService get() {
    // The arguments are positional: application first, then user center, matching the constructor.
    return new WatchToEarnStorageService(applicationProvider.get(), userCenterProvider.get());
  }

  public static Factory<WatchToEarnStorageService> create(Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider) {
    return new WatchToEarnStorageService_Factory(applicationProvider, userCenterProvider);
  }

  /** Proxies {@link WatchToEarnStorageService#WatchToEarnStorageService(Words2Application, Words2UserCenter)}. */
  public static WatchToEarnStorageService newWatchToEarnStorageService(Words2Application application,
      Words2UserCenter userCenter) {
    return new WatchToEarnStorageService(application, userCenter);
  }
}
