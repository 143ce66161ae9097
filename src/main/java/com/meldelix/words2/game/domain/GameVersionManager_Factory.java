/*
 * Supplies GameVersionManager for Dagger from providers of the application, the event bus and the
 * exception logger, or from those objects directly.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameVersionManager_Factory implements Factory<GameVersionManager> {
  private final Provider<WFApplication> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public GameVersionManager_Factory(Provider<WFApplication> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public GameVersionManager get() {
    // Every call asks the three providers again, in this order, and builds a new
    // GameVersionManager; the factory itself keeps no instance.
    return new GameVersionManager(applicationProvider.get(), eventBusProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<GameVersionManager> create(Provider<WFApplication> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Only stores the providers; none is read until get().
    return new GameVersionManager_Factory(applicationProvider, eventBusProvider, exceptionLoggerProvider);
  }

  /**
   * Passes ready objects straight to the constructor in its order: application, event bus,
   * exception logger.
   */
  public static GameVersionManager newGameVersionManager(WFApplication application, EventBus eventBus, ExceptionLogger exceptionLogger) {
    return new GameVersionManager(application, eventBus, exceptionLogger);
  }
}
