/*
 * Creates W3RNWatchToEarnBridgeDelegate instances in two steps. get() first calls the no-argument
 * constructor, then sets the application and WatchToEarnManager fields through the members
 * injector from this factory's Providers. The constructor also injects through
 * W3ComponentProvider, so the fields end up holding the values from these Providers, which are
 * assigned last.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3RNWatchToEarnBridgeDelegate_Factory implements Factory<W3RNWatchToEarnBridgeDelegate> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<WatchToEarnManager> watchToEarnManagerProvider;

  public W3RNWatchToEarnBridgeDelegate_Factory(Provider<Words2Application> applicationProvider,
      Provider<WatchToEarnManager> watchToEarnManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.watchToEarnManagerProvider = watchToEarnManagerProvider;
  }

  @Override
  public final W3RNWatchToEarnBridgeDelegate get() {
    // Construction must come first; the two assignments that follow overwrite whatever the
    // constructor's own injection set.
    W3RNWatchToEarnBridgeDelegate instance = newW3RNWatchToEarnBridgeDelegate();
    W3RNWatchToEarnBridgeDelegate_MembersInjector.injectMApplication(instance, applicationProvider.get());
    W3RNWatchToEarnBridgeDelegate_MembersInjector.injectMWatchToEarnManager(instance, watchToEarnManagerProvider.get());
    return instance;
  }

  public static Factory<W3RNWatchToEarnBridgeDelegate> create(
      Provider<Words2Application> applicationProvider,
      Provider<WatchToEarnManager> watchToEarnManagerProvider) {
    return new W3RNWatchToEarnBridgeDelegate_Factory(applicationProvider, watchToEarnManagerProvider);
  }

  /**
   * Only calls the constructor; the two field assignments in get() are not made here.
   */
  public static W3RNWatchToEarnBridgeDelegate newW3RNWatchToEarnBridgeDelegate() {
    return new W3RNWatchToEarnBridgeDelegate();
  }
}
