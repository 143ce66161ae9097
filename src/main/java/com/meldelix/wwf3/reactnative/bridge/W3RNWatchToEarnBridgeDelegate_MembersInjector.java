/*
 * Fills the two @Inject fields of W3RNWatchToEarnBridgeDelegate. An instance made with create()
 * pulls one value from each Provider on every injectMembers call. The static inject methods assign
 * a given value directly, and the delegate's factory calls them. The fields are package-private,
 * so these assignments only compile from this package.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3RNWatchToEarnBridgeDelegate_MembersInjector implements MembersInjector<W3RNWatchToEarnBridgeDelegate> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<WatchToEarnManager> watchToEarnManagerProvider;

  public W3RNWatchToEarnBridgeDelegate_MembersInjector(
      Provider<Words2Application> applicationProvider,
      Provider<WatchToEarnManager> watchToEarnManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.watchToEarnManagerProvider = watchToEarnManagerProvider;
  }

  public static MembersInjector<W3RNWatchToEarnBridgeDelegate> create(
      Provider<Words2Application> applicationProvider,
      Provider<WatchToEarnManager> watchToEarnManagerProvider) {
    return new W3RNWatchToEarnBridgeDelegate_MembersInjector(applicationProvider, watchToEarnManagerProvider);
  }

  @Override
  public final void injectMembers(W3RNWatchToEarnBridgeDelegate instance) {
    // Application is assigned before WatchToEarnManager; each call fetches values from the
    // Providers again and replaces any earlier ones.
    injectMApplication(instance, applicationProvider.get());
    injectMWatchToEarnManager(instance, watchToEarnManagerProvider.get());
  }

  public static void injectMApplication(W3RNWatchToEarnBridgeDelegate instance,
      Words2Application mApplication) {
    // Writes straight to the field with no null check, so a null argument is stored as is.
    instance.application = mApplication;
  }

  public static void injectMWatchToEarnManager(W3RNWatchToEarnBridgeDelegate instance,
      WatchToEarnManager mWatchToEarnManager) {
    // Same direct assignment for the manager; a null argument is stored unchanged.
    instance.watchToEarnManager = mWatchToEarnManager;
  }
}
