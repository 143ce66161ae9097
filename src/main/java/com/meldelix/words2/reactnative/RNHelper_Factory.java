/*
 * Supplies RNHelper instances to the dependency graph from an application provider and an
 * event-bus provider. This class caches nothing, so whether RNHelper is shared depends on scoping
 * applied outside it.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNHelper_Factory implements Factory<RNHelper> {
  private final Provider<Words2Application> applicationProvider;

  /**
   * Supplies the event bus that each new RNHelper receives in its constructor.
   */
  private final Provider<EventBus> eventBusProvider;

  public RNHelper_Factory(Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider) {
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RNHelper get() {
    // Each get() builds a new RNHelper and reads the application and bus from the providers again.
    return new RNHelper(applicationProvider.get(), eventBusProvider.get());
  }

  /**
   * Only stores the providers; neither is resolved until get().
   */
  public static Factory<RNHelper> create(Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider) {
    return new RNHelper_Factory(applicationProvider, eventBusProvider);
  }
}
