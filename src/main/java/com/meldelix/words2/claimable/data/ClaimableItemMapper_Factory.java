/*
 * Dagger factory that calls ClaimableItemMapper's no-argument constructor on each get(); create()
 * returns a new factory, which holds no fields.
 */
package com.meldelix.words2.claimable.data;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ClaimableItemMapper on every get(); a scoped component keeps one.
 */
public final class ClaimableItemMapper_Factory implements Factory<ClaimableItemMapper> {
  public ClaimableItemMapper_Factory() {
  }

  @Override
  public ClaimableItemMapper get() {
    return new ClaimableItemMapper();
  }

  public static Factory<ClaimableItemMapper> create() {
    return new ClaimableItemMapper_Factory();
  }
}
