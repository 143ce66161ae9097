/*
 * Dagger-style factory for Words2ConnectivityManager that holds providers for the context and the
 * event bus. Each get() asks both providers for values and builds a new manager, caching nothing
 * itself.
 */
package com.meldelix.words2.connectivity.domain;

import android.content.Context;

import com.meldelix.words2.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2ConnectivityManager_Factory implements Factory<Words2ConnectivityManager> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  public Words2ConnectivityManager_Factory(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public Words2ConnectivityManager get() {
    // The context provider is called before the event bus provider, in constructor argument order.
    return new Words2ConnectivityManager(contextProvider.get(), eventBusProvider.get());
  }

  /**
   * create only wraps the providers and does not call them.
   */
  public static Factory<Words2ConnectivityManager> create(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider) {
    return new Words2ConnectivityManager_Factory(contextProvider, eventBusProvider);
  }

  /**
   * Builds a manager directly from values the caller already holds, without any provider.
   */
  public static Words2ConnectivityManager newWords2ConnectivityManager(Context context, EventBus eventBus) {
    return new Words2ConnectivityManager(context, eventBus);
  }
}
