/*
 * Dagger factory that turns a Words2Application provider into WFEconomyGooglePlayProvider
 * instances, resolving the application only when get() runs rather than when the factory is built.
 */
package com.meldelix.words2.economy.data;

import com.meldelix.words2.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new provider around the application on every get(); the component's scope keeps one.
 */
public final class WFEconomyGooglePlayProvider_Factory implements Factory<WFEconomyGooglePlayProvider> {
  private final Provider<Words2Application> applicationProvider;

  public WFEconomyGooglePlayProvider_Factory(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override public WFEconomyGooglePlayProvider get() {
    // The application provider is asked again on each call, so every new instance is built around
    // whatever application that provider returns.
    return new WFEconomyGooglePlayProvider(applicationProvider.get());
  }

  /**
   * Static entry point the component uses, equal to calling the constructor.
   */
  public static Factory<WFEconomyGooglePlayProvider> create(Provider<Words2Application> applicationProvider) {
    return new WFEconomyGooglePlayProvider_Factory(applicationProvider);
  }
}
