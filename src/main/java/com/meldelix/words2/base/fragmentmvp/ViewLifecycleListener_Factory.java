/*
 * Dagger factory for ViewLifecycleListener. Each get asks the relay provider for a relay and wraps
 * it in a new listener, so whether listeners share one relay depends on how that provider is
 * scoped.
 */
package com.meldelix.words2.base.fragmentmvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewLifecycleListener_Factory implements Factory<ViewLifecycleListener> {
  private final Provider<ViewLifecycleRelay> relayProvider;

  public ViewLifecycleListener_Factory(Provider<ViewLifecycleRelay> relayProvider) {
    this.relayProvider = relayProvider;
  }

  @Override
  public ViewLifecycleListener get() {
    // A new listener on every call; this factory keeps no instance.
    return new ViewLifecycleListener(relayProvider.get());
  }

  public static Factory<ViewLifecycleListener> create(Provider<ViewLifecycleRelay> relayProvider) {
    return new ViewLifecycleListener_Factory(relayProvider);
  }

  /**
   * Builds a listener straight from a relay the caller already holds, bypassing the provider.
   */
  public static ViewLifecycleListener newViewLifecycleListener(ViewLifecycleRelay relay) {
    return new ViewLifecycleListener(relay);
  }
}
