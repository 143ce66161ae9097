/*
 * Supplies MatchOfTheDayStorage to the dagger graph and builds a new instance from the provided
 * application on each get call; that constructor opens the preferences file immediately.
 */
package com.meldelix.words2.matchoftheday.data;

import com.meldelix.words2.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayStorage_Factory implements Factory<MatchOfTheDayStorage> {
  private final Provider<Words2Application> applicationProvider;

  public MatchOfTheDayStorage_Factory(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MatchOfTheDayStorage get() {
    return new MatchOfTheDayStorage(applicationProvider.get());
  }

  public static Factory<MatchOfTheDayStorage> create(Provider<Words2Application> applicationProvider) {
    // create only stores the provider.
    return new MatchOfTheDayStorage_Factory(applicationProvider);
  }
}
