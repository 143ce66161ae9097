/*
 * Dagger factory that builds XPromoEOSConfig from one provider for the application and one for the
 * EventBus.
 */
package com.meldelix.words2.xpromo.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XPromoEOSConfig_Factory implements Factory<XPromoEOSConfig> {
  private final Provider<Words2Application> appProvider;
  private final Provider<EventBus> eventBusProvider;

  public XPromoEOSConfig_Factory(
      Provider<Words2Application> appProvider,
      Provider<EventBus> eventBusProvider) {
    this.appProvider = appProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public XPromoEOSConfig get() {
    return new XPromoEOSConfig(
        appProvider.get(),
        eventBusProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<XPromoEOSConfig> create(
      Provider<Words2Application> appProvider,
      Provider<EventBus> eventBusProvider) {
    return new XPromoEOSConfig_Factory(appProvider, eventBusProvider);
  }
}
