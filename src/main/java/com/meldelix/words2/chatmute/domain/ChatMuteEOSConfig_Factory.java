/*
 * Dagger factory that creates ChatMuteEOSConfig from an event-bus provider and an
 * optimization-manager provider, resolving both in get().
 */
package com.meldelix.words2.chatmute.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMuteEOSConfig_Factory implements Factory<ChatMuteEOSConfig> {
  private final Provider<EventBus> busProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public ChatMuteEOSConfig_Factory(
      Provider<EventBus> busProvider, Provider<EOSManager> eosManagerProvider) {
    this.busProvider = busProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public ChatMuteEOSConfig get() {
    // Constructing the config runs initialize() immediately, so each get() reads the optimization
    // values as they are at that moment.
    return new ChatMuteEOSConfig(busProvider.get(), eosManagerProvider.get());
  }

  public static Factory<ChatMuteEOSConfig> create(
      Provider<EventBus> busProvider, Provider<EOSManager> eosManagerProvider) {
    // Wraps the providers in a factory without resolving them or creating a config.
    return new ChatMuteEOSConfig_Factory(busProvider, eosManagerProvider);
  }

  /**
   * Proxies {@link ChatMuteEOSConfig#ChatMuteEOSConfig(EventBus, EOSManager)}.
   */
  public static ChatMuteEOSConfig newChatMuteEOSConfig(EventBus bus, EOSManager manager) {
    // Direct path to the package-private constructor for callers that already hold both
    // dependencies; it also triggers initialize().
    return new ChatMuteEOSConfig(bus, manager);
  }
}
