/*
 * Supplies W2BadgeManager instances for Dagger injection. The factory holds six providers, and
 * each get() call pulls one value from each provider and passes them, in the manager constructor's
 * parameter order, to a new manager. Because that constructor calls setBadgeManager on the weekly
 * challenge manager, every get() call also points that hook at the newly built manager.
 */
package com.meldelix.words2.badge;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.badge.BadgeRepository;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2BadgeManager_Factory implements Factory<W2BadgeManager> {
  private final Provider<BadgeRepository> badgeRepositoryProvider;
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<Boolean> isTabletProvider;

  public W2BadgeManager_Factory(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Boolean> isTabletProvider) {
    // These asserts only run when JVM assertions are enabled. Otherwise a null provider is stored,
    // and the NullPointerException only surfaces later, when get() dereferences it.
    assert badgeRepositoryProvider != null;
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert weeklyChallengeManagerProvider != null;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public final W2BadgeManager get() {
    // Each call builds a new manager rather than reusing one. The isTablet Boolean is auto-unboxed
    // to the constructor's boolean, so a provider returning null would throw here.
    return new W2BadgeManager(
        badgeRepositoryProvider.get(),
        eosManagerProvider.get(),
        eventBusProvider.get(),
        weeklyChallengeManagerProvider.get(),
        userCenterProvider.get(),
        isTabletProvider.get());
  }

  /**
   * Static entry point that wraps the constructor and returns the instance typed as the Factory
   * interface.
   */
  public static Factory<W2BadgeManager> create(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Boolean> isTabletProvider) {
    return new W2BadgeManager_Factory(
        badgeRepositoryProvider,
        eosManagerProvider,
        eventBusProvider,
        weeklyChallengeManagerProvider,
        userCenterProvider,
        isTabletProvider);
  }
}
