/*
 * Dagger factory for ZoomClientSessionFactory. create() wraps four providers, and each get()
 * builds a new ZoomClientSessionFactory around those same providers without calling any of them.
 */
package com.meldelix.words2.zoom.data;

import com.google.gson.Gson;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.serialization.ISerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() passes the providers on unresolved, so each session gets its dependencies when it is made.
 */
public final class ZoomClientSessionFactory_Factory implements Factory<ZoomClientSessionFactory> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ISerializer> serializerProvider;

  private final Provider<EventBus> eventBusProvider;

  public ZoomClientSessionFactory_Factory(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Gson> gsonProvider, Provider<ISerializer> serializerProvider,
      Provider<EventBus> eventBusProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gsonProvider = gsonProvider;
    this.serializerProvider = serializerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ZoomClientSessionFactory get() {
    // Nothing is cached here: every get() returns a new ZoomClientSessionFactory, and all of them
    // share the same four providers. The providers are passed on unresolved, in the order of
    // ZoomClientSessionFactory's constructor.
    return new ZoomClientSessionFactory(exceptionLoggerProvider, gsonProvider, serializerProvider, eventBusProvider);
  }

  /**
   * Static entry point that does the same as the constructor. The parameter order matches that of
   * ZoomClientSessionFactory's constructor, which get() later fills by position.
   */
  public static Factory<ZoomClientSessionFactory> create(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Gson> gsonProvider, Provider<ISerializer> serializerProvider,
      Provider<EventBus> eventBusProvider) {
    return new ZoomClientSessionFactory_Factory(exceptionLoggerProvider, gsonProvider, serializerProvider, eventBusProvider);
  }
}
