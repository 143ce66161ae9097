/*
 * Dagger-style factory for ConversationRepository that holds providers for local storage, the
 * ZConversationProvider and the exception logger. Each get() takes a value from every provider and
 * builds a new repository, so this factory by itself does not share one instance. create only
 * wraps the providers, and newConversationRepository builds a repository from values the caller
 * already holds.
 */
package com.meldelix.words2.conversation.data;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationRepository_Factory implements Factory<ConversationRepository> {
  private final Provider<ILocalStorage> localStorageProvider;

  /**
   * The concrete ZConversationProvider type is injected to match the repository constructor, which
   * keeps it only as a ConversationProvider.
   */
  private final Provider<ZConversationProvider> conversationProviderProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public ConversationRepository_Factory(Provider<ILocalStorage> localStorageProvider,
      Provider<ZConversationProvider> conversationProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.localStorageProvider = localStorageProvider;
    this.conversationProviderProvider = conversationProviderProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public ConversationRepository get() {
    // The providers are called in constructor argument order: local storage, then the conversation
    // provider, then the logger.
    return new ConversationRepository(localStorageProvider.get(), conversationProviderProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<ConversationRepository> create(Provider<ILocalStorage> localStorageProvider,
      Provider<ZConversationProvider> conversationProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ConversationRepository_Factory(localStorageProvider, conversationProviderProvider, exceptionLoggerProvider);
  }

  public static ConversationRepository newConversationRepository(ILocalStorage localStorage, ZConversationProvider conversationProvider, ExceptionLogger exceptionLogger) {
    return new ConversationRepository(localStorage, conversationProvider, exceptionLogger);
  }
}
