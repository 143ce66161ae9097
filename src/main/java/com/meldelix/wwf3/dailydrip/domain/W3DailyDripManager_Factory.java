/*
 * Dagger factory that builds W3DailyDripManager from six providers. The two static-free paths are
 * get(), which resolves all providers and calls the constructor, and create(), which only stores
 * the providers. The fields keep the providers unresolved until get() is called, so each
 * dependency is looked up anew on every build.
 */
package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.dailydrip.data.DailyDripRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3DailyDripManager_Factory implements Factory<W3DailyDripManager> {
  /**
   * The six providers are held in the same order as the manager constructor's parameters.
   */
  private final Provider<DailyDripRepository> dailyDripRepositoryProvider;

  private final Provider<W3DailyDripEOSConfig> eosConfigProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public W3DailyDripManager_Factory(
      Provider<DailyDripRepository> dailyDripRepositoryProvider,
      Provider<W3DailyDripEOSConfig> eosConfigProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.dailyDripRepositoryProvider = dailyDripRepositoryProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public W3DailyDripManager get() {
    // Every call resolves all six providers and constructs a new manager. The constructor then
    // reads stored state and may register that new instance on the event bus.
    return new W3DailyDripManager(
        dailyDripRepositoryProvider.get(),
        eosConfigProvider.get(),
        popupManagerProvider.get(),
        mysteryBoxManagerProvider.get(),
        eventBusProvider.get(),
        exceptionLoggerProvider.get());
  }

  /**
   * Stores the providers in a new factory without resolving any of them.
   */
  public static Factory<W3DailyDripManager> create(
      Provider<DailyDripRepository> dailyDripRepositoryProvider,
      Provider<W3DailyDripEOSConfig> eosConfigProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new W3DailyDripManager_Factory(
        dailyDripRepositoryProvider,
        eosConfigProvider,
        popupManagerProvider,
        mysteryBoxManagerProvider,
        eventBusProvider,
        exceptionLoggerProvider);
  }
}
