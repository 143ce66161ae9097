/*
 * Builds ChatRepository for Dagger from a ChatProvider provider and a LocalStorage provider. get
 * resolves both providers and constructs a new repository on every call.
 */
package com.meldelix.words2.chat.data;

import com.meldelix.words2.base.localstorage.LocalStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<ChatProvider> chatProviderProvider;

  private final Provider<LocalStorage> localStorageProvider;

  public ChatRepository_Factory(
      Provider<ChatProvider> chatProviderProvider, Provider<LocalStorage> localStorageProvider) {
    this.chatProviderProvider = chatProviderProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public ChatRepository get() {
    return new ChatRepository(chatProviderProvider.get(), localStorageProvider.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get.
   */
  public static Factory<ChatRepository> create(
      Provider<ChatProvider> chatProviderProvider, Provider<LocalStorage> localStorageProvider) {
    return new ChatRepository_Factory(chatProviderProvider, localStorageProvider);
  }
}
