/*
 * Builds a new Serializer from four dependencies: an event bus, an exception logger, a feature
 * manager and a Gson instance. The constructor only stores the four providers. get() asks each
 * provider for its value in that order and passes the values straight to the Serializer
 * constructor.
 */
package com.meldelix.words2.serialization;

import com.google.gson.Gson;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for Serializer. It holds providers rather than instances, so the
 * dependencies are resolved only when get() runs.
 */
public final class Serializer_Factory implements Factory<Serializer> {
  /**
   * The four provider fields are final and set once in the constructor, so every get() reads from
   * the same providers.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<IFeatureManager> featureManagerProvider;

  private final Provider<Gson> gsonProvider;

  public Serializer_Factory(Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IFeatureManager> featureManagerProvider, Provider<Gson> gsonProvider) {
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call builds a new serializer from the providers' current values. Nothing is cached in
   * this factory.
   */
  @Override
  public final Serializer get() {
    // Java evaluates arguments left to right, so the event bus is fetched first and Gson last. If
    // a provider throws, the providers after it are never asked and no serializer is built.
    return new Serializer(eventBusProvider.get(), exceptionLoggerProvider.get(),
        featureManagerProvider.get(), gsonProvider.get());
  }

  /**
   * Static shortcut with the same effect as calling the constructor with these providers.
   */
  public static Factory<Serializer> create(Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IFeatureManager> featureManagerProvider, Provider<Gson> gsonProvider) {
    return new Serializer_Factory(eventBusProvider, exceptionLoggerProvider,
        featureManagerProvider, gsonProvider);
  }
}
