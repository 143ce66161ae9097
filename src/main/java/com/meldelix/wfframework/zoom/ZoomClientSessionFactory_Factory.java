/*
 * Dagger Factory that builds a ZoomClientSessionFactory from a host-name provider and a port
 * provider. It passes the providers on unresolved, so their values are read only when sessions are
 * created.
 */
package com.meldelix.wfframework.zoom;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZoomClientSessionFactory_Factory implements Factory<ZoomClientSessionFactory> {
  private final Provider<String> hostNameProvider;

  private final Provider<Integer> portNumberProvider;

  public ZoomClientSessionFactory_Factory(
      Provider<String> hostNameProvider, Provider<Integer> portNumberProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled.
    // Otherwise a null is stored and fails with a NullPointerException at the first create() on
    // the built factory.
    assert hostNameProvider != null;
    this.hostNameProvider = hostNameProvider;
    assert portNumberProvider != null;
    this.portNumberProvider = portNumberProvider;
  }

  @Override
  public ZoomClientSessionFactory get() {
    // Each call returns a new ZoomClientSessionFactory.
    return new ZoomClientSessionFactory(hostNameProvider, portNumberProvider);
  }

  public static Factory<ZoomClientSessionFactory> create(
      Provider<String> hostNameProvider, Provider<Integer> portNumberProvider) {
    return new ZoomClientSessionFactory_Factory(hostNameProvider, portNumberProvider);
  }
}
