/*
 * Builds ProductMapper for Dagger; the mapper needs no dependencies, so the factory holds no state
 * and create() just returns a new factory.
 */
package com.meldelix.words2.economy.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ProductMapper on every get(); a scoped component keeps one.
 */
public final class ProductMapper_Factory implements Factory<ProductMapper> {
  public ProductMapper_Factory() {
  }

  @Override
  public ProductMapper get() {
    return new ProductMapper();
  }

  public static Factory<ProductMapper> create() {
    return new ProductMapper_Factory();
  }
}
