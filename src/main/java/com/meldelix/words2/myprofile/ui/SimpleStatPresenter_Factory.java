/*
 * Dagger factory that builds a new SimpleStatPresenter on each get(), using the Orientation that
 * the stored provider returns at that moment; create wraps a provider in such a factory.
 */
package com.meldelix.words2.myprofile.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleStatPresenter_Factory implements Factory<SimpleStatPresenter> {
  private final Provider<SimpleStatPresenter.Orientation> orientationProvider;

  public SimpleStatPresenter_Factory(Provider<SimpleStatPresenter.Orientation> orientationProvider) {
    this.orientationProvider = orientationProvider;
  }

  @Override
  public SimpleStatPresenter get() {
    return new SimpleStatPresenter(orientationProvider.get());
  }

  public static Factory<SimpleStatPresenter> create(Provider<SimpleStatPresenter.Orientation> orientationProvider) {
    return new SimpleStatPresenter_Factory(orientationProvider);
  }
}
