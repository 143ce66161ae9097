/*
 * Builds WatchToEarnManager instances from providers of the application and the React Native
 * helper, resolving both providers on each get().
 */
package com.meldelix.wwf3.watchtoearn.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.reactnative.RNHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new manager on every get(); the component wraps this factory in DoubleCheck to keep
 * one.
 */
public final class WatchToEarnManager_Factory implements Factory<WatchToEarnManager> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<RNHelper> rnHelperProvider;

  public WatchToEarnManager_Factory(
      Provider<Words2Application> applicationProvider, Provider<RNHelper> rnHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public WatchToEarnManager get() {
    // Each call constructs a new manager from whatever the two providers return at that moment.
    return new WatchToEarnManager(applicationProvider.get(), rnHelperProvider.get());
  }

  /**
   * A static entry point that only wraps the two providers; nothing is resolved until get().
   */
  public static Factory<WatchToEarnManager> create(
      Provider<Words2Application> applicationProvider, Provider<RNHelper> rnHelperProvider) {
    return new WatchToEarnManager_Factory(applicationProvider, rnHelperProvider);
  }
}
