/*
 * Builds W2BadgeManager for Dagger from a repository, an EOS config, the event bus and the user
 * center. The constructor and create only store the providers. get() fetches one value from each
 * provider, in constructor order, on every call. newW2BadgeManager takes ready instances instead
 * and keeps the same argument order as the W2BadgeManager constructor.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() builds a new W2BadgeManager from the providers' current values; the
 * component scopes it.
 */
public final class W2BadgeManager_Factory implements Factory<W2BadgeManager> {
  /**
   * The repository also comes through a provider, so whether managers share one repository depends
   * on how that provider is bound.
   */
  private final Provider<BadgeRepository> badgeRepositoryProvider;
  private final Provider<W2BadgeEOSConfig> eosConfigProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2UserCenter> userCenterProvider;

  public W2BadgeManager_Factory(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<W2BadgeEOSConfig> eosConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2UserCenter> userCenterProvider) {  
    this.badgeRepositoryProvider = badgeRepositoryProvider;  
    this.eosConfigProvider = eosConfigProvider;  
    this.eventBusProvider = eventBusProvider;  
    this.userCenterProvider = userCenterProvider;  
  }

  @Override
  public final W2BadgeManager get() {  
    // If a provider throws, no manager is built and the exception goes to the caller.
    return new W2BadgeManager(badgeRepositoryProvider.get(), eosConfigProvider.get(), eventBusProvider.get(), userCenterProvider.get());  }

  public static Factory<W2BadgeManager> create(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<W2BadgeEOSConfig> eosConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2UserCenter> userCenterProvider) {  
    return new W2BadgeManager_Factory(badgeRepositoryProvider, eosConfigProvider, eventBusProvider, userCenterProvider);  }

  /** Proxies {@link W2BadgeManager#W2BadgeManager(BadgeRepository, W2BadgeEOSConfig, EventBus, Words2UserCenter)}. */
  public static W2BadgeManager newW2BadgeManager(
      BadgeRepository badgeRepository,
      W2BadgeEOSConfig eosConfig,
      EventBus eventBus,
      Words2UserCenter userCenter) {  
    // Uses no provider.
    return new W2BadgeManager(badgeRepository, eosConfig, eventBus, userCenter);  }
}
