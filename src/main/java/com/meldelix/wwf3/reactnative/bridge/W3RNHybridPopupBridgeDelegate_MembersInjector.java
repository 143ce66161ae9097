/*
 * Assigns forceUpdateManager on an existing W3RNHybridPopupBridgeDelegate from one Provider,
 * either through injectMembers or through the static setter the factory calls.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.forceupdate.ForceUpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3RNHybridPopupBridgeDelegate_MembersInjector implements MembersInjector<W3RNHybridPopupBridgeDelegate> {
  private final Provider<ForceUpdateManager> forceUpdateManagerProvider;

  public W3RNHybridPopupBridgeDelegate_MembersInjector(
      Provider<ForceUpdateManager> forceUpdateManagerProvider) {
    this.forceUpdateManagerProvider = forceUpdateManagerProvider;
  }

  public static MembersInjector<W3RNHybridPopupBridgeDelegate> create(
      Provider<ForceUpdateManager> forceUpdateManagerProvider) {
    return new W3RNHybridPopupBridgeDelegate_MembersInjector(forceUpdateManagerProvider);
  }

  @Override
  public void injectMembers(W3RNHybridPopupBridgeDelegate instance) {
    // Requests the manager anew on each call and overwrites the field, including the value the
    // delegate's constructor set through W3ComponentProvider.
    injectMForceUpdateManager(instance, forceUpdateManagerProvider.get());
  }

  /**
   * A plain field write with no null check on either argument.
   */
  public static void injectMForceUpdateManager(W3RNHybridPopupBridgeDelegate instance,
      ForceUpdateManager mForceUpdateManager) {
    instance.forceUpdateManager = mForceUpdateManager;
  }
}
