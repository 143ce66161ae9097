/*
 * Makes SmsInviteManager instances for Dagger and holds one Provider for each constructor
 * argument. On each get it asks every provider for its value and calls the constructor with those
 * values, building a new manager every time. Sharing one instance for the singleton scope is left
 * to whatever wraps this factory. create is the static way to make the factory, and
 * newSmsInviteManager calls the constructor directly with ready values.
 */
package com.meldelix.words2.smsinvite.domain;

import android.content.Context;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsInviteManager_Factory implements Factory<SmsInviteManager> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * The value is boxed here and unboxed for the boolean constructor parameter, so a null from this
   * provider throws on get.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public SmsInviteManager_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Context> contextProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.eventBusProvider = eventBusProvider;
    this.userCenterProvider = userCenterProvider;
    this.isTabletProvider = isTabletProvider;
    this.contextProvider = contextProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public SmsInviteManager get() {
    // The values are passed in constructor order: event bus, user center, tablet flag, context and
    // track helper.
    return new SmsInviteManager(eventBusProvider.get(), userCenterProvider.get(), isTabletProvider.get(), contextProvider.get(), trackHelperProvider.get());
  }

  public static Factory<SmsInviteManager> create(
      Provider<EventBus> eventBusProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Context> contextProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new SmsInviteManager_Factory(eventBusProvider, userCenterProvider, isTabletProvider, contextProvider, trackHelperProvider);
  }

  /** Proxies {@link SmsInviteManager#SmsInviteManager(EventBus, Words2UserCenter, boolean, Context, Words2ZTrackHelper)} */
  public static SmsInviteManager newSmsInviteManager(EventBus eventBus, Words2UserCenter userCenter, boolean isTablet, Context context, Words2ZTrackHelper trackHelper) {
    return new SmsInviteManager(eventBus, userCenter, isTablet, context, trackHelper);
  }
}
