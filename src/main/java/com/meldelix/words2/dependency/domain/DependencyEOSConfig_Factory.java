/*
 * Builds a DependencyEOSConfig from an EOSManager and a DependencyPreconditionFactory. get
 * resolves both providers at call time, in argument order, and constructs a new config on each
 * call. create wraps the two providers in a factory.
 */
package com.meldelix.words2.dependency.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyEOSConfig_Factory implements Factory<DependencyEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<DependencyPreconditionFactory> preconditionFactoryProvider;

  public DependencyEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<DependencyPreconditionFactory> preconditionFactoryProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.preconditionFactoryProvider = preconditionFactoryProvider;
  }

  @Override
  public DependencyEOSConfig get() {
    return new DependencyEOSConfig(eosManagerProvider.get(), preconditionFactoryProvider.get());
  }

  public static Factory<DependencyEOSConfig> create(Provider<EOSManager> eosManagerProvider,
      Provider<DependencyPreconditionFactory> preconditionFactoryProvider) {
    return new DependencyEOSConfig_Factory(eosManagerProvider, preconditionFactoryProvider);
  }

  /**
   * Takes instances that are already in hand, so no provider lookup happens on this path.
   */
  public static DependencyEOSConfig newDependencyEOSConfig(EOSManager eosManager, DependencyPreconditionFactory preconditionFactory) {
    return new DependencyEOSConfig(eosManager, preconditionFactory);
  }
}
