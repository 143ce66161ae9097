/*
 * Dagger factory for W3GsonAdapterFactoryProvider, whose constructor takes no dependencies.
 */
package com.meldelix.wwf3.network;

import dagger.internal.Factory;

public final class W3GsonAdapterFactoryProvider_Factory implements Factory<W3GsonAdapterFactoryProvider> {
  /**
   * One shared factory serves every request because it holds no state, but get still builds a new
   * provider each time instead of caching one.
   */
  private static final W3GsonAdapterFactoryProvider_Factory INSTANCE = new W3GsonAdapterFactoryProvider_Factory();

  @Override
  public W3GsonAdapterFactoryProvider get() {
    return newW3GsonAdapterFactoryProvider();
  }

  public static Factory<W3GsonAdapterFactoryProvider> create() {
    return INSTANCE;
  }

  public static W3GsonAdapterFactoryProvider newW3GsonAdapterFactoryProvider() {
    return new W3GsonAdapterFactoryProvider();
  }
}
