/*
 * Dagger factory for the no-argument WordsLiveFTUENavigatorFactory. create() always returns one
 * shared, stateless instance, but get() constructs a fresh WordsLiveFTUENavigatorFactory on every
 * call.
 */
package com.meldelix.wwf3.wordslive.ui;

import dagger.internal.Factory;

public final class WordsLiveFTUENavigatorFactory_Factory
    implements Factory<WordsLiveFTUENavigatorFactory> {
  private static final WordsLiveFTUENavigatorFactory_Factory INSTANCE =
      new WordsLiveFTUENavigatorFactory_Factory();

  @Override
  public WordsLiveFTUENavigatorFactory get() {
    return new WordsLiveFTUENavigatorFactory();
  }

  public static Factory<WordsLiveFTUENavigatorFactory> create() {
    return INSTANCE;
  }
}
