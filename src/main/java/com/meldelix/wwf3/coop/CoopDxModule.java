/*
 * Dagger module that provides two separate PublishRelay singletons for CoopMessage. Injection
 * sites tell them apart only by their names.
 */
package com.meldelix.wwf3.coop;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.coop.data.CoopMessage;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the two co-op message relays: the network relay that the repository and the Zoom
 * provider publish to, and the relay that CoopManager forwards game updates on.
 */
@Module
public class CoopDxModule {
  /**
   * Singleton scope makes every injection under this name share one relay, so publishers and
   * subscribers meet. PublishRelay replays nothing, so a subscriber misses messages sent before it
   * subscribed.
   */
  @Provides
  @Singleton
  @Named("COOP_NETWORK_RELAY")
  public PublishRelay<CoopMessage> provideNetworkRelay() {
    return PublishRelay.create();
  }

  @Provides
  @Singleton
  @Named("COOP_MANAGER_RELAY")
  public PublishRelay<CoopMessage> provideCoopGameFragmentRelay() {
    // This is a separate instance, so messages on the network relay never appear here unless code
    // forwards them.
    return PublishRelay.create();
  }
}
