/*
 * Dagger factory that builds a CoopResultsGenerator from a Gson provider and a CoopUtils provider.
 * Each get() call pulls both dependencies and constructs a new instance, and the factory itself
 * stores no instance.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.meldelix.wwf3.coop.data.CoopUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopResultsGenerator_Factory implements Factory<CoopResultsGenerator> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CoopUtils> coopUtilsProvider;

  public CoopResultsGenerator_Factory(Provider<Gson> gsonProvider, Provider<CoopUtils> coopUtilsProvider) {  
    this.gsonProvider = gsonProvider;
    this.coopUtilsProvider = coopUtilsProvider;
  }

  @Override
  public CoopResultsGenerator get() {  
    // Arguments follow the constructor's order: Gson first, then CoopUtils.
    return new CoopResultsGenerator(gsonProvider.get(), coopUtilsProvider.get());
  }

  public static Factory<CoopResultsGenerator> create(Provider<Gson> gsonProvider, Provider<CoopUtils> coopUtilsProvider) {  
    return new CoopResultsGenerator_Factory(gsonProvider, coopUtilsProvider);
  }
}
