/*
 * Dagger factory for WordsLiveJavaScriptObjectFactory, where each get() returns a new factory.
 */
package com.meldelix.wwf3.wordslive.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLiveJavaScriptObjectFactory_Factory
    implements Factory<WordsLiveJavaScriptObjectFactory> {
  private final Provider<WordsLiveManager> managerProvider;

  public WordsLiveJavaScriptObjectFactory_Factory(Provider<WordsLiveManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public WordsLiveJavaScriptObjectFactory get() {
    // Passes the provider itself rather than a resolved manager. The manager is therefore not
    // requested here but on each later create call.
    return new WordsLiveJavaScriptObjectFactory(managerProvider);
  }

  public static Factory<WordsLiveJavaScriptObjectFactory> create(
      Provider<WordsLiveManager> managerProvider) {
    return new WordsLiveJavaScriptObjectFactory_Factory(managerProvider);
  }
}
