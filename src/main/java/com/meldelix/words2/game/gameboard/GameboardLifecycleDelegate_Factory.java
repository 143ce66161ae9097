/*
 * Dagger factory for GameboardLifecycleDelegate, which is built from the data delegate, the chat
 * delegate and the React Native config. create() stores the three providers unresolved. Each get()
 * resolves all three and builds a new lifecycle delegate. Whether the data and chat delegates it
 * receives are new objects depends on the providers passed in.
 */
package com.meldelix.words2.game.gameboard;

import com.meldelix.words2.reactnative.ReactNativeEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameboardLifecycleDelegate_Factory implements Factory<GameboardLifecycleDelegate> {
  private final Provider<GameboardDataDelegate> dataDelegateProvider;

  private final Provider<GameboardChatDelegate> chatDelegateProvider;

  private final Provider<ReactNativeEOSConfig> eosConfigProvider;

  public GameboardLifecycleDelegate_Factory(Provider<GameboardDataDelegate> dataDelegateProvider,
      Provider<GameboardChatDelegate> chatDelegateProvider,
      Provider<ReactNativeEOSConfig> eosConfigProvider) {
    this.dataDelegateProvider = dataDelegateProvider;
    this.chatDelegateProvider = chatDelegateProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public GameboardLifecycleDelegate get() {
    // Argument order matches the GameboardLifecycleDelegate constructor: data, then chat, then
    // config.
    return new GameboardLifecycleDelegate(dataDelegateProvider.get(), chatDelegateProvider.get(), eosConfigProvider.get());
  }

  public static Factory<GameboardLifecycleDelegate> create(Provider<GameboardDataDelegate> dataDelegateProvider,
      Provider<GameboardChatDelegate> chatDelegateProvider,
      Provider<ReactNativeEOSConfig> eosConfigProvider) {
    return new GameboardLifecycleDelegate_Factory(dataDelegateProvider, chatDelegateProvider, eosConfigProvider);
  }

  /**
   * Builds the delegate from instances the caller already has, with no provider lookup.
   */
  public static GameboardLifecycleDelegate newGameboardLifecycleDelegate(GameboardDataDelegate dataDelegate, GameboardChatDelegate chatDelegate, ReactNativeEOSConfig eosConfig) {
    return new GameboardLifecycleDelegate(dataDelegate, chatDelegate, eosConfig);
  }
}
