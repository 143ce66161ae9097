/*
 * The single enum constant is a stateless Dagger factory. Each get() returns a new
 * Words2UXActivityNavigatorFactory, and create() always returns that same constant.
 */
package com.meldelix.words2;

import dagger.internal.Factory;

public enum Words2UXActivityNavigatorFactory_Factory implements Factory<Words2UXActivityNavigatorFactory> {
  INSTANCE;

  @Override
  public Words2UXActivityNavigatorFactory get() {
    return new Words2UXActivityNavigatorFactory();
  }

  public static Factory<Words2UXActivityNavigatorFactory> create() {
    return INSTANCE;
  }
}
