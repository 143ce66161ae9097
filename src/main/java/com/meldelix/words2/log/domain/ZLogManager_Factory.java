/*
 * Supplies ZLogManager instances for injection from three providers: the log provider, the server
 * time provider and the event bus. Every get() asks each provider for its current value and passes
 * the three values, in that order, to a new ZLogManager. Whether those are shared instances
 * depends on the providers. create wraps providers in this factory, and newZLogManager builds the
 * manager from ready instances.
 */
package com.meldelix.words2.log.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.log.data.WFLogProvider;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZLogManager_Factory implements Factory<ZLogManager> {
  private final Provider<WFLogProvider> logProviderProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<EventBus> eventBusProvider;

  public ZLogManager_Factory(Provider<WFLogProvider> logProviderProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<EventBus> eventBusProvider) {
    this.logProviderProvider = logProviderProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ZLogManager get() {
    return new ZLogManager(logProviderProvider.get(), serverTimeProviderProvider.get(), eventBusProvider.get());
  }

  public static Factory<ZLogManager> create(Provider<WFLogProvider> logProviderProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<EventBus> eventBusProvider) {
    return new ZLogManager_Factory(logProviderProvider, serverTimeProviderProvider, eventBusProvider);
  }

  public static ZLogManager newZLogManager(WFLogProvider logProvider, ServerTimeProvider serverTimeProvider, EventBus eventBus) {
    return new ZLogManager(logProvider, serverTimeProvider, eventBus);
  }
}
