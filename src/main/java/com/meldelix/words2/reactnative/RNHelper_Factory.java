package com.meldelix.words2.reactnative;

import com.meldelix.words2.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNHelper_Factory implements Factory<RNHelper> {
  private final Provider<Words2Application> applicationProvider;

  public RNHelper_Factory(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RNHelper get() {
    // Each get() builds a new RNHelper and reads the application from the provider again.
    return new RNHelper(applicationProvider.get());
  }

  public static Factory<RNHelper> create(Provider<Words2Application> applicationProvider) {
    return new RNHelper_Factory(applicationProvider);
  }
}
