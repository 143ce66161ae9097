/*
 * Dagger Factory that builds a W3HudBridge on demand. Each get() reads one value from each of the
 * three providers, in the bridge constructor's parameter order, and passes them to a new
 * W3HudBridge, so nothing is cached here and every call returns a new bridge.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.store.ui.StoreNavigatorFactory;
import com.meldelix.wwf3.navigators.W3ProfileNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3HudBridge_Factory implements Factory<W3HudBridge> {
  private final Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider;

  private final Provider<W3ProfileNavigatorFactory> profileNavigatorFactoryProvider;

  private final Provider<Words2Application> applicationProvider;

  public W3HudBridge_Factory(
      Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider,
      Provider<W3ProfileNavigatorFactory> profileNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider) {
    this.storeNavigatorFactoryProvider = storeNavigatorFactoryProvider;
    this.profileNavigatorFactoryProvider = profileNavigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public W3HudBridge get() {
    return new W3HudBridge(storeNavigatorFactoryProvider.get(), profileNavigatorFactoryProvider.get(), applicationProvider.get());
  }

  /**
   * Only wraps the three providers, and none of them is read until get() is called.
   */
  public static Factory<W3HudBridge> create(
      Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider,
      Provider<W3ProfileNavigatorFactory> profileNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider) {
    return new W3HudBridge_Factory(storeNavigatorFactoryProvider, profileNavigatorFactoryProvider, applicationProvider);
  }
}
