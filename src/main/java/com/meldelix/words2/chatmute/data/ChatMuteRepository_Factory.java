/*
 * Dagger factory that builds a ChatMuteRepository from a storage-service provider and a config
 * provider, and resolves both only when get() is called.
 */
package com.meldelix.words2.chatmute.data;

import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMuteRepository_Factory implements Factory<ChatMuteRepository> {
  /**
   * Providers are stored instead of values, so nothing is resolved when the factory is created.
   */
  private final Provider<ChatMuteStorageService> storageServiceProvider;
  private final Provider<ChatMuteEOSConfig> configProvider;

  public ChatMuteRepository_Factory(
      Provider<ChatMuteStorageService> storageServiceProvider,
      Provider<ChatMuteEOSConfig> configProvider) {
    this.storageServiceProvider = storageServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ChatMuteRepository get() {
    // Each call makes a new repository, and that constructor reads the stored view count again
    // from storage.
    return
        new ChatMuteRepository(storageServiceProvider.get(), configProvider.get());
  }

  /**
   * Wraps the two providers in a new factory without resolving either of them.
   */
  public static Factory<ChatMuteRepository> create(
      Provider<ChatMuteStorageService> storageServiceProvider,
      Provider<ChatMuteEOSConfig> configProvider) {
    return new ChatMuteRepository_Factory(storageServiceProvider, configProvider);
  }

  /** Proxies {@link ChatMuteRepository#ChatMuteRepository(ChatMuteStorageService, ChatMuteEOSConfig)}. */
  public static ChatMuteRepository newChatMuteRepository(
      ChatMuteStorageService service, ChatMuteEOSConfig config) {
    // Calls the package-private constructor directly with instances the caller already holds,
    // bypassing the providers.
    return new ChatMuteRepository(service, config);
  }
}
