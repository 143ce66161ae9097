/*
 * Dagger factory for W3DependencyProtocol: create returns one shared factory, which is possible
 * because the factory holds no state, while get builds a new protocol on each call.
 */
package com.meldelix.wwf3.dependency.ui;

import dagger.internal.Factory;

public final class W3DependencyProtocol_Factory implements Factory<W3DependencyProtocol> {
  private static final W3DependencyProtocol_Factory INSTANCE = new W3DependencyProtocol_Factory();

  @Override
  public W3DependencyProtocol get() {
    return new W3DependencyProtocol();
  }

  public static Factory<W3DependencyProtocol> create() {
    return INSTANCE;
  }
}
