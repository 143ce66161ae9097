/*
 * Creates Words2ZoomController instances for Dagger. The constructor stores two providers, and
 * each get() takes a ZoomClientSessionFactory and a relay from them and calls the controller's
 * package-private constructor. create wraps the providers in a new factory, and
 * newWords2ZoomController calls the same constructor with values the caller already has.
 */
package com.meldelix.words2.zoom.domain;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.zoom.data.ZoomClientSessionFactory;
import com.meldelix.words2.zoom.data.ZoomMessage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2ZoomController_Factory implements Factory<Words2ZoomController> {
  private final Provider<ZoomClientSessionFactory> zoomClientSessionFactoryProvider;
  private final Provider<PublishRelay<ZoomMessage>> zoomRelayProvider;

  public Words2ZoomController_Factory(Provider<ZoomClientSessionFactory> zoomClientSessionFactoryProvider, Provider<PublishRelay<ZoomMessage>> zoomRelayProvider) {  
    this.zoomClientSessionFactoryProvider = zoomClientSessionFactoryProvider;
    this.zoomRelayProvider = zoomRelayProvider;
  }

  @Override
  public Words2ZoomController get() {  
    // Nothing here caches the result: every get() reads both providers again and returns a new
    // controller.
    return new Words2ZoomController(zoomClientSessionFactoryProvider.get(), zoomRelayProvider.get());
  }

  public static Factory<Words2ZoomController> create(Provider<ZoomClientSessionFactory> zoomClientSessionFactoryProvider, Provider<PublishRelay<ZoomMessage>> zoomRelayProvider) {  
    return new Words2ZoomController_Factory(zoomClientSessionFactoryProvider, zoomRelayProvider);
  }

  /**
   * Proxies {@link Words2ZoomController#Words2ZoomController(ZoomClientSessionFactory, PublishRelay)}.
   */
  public static Words2ZoomController newWords2ZoomController(ZoomClientSessionFactory zoomClientSessionFactory, PublishRelay<ZoomMessage> zoomRelay) {  
    return new Words2ZoomController(zoomClientSessionFactory, zoomRelay);
  }
}
