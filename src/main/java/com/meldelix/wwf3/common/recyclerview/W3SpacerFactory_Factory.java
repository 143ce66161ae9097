/*
 * Dagger factory for W3SpacerFactory: create() hands out one shared factory, and each get() builds
 * a new W3SpacerFactory.
 */
package com.meldelix.wwf3.common.recyclerview;

import dagger.internal.Factory;

public final class W3SpacerFactory_Factory implements Factory<W3SpacerFactory> {
  private static final W3SpacerFactory_Factory INSTANCE = new W3SpacerFactory_Factory();

  @Override
  public W3SpacerFactory get() {
    return new W3SpacerFactory();
  }

  public static Factory<W3SpacerFactory> create() {
    return INSTANCE;
  }
}
