/*
 * Builds a MatchOfTheDayRepository for the dagger graph by taking the application and the storage
 * from their providers on each get call, so every call constructs a new repository from whatever
 * instances those providers return.
 */
package com.meldelix.words2.matchoftheday.data;

import com.meldelix.words2.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayRepository_Factory implements Factory<MatchOfTheDayRepository> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<MatchOfTheDayStorage> storageProvider;

  public MatchOfTheDayRepository_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<MatchOfTheDayStorage> storageProvider) {
    this.applicationProvider = applicationProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public MatchOfTheDayRepository get() {
    return new MatchOfTheDayRepository(applicationProvider.get(), storageProvider.get());
  }

  public static Factory<MatchOfTheDayRepository> create(
      Provider<Words2Application> applicationProvider,
      Provider<MatchOfTheDayStorage> storageProvider) {
    // create only wraps the two providers; nothing is fetched until get runs.
    return new MatchOfTheDayRepository_Factory(applicationProvider, storageProvider);
  }
}
