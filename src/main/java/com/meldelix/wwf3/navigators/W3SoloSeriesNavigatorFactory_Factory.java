/*
 * Dagger factory for W3SoloSeriesNavigatorFactory. create always returns the one shared factory
 * object, and each get call builds a fresh W3SoloSeriesNavigatorFactory, which has no dependencies
 * to supply.
 */
package com.meldelix.wwf3.navigators;

import dagger.internal.Factory;

public final class W3SoloSeriesNavigatorFactory_Factory
    implements Factory<W3SoloSeriesNavigatorFactory> {
  private static final W3SoloSeriesNavigatorFactory_Factory INSTANCE =
      new W3SoloSeriesNavigatorFactory_Factory();

  @Override
  public final W3SoloSeriesNavigatorFactory get() {
    return new W3SoloSeriesNavigatorFactory();
  }

  public static Factory<W3SoloSeriesNavigatorFactory> create() {
    return INSTANCE;
  }
}
