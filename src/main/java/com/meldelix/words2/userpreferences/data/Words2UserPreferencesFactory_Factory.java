/*
 * Dagger factory for Words2UserPreferencesFactory: get resolves the context provider and builds a
 * new instance on every call, so any singleton caching is left to whatever holds this factory.
 */
package com.meldelix.words2.userpreferences.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2UserPreferencesFactory_Factory implements Factory<Words2UserPreferencesFactory> {
  private final Provider<Context> contextProvider;

  public Words2UserPreferencesFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Words2UserPreferencesFactory get() {
    return new Words2UserPreferencesFactory(contextProvider.get());
  }

  public static Factory<Words2UserPreferencesFactory> create(Provider<Context> contextProvider) {
    return new Words2UserPreferencesFactory_Factory(contextProvider);
  }

  /**
   * Builds one directly from a context the caller already holds, without going through a provider.
   */
  public static Words2UserPreferencesFactory newWords2UserPreferencesFactory(Context context) {
    return new Words2UserPreferencesFactory(context);
  }
}
