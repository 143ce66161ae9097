/*
 * Builds PackageMapper for Dagger, pulling a ProductMapper from its provider on each get().
 */
package com.meldelix.words2.economy.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PackageMapper on every get(); a scoped component keeps one.
 */
public final class PackageMapper_Factory implements Factory<PackageMapper> {
  private final Provider<ProductMapper> productMapperProvider;

  public PackageMapper_Factory(Provider<ProductMapper> productMapperProvider) {
    this.productMapperProvider = productMapperProvider;
  }

  @Override
  public PackageMapper get() {
    // Each new PackageMapper gets whatever ProductMapper the provider returns at that call, a new
    // one unless the provider is scoped.
    return new PackageMapper(productMapperProvider.get());
  }

  public static Factory<PackageMapper> create(Provider<ProductMapper> productMapperProvider) {
    return new PackageMapper_Factory(productMapperProvider);
  }
}
