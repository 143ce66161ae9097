/*
 * Creates W3RNHybridPopupBridgeDelegate objects for Dagger. get() calls the no-argument
 * constructor, which already injects forceUpdateManager through W3ComponentProvider, and then
 * writes forceUpdateManager again from this factory's provider, so the field ends up holding the
 * provider's value.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.forceupdate.ForceUpdateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3RNHybridPopupBridgeDelegate_Factory implements Factory<W3RNHybridPopupBridgeDelegate> {
  private final Provider<ForceUpdateManager> forceUpdateManagerProvider;

  public W3RNHybridPopupBridgeDelegate_Factory(
      Provider<ForceUpdateManager> forceUpdateManagerProvider) {
    this.forceUpdateManagerProvider = forceUpdateManagerProvider;
  }

  @Override
  public W3RNHybridPopupBridgeDelegate get() {
    W3RNHybridPopupBridgeDelegate instance = newW3RNHybridPopupBridgeDelegate();
    W3RNHybridPopupBridgeDelegate_MembersInjector.injectMForceUpdateManager(instance, forceUpdateManagerProvider.get());
    return instance;
  }

  public static Factory<W3RNHybridPopupBridgeDelegate> create(
      Provider<ForceUpdateManager> forceUpdateManagerProvider) {
    return new W3RNHybridPopupBridgeDelegate_Factory(forceUpdateManagerProvider);
  }

  /**
   * Returns the delegate as its constructor leaves it, with only the component-provider injection
   * applied.
   */
  public static W3RNHybridPopupBridgeDelegate newW3RNHybridPopupBridgeDelegate() {
    return new W3RNHybridPopupBridgeDelegate();
  }
}
