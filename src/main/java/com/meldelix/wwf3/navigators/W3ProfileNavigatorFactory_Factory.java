/*
 * Dagger factory for W3ProfileNavigatorFactory. create always hands back one shared factory
 * object, while each get call constructs a fresh W3ProfileNavigatorFactory, which has no
 * dependencies to supply.
 */
package com.meldelix.wwf3.navigators;

import dagger.internal.Factory;

public final class W3ProfileNavigatorFactory_Factory
    implements Factory<W3ProfileNavigatorFactory> {
  private static final W3ProfileNavigatorFactory_Factory INSTANCE =
      new W3ProfileNavigatorFactory_Factory();

  @Override
  public final W3ProfileNavigatorFactory get() {
    return new W3ProfileNavigatorFactory();
  }

  public static Factory<W3ProfileNavigatorFactory> create() {
    return INSTANCE;
  }
}
