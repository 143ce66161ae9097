/*
 * Dagger factory that builds a new ScreenshotSharingEOSConfig on each get, using the event bus its
 * provider gives. newScreenshotSharingEOSConfig does the same from an event bus already in hand.
 */
package com.meldelix.words2.screenshot.domain;

import com.meldelix.words2.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotSharingEOSConfig_Factory implements Factory<ScreenshotSharingEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  public ScreenshotSharingEOSConfig_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ScreenshotSharingEOSConfig get() {
    // Nothing is cached, so two calls to get give two configs unless a scope wraps this factory.
    return new ScreenshotSharingEOSConfig(eventBusProvider.get());
  }

  public static Factory<ScreenshotSharingEOSConfig> create(Provider<EventBus> eventBusProvider) {
    return new ScreenshotSharingEOSConfig_Factory(eventBusProvider);
  }

  public static ScreenshotSharingEOSConfig newScreenshotSharingEOSConfig(EventBus eventBus) {
    return new ScreenshotSharingEOSConfig(eventBus);
  }
}
