/*
 * Dagger factory that builds W3RNAuthBridgeDelegate from an injected RNDataSyncHelper provider.
 */
package com.meldelix.wwf3.reactnative;

import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3RNAuthBridgeDelegate_Factory implements Factory<W3RNAuthBridgeDelegate> {
  private final Provider<RNDataSyncHelper> dataSyncHelperProvider;

  public W3RNAuthBridgeDelegate_Factory(Provider<RNDataSyncHelper> dataSyncHelperProvider) {
    this.dataSyncHelperProvider = dataSyncHelperProvider;
  }

  @Override
  public W3RNAuthBridgeDelegate get() {
    // The helper is fetched from the provider on every get, so each new delegate receives whatever
    // instance the provider yields at that moment.
    return new W3RNAuthBridgeDelegate(dataSyncHelperProvider.get());
  }

  /**
   * A new factory is created on each call because each one must hold the provider it was given.
   */
  public static Factory<W3RNAuthBridgeDelegate> create(Provider<RNDataSyncHelper> dataSyncHelperProvider) {
    return new W3RNAuthBridgeDelegate_Factory(dataSyncHelperProvider);
  }
}
