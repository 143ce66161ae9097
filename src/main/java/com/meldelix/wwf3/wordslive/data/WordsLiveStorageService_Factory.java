/*
 * Dagger factory that builds a WordsLiveStorageService from the application provider. Each get()
 * constructs a new service with no caching between calls, and each service looks up the same named
 * preferences file.
 */
package com.meldelix.wwf3.wordslive.data;

import com.meldelix.words2.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLiveStorageService_Factory implements Factory<WordsLiveStorageService> {
  private final Provider<Words2Application> applicationProvider;

  public WordsLiveStorageService_Factory(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WordsLiveStorageService get() {
    return new WordsLiveStorageService(applicationProvider.get());
  }

  public static Factory<WordsLiveStorageService> create(
      Provider<Words2Application> applicationProvider) {
    return new WordsLiveStorageService_Factory(applicationProvider);
  }
}
