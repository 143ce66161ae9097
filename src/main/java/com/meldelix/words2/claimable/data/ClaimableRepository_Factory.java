/*
 * Dagger factory that builds a ClaimableRepository on each get(), passing it whatever
 * ClaimableItemMapper the injected provider returns at that moment.
 */
package com.meldelix.words2.claimable.data;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ClaimableRepository on every get(); a scoped component keeps one.
 */
public final class ClaimableRepository_Factory implements Factory<ClaimableRepository> {
  private final Provider<ClaimableItemMapper> itemMapperProvider;

  public ClaimableRepository_Factory(Provider<ClaimableItemMapper> itemMapperProvider) {
    this.itemMapperProvider = itemMapperProvider;
  }

  @Override
  public ClaimableRepository get() {
    // The provider is read on every call, not at construction, so its own binding decides whether
    // repositories share one mapper or each gets a new one.
    return new ClaimableRepository(itemMapperProvider.get());
  }

  public static Factory<ClaimableRepository> create(Provider<ClaimableItemMapper> itemMapperProvider) {
    return new ClaimableRepository_Factory(itemMapperProvider);
  }
}
