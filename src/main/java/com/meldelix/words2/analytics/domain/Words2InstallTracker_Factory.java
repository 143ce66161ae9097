/*
 * Builds Words2InstallTracker instances for Dagger from eight providers, one for each constructor
 * argument. The constructor only stores the providers, so building the factory never creates any
 * dependency. Each get() asks every provider once, in constructor-argument order, and passes the
 * results straight into a new tracker. Whether those dependencies are shared or fresh depends on
 * each provider's own scope. create() is the static entry point that wraps the same eight
 * providers in a factory.
 */
package com.meldelix.words2.analytics.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.AuthSessionManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.branch.domain.W2BranchManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2InstallTracker_Factory implements Factory<Words2InstallTracker> {
  private final Provider<Words2Application> applicationProvider;
  private final Provider<Integer> gameIdProvider;
  private final Provider<Words2InstallTracker.AdjustConfig> adjustConfigProvider;
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<W2BranchManager> branchManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<AuthSessionManager> authSessionManagerProvider;
  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * Only assigns fields; no provider is called until get(), so dependencies are resolved lazily.
   */
  public Words2InstallTracker_Factory(Provider<Words2Application> applicationProvider, Provider<Integer> gameIdProvider,
      Provider<Words2InstallTracker.AdjustConfig> adjustConfigProvider, Provider<FacebookManager> facebookManagerProvider,
      Provider<W2BranchManager> branchManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<AuthSessionManager> authSessionManagerProvider, Provider<Words2UserCenter> userCenterProvider) {
    this.applicationProvider = applicationProvider;
    this.gameIdProvider = gameIdProvider;
    this.adjustConfigProvider = adjustConfigProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.branchManagerProvider = branchManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public Words2InstallTracker get() {
    // Builds a new tracker on every call and caches nothing here; any single-instance behaviour
    // has to come from whatever wraps this factory.
    return new Words2InstallTracker(applicationProvider.get(), gameIdProvider.get(), adjustConfigProvider.get(),
        facebookManagerProvider.get(), branchManagerProvider.get(), eventBusProvider.get(),
        authSessionManagerProvider.get(), userCenterProvider.get());
  }

  /**
   * Same as calling the constructor; the providers must be given in the constructor's parameter
   * order.
   */
  public static Factory<Words2InstallTracker> create(Provider<Words2Application> applicationProvider, Provider<Integer> gameIdProvider,
      Provider<Words2InstallTracker.AdjustConfig> adjustConfigProvider, Provider<FacebookManager> facebookManagerProvider,
      Provider<W2BranchManager> branchManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<AuthSessionManager> authSessionManagerProvider, Provider<Words2UserCenter> userCenterProvider) {
    return new Words2InstallTracker_Factory(applicationProvider, gameIdProvider, adjustConfigProvider,
        facebookManagerProvider, branchManagerProvider, eventBusProvider, authSessionManagerProvider, userCenterProvider);
  }
}
