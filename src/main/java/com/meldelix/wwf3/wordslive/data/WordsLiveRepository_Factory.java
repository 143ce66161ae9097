/*
 * Dagger factory that builds a WordsLiveRepository from providers of its two dependencies. Each
 * get() asks both providers for a value and constructs a new repository, keeping no instance
 * between calls.
 */
package com.meldelix.wwf3.wordslive.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLiveRepository_Factory implements Factory<WordsLiveRepository> {
  private final Provider<WordsLiveStorageService> storageServiceProvider;

  private final Provider<WordsLiveRequestProvider> requestProvider;

  public WordsLiveRepository_Factory(
      Provider<WordsLiveStorageService> storageServiceProvider,
      Provider<WordsLiveRequestProvider> requestProvider) {
    this.storageServiceProvider = storageServiceProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public WordsLiveRepository get() {
    // The storage service is resolved before the request provider, matching the constructor's
    // parameter order.
    return new WordsLiveRepository(storageServiceProvider.get(), requestProvider.get());
  }

  public static Factory<WordsLiveRepository> create(
      Provider<WordsLiveStorageService> storageServiceProvider,
      Provider<WordsLiveRequestProvider> requestProvider) {
    return new WordsLiveRepository_Factory(storageServiceProvider, requestProvider);
  }
}
