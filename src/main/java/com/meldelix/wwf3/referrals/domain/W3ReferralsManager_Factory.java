/*
 * Builds W3ReferralsManager through Dagger's Factory interface from ten Providers, one for each
 * constructor parameter of the manager. The constructor and create() only store the Providers.
 * get() calls each Provider once and forwards the ten values, in a fixed order, to
 * W3ReferralsManager's constructor, which passes them on to W2ReferralsManager. Adding, removing
 * or reordering a parameter of that constructor needs the same change in the fields, the
 * constructor, get() and create() here.
 */
package com.meldelix.wwf3.referrals.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import io.branch.referral.Branch;

import javax.inject.Provider;

public final class W3ReferralsManager_Factory implements Factory<W3ReferralsManager> {
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<SmsInviteManager> smsInviteManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<ReferralsEOSConfig> referralsEOSConfigProvider;

  private final Provider<String> userAgentProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Supplies the Branch object forwarded as the last constructor argument.
   */
  private final Provider<Branch> branchProvider;

  /**
   * Providers are held, not called, so building this factory constructs none of the dependencies.
   */
  public W3ReferralsManager_Factory(Provider<InventoryManager> inventoryManagerProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ReferralsEOSConfig> referralsEOSConfigProvider,
      Provider<String> userAgentProvider, Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Branch> branchProvider) {
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.smsInviteManagerProvider = smsInviteManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.referralsEOSConfigProvider = referralsEOSConfigProvider;
    this.userAgentProvider = userAgentProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.branchProvider = branchProvider;
  }

  @Override
  public final W3ReferralsManager get() {
    // By itself this returns a new manager and calls every Provider again on each call; the
    // @Singleton scope on W3ReferralsManager takes effect only if the component caches this
    // factory's result.
    return new W3ReferralsManager(inventoryManagerProvider.get(), smsInviteManagerProvider.get(), userCenterProvider.get(), applicationProvider.get(), eventBusProvider.get(), claimableManagerProvider.get(), referralsEOSConfigProvider.get(), userAgentProvider.get(), exceptionLoggerProvider.get(), branchProvider.get());
  }

  public static Factory<W3ReferralsManager> create(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ReferralsEOSConfig> referralsEOSConfigProvider,
      Provider<String> userAgentProvider, Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Branch> branchProvider) {
    // Static entry point with the same parameter order as the constructor; no dependency is
    // fetched until get() runs.
    return new W3ReferralsManager_Factory(inventoryManagerProvider, smsInviteManagerProvider, userCenterProvider, applicationProvider, eventBusProvider, claimableManagerProvider, referralsEOSConfigProvider, userAgentProvider, exceptionLoggerProvider, branchProvider);
  }
}
