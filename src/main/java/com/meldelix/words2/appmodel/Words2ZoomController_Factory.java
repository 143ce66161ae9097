/*
 * Dagger Factory that builds a Words2ZoomController from a ZoomClientSessionFactory provider and a
 * provider of a ZoomMessage PublishRelay, resolving both on every get().
 */
package com.meldelix.words2.appmodel;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wfframework.zoom.ZoomClientSessionFactory;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2ZoomController_Factory implements Factory<Words2ZoomController> {
  private final Provider<ZoomClientSessionFactory> zoomClientSessionFactoryProvider;

  /**
   * Supplies a relay of the same ZoomMessage type that ZoomClientSessionFactory.create() accepts.
   * Whether each get() receives a new or a shared relay depends on how this provider is bound.
   */
  private final Provider<PublishRelay<ZoomMessage>> messageRelayProvider;

  public Words2ZoomController_Factory(
      Provider<ZoomClientSessionFactory> zoomClientSessionFactoryProvider,
      Provider<PublishRelay<ZoomMessage>> messageRelayProvider) {
    // Null checks apply only under enabled JVM assertions. Otherwise a null provider fails later
    // with a NullPointerException in get().
    assert zoomClientSessionFactoryProvider != null;
    this.zoomClientSessionFactoryProvider = zoomClientSessionFactoryProvider;
    assert messageRelayProvider != null;
    this.messageRelayProvider = messageRelayProvider;
  }

  @Override
  public Words2ZoomController get() {
    // The session factory is resolved before the relay, and each call builds a new controller.
    return new Words2ZoomController(zoomClientSessionFactoryProvider.get(), messageRelayProvider.get());
  }

  public static Factory<Words2ZoomController> create(
      Provider<ZoomClientSessionFactory> zoomClientSessionFactoryProvider,
      Provider<PublishRelay<ZoomMessage>> messageRelayProvider) {
    return new Words2ZoomController_Factory(zoomClientSessionFactoryProvider, messageRelayProvider);
  }
}
