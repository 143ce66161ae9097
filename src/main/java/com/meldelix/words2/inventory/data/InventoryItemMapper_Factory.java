/*
 * Dagger Factory for the mapper, which has no dependencies, so create() takes no providers and
 * get() just calls the no-argument constructor.
 */
package com.meldelix.words2.inventory.data;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new InventoryItemMapper on every get(); a scoped component keeps one.
 */
public final class InventoryItemMapper_Factory implements Factory<InventoryItemMapper> {
  public InventoryItemMapper_Factory() {
  }

  @Override
  public InventoryItemMapper get() {
    return new InventoryItemMapper();
  }

  public static Factory<InventoryItemMapper> create() {
    return new InventoryItemMapper_Factory();
  }
}
