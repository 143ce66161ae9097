/*
 * Dagger factory that supplies CoopRejoinGameDialogPresenterFactory. It stores the two providers
 * and, on each get, wraps those same providers in a new presenter factory without resolving them.
 * The tracking helper and config are therefore fetched only when that factory's create is called.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopRejoinGameDialogPresenterFactory_Factory implements Factory<CoopRejoinGameDialogPresenterFactory> {
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;
  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  public CoopRejoinGameDialogPresenterFactory_Factory(
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider) {
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
  }

  @Override
  public CoopRejoinGameDialogPresenterFactory get() {
    // Nothing is cached: every get returns a fresh presenter factory that shares the stored
    // providers.
    return new CoopRejoinGameDialogPresenterFactory(
      coopTaxonomyHelperProvider,
      coopEOSConfigProvider);
  }

  /**
   * Static entry point that keeps the constructor's argument order: the tracking helper provider
   * first, then the config provider.
   */
  public static Factory<CoopRejoinGameDialogPresenterFactory> create(
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider) {
    return new CoopRejoinGameDialogPresenterFactory_Factory(coopTaxonomyHelperProvider, coopEOSConfigProvider);
  }
}
